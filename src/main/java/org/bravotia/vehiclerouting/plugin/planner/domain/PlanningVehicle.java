/*
 * Anchors a chain of visits. The vehicle stands at its depot's location, and nextVisit points to
 * its first visit, from which each visit links onward. The id is the solver's planning id, and the
 * capacity is what the hard capacity constraint checks.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import org.optaplanner.core.api.domain.lookup.PlanningId;

/**
 * A vehicle: the anchor of a chain of visits, starting at its depot.
 */
public class PlanningVehicle implements Standstill {

    @PlanningId
    long id;
    int capacity;
    PlanningDepot depot;
    /**
     * Null while the vehicle has no visits, which RoutePlanner reads as an empty route.
     */
    PlanningVisit nextVisit;

    public PlanningVehicle(long id, int capacity, PlanningDepot depot) {
        this.id = id;
        this.capacity = capacity;
        this.depot = depot;
    }

    public long getId() {
        return id;
    }

    public int getCapacity() {
        return capacity;
    }

    @Override
    public PlanningLocation getLocation() {
        return depot.getLocation();
    }

    @Override
    public PlanningVisit getNextVisit() {
        return nextVisit;
    }

    @Override
    public void setNextVisit(PlanningVisit nextVisit) {
        this.nextVisit = nextVisit;
    }
}
