/*
 * Gives read and write access to the id field of a PlanningVisit by casting the bean and using the
 * field directly.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

/**
 * Reads and writes PlanningVisit.id.
 */
public class PlanningVisit$OptaPlanner$MemberAccessor$Field$id extends DomainMemberAccessor {

    public PlanningVisit$OptaPlanner$MemberAccessor$Field$id() {
        super(PlanningVisit.class, "id");
    }

    @Override
    public Object executeGetter(Object bean) {
        return ((PlanningVisit) bean).id;
    }

    /**
     * A null value throws NullPointerException when the Long is unboxed into the long field, and a
     * non-Long value throws ClassCastException.
     */
    @Override
    public void executeSetter(Object bean, Object value) {
        ((PlanningVisit) bean).id = (Long) value;
    }
}
