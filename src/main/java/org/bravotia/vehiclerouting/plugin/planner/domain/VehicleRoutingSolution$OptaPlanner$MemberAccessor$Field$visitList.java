/*
 * Gives read and write access to the visitList field of a VehicleRoutingSolution, the planning
 * entities, by casting the bean and using the field directly.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.util.List;

/**
 * Reads and writes VehicleRoutingSolution.visitList.
 */
public class VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList extends DomainMemberAccessor {

    public VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$visitList() {
        super(VehicleRoutingSolution.class, "visitList");
    }

    @Override
    public Object executeGetter(Object bean) {
        return ((VehicleRoutingSolution) bean).visitList;
    }

    /**
     * The cast is unchecked: it verifies only that the value is a List, not that the elements are
     * visits.
     */
    @Override
    public void executeSetter(Object bean, Object value) {
        ((VehicleRoutingSolution) bean).visitList = (List<PlanningVisit>) value;
    }
}
