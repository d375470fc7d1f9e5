package app.core2;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Does nothing for any selector.
 */
public final class ProviderSwitch implements Function0 {
    public final int selector;

    public ProviderSwitch(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Every selector does nothing.
        switch (selector) {
            default:
                return Unit.INSTANCE;
        }
    }
}
