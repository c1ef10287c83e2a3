/*
 * Gives read and write access to the vehicleList field of a VehicleRoutingSolution by casting the
 * bean and using the field directly.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import java.util.List;

/**
 * Reads and writes VehicleRoutingSolution.vehicleList.
 */
public class VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList extends DomainMemberAccessor {

    public VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$vehicleList() {
        super(VehicleRoutingSolution.class, "vehicleList");
    }

    @Override
    public Object executeGetter(Object bean) {
        return ((VehicleRoutingSolution) bean).vehicleList;
    }

    /**
     * The cast is unchecked: it verifies only that the value is a List, not that the elements are
     * vehicles.
     */
    @Override
    public void executeSetter(Object bean, Object value) {
        ((VehicleRoutingSolution) bean).vehicleList = (List<PlanningVehicle>) value;
    }
}
