/*
 * Planning entity for one stop on a chained route. The solver sets previousStandstill to a vehicle
 * or to another visit. nextVisit and vehicle are shadow values that follow from that chain. The
 * two distance methods read the leg into this visit and the leg from it back to its vehicle's
 * location. The nested factory ranks visits by their distance from the first depot.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import org.optaplanner.core.api.domain.entity.PlanningEntity;
import org.optaplanner.core.api.domain.lookup.PlanningId;
import org.optaplanner.core.api.domain.variable.AnchorShadowVariable;
import org.optaplanner.core.api.domain.variable.PlanningVariable;
import org.optaplanner.core.api.domain.variable.PlanningVariableGraphType;
import org.optaplanner.core.impl.heuristic.selector.common.decorator.SelectionSorterWeightFactory;

/**
 * A location that a vehicle visits. It takes one unit of its vehicle's capacity.
 */
@PlanningEntity(difficultyWeightFactoryClass = PlanningVisit.DepotDistanceWeightFactory.class)
public class PlanningVisit implements Standstill {

    @PlanningId
    long id;
    PlanningLocation location;
    /**
     * This is a vehicle at the head of a chain, or the visit before this one. It is null while the
     * visit is unassigned, and then distanceFromPreviousStandstill throws NullPointerException.
     */
    @PlanningVariable(valueRangeProviderRefs = { "vehicleRange", "visitRange" }, graphType = PlanningVariableGraphType.CHAINED)
    Standstill previousStandstill;
    /**
     * Kept as the inverse of previousStandstill through setNextVisit; null at the end of a chain.
     */
    PlanningVisit nextVisit;
    /**
     * The vehicle heading this visit's chain, updated as previousStandstill changes.
     */
    @AnchorShadowVariable(sourceVariableName = "previousStandstill")
    PlanningVehicle vehicle;

    public PlanningVisit(long id, PlanningLocation location) {
        this.id = id;
        this.location = location;
    }

    public long getId() {
        return id;
    }

    @Override
    public PlanningLocation getLocation() {
        return location;
    }

    @Override
    public PlanningVisit getNextVisit() {
        return nextVisit;
    }

    @Override
    public void setNextVisit(PlanningVisit nextVisit) {
        this.nextVisit = nextVisit;
    }

    public PlanningVehicle getVehicle() {
        return vehicle;
    }

    /**
     * Direction matters: the distance is looked up from the previous stop's location to this one.
     */
    public long distanceFromPreviousStandstill() {
        return previousStandstill.getLocation().distanceTo(location);
    }

    /**
     * Measured from this visit to the vehicle's location, so vehicle must be set or this throws
     * NullPointerException.
     */
    public long distanceToDepot() {
        return location.distanceTo(vehicle.getLocation());
    }

    /**
     * Visits far from the depot are harder to fit, so the construction heuristic places them first.
     */
    public static class DepotDistanceWeightFactory implements SelectionSorterWeightFactory<VehicleRoutingSolution, PlanningVisit> {

        @Override
        public Long createSorterWeight(VehicleRoutingSolution solution, PlanningVisit visit) {
            // Only the first depot is used; an empty depotList throws IndexOutOfBoundsException.
            return solution.depotList.get(0).getLocation().distanceTo(visit.location);
        }
    }
}
