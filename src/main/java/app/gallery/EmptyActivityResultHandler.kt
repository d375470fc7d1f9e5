/*
 * Reacts to a Boolean result in one of two ways, picked by `variant`, with `first` and `second`
 * cast to the data and the screen that the branch needs. Variant 0 chooses which empty-activity
 * content to show. The other branch turns settings into title-bar buttons and then reloads posts
 * and bookmarks on the blog list.
 */
package app.gallery

import android.os.Bundle
import androidx.sqlite.SQLiteConnection
import app.ui.fragments.BlogListFragment
import app.ui.fragments.PostsLoadContinuation
import app.viewmodels.SplashViewModel
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.eldero.dao.CommonDao_Impl
import com.eldero.databinding.FragmentPostBlogListBinding
import com.eldero.entity.PageDetailsEntity
import com.eldero.entity.PostDetailsEntity
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.response.settingsResponse.SettingsResponse
import com.eldero.ui.activities.EmptyActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Variant 0 handles the load result, any other variant the settings for the post list title bar.
 */
class EmptyActivityResultHandler(
    val variant: Int,
    val first: Any?,
    val second: Any?,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                // Null counts as not loaded and, like false, shows content variant 2. True changes
                // the screen only when the bundle exists and carries the API.LANG key.
                val loaded = value as Boolean?
                val activity = second as EmptyActivity
                if (loaded == true) {
                    val bundle = first as Bundle?
                    if (bundle != null && bundle.containsKey(API.LANG)) {
                        activity.cvMain.setContent { EmptyActivityContent(activity, 1).Content() }
                    }
                } else {
                    activity.cvMain.setContent { EmptyActivityContent(activity, 2).Content() }
                }
                Unit
            }
            else -> {
                if (value as Boolean) {
                    // Buttons keep insertion order, so search always comes before the bookmark
                    // button.
                    val list = ArrayList<AMSTitleBar.RightButtonType>()
                    val response = first as SettingsResponse?
                    if (response?.post_settings?.enablePostSearch != null
                        && response.post_settings?.enablePostSearch == 1
                    ) {
                        list.add(AMSTitleBar.RightButtonType.SEARCH)
                    }
                    // The bookmark button needs four things: the login module not disabled (null
                    // counts as enabled), a settings response, and both bookmarking flags equal to
                    // 1. For example, search 1, disable 0, bookmarking 1 and icon 0 gives only
                    // SEARCH.
                    val disableLoginSignup = response?.general1?.login_settings?.disable_login_signup_module
                    if (disableLoginSignup != 1 && response != null) {
                        if (response.post_settings?.enableBookmarking?.toInt() == 1
                            && response.post_settings?.showBookmarkIconOnPostListingPage?.toInt() == 1
                        ) {
                            list.add(AMSTitleBar.RightButtonType.BOOK)
                        }
                    }
                    val fragment = second as BlogListFragment
                    (fragment.binding as FragmentPostBlogListBinding).titleBarPosts.setRightButton(list)
                    // Dispatchers.Main posts the continuation rather than running it in place, so
                    // on the main thread the bookmark update below runs first.
                    CoroutineScope(Dispatchers.Main).launch { PostsLoadContinuation(fragment).run() }
                    // requireContext throws if the fragment is no longer attached.
                    val context = fragment.requireContext()
                    val bookmarkData = APIData.getInstance().getBookmarkData(context)
                    (fragment.viewModel as SplashViewModel).updateBookmarks(bookmarkData)
                    (fragment.binding as FragmentPostBlogListBinding).postView.refreshAdapterDataString(bookmarkData)
                }
                Unit
            }
        }
    }
}
