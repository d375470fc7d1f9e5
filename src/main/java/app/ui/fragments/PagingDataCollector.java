/*
 * Collects PagingData emissions for the bookmark screen and pushes each one into the fragment's
 * post list view. Kind 0 and kinds 2 and above submit to the grid view and differ only in their
 * log line, while kind 1 submits to the list view without logging. When the view is not set, the
 * emission is dropped and collection continues. The return value follows the flow collector
 * convention: the suspension marker passes through so collection pauses until the view finishes,
 * otherwise Unit.
 */
package app.ui.fragments;

import androidx.paging.PagingData;

import com.obvomex.baselibrary.custompost.AMSPostListComposeView;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.core2.AppUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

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
                PagingData pagingData = (PagingData) posts;
                AppUtils.INSTANCE.logError("submit Data called");

                // The view field is read at each emission, so a view attached after collection
                // starts still gets later pages.
                AMSPostListComposeView postListView = this.host.postListView;
                Object result = Unit.INSTANCE;

                if (postListView != null) {
                    Object updateResult = postListView.updateGridView(pagingData, continuation);

                    // Only the suspension marker is passed on; any other result from the view is
                    // replaced by Unit.
                    if (updateResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result = updateResult;
                    }
                }
                return result;
            case 1:
                PagingData pagingData2 = (PagingData) posts;
                AMSPostListComposeView postListView2 = this.host.postListView;
                Object result2 = Unit.INSTANCE;

                if (postListView2 != null) {
                    Object updateResult2 = postListView2.updateListView(pagingData2, continuation);

                    if (updateResult2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result2 = updateResult2;
                    }
                }
                return result2;
            default:
                PagingData pagingData3 = (PagingData) posts;
                AppUtils.INSTANCE.logError("submit Data called refresh");

                AMSPostListComposeView postListView3 = this.host.postListView;
                Object result3 = Unit.INSTANCE;

                if (postListView3 != null) {
                    Object updateResult3 = postListView3.updateGridView(pagingData3, continuation);

                    if (updateResult3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        result3 = updateResult3;
                    }
                }
                return result3;
        }
    }
}
