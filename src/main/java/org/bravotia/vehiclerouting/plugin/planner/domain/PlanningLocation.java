package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.util.Map;

/**
 * A stored location as the planner sees it: its id and its distances in metres to the others.
 */
public class PlanningLocation {

    private final long id;
    private final Map<Long, Long> distanceMap;

    public PlanningLocation(long id, Map<Long, Long> distanceMap) {
        this.id = id;
        this.distanceMap = distanceMap;
    }

    public long distanceTo(PlanningLocation other) {
        return other.id == id ? 0 : distanceMap.get(other.id);
    }
}
