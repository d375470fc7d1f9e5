// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: colour, theme and shape utils.
package com.obvomex.baselibrary.utils

import android.content.Context
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.unit.dp
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel

/** The application context, given to the library by [AMSLanguageUtils.init]. */
internal var libraryContext: Context? = null

/** The colour of [this] item ("#RRGGBB" or "#AARRGGBB", alpha 0..1), or [default] when it has none. */
internal fun AMSColorItem?.argb(default: Int): Int {
    val hex = this?.hex ?: return default
    return try {
        val color = android.graphics.Color.parseColor(hex)
        val a = alpha ?: return color
        (color and 0xFFFFFF) or ((a.coerceIn(0f, 1f) * 255).toInt() shl 24)
    } catch (e: IllegalArgumentException) {
        default
    }
}

/** A solid colour for one item, a left-to-right gradient for several. */
internal fun AMSColorModel?.drawable(default: Int): Drawable {
    val colors = this?.colorList.orEmpty().filter { it.hex != null }.map { it.argb(default) }
    return when {
        colors.size > 1 -> GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors.toIntArray())
        colors.size == 1 -> ColorDrawable(colors[0])
        else -> ColorDrawable(default)
    }
}

/** Corner radius in dp for an image shape name; null for a circle. */
internal fun cornerRadius(shape: String?, size: Float = 1f): Float? = when {
    shape == null -> 8f * size
    shape.contains("sharp") -> 0f
    shape.contains("circle") -> null
    shape.contains("round") -> 16f * size
    else -> 8f * size
}

object AMSColorUtils {
    enum class ColorMode(val statusString: String) { LIGHT("light"), DARK("dark"), DEFAULT("default") }

    internal var rtl = false
        private set
    private var titleHeight = 0
    internal var navigationHeight = 0
        private set
    private var offlineMode = false

    fun setRTL(isRtl: Boolean) {
        rtl = isRtl
    }

    fun setTitleHeight(height: Int) {
        titleHeight = height
    }

    fun getTitleHeight(): Int = titleHeight

    fun setNavigationHeight(height: Int) {
        navigationHeight = height
    }

    /** Mirrors the app's offline-mode switch, as setRTL mirrors its layout direction. */
    fun setOfflineMode(enabled: Boolean) {
        offlineMode = enabled
    }

    fun isOfflineModeEnabled(): Boolean = offlineMode
}

object AMSComposeViewUtils {
    fun getColor(hex: String): Color = try {
        Color(android.graphics.Color.parseColor(hex))
    } catch (e: IllegalArgumentException) {
        Color.Unspecified
    }

    fun isColorDark(color: Color): Boolean = color.luminance() < 0.5f
}

object AMSThemeColorUtils {
    private fun isNight() = libraryContext?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

    fun getSearchDefaultBackColor(): Color = if (isNight()) Color(0xFF2B2B2B) else Color(0xFFF1F1F1)

    fun getGalleryDotSelectedColor(): Color = if (isNight()) Color.White else Color(0xFF1A1A1A)

    fun getDefaultImageColor(): Color = if (isNight()) Color.Black else Color.White
}

object AMSViewUtils {
    fun imageShape(shape: String, size: Float): Shape = when (val r = cornerRadius(shape, size)) {
        null -> CircleShape
        0f -> RectangleShape
        else -> RoundedCornerShape(r.dp)
    }
}

object AMSFontUtils

object AMSIconUtils {
    var isHeaderIconBlack: Boolean = true
    var headerSeparatorColorObject: Any? = null
    var buttonShape: String = "midround"
    var headerHamburgerIconUrl: String? = null
    var headerBackIcon: String? = null
    var headerSearchIcon: String? = null
    var headerShareIcon: String? = null
    var headerWishlistIcon: String? = null
    var headerBookmarkIcon: String? = null
    var headerCartIcon: String? = null
    var headerProfileIcon: String? = null
    var listingSortIcon: String? = null
    var listingFilterIcon: String? = null
    var listingListViewIcon: String? = null
    var listingGridViewIcon: String? = null
    var profileRewardIcon: String? = null
    var profileBookmarkIcon: String? = null
    var profileWishlistIcon: String? = null
    var profileOrderHistoryIcon: String? = null
    var profileSavedAddressIcon: String? = null
    var profileChangePasswordIcon: String? = null
    var profileChatIcon: String? = null
    var profileSettingsIcon: String? = null
    var profileLogoutIcon: String? = null
    var profileDeleteAccountIcon: String? = null
    var settingPushNotificationsIcon: String? = null
    var settingNotificationIcon: String? = null
    var settingSiteIcon: String? = null
    var settingCurrencyIcon: String? = null
    var settingLanguageIcon: String? = null
    var settingTermsAndConditionsIcon: String? = null
    var settingChatIcon: String? = null
    var settingAppearanceIcon: String? = null
    var settingOfflineIcon: String? = null
}
