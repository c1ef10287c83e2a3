/*
 * Clones a two-visit route plus an unassigned visit. It checks that the new vehicle and visits
 * link only to each other, that the depot, locations and score are carried over, and that the
 * source solution's chain is unchanged.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore;

class VehicleRoutingSolutionClonerTest {

    @Test
    void cloneHasItsOwnChainOverSharedFacts() {
        PlanningDepot depot = new PlanningDepot(new PlanningLocation(1, Map.of()));
        PlanningVisit first = new PlanningVisit(2, new PlanningLocation(2, Map.of()));
        PlanningVisit second = new PlanningVisit(3, new PlanningLocation(3, Map.of()));
        VehicleRoutingSolution original = VehicleRoutingConstraintProviderTest.route(depot, 2, first, second);
        PlanningVisit unassigned = new PlanningVisit(4, new PlanningLocation(4, Map.of()));
        // The list is replaced after route() so the third visit is in the list but on no chain,
        // with its previousStandstill left null.
        original.visitList = List.of(first, second, unassigned);
        original.score = HardSoftLongScore.of(0, -5);

        VehicleRoutingSolution clone = new VehicleRoutingSolution$OptaPlanner$SolutionCloner().cloneSolution(original);

        PlanningVehicle vehicle = clone.vehicleList.get(0);
        PlanningVisit firstClone = clone.visitList.get(0);
        PlanningVisit secondClone = clone.visitList.get(1);
        assertNotSame(original.vehicleList.get(0), vehicle);
        assertNotSame(first, firstClone);
        assertNotSame(second, secondClone);
        // Each link is checked in both directions, from the vehicle to the first visit and back,
        // and between the two visits.
        assertSame(firstClone, vehicle.nextVisit);
        assertSame(vehicle, firstClone.previousStandstill);
        assertSame(firstClone, secondClone.previousStandstill);
        assertSame(secondClone, firstClone.nextVisit);
        assertSame(vehicle, secondClone.vehicle);
        // A null reference must stay null in the clone.
        assertNull(clone.visitList.get(2).previousStandstill);
        // Problem facts are shared, not copied.
        assertSame(depot, clone.depotList.get(0));
        assertSame(depot, vehicle.depot);
        assertSame(first.location, firstClone.location);
        assertEquals(original.score, clone.score);
        // The original is untouched.
        assertSame(first, original.vehicleList.get(0).nextVisit);
    }
}
