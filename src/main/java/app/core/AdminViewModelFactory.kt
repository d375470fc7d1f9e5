/*
 * Builds the admin view model over the given AdminInterface for ViewModelProvider; any other class
 * throws.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodels.AdminViewModel
import com.eldero.network.AdminInterface

/** Builds the admin side's view model over the admin API. */
class AdminViewModelFactory(private val adminInterface: AdminInterface) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom also matches a request for a supertype, such as ViewModel itself.
        if (modelClass.isAssignableFrom(AdminViewModel::class.java)) return AdminViewModel(adminInterface) as T
        throw IllegalArgumentException("------ViewModel Class not found!")
    }
}
