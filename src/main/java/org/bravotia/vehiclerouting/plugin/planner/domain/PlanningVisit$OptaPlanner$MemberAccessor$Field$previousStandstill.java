/*
 * Gives read and write access to the previousStandstill field of a PlanningVisit, the chained
 * variable, by casting the bean and using the field directly.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

/**
 * Reads and writes PlanningVisit.previousStandstill.
 */
public class PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill extends DomainMemberAccessor {

    public PlanningVisit$OptaPlanner$MemberAccessor$Field$previousStandstill() {
        super(PlanningVisit.class, "previousStandstill");
    }

    @Override
    public Object executeGetter(Object bean) {
        return ((PlanningVisit) bean).previousStandstill;
    }

    /**
     * Any Standstill is accepted, whether a vehicle or a visit; null is stored as it is, and any
     * other type throws ClassCastException.
     */
    @Override
    public void executeSetter(Object bean, Object value) {
        ((PlanningVisit) bean).previousStandstill = (Standstill) value;
    }
}
