/*
 * A click listener for list rows that carries a row position and an action code, and the code
 * decides how the untyped target is used. Code 0 moves the gallery pager to the position. Code 1
 * deletes a saved search entry from a SearchAdapter and stores the shortened list. Code 3, and
 * every other code, passes the target, position and view to an apps adapter's static handleClick.
 */
package app.gallery

import android.os.Bundle
import android.view.View
import app.core2.AppUtils
import com.obvomex.baselibrary.myapp.AllAppsAdapter
import com.obvomex.baselibrary.myapp.AllAppsGridAdapter
import com.eldero.network.APIData
import com.eldero.ui.activities.GalleryActivity
import ui.SearchAdapter

class ItemClickListener(
    private val target: Any,
    private val position: Int,
    private val action: Int
) : View.OnClickListener {

    /**
     * Builds a listener whose target is the Bundle, with action code 2.
     */
    constructor(position: Int, args: Bundle) : this(args, position, 2)

    override fun onClick(view: View) {
        when (action) {
            0 -> {
                AppUtils.logError("Clicked in Gallery")
                val activity = target as GalleryActivity
                activity.pager.currentItem = position
                // Restores full opacity on the tapped view.
                view.alpha = 1.0f
            }
            1 -> {
                val adapter = target as SearchAdapter
                // The bounds check skips stale positions, such as a second tap after the list has
                // already shrunk.
                if (adapter.items.size > position) {
                    val list = adapter.items
                    list.removeAt(position)
                    val type = adapter.type
                    val context = adapter.context
                    // The type picks which stored search history receives the shortened list: tag,
                    // category, or post for any other value.
                    if (type == "tag") {
                        APIData.getInstance().storeTagsSearchData(context, list)
                    } else if (type == "category") {
                        APIData.getInstance().storeCategorySearchData(context, list)
                    } else {
                        APIData.getInstance().storePostSearchData(context, list)
                    }
                    adapter.notifyItemRemoved(position)
                    adapter.notifyDataSetChanged()
                }
            }
            3 -> {
                AllAppsAdapter.handleClick(target as AllAppsAdapter, position, view)
            }
            else -> {
                AllAppsGridAdapter.handleClick(target as AllAppsGridAdapter, position, view)
            }
        }
    }
}
