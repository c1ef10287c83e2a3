/*
 * Gives read and write access to the vehicle field of a PlanningVisit by casting the bean and
 * using the field directly.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

/**
 * Reads and writes PlanningVisit.vehicle.
 */
public class PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle extends DomainMemberAccessor {

    public PlanningVisit$OptaPlanner$MemberAccessor$Field$vehicle() {
        super(PlanningVisit.class, "vehicle");
    }

    @Override
    public Object executeGetter(Object bean) {
        return ((PlanningVisit) bean).vehicle;
    }

    /**
     * The shadow field is written as given and is not checked against the visit's chain; null is
     * kept, and a non-vehicle value throws ClassCastException.
     */
    @Override
    public void executeSetter(Object bean, Object value) {
        ((PlanningVisit) bean).vehicle = (PlanningVehicle) value;
    }
}
