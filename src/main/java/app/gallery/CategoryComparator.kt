package app.gallery

import com.eldero.network.response.settingsResponse.BottomMenuItem
import com.obvomex.baselibrary.custompages.AMSPageListValue
import java.util.Locale

/**
 * Kind 0 orders bottom menu items by their position in the menu; any other kind orders the
 * sub-categories of a category list by title, ignoring case.
 */
class CategoryComparator(private val kind: Int = 1) : Comparator<Any> {
    override fun compare(first: Any, second: Any): Int = when (kind) {
        // Positions are compared as they are; an item that is not a BottomMenuItem throws
        // ClassCastException.
        0 -> (first as BottomMenuItem).item_position.compareTo((second as BottomMenuItem).item_position)
        else -> title(first as AMSPageListValue).compareTo(title(second as AMSPageListValue))
    }

    /**
     * A null title sorts as empty, so first. Locale.ROOT keeps the lowercasing the same in every
     * device language.
     */
    private fun title(item: AMSPageListValue) = (item.itemTitle ?: "").lowercase(Locale.ROOT)
}
