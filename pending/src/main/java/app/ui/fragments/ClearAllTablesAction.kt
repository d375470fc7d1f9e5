package app.ui.fragments

import com.eldero.base.AppDatabase

class ClearAllTablesAction(
    private val fragment: ToastFragmentThree
) {
    fun invoke() {
        // Every table of the app database is emptied; requires an attached fragment for its
        // context.
        AppDatabase.getDatabase(fragment.requireContext()).clearAllTables()
    }
}
