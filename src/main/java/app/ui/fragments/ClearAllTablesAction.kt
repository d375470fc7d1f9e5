/*
 * Empties every table of the app database reached through the fragment's context.
 */
package app.ui.fragments

import androidx.fragment.app.Fragment
import com.eldero.base.AppDatabase

class ClearAllTablesAction(
    private val fragment: Fragment
) {
    fun invoke() {
        AppDatabase.getDatabase(fragment.requireContext()).clearAllTables()
    }
}
