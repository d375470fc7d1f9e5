/*
 * Returns one part of the host activity's ViewModel setup for a BookmarkFragment on each call,
 * chosen by kind: the store, the default creation extras or the default factory, which are the
 * three things an activity-scoped ViewModel lookup needs.
 */
package app.ui.fragments

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ActivityViewModelProvider(private val fragment: BookmarkFragment, private val kind: Int) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Kinds 0 and 3 give the store, 1 and 4 give the extras, and any other value, such as 5 or -1,
     * gives the factory; requireActivity throws if the fragment is not attached, so call this only
     * while it is.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            fragment.requireActivity().viewModelStore
        }
        1 -> {
            fragment.requireActivity().defaultViewModelCreationExtras
        }
        2 -> {
            fragment.requireActivity().defaultViewModelProviderFactory
        }
        3 -> {
            fragment.requireActivity().viewModelStore
        }
        4 -> {
            fragment.requireActivity().defaultViewModelCreationExtras
        }
        else -> {
            fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
