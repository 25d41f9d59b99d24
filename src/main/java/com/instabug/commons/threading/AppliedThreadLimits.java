/*
 * Exposes thread-count limits by passing fixed base values through the injected
 * LimitConstraintApplier, so each getter returns the constrained form of its base: 100 for the
 * minimum and 200 for both the maximum and the default.
 */
package com.instabug.commons.threading;

import com.instabug.library.util.LimitConstraintApplier;

/*
 * Represents the conventional thread limits after applying server constraints.
 * */
public final class AppliedThreadLimits implements ThreadLimitProvider {

    private final LimitConstraintApplier constraintApplier;

    public AppliedThreadLimits(LimitConstraintApplier limitConstraintApplier) {
        if (limitConstraintApplier == null) {
            throw new NullPointerException("limitConstraintApplier");
        }
        this.constraintApplier = limitConstraintApplier;
    }

    @Override
    public int getMinLimit() {
        return constraintApplier.applyConstraints(100);
    }

    @Override
    public int getMaxLimit() {
        return constraintApplier.applyConstraints(200);
    }

    @Override
    public int getDefaultLimit() {
        return constraintApplier.applyConstraints(200);
    }
}
