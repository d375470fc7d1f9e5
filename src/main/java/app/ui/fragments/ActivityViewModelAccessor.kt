package app.ui.fragments

import kotlin.jvm.functions.Function0

// Supplies the host activity's view model store (0), creation extras (1) or factory (otherwise).
class ActivityViewModelAccessor(
    private val fragment: SettingsFragment,
    private val kind: Int
) : Function0<Any> {
    /**
     * requireActivity throws if the fragment is not attached, so invoke only while the fragment
     * has an activity.
     */
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
