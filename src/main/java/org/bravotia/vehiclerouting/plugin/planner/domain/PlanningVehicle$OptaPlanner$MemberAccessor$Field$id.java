/*
 * Gives the solver get and set access to PlanningVehicle's package-private id without reflection.
 * The setter casts to Long and unboxes, so a null or non-Long value throws.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

/**
 * Reads and writes PlanningVehicle.id.
 */
public class PlanningVehicle$OptaPlanner$MemberAccessor$Field$id extends DomainMemberAccessor {

    public PlanningVehicle$OptaPlanner$MemberAccessor$Field$id() {
        super(PlanningVehicle.class, "id");
    }

    @Override
    public Object executeGetter(Object bean) {
        return ((PlanningVehicle) bean).id;
    }

    @Override
    public void executeSetter(Object bean, Object value) {
        ((PlanningVehicle) bean).id = (Long) value;
    }
}
