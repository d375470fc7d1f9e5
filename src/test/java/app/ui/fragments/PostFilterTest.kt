/*
 * Drives HomeActivity through the filter screen from the Posts tab and then from a category.
 * Results are read from the "Posts: n" text: picks narrow the count, and Clear then Apply bring
 * back the category's full count.
 */
package app.ui.fragments

import android.view.View
import android.widget.TextView
import com.eldero.ui.activities.HomeActivity
import com.eldero.ui.activities.OnScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PostFilterTest {
    private lateinit var home: HomeActivity

    /**
     * Only TextViews among the views OnScreen.shown finds under the given view.
     */
    private fun shown(view: View) = OnScreen.shown(view).filterIsInstance<TextView>()

    /** Runs the main thread and the server calls until a shown text holds [text], then taps it unless [tap] is false. */
    private fun see(text: String, tap: Boolean = true) {
        // The last match in OnScreen.shown's order is taken when several texts contain the words.
        val view = OnScreen.waitFor("\"$text\" on screen") { shown(home.window.decorView).lastOrNull { it.text.contains(text) } }
        if (tap) OnScreen.click(view)
    }

    private fun back() = home.onBackPressedDispatcher.onBackPressed()

    @Test
    fun picksFilterThePostsFromThePostsTabAndFromACategoryAndClearEmptiesTheFilter() {
        home = OnScreen.launchToHome()
        see("Posts: 12", tap = false)
        listOf("Filter", "Difficulty", "Easy").forEach { see(it) }
        // Back leaves the list of values, and the section title then shows how many values were
        // picked.
        back()
        see("Difficulty (1)", tap = false)
        see("Apply")
        see("Posts: 5", tap = false)

        listOf("Categories", "Vegetables").forEach { see(it) }
        see("Posts: 4", tap = false)
        // Easy and Medium together bring Vegetables from 4 posts to 3.
        listOf("Filter", "Difficulty", "Easy", "Medium").forEach { see(it) }
        back()
        see("Difficulty (2)", tap = false)
        see("Apply")
        see("Posts: 3", tap = false)

        // After Clear and Apply, the category shows all 4 of its posts again.
        listOf("Filter", "Clear", "Apply").forEach { see(it) }
        see("Posts: 4", tap = false)
    }
}
