/*
 * Passes a Boolean on to a wrapped callback and returns Unit, so it fits where a Kotlin (Boolean)
 * -> Unit function is expected; both kind values behave the same.
 */
package app.ui.fragments;

import androidx.room.RoomRawQuery;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class BooleanForwarder implements Function1 {
    public final int kind;
    public final Function1 function;

    public BooleanForwarder(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                Boolean isFirstGroup = (Boolean) value;
                // Unboxing a null value throws here, so the wrapped callback only ever receives a
                // non-null Boolean.
                isFirstGroup.booleanValue();
                this.function.invoke(isFirstGroup);
                return Unit.INSTANCE;
            default:
                Boolean isEnabled = (Boolean) value;
                isEnabled.booleanValue();
                this.function.invoke(isEnabled);
                return Unit.INSTANCE;
        }
    }
}
