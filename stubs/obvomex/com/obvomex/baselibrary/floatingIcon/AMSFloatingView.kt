// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: the floating icon and its dialog.
package com.obvomex.baselibrary.floatingIcon

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.obvomex.baselibrary.model.AMSColorItem
import com.obvomex.baselibrary.model.AMSColorModel
import com.obvomex.baselibrary.utils.argb
import com.obvomex.baselibrary.utils.dp

class AMSFloatingModel {
    @set:JvmName("viewBackgroundColor")
    var viewBackgroundColor: AMSColorModel? = null
    internal var imageUrl = ""
    internal var iconColor: AMSColorItem? = null
    internal var flatIcon = false

    fun setViewBackgroundColor(color: AMSColorModel?) {
        viewBackgroundColor = color
    }

    fun setImageUrl(url: String) {
        imageUrl = url
    }

    fun setImageIconColor(color: AMSColorItem) {
        iconColor = color
    }

    fun setFlatIcon(flat: Boolean) {
        flatIcon = flat
    }
}

/** A round icon floating over the screen; a tap gives haptic feedback and runs its click. */
class AMSFloatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val icon = ImageView(context)

    init {
        val p = context.dp(12)
        icon.setPadding(p, p, p, p)
        icon.contentDescription = "Floating icon"
        addView(icon, LayoutParams(context.dp(56), context.dp(56)))
    }

    fun createFloatIcon(model: AMSFloatingModel, @DrawableRes iconRes: Int) {
        icon.setImageResource(iconRes)
        val back = model.viewBackgroundColor?.colorList?.firstOrNull()
        icon.background = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(back.argb(0xCC3064F9.toInt()))
        }
        model.iconColor?.let { icon.setColorFilter(it.argb(0)) }
        if (model.flatIcon && model.iconColor == null) icon.setColorFilter(0xFF000000.toInt())
    }

    /** Runs [onClick] on a tap; the icon is kept in front of the rest of [parent]. */
    fun setOnIconClick(parent: ViewGroup, anchor: Any?, activity: Activity, onClick: () -> Unit) {
        if (this.parent === parent) bringToFront()
        icon.setOnClickListener { v -> if (!activity.isFinishing) handleClick(onClick, v) }
    }

    companion object {
        @JvmStatic
        fun handleClick(onClick: () -> Unit, view: View) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            onClick()
        }
    }
}

/** The dialog a floating icon opens: which app is on screen, with a close button. */
class AMSFloatingDialog {
    fun showDialog(activity: Activity) {
        if (activity.isFinishing) return
        AlertDialog.Builder(activity)
            .setTitle(activity.applicationInfo.loadLabel(activity.packageManager))
            .setMessage(activity.packageName)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }
}
