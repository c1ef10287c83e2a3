/*
 * Checks the constraint provider's score on hand-built single-vehicle routes. Every distance in
 * them is different, so each expected soft score shows exactly which legs were counted and in
 * which direction.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.util.List;
import java.util.Map;

import org.bravotia.vehiclerouting.plugin.planner.VehicleRoutingConstraintProvider;
import org.junit.jupiter.api.Test;
import org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore;
import org.optaplanner.test.api.score.stream.ConstraintVerifier;

class VehicleRoutingConstraintProviderTest {

    private final ConstraintVerifier<VehicleRoutingConstraintProvider, VehicleRoutingSolution> constraintVerifier =
            ConstraintVerifier.build(new VehicleRoutingConstraintProvider(), VehicleRoutingSolution.class,
                    Standstill.class, PlanningVisit.class);

    // depot 1, visits 2 and 3: every distance differs, so a wrong leg shows in the soft score.
    private final PlanningDepot depot = new PlanningDepot(new PlanningLocation(1, Map.of(2L, 10L, 3L, 200L)));
    private final PlanningVisit visit2 = new PlanningVisit(2, new PlanningLocation(2, Map.of(1L, 1000L, 3L, 20L)));
    private final PlanningVisit visit3 = new PlanningVisit(3, new PlanningLocation(3, Map.of(1L, 3000L, 2L, 40000L)));

    /**
     * Links the visits into one chain by hand, setting previousStandstill, vehicle and nextVisit
     * on each. It changes the visits passed in, and the score is left null for the verifier to
     * compute.
     */
    static VehicleRoutingSolution route(PlanningDepot depot, int capacity, PlanningVisit... visits) {
        // The vehicle's id and depot are fixed; capacity is what each test varies.
        PlanningVehicle vehicle = new PlanningVehicle(7, capacity, depot);
        Standstill previous = vehicle;
        for (PlanningVisit visit : visits) {
            visit.previousStandstill = previous;
            visit.vehicle = vehicle;
            previous.setNextVisit(visit);
            previous = visit;
        }
        return new VehicleRoutingSolution(List.of(vehicle), List.of(depot), List.of(visits), null);
    }

    @Test
    void drivesFromDepotThroughVisitsAndBack() {
        // Legs counted: depot to 2 is 10, from the depot's map; 2 to 3 is 20; 3 back to the depot
        // is 3000. The reverse legs, 1000, 200 and 40000, must not appear.
        constraintVerifier.verifyThat()
                .givenSolution(route(depot, 2, visit2, visit3))
                .scores(HardSoftLongScore.of(0, -(10 + 20 + 3000)));
    }

    @Test
    void visitsBeyondCapacityBreakTheHardConstraint() {
        // In reverse order the legs are depot to 3 at 200, 3 to 2 at 40000 and 2 back at 1000; two
        // visits on a capacity of one give a hard score of -1.
        constraintVerifier.verifyThat()
                .givenSolution(route(depot, 1, visit3, visit2))
                .scores(HardSoftLongScore.of(-1, -(200 + 40000 + 1000)));
    }
}
