/*
 * invoke casts target to AdDisplayManager and argument to ArrayList, then calls showAdsFrom one
 * position further on.
 */
package app.core2;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Holds a call to run later: it continues the ad sequence.
 */
public final class DeferredCall implements Function0 {
    public final int mode;
    public final Object target;
    public final Serializable argument;
    public final int position;

    public DeferredCall(Object target, Serializable argument, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.argument = argument;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        // mode is never compared, so every value takes the default branch.
        switch (mode) {
            default:
                // For example, position 0 resumes with showAdsFrom(list, 1); a target that is not
                // an AdDisplayManager throws ClassCastException.
                int next = position + 1;
                ((AdDisplayManager) this.target).showAdsFrom((ArrayList) this.argument, next);
                return Unit.INSTANCE;
        }
    }
}
