package org.bravotia.vehiclerouting.domain;

import java.util.List;

/**
 * The latest plan: the total distance in metres, what it was planned on, and each vehicle's visits
 * in driving order.
 */
public record RoutePlan(long distance, Location depot, List<Location> visits, List<Vehicle> vehicles, List<Route> routes) {

    public static final RoutePlan EMPTY = new RoutePlan(0, null, List.of(), List.of(), List.of());

    public record Route(Vehicle vehicle, List<Long> visits) {
    }
}
