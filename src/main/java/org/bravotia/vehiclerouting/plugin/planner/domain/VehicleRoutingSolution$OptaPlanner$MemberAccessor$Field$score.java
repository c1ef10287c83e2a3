/*
 * Gives read and write access to the HardSoftLongScore in the score field of a
 * VehicleRoutingSolution by casting the bean and using the field directly.
 */
package org.bravotia.vehiclerouting.plugin.planner.domain;

import org.optaplanner.core.api.score.buildin.hardsoftlong.HardSoftLongScore;

/**
 * Reads and writes VehicleRoutingSolution.score.
 */
public class VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score extends DomainMemberAccessor {

    public VehicleRoutingSolution$OptaPlanner$MemberAccessor$Field$score() {
        super(VehicleRoutingSolution.class, "score");
    }

    @Override
    public Object executeGetter(Object bean) {
        return ((VehicleRoutingSolution) bean).score;
    }

    /**
     * null is stored as it is, which leaves the solution unscored; any other Score type throws
     * ClassCastException.
     */
    @Override
    public void executeSetter(Object bean, Object value) {
        ((VehicleRoutingSolution) bean).score = (HardSoftLongScore) value;
    }
}
