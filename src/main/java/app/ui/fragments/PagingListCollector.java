/*
 * Feeds PagingData from a flow into the blog list fragment's post list view, one emission at a
 * time. Kind 1 routes data to updateListView; kind 0 and every other kind route it to
 * updateGridView, first logging a message that differs between the two. If postListView is null
 * the data is ignored and Unit is returned. When the view's update suspends, COROUTINE_SUSPENDED
 * is returned so the collecting coroutine waits for it to resume.
 */
package app.ui.fragments;

import androidx.paging.PagingData;

import com.obvomex.baselibrary.custompost.AMSPostListComposeView;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import app.core2.AppUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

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
                PagingData pagingData = (PagingData) posts;
                AppUtils.INSTANCE.logError("submit Data called");

                AMSPostListComposeView postListView = this.host.postListView;
                Object result = Unit.INSTANCE;

                // A null view means nothing is submitted; the next emission checks the field
                // again.
                if (postListView != null) {
                    Object updateResult = postListView.updateGridView(pagingData, continuation);

                    // Returning the marker unchanged is what lets the collector suspend; a
                    // completed update collapses to Unit.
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
                // Kind 2 and any unknown kind go to the grid view, the same as kind 0.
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
