/*
 * Keeps the latest RoutePlan and hands it to listeners. refresh reads the locations, vehicles and
 * distances from the repositories and builds the planning problem around the first location as
 * depot. It then either publishes an unsolved plan at once, or gives the problem to the solver
 * manager under a fresh problem id. Each best solution for the current id is turned into a plan
 * and published. Listeners stay registered for as long as they answer true.
 */
package org.bravotia.vehiclerouting.plugin.planner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;

import org.bravotia.vehiclerouting.domain.Location;
import org.bravotia.vehiclerouting.domain.RoutePlan;
import org.bravotia.vehiclerouting.domain.Vehicle;
import org.bravotia.vehiclerouting.plugin.persistence.LocationRepository;
import org.bravotia.vehiclerouting.plugin.persistence.VehicleRepository;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningDepot;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningLocation;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVehicle;
import org.bravotia.vehiclerouting.plugin.planner.domain.PlanningVisit;
import org.bravotia.vehiclerouting.plugin.planner.domain.VehicleRoutingSolution;
import org.optaplanner.core.api.solver.SolverManager;
import org.optaplanner.core.config.solver.SolverConfig;
import org.optaplanner.core.config.solver.SolverManagerConfig;

/**
 * Plans routes on the stored locations and vehicles: each change stops the running solve and
 * starts a new one, and each best solution becomes the plan that the listeners get.
 */
public class RoutePlanner implements AutoCloseable {

    private final SolverManager<VehicleRoutingSolution, Long> solverManager;
    private final LocationRepository locationRepository;
    private final VehicleRepository vehicleRepository;
    /**
     * Copy-on-write, because publish can iterate and remove from solver callbacks while
     * addListener adds from other threads.
     */
    private final List<Predicate<RoutePlan>> listeners = new CopyOnWriteArrayList<>();
    /**
     * Volatile, because solver callbacks write it and addListener reads it on other threads.
     */
    private volatile RoutePlan plan = RoutePlan.EMPTY;
    /**
     * Only incremented inside the synchronized refresh. Callbacks compare against it to drop plans
     * from solves that have since been replaced.
     */
    private volatile long problemId;

    public RoutePlanner(SolverConfig solverConfig, SolverManagerConfig solverManagerConfig,
            LocationRepository locationRepository, VehicleRepository vehicleRepository) {
        this.solverManager = SolverManager.create(solverConfig, solverManagerConfig);
        this.locationRepository = locationRepository;
        this.vehicleRepository = vehicleRepository;
    }

    /**
     * Gives the listener the current plan, then each new one for as long as it answers true.
     */
    public void addListener(Predicate<RoutePlan> listener) {
        // A listener that answers false to the current plan is never registered.
        if (listener.test(plan)) {
            listeners.add(listener);
        }
    }

    /**
     * Plans anew on the stored locations, vehicles and distances. The first location is the depot,
     * the others are visits; with no vehicle or no visit the plan is published without solving.
     */
    public synchronized void refresh() {
        // Stops the solve for the previous id before the new id is taken. Successive refreshes use
        // ids 1, 2, 3 and so on.
        solverManager.terminateEarly(problemId);
        long id = ++problemId;
        List<Location> locations = locationRepository.locations();
        List<Vehicle> vehicles = vehicleRepository.vehicles();
        Map<Long, Map<Long, Long>> distances = locationRepository.distances();
        Location depot = Location.depot(locations);
        List<Location> visits = Location.visits(locations);

        List<PlanningDepot> depotList = new ArrayList<>();
        List<PlanningVehicle> vehicleList = new ArrayList<>();
        List<PlanningVisit> visitList = new ArrayList<>();
        // With no location there is no depot, so neither vehicles nor visits go into the problem,
        // and the plan below is published with empty routes.
        if (depot != null) {
            // When the depot is the only location, no distances are stored yet, so an empty map
            // stands in for it.
            PlanningDepot planningDepot = new PlanningDepot(new PlanningLocation(depot.id(), distances.getOrDefault(depot.id(), Map.of())));
            depotList.add(planningDepot);
            vehicles.forEach(vehicle -> vehicleList.add(new PlanningVehicle(vehicle.id(), vehicle.capacity(), planningDepot)));
            visits.forEach(visit -> visitList.add(new PlanningVisit(visit.id(), new PlanningLocation(visit.id(), distances.get(visit.id())))));
        }
        VehicleRoutingSolution problem = new VehicleRoutingSolution(vehicleList, depotList, visitList, null);
        // Example: a depot and two vehicles but no visits. Solving is skipped, the problem has no
        // score, so the plan's distance is 0 and each vehicle gets an empty route.
        if (vehicleList.isEmpty() || visitList.isEmpty()) {
            publish(plan(problem, depot, visits, vehicles));
            return;
        }
        solverManager.solveAndListen(id, jobId -> problem, solution -> {
            // A solve that a later change stopped may still report: its plan is stale.
            if (id == this.problemId) {
                publish(plan(solution, depot, visits, vehicles));
            }
        });
    }

    private void publish(RoutePlan plan) {
        this.plan = plan;
        listeners.removeIf(listener -> !listener.test(plan));
    }

    /**
     * Walks each solved vehicle's chain from its first visit and records the visit ids by vehicle
     * id. The distance is the negated soft score, because the soft penalties are metres driven: a
     * soft score of -12500 gives 12500. Routes follow the stored vehicle order, and a vehicle the
     * solution lacks gets an empty route.
     */
    private static RoutePlan plan(VehicleRoutingSolution solution, Location depot, List<Location> visits, List<Vehicle> vehicles) {
        Map<Long, List<Long>> routes = new HashMap<>();
        for (PlanningVehicle vehicle : solution.getVehicleList()) {
            List<Long> route = new ArrayList<>();
            for (PlanningVisit visit = vehicle.getNextVisit(); visit != null; visit = visit.getNextVisit()) {
                route.add(visit.getId());
            }
            routes.put(vehicle.getId(), route);
        }
        long distance = solution.getScore() == null ? 0 : -solution.getScore().getSoftScore();
        return new RoutePlan(distance, depot, visits, vehicles, vehicles.stream()
                .map(vehicle -> new RoutePlan.Route(vehicle, routes.getOrDefault(vehicle.id(), List.of())))
                .toList());
    }

    @Override
    public void close() {
        // Stops the solver manager and its running solves.
        solverManager.close();
    }
}
