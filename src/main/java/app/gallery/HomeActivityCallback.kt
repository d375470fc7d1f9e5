/*
 * Adapts HomeActivity callbacks of different parameter types to one (Any?) -> Unit, casting the
 * value according to kind. The sync-state branch passes a localized message and a new instance of
 * this class with kind 3 or 4 to AMSLanguageUtils.downloadLanguageStaticModel; that instance
 * toasts whatever string it receives. The branch also reads and clears the shared
 * AppThemeManager.themeReady flag.
 */
package app.gallery

import android.content.Intent
import android.widget.Toast
import app.core2.AppThemeManager
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.eldero.R
import com.eldero.ui.activities.HomeActivity

/**
 * Small single-method lambda wrappers from HomeActivity, dispatched on [kind].
 *  0, 3, 4: (String) -> Unit — shows the message as a toast
 *  1: (Boolean?) -> Unit     — offline data sync state
 *  2: (Boolean) -> Unit      — opens the MIUI app permission editor
 */
class HomeActivityCallback(
    private val homeActivity: HomeActivity,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            2 -> {
                // A null or non-Boolean value throws on this cast, and false does nothing.
                val shouldPromptMiui = value as Boolean
                if (shouldPromptMiui) {
                    // Handle MIUI devices
                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                    )
                    // This extra tells the editor which package to show, here the app's own.
                    intent.putExtra("extra_pkgname", homeActivity.packageName)
                    homeActivity.startActivity(intent)
                }
            }

            1 -> {
                // Offline data sync state.
                val isDownloadingLocalDB = value as Boolean?
                if (AppThemeManager.isOfflineModeEnabled(homeActivity)) {
                    // A null state skips the icon update and the messages, but themeReady is still
                    // cleared below.
                    if (isDownloadingLocalDB != null) {
                        homeActivity.updateFloatingIconVisibility(homeActivity.allAps)
                        if (isDownloadingLocalDB) {
                            // Trace: with themeReady true and value true, no start message is sent
                            // and the flag is then cleared, so the next true value does send one.
                            if (!AppThemeManager.themeReady) {
                                AMSLanguageUtils.downloadLanguageStaticModel(
                                    homeActivity.getString(R.string.offline_data_sync_start),
                                    HomeActivityCallback(homeActivity, kind = 3)
                                )
                            }
                        } else {
                            AMSLanguageUtils.downloadLanguageStaticModel(
                                homeActivity.getString(R.string.offline_data_sync_stop),
                                HomeActivityCallback(homeActivity, kind = 4)
                            )
                        }
                    }
                }
                // This is cleared on every kind-1 call, whether or not offline mode is enabled.
                AppThemeManager.themeReady = false
            }

            3 -> {
                val message = value as String
                android.widget.Toast.makeText(
                    homeActivity, message, android.widget.Toast.LENGTH_SHORT
                ).show()
            }

            else -> { // 0, 4
                // Kinds 0 and 4 and any unlisted kind land here, and they toast the same way as
                // kind 3.
                val message = value as String
                Toast.makeText(
                    homeActivity, message, Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
