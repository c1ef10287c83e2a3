/*
 * Gives read and write access to a Standstill's nextVisit through its getter and setter, because
 * the interface declares no field.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

/**
 * Reads and writes Standstill.getNextVisit.
 */
public class Standstill$OptaPlanner$MemberAccessor$Method$nextVisit extends DomainMemberAccessor {

    public Standstill$OptaPlanner$MemberAccessor$Method$nextVisit() {
        // The member named is the getter, so both vehicles and visits are reached through the
        // interface.
        super(Standstill.class, "getNextVisit");
    }

    @Override
    public Object executeGetter(Object bean) {
        return ((Standstill) bean).getNextVisit();
    }

    @Override
    public void executeSetter(Object bean, Object value) {
        ((Standstill) bean).setNextVisit((PlanningVisit) value);
    }
}
