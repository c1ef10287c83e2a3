/*
 * The routing problem and its plan. Vehicles and depots are problem facts, visits are the entities
 * the solver changes, and score holds the result. Both value ranges feed
 * PlanningVisit.previousStandstill, so a visit can follow a vehicle, which starts a route, or it
 * can follow another visit.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.util.List;

import org.optaplanner.core.api.domain.solution.PlanningEntityCollectionProperty;
import org.optaplanner.core.api.domain.solution.PlanningScore;
import org.optaplanner.core.api.domain.solution.PlanningSolution;
import org.optaplanner.core.api.domain.solution.ProblemFactCollectionProperty;
import org.optaplanner.core.api.domain.valuerange.ValueRangeProvider;
import org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore;

/**
 * The routing problem and its plan: the depot, the vehicles and the visits they are chained to.
 */
@PlanningSolution
public class VehicleRoutingSolution {

    /**
     * As vehicleRange, these serve as the anchors at the head of each chain.
     */
    @ProblemFactCollectionProperty
    @ValueRangeProvider(id = "vehicleRange")
    List<PlanningVehicle> vehicleList;
    @ProblemFactCollectionProperty
    List<PlanningDepot> depotList;
    /**
     * As visitRange, visits are both the entities being planned and the values other visits can
     * follow.
     */
    @PlanningEntityCollectionProperty
    @ValueRangeProvider(id = "visitRange")
    List<PlanningVisit> visitList;
    /**
     * May be null, as in the tests that build solutions before scoring them.
     */
    @PlanningScore
    HardSoftLongScore score;

    public VehicleRoutingSolution(List<PlanningVehicle> vehicleList, List<PlanningDepot> depotList, List<PlanningVisit> visitList, HardSoftLongScore score) {
        this.vehicleList = vehicleList;
        this.depotList = depotList;
        this.visitList = visitList;
        this.score = score;
    }

    public List<PlanningVehicle> getVehicleList() {
        return vehicleList;
    }

    public HardSoftLongScore getScore() {
        return score;
    }
}
