package app.ui.fragments;

import androidx.paging.PagingData;

import com.obvomex.baselibrary.custompost.AMSPostListComposeView;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.core2.AppUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * Sends paging data to the bookmark list view; kinds 0 and 2 use the grid view, kind 1 the list
 * view.
 */
public final class PagingDataCollector implements FlowCollector {
    public final int kind;
    public final BookmarkFragment host;

    public PagingDataCollector(BookmarkFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object emit(Object posts, Continuation continuation) {
        switch (this.kind) {
            case 0:
                PagingData paging_data = (PagingData) posts;
                AppUtils.INSTANCE.logError("submit Data called");

                AMSPostListComposeView post_list_view = this.host.postListView;
                Object result = Unit.INSTANCE;

                // If the view is not created yet, the data is dropped and Unit is returned.
                if (post_list_view != null) {
                    Object update_result = post_list_view.updateGridView(paging_data, continuation);

                    // COROUTINE_SUSPENDED is passed up so the flow waits for the update; any other
                    // outcome is reported as Unit.
                    if (update_result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = update_result;
                    }
                }
                return result;
            case 1:
                PagingData paging_data2 = (PagingData) posts;
                AMSPostListComposeView post_list_view2 = this.host.postListView;
                Object result2 = Unit.INSTANCE;

                if (post_list_view2 != null) {
                    Object update_result2 = post_list_view2.updateListView(paging_data2, continuation);

                    if (update_result2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result2 = update_result2;
                    }
                }
                return result2;
            // Same as kind 0 except for the log text.
            default:
                PagingData paging_data3 = (PagingData) posts;
                AppUtils.INSTANCE.logError("submit Data called refresh");

                AMSPostListComposeView post_list_view3 = this.host.postListView;
                Object result3 = Unit.INSTANCE;

                if (post_list_view3 != null) {
                    Object update_result3 = post_list_view3.updateGridView(paging_data3, continuation);

                    if (update_result3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result3 = update_result3;
                    }
                }
                return result3;
        }
    }
}
