/*
 * Scores a routing solution with three constraints. The hard one penalizes each visit over a
 * vehicle's capacity. The two soft ones add the metres driven into each visit and the metres from
 * each route's last visit back to the depot. Summed, the soft penalties are the total distance
 * driven, which RoutePlanner reads back by negating the soft score.
 */
package org.bravotia.vehiclerouting.plugin.planner;

import static org.optaplanner.core.api.score.stream.ConstraintCollectors.count;

import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore;
import org.optaplanner.core.api.score.stream.Constraint;
import org.optaplanner.core.api.score.stream.ConstraintFactory;
import org.optaplanner.core.api.score.stream.ConstraintProvider;

/**
 * A vehicle takes no more visits than its capacity (hard); the distance driven is kept short (soft).
 */
public class VehicleRoutingConstraintProvider implements ConstraintProvider {

    @Override
    public Constraint[] defineConstraints(ConstraintFactory constraintFactory) {
        return new Constraint[] {
                vehicleCapacity(constraintFactory),
                distanceFromPreviousStandstill(constraintFactory),
                distanceFromLastVisitToDepot(constraintFactory)
        };
    }

    /**
     * Counts visits per vehicle, so only vehicles with at least one visit are checked. Example:
     * capacity 3 with 5 visits gives a penalty of 2 hard.
     */
    Constraint vehicleCapacity(ConstraintFactory constraintFactory) {
        return constraintFactory.forEach(PlanningVisit.class)
                .groupBy(PlanningVisit::getVehicle, count())
                .filter((vehicle, visits) -> visits > vehicle.getCapacity())
                .penalizeLong("vehicle capacity", HardSoftLongScore.ONE_HARD,
                        (vehicle, visits) -> visits - vehicle.getCapacity());
    }

    Constraint distanceFromPreviousStandstill(ConstraintFactory constraintFactory) {
        return constraintFactory.forEach(PlanningVisit.class)
                .penalizeLong("distance from previous standstill", HardSoftLongScore.ONE_SOFT,
                        PlanningVisit::distanceFromPreviousStandstill);
    }

    /**
     * Only the last visit of each chain, the one with no next visit, pays for the leg back to the
     * depot. A vehicle with no visits adds nothing.
     */
    Constraint distanceFromLastVisitToDepot(ConstraintFactory constraintFactory) {
        return constraintFactory.forEach(PlanningVisit.class)
                .filter(visit -> visit.getNextVisit() == null)
                .penalizeLong("distance from last visit to depot", HardSoftLongScore.ONE_SOFT,
                        PlanningVisit::distanceToDepot);
    }
}
