/*
 * Forwards a Boolean outcome to a wrapped callback, then updates bookmark state for a page detail
 * screen. The saved list goes to the home activity, the bookmark view model is reset and its
 * change LiveData is fired with Unit. Kind does not change the steps.
 */
package app.ui.fragments;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import com.eldero.ui.activities.HomeActivity;
import kotlin.Unit;

public final class ResultForwarder implements Function1 {
    public final int kind;
    public final Function1 function;
    public final PageDetailFragment host;
    public final ArrayList list;


    public ResultForwarder(Function1 function, PageDetailFragment host, ArrayList list, int kind) {
        this.kind = kind;
        this.function = function;
        this.host = host;
        this.list = list;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Boolean result = (Boolean) value;
        // The null check via getClass runs before any side effect, so a null result leaves
        // everything untouched.
        result.getClass();

        switch (kind) {
            case 0:
                // The host activity must be a HomeActivity; otherwise the cast after this call
                // fails once the callback has already run.
                this.function.invoke(result);

                ((HomeActivity) this.host.getHostActivity()).setItemList(this.list);
                this.host.getBookmarkViewModel().reset();
                MutableLiveData mutableLiveData = this.host.getBookmarkViewModel().getMutableBookmarkChanged();
                Unit unit = Unit.INSTANCE;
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
