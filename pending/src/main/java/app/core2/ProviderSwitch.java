package app.core2;

import androidx.room.TriggerBasedInvalidationTracker;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

import kotlin.jvm.functions.Function0;

import runtime.Unit;

/**
 * Picks one of several static calls by selector, chosen at construction.
 */
public final class ProviderSwitch implements Function0 {
    public final int selector;

    public ProviderSwitch(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Selector 0 does nothing; every value above 6 falls to the last branch.
        switch (selector) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return TriggerBasedInvalidationTracker.e();
            case 2:
                return TriggerBasedInvalidationTracker.b();
            case 3:
                return TriggerBasedInvalidationTracker.a();
            case 4:
                return TriggerBasedInvalidationTracker.f();
            case 5:
                return TriggerBasedInvalidationTracker.d();
            case 6:
                return FrameworkSQLiteDatabase.n();
            default:
                return FrameworkSQLiteDatabase.a();
        }
    }
}
