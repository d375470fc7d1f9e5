/*
 * Serves the app builder's apps to Paging one page at a time by asking AdminInterface.getAllApps
 * for the query, page number and load size. A failed request is shown through the listener and
 * returned as LoadResult.Error, so Paging keeps the pages it already has and can retry.
 */
package ui

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.eldero.network.AdminInterface
import com.eldero.ui.listener.AllAppsListener
import com.obvomex.baselibrary.myapp.AMSAllAppValue
import kotlinx.coroutines.CancellationException

/** The app builder's apps whose name holds [query], page by page (pages count from 1). */
class AllAppsPagingSource(
    private val adminInterface: AdminInterface,
    private val query: String,
    private val listener: AllAppsListener
) : PagingSource<Int, AMSAllAppValue>() {

    /**
     * With no refresh key, every refresh starts again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, AMSAllAppValue>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AMSAllAppValue> {
        val page = params.key ?: 1
        return try {
            val apps = adminInterface.getAllApps(query, page, params.loadSize).data
            // A page shorter than the load size is taken as the last one. With loadSize 20, 7 apps
            // give no next key, while 20 apps give page + 1. Pages only go forward, so there is
            // never a previous key.
            LoadResult.Page(apps, null, if (apps.size < params.loadSize) null else page + 1)
        } catch (e: Exception) {
            // Cancellation is thrown on so the paging coroutine stops, rather than being shown to
            // the user as an error.
            if (e is CancellationException) throw e
            listener.showError(e.message ?: e.toString())
            LoadResult.Error(e)
        }
    }
}
