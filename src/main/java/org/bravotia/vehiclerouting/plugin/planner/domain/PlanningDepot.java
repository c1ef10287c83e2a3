package org.bravotia.vehiclerouting.plugin.planner.domain;

/**
 * The location where every vehicle starts and ends its route.
 */
public class PlanningDepot {

    private final PlanningLocation location;

    public PlanningDepot(PlanningLocation location) {
        this.location = location;
    }

    public PlanningLocation getLocation() {
        return location;
    }
}
