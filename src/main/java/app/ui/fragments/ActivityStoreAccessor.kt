package app.ui.fragments

/**
 * Supplies the hosting activity's view model store, creation extras or
 * view model factory for activity-scoped view models.
 *
 * kind: 0 and 3 = viewModelStore, 1 and 4 = defaultViewModelCreationExtras,
 *       else = defaultViewModelProviderFactory
 */
class ActivityStoreAccessor(
    private val fragment: PageDetailFragment,
    private val kind: Int
) : Function0<Any> {

    /**
     * Every branch calls requireActivity(), so this throws IllegalStateException before the
     * fragment is attached. Each value is activity-scoped and shared across that activity's
     * fragments.
     */
    override fun invoke() = when (kind) {
        0 -> fragment.requireActivity().viewModelStore
        1 -> fragment.requireActivity().defaultViewModelCreationExtras
        2 -> fragment.requireActivity().defaultViewModelProviderFactory
        3 -> fragment.requireActivity().viewModelStore
        4 -> fragment.requireActivity().defaultViewModelCreationExtras
        else -> fragment.requireActivity().defaultViewModelProviderFactory
    }
}
