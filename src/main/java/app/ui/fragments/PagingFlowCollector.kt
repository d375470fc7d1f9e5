package app.ui.fragments

import androidx.paging.PagingData
import app.core2.AppUtils
import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector shared by several collectors.
 * - kind=0: PageDetailFragment — submit list to custPagesView
 * - else:   forwards non-null values to another FlowCollector
 *
 * Constructor param: the capturing object (PageDetailFragment or FlowCollector)
 */
class PagingFlowCollector(
    private val owner: Any,
    private val kind: Int
) : FlowCollector<Any?> {

    /**
     * owner must match kind (0: PageDetailFragment, else FlowCollector), or the
     * cast throws ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                AppUtils.logError("Inside submit list")
                (owner as PageDetailFragment).binding
                    .custPagesView.updateListView(pagingData = value as PagingData<*>)
            }
            else -> {
                // Nulls are dropped, so the downstream collector only receives non-null values.
                if (value != null) {
                    (owner as FlowCollector<Any>).emit(value = value)
                }
            }
        }
    }
}
