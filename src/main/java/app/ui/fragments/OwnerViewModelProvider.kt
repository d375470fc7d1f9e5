/*
 * Returns one part of the host activity's ViewModel setup for a ChangePasswordFragment on each
 * call: kind 0 gives the store, 1 the default creation extras, and any other value the default
 * factory.
 */
package app.ui.fragments

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class OwnerViewModelProvider(private val owner: ChangePasswordFragment, private val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * requireActivity throws IllegalStateException when the fragment has no activity.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            owner.requireActivity().viewModelStore
        }
        1 -> {
            owner.requireActivity().defaultViewModelCreationExtras
        }
        else -> {
            owner.requireActivity().defaultViewModelProviderFactory
        }
    }
}
