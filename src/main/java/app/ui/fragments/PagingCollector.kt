/*
 * Forwards each emitted value, cast to PagingData, to the fragment's apps view: mode 0 updates the
 * grid and any other mode updates the list.
 */
package app.ui.fragments

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

class PagingCollector(private val fragment: MyAppsFragment, private val mode: Int) :
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> fragment.amsApp.updateGridView(value as PagingData<Any>)
            else -> fragment.amsApp.updateListView(value as PagingData<Any>)
        }
    }

}
