/*
 * Bundles four callbacks into one function class: `variant` picks the branch, and `first`,
 * `second` and `third` are cast to whatever that branch needs. A variant 1 handler typically wraps
 * a variant 0 handler and calls it with true once the language is set, which marks loading as
 * done. Variant 2 prunes bookmarks for the blog list, and any other variant serves the splash
 * screen.
 */
package app.gallery

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.lifecycle.lifecycleScope
import androidx.room.RoomRawQuery
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import app.dispatch.TaskRunner
import app.utils.PreferenceHelper
import app.ui.fragments.BlogListFragment
import app.ui.fragments.SplashCallback
import app.ui.fragments.refreshBookmarks
import app.ui.fragments.SplashFragment
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.eldero.dao.CommonDao_Impl
import com.eldero.network.API
import com.eldero.ui.activities.EmptyActivity
import kotlinx.coroutines.launch

class EmptyActivityActionHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val variant: Int,
) : (Any?) -> Any? {

    /**
     * Reorders its arguments so that variant 0 finds the loaded flag in first, the progress in
     * second and the activity in third.
     */
    constructor(
        loaded: MutableState<Boolean>,
        activity: EmptyActivity,
        progress: MutableState<Float>,
    ) : this(loaded, progress, activity, 0)

    constructor(
        activity: EmptyActivity,
        language: String,
        onLoaded: EmptyActivityActionHandler,
    ) : this(language, onLoaded, activity, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        return when (variant) {
            0 -> {
                // A null or non-Boolean argument throws here. True completes loading at full
                // progress, and false replaces the screen with content variant 0.
                val loaded = value as Boolean
                val activity = third as EmptyActivity
                if (loaded) {
                    (first as MutableState<Boolean>).value = true
                    (second as MutableState<Float>).value = 1.0f
                    activity.finishLoading()
                } else {
                    activity.cvMain.setContent { EmptyActivityContent(activity, 0).Content() }
                }
                Unit
            }
            1 -> {
                val activity = third as EmptyActivity
                if (!activity.skipLanguageSave) {
                    // Runs only when the activity does not skip saving, and the nested handler is
                    // called before any preference is written.
                    AMSLanguageUtils.setDownloadedLanguage(first as String)
                    (second as EmptyActivityActionHandler).invoke(true)
                    PreferenceHelper.saveString(activity.languageName, "languageName", activity)
                    PreferenceHelper.saveString(activity.languageTitle, "languageTitle", activity)
                    // Only the part before the first hyphen is stored, so "pt-BR" is saved as "pt"
                    // and a code without a hyphen is kept whole.
                    PreferenceHelper.saveString(activity.languageCode.split("-")[0], API.LANG, activity)
                }
                Unit
            }
            2 -> {
                if (value as Boolean) {
                    val list = first as ArrayList<String>
                    val map = third as HashMap<String, Any?>
                    // Keys are removed before the refresh, so refreshBookmarks sees the pruned
                    // map. The coroutine is cancelled if the fragment's view is destroyed.
                    for (key in list) {
                        map.remove(key)
                    }
                    val fragment = second as BlogListFragment
                    fragment.viewLifecycleOwner.lifecycleScope.launch {
                        refreshBookmarks(map, fragment, list)
                    }
                }
                Unit
            }
            else -> {
                val loaded = value as Boolean
                val handler = Handler(Looper.getMainLooper())
                val ref = third as kotlin.jvm.internal.Ref.BooleanRef
                val fragment = second as SplashFragment
                // The task is only queued on the main looper, so when this runs on the main thread
                // the callback below fires first.
                handler.post(TaskRunner(3, fragment, ref))
                val callback = first as SplashCallback
                if (loaded) {
                    callback.invoke(true)
                } else {
                    callback.invoke(false)
                }
                Unit
            }
        }
    }
}
