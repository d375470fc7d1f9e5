package app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.callbacks.ActionInvoker
import app.core.SafeApiCall
import app.ui.fragments.MyAppsFragment
import com.eldero.network.AdminInterface
import com.eldero.network.Resource
import com.obvomex.baselibrary.myapp.AMSAllAppValue
import kotlinx.coroutines.flow.Flow
import ui.AllAppsPagingSource

/** The signed-in app builder's side (preview build): the list of their apps and the admin logout. */
class AdminViewModel(val adminInterface: AdminInterface) : ViewModel() {

    /** The apps screen: told of load errors and of a done logout. */
    var fragment: MyAppsFragment? = null

    /** The search text the next load of the apps filters by ("" lists them all). */
    var searchText: String = ""

    private val result = MutableLiveData<Boolean?>()
    private val error = MutableLiveData<String?>()

    /** false when the logout failed; errorLiveData then holds the message. */
    val logoutResult: LiveData<Boolean?> = result
    val errorLiveData: LiveData<String?> = error

    /** The apps, page by page; each load (a refresh after a search, say) reads searchText anew. */
    val pagingFlow: Flow<PagingData<AMSAllAppValue>> =
        Pager(PagingConfig(pageSize = 20, initialLoadSize = 20)) { ActionInvoker(this, 5)() as AllAppsPagingSource }
            .flow.cachedIn(viewModelScope)

    suspend fun logout() {
        when (val response = SafeApiCall { adminInterface.logout() }) {
            is Resource.Success -> fragment?.logoutSuccess()
            is Resource.Failure -> {
                // An empty message gets the generic text. The error is set before the result, so a
                // logoutResult observer already finds it.
                error.value = response.errorMessage.ifEmpty { "Please try again later!" }
                result.value = false
            }
        }
    }
}
