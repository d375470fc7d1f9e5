package app.core2

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import com.eldero.network.API
import com.eldero.network.APIData
import com.eldero.network.response.settingsResponse.ColorData
import com.eldero.network.response.settingsResponse.ColorStop
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel
import com.obvomex.baselibrary.utils.AMSColorUtils

/**
 * The app's look and modes: the colour mode (stored under API.THEME), the layout direction, the
 * offline mode (stored under API.OFFLINE_MODE) and the theme colours of the stored settings
 * (appearance.theme) as the maker's library models colours.
 */
object AppThemeManager {
    /**
     * Returns the object itself, for callers that expect an instance accessor.
     */
    fun getInstance() = this

    /** The mode in effect: LIGHT or DARK, the stored DEFAULT resolved against the system's night mode. */
    var colorMode = AMSColorUtils.ColorMode.LIGHT
        /**
         * Only loadColorMode writes this; setColorMode stores the mode first and then reloads it.
         */
        private set

    /** Right-to-left layout; also read under the name isRtl. */
    var isRTL = false
    /**
     * Delegates both ways, so writing either name writes isRTL.
     */
    var isRtl by this::isRTL

    /** Set once HomeActivity has been built in this process. */
    var isThemeInitialized = false

    /** Set when HomeActivity is destroyed: the next offline sync start shows no toast. */
    var isThemeReady = false
    /**
     * The setter of the second name is exported to the JVM as themeReady.
     */
    @set:JvmName("themeReady")
    var themeReady by this::isThemeReady

    /** Bottom system inset, as last applied. */
    var bottomInset = 0

    /** Offline mode: content is cached in Room and read from it without a network. */
    @get:JvmName("offlineModeEnabled")
    var offlineModeEnabled = false
    /**
     * These read the in-memory flag. The stored choice is separate and read by
     * isOfflineModeEnabled(context).
     */
    val isOfflineModeEnabled get() = offlineModeEnabled
    fun getOfflineModeEnabled() = offlineModeEnabled

    /** The user's offline-mode choice; on until switched off, the key is dropped while the app's settings disable it. */
    fun isOfflineModeEnabled(context: Context) = prefs(context).getBoolean(API.OFFLINE_MODE, true)

    fun setOfflineMode(context: Context, enabled: Boolean) {
        // Memory, the library and preferences change together. apply writes asynchronously, so the
        // stored value may land after this returns.
        offlineModeEnabled = enabled
        AMSColorUtils.setOfflineMode(enabled)
        prefs(context).edit().putBoolean(API.OFFLINE_MODE, enabled).apply()
    }

    fun setColorMode(mode: AMSColorUtils.ColorMode, context: Context) {
        prefs(context).edit().putString(API.THEME, mode.statusString).apply()
        loadColorMode(context)
    }

    /** Reads the stored mode (none stored is LIGHT), applies it to the app's night mode and returns the mode in effect. */
    fun loadColorMode(context: Context): AMSColorUtils.ColorMode {
        val stored = prefs(context).getString(API.THEME, "0")
        // The device-wide Resources are read, so an app-level night override does not feed back
        // into DEFAULT.
        val systemNight = Resources.getSystem().configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
        colorMode = when (stored) {
            AMSColorUtils.ColorMode.DARK.statusString -> AMSColorUtils.ColorMode.DARK
            // DEFAULT is resolved once here; colorMode does not follow a later system change until
            // this runs again.
            AMSColorUtils.ColorMode.DEFAULT.statusString -> if (systemNight) AMSColorUtils.ColorMode.DARK else AMSColorUtils.ColorMode.LIGHT
            else -> AMSColorUtils.ColorMode.LIGHT
        }
        // Night mode is set from the stored string, so DEFAULT keeps following the system live
        // while colorMode keeps the value resolved above.
        AppCompatDelegate.setDefaultNightMode(
            when (stored) {
                AMSColorUtils.ColorMode.DARK.statusString -> AppCompatDelegate.MODE_NIGHT_YES
                AMSColorUtils.ColorMode.DEFAULT.statusString -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                else -> AppCompatDelegate.MODE_NIGHT_NO
            }
        )
        return colorMode
    }

    /** Status bar height for the library's title bars. */
    fun setTitleHeight(height: Int) = AMSColorUtils.setTitleHeight(height)

    /**
     * An alpha that does not parse leaves the item's alpha null: "0.5" gives 0.5f, "half" gives
     * null.
     */
    fun createSolidColorModel(hex: String, alpha: String) =
        AMSColorModel().apply { colorList = listOf(AMSColorItem().also { it.hex = hex; it.alpha = alpha.toFloatOrNull() }) }

    /** Every stop of [appData] in position order; null without stops. */
    fun createGradientModel(appData: ColorData?): AMSColorModel? =
        appData?.colors?.takeIf { it.isNotEmpty() }?.let { stops -> AMSColorModel().apply { colorList = stops.sortedBy { it.position ?: 0f }.map(::item) } }

    /** A gradient as all its stops, a solid colour as its first; an empty model without data. */
    fun toColorModel(appData: ColorData?): AMSColorModel =
        (if (appData?.type == "gradient") createGradientModel(appData)
        else appData?.colors?.firstOrNull()?.let { AMSColorModel().apply { colorList = listOf(item(it)) } }) ?: AMSColorModel()

    /**
     * Copies hex and alpha as they are, with no parsing.
     */
    private fun item(stop: ColorStop) = AMSColorItem().also { it.hex = stop.hex; it.alpha = stop.alpha }

    /**
     * Read on every call, so the colours follow the latest settings; no settings gives empty
     * models or null hexes.
     */
    private val theme get() = APIData.getInstance().settingsData?.appearance?.theme

    /**
     * Renaming the getter avoids a JVM signature clash with getHeaderBackgroundColor below.
     */
    @get:JvmName("headerBackgroundColor")
    val headerBackgroundColor: AMSColorModel get() = toColorModel(theme?.header_background_color_object?.app_data)
    fun getHeaderBackgroundColor() = headerBackgroundColor
    fun getHeaderTextColorModel() = toColorModel(theme?.header_text_color_object?.app_data)
    /**
     * The bottom menu colours take only the first stop's hex, so a gradient shrinks to that stop.
     */
    fun getBottomTextColor() = theme?.bottom_menu_text_color_object?.app_data?.colors?.firstOrNull()?.hex
    fun getBottomSelectedTextColor() = theme?.bottom_menu_selected_text_color_object?.app_data?.colors?.firstOrNull()?.hex
    fun getBottomIconColor() = theme?.bottom_menu_icon_color_object?.app_data?.colors?.firstOrNull()?.hex
    fun getBottomSelectedIconColor() = theme?.bottom_menu_selected_icon_color_object?.app_data?.colors?.firstOrNull()?.hex
    fun getBottomBorderColor() = theme?.bottom_menu_border_color_object?.app_data?.colors?.firstOrNull()?.hex

    /** The bottom menu background's opacity (HomeActivity gives it to the bar's border). */
    fun getBottomBackgroundColor() = theme?.bottom_menu_background_color_object?.app_data?.colors?.firstOrNull()?.alpha

    /**
     * The theme and offline-mode keys share this one private file.
     */
    private fun prefs(context: Context) = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
}
