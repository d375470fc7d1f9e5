/*
 * Continues an ad sequence by asking the owning AdDisplayManager to show the item after index from
 * the same list and monetization data. The stored callback is passed along wrapped in a
 * UnitWrapper. Both branches advance by exactly one and differ only in the wrapper mode.
 */
package app.core2;

import com.eldero.network.response.settingsResponse.AppMonetizationData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AdsRetryCallback implements Function0<Unit> {
    public final int mode;
    public final AdDisplayManager owner;
    public final AppMonetizationData monetization;
    public final ArrayList items;
    public final int index;
    public final Function0 callback;

    public AdsRetryCallback(AdDisplayManager owner, AppMonetizationData monetization, ArrayList items, int index, Function0 callback, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.monetization = monetization;
        this.items = items;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        // Mode 0 wraps with UnitWrapper mode 4 and any other mode with mode 3, but UnitWrapper
        // runs its delegate once either way.
        switch (mode) {
            case 0: {
                // For example, index 2 makes showAd start at 3; handling an index past the end of
                // items is up to showAd.
                int next = index + 1;
                UnitWrapper wrapper = new UnitWrapper(this.callback, 4);
                this.owner.showAd(this.monetization, this.items, next, wrapper);
                return Unit.INSTANCE;
            }
            default: {
                int next = index + 1;
                UnitWrapper wrapper = new UnitWrapper(this.callback, 3);
                this.owner.showAd(this.monetization, this.items, next, wrapper);
                return Unit.INSTANCE;
            }
        }
    }
}
