/*
 * Gives read and write access to the depotList field of a VehicleRoutingSolution by casting the
 * bean and using the field directly.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.util.List;

/**
 * Reads and writes VehicleRoutingSolution.depotList.
 */
public class VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList extends DomainMemberAccessor {

    public VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$depotList() {
        super(VehicleRoutingSolution.class, "depotList");
    }

    @Override
    public Object executeGetter(Object bean) {
        return ((VehicleRoutingSolution) bean).depotList;
    }

    /**
     * The cast is unchecked: it verifies only that the value is a List, not the types of its
     * elements.
     */
    @Override
    public void executeSetter(Object bean, Object value) {
        ((VehicleRoutingSolution) bean).depotList = (List<PlanningDepot>) value;
    }
}
