/*
 * Adapts a Function0 so that invoking the wrapper invokes the delegate once and returns Unit,
 * discarding the delegate's own result.
 */
package app.core2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UnitWrapper implements Function0 {
    public final Function0 delegate;
    public final int mode;

    public UnitWrapper(Function0 delegate, int mode) {
        this.mode = mode;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke() {
        // Every mode, 0 to 3 and the default, does the same thing, so the values 3 and 4 passed by
        // AdsRetryCallback behave alike.
        switch (mode) {
            case 0:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 1:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 2:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 3:
                this.delegate.invoke();
                return Unit.INSTANCE;
            default:
                this.delegate.invoke();
                return Unit.INSTANCE;
        }
    }
}
