// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: the appearance (colour mode) screen.
package com.obvomex.baselibrary.appearance

import android.content.Context
import android.util.AttributeSet
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitledView
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.label

class AMSAppearanceValue {
    internal var leftButton = AMSTitleBar.LeftButtonType.BACK
    internal var heading = ""
    internal var selected = AMSColorUtils.ColorMode.LIGHT
    var version: String = ""

    fun setTitleBarLeftButton(type: AMSTitleBar.LeftButtonType) {
        leftButton = type
    }

    fun setTitleHeading(titleHeading: String) {
        heading = titleHeading
    }

    fun setSelectedAppearance(appearanceValue: AMSColorUtils.ColorMode) {
        selected = appearanceValue
    }
}

/** One row per colour mode, the selected one ticked; a tap selects it and reports it. */
class AMSAppearanceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AMSTitledView(context, attrs) {
    fun createAppearanceView(
        appearanceValue: AMSAppearanceValue,
        colorMode: List<AMSColorUtils.ColorMode>,
        appearanceTitle: List<String>,
        leftBtnClkLmb: (AMSTitleBar.LeftButtonType) -> Unit,
        apparenceClkLmb: (AMSColorUtils.ColorMode) -> Unit
    ) {
        title(appearanceValue.leftButton, appearanceValue.heading, leftBtnClkLmb)
        body.removeAllViews()
        colorMode.zip(appearanceTitle).forEach { (mode, text) ->
            body.label((if (mode == appearanceValue.selected) "✓ " else "") + text) {
                appearanceValue.selected = mode
                createAppearanceView(appearanceValue, colorMode, appearanceTitle, leftBtnClkLmb, apparenceClkLmb)
                apparenceClkLmb(mode)
            }
        }
        body.label(appearanceValue.version, 12f)
    }
}
