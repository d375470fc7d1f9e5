/*
 * Reacts to refresh signals on the bookmark screen. For a true value, kind 0 launches a
 * RefreshCoroutine on a new main-dispatcher scope and calls the fragment's refresh handler. Kind 1
 * only marks the fragment to reload when next shown, and any other kind refreshes at once on a
 * Unit event.
 */
package app.ui.fragments;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class RefreshTrigger implements Function1 {
    public final int kind;
    public final BookmarkFragment host;

    public RefreshTrigger(BookmarkFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                if (((Boolean) value).booleanValue()) {
                    CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
                    // launch does not wait for the coroutine to finish before the refresh handler
                    // below is called.
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(this.host));
                    this.host.onRefreshButtonClick();
                }

                break;
            case 1:
                Boolean isRefresh = (Boolean) value;
                // Unlike kind 0, a null or false value is tolerated here and leaves reloadOnShow
                // unchanged.
                if (isRefresh != null && isRefresh.booleanValue()) {
                    this.host.reloadOnShow = true;
                }

                break;
            default:
                Unit unit = (Unit) value;
                this.host.onRefreshButtonClick();

                break;
        }

        return Unit.INSTANCE;
    }
}
