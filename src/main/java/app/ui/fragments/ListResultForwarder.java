/*
 * Forwards a Boolean outcome to a wrapped callback, then refreshes the blog list's bookmark state.
 * It hands the saved list to the home activity, resets the bookmark view model and signals that
 * bookmarks changed. Both kind values run the same steps.
 */
package app.ui.fragments;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import com.eldero.ui.activities.HomeActivity;
import kotlin.Unit;

public final class ListResultForwarder implements Function1 {
    public final int kind;
    public final Function1 function;
    public final BlogListFragment host;
    public final ArrayList list;

    public ListResultForwarder(Function1 function, BlogListFragment host, ArrayList list, int kind) {
        this.kind = kind;
        this.function = function;
        this.host = host;
        this.list = list;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Boolean result = (Boolean) value;
        // getClass on the cast value throws for null, so a missing result stops before any
        // callback or state change.
        result.getClass();

        switch (kind) {
            case 0:
                this.function.invoke(result);

                ((HomeActivity) this.host.getHostActivity()).setItemList(this.list);
                this.host.getBookmarkViewModel().reset();
                MutableLiveData mutableLiveData = this.host.getBookmarkViewModel().getMutableBookmarkChanged();
                Unit unit = Unit.INSTANCE;
                // setValue delivers synchronously and must run on the main thread; the posted Unit
                // only tells observers that bookmarks changed.
                mutableLiveData.setValue(unit);

                return unit;
            default:
                this.function.invoke(result);

                ((HomeActivity) this.host.getHostActivity()).setItemList(this.list);
                this.host.getBookmarkViewModel().reset();
                MutableLiveData mutableLiveData2 = this.host.getBookmarkViewModel().getMutableBookmarkChanged();
                Unit unit2 = Unit.INSTANCE;
                mutableLiveData2.setValue(unit2);

                return unit2;
        }
    }
}
