/*
 * Makes a planning clone in two passes. The first pass creates one new vehicle for each vehicle
 * and one new visit for each visit, and records each pair in an identity map. The second pass
 * rewires every chain reference through that map, so the clones point only at other clones.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.optaplanner.core.api.domain.solution.cloner.SolutionCloner;

/**
 * Planning clone of a solution: a new solution with new vehicles and visits whose chain references
 * point at the clones; depots and locations, the problem facts, are shared.
 */
public class VehicleRoutingSolution$OptaPlanner$SolutionCloner implements SolutionCloner<VehicleRoutingSolution> {

    @Override
    public VehicleRoutingSolution cloneSolution(VehicleRoutingSolution original) {
        // An identity map means the entities' equals and hashCode play no part. Null is never a
        // key, so a null reference looks up as null and stays null.
        Map<Standstill, Standstill> clones = new IdentityHashMap<>();
        List<PlanningVehicle> vehicleList = new ArrayList<>(original.vehicleList.size());
        for (PlanningVehicle vehicle : original.vehicleList) {
            PlanningVehicle clone = new PlanningVehicle(vehicle.id, vehicle.capacity, vehicle.depot);
            clones.put(vehicle, clone);
            vehicleList.add(clone);
        }
        List<PlanningVisit> visitList = new ArrayList<>(original.visitList.size());
        for (PlanningVisit visit : original.visitList) {
            PlanningVisit clone = new PlanningVisit(visit.id, visit.location);
            clones.put(visit, clone);
            visitList.add(clone);
        }
        // This runs only after every clone exists, so a reference to any listed vehicle or visit
        // finds its clone; a vehicle with no next visit keeps null.
        for (PlanningVehicle vehicle : original.vehicleList) {
            ((PlanningVehicle) clones.get(vehicle)).nextVisit = (PlanningVisit) clones.get(vehicle.nextVisit);
        }
        // previousStandstill may map to a cloned vehicle or to a cloned visit, which is why the
        // map is typed by Standstill.
        for (PlanningVisit visit : original.visitList) {
            PlanningVisit clone = (PlanningVisit) clones.get(visit);
            clone.previousStandstill = clones.get(visit.previousStandstill);
            clone.nextVisit = (PlanningVisit) clones.get(visit.nextVisit);
            clone.vehicle = (PlanningVehicle) clones.get(visit.vehicle);
        }
        // A new depot list is built over the same depots. The score object is shared and is not
        // recalculated.
        return new VehicleRoutingSolution(vehicleList, new ArrayList<>(original.depotList), visitList, original.score);
    }
}
