package org.bravotia.vehiclerouting.domain;

import java.math.BigDecimal;
import java.util.List;

/**
 * A stored location: the first one is the depot, the others are visits.
 */
public record Location(long id, BigDecimal latitude, BigDecimal longitude, String description) {

    /**
     * The depot among the stored locations, in the order they were stored; null when there is none.
     */
    public static Location depot(List<Location> locations) {
        return locations.isEmpty() ? null : locations.get(0);
    }

    /**
     * The visits among the stored locations, in the order they were stored.
     */
    public static List<Location> visits(List<Location> locations) {
        return locations.isEmpty() ? List.of() : locations.subList(1, locations.size());
    }
}
