package app.ui.fragments;

import androidx.paging.PagingData;

import com.obvomex.baselibrary.custompost.AMSPostListComposeView;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.core2.AppUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

/**
 * Sends paging data to the blog list view; kinds 0 and 2 use the grid view, kind 1 the list view.
 */
public final class PagingListCollector implements FlowCollector {
    public final int kind;
    public final BlogListFragment host;

    public PagingListCollector(BlogListFragment host, int kind) {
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

                // A view that is still null means the emission is skipped without error.
                if (post_list_view != null) {
                    Object update_result = post_list_view.updateGridView(paging_data, continuation);

                    // Only the suspension marker is propagated, so the collector resumes when the
                    // update finishes.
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
            // Differs from kind 0 only in its log message.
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
