// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: the title bar.
package com.obvomex.baselibrary.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.label
import com.obvomex.baselibrary.utils.row
import com.obvomex.baselibrary.utils.column

/** Left button, heading (or search field) and right buttons; taps go to its [AMSTitleBarListener]. */
class AMSTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    enum class LeftButtonType { BACK, MENU, NONE }
    enum class RightButtonType { NONE, SEARCH, BOOK, CLEAR }
    enum class CenterType { SEARCH }

    private var listener: AMSTitleBarListener? = null
    private var leftType = LeftButtonType.BACK
    private val bar = context.row()
    private val left = bar.label("", 16f) { listener?.onLeftButtonClick(leftType) }
    private val title = bar.label("", 18f)
    private val search = EditText(context)
    private val searchGo = bar.label("Go") { finishSearch() }
    private val searchClear = bar.label("Clear search") {
        search.text.clear()
        listener?.onSearchClearClicked()
    }
    private val right = context.row()

    init {
        orientation = VERTICAL
        addView(bar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        (title.layoutParams as LayoutParams).weight = 1f
        title.gravity = Gravity.CENTER_VERTICAL
        search.hint = "Search"
        search.isSingleLine = true
        search.imeOptions = EditorInfo.IME_ACTION_SEARCH
        search.setOnClickListener { listener?.onSearchBarClicked() }
        search.setOnEditorActionListener { _, _, _ -> finishSearch(); true }
        bar.addView(search, 2, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(right)
        for (v in listOf(search, searchGo, searchClear)) v.visibility = GONE
        setLeftButton(LeftButtonType.BACK)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        setPadding(paddingLeft, AMSColorUtils.getTitleHeight(), paddingRight, paddingBottom)
        layoutDirection = if (AMSColorUtils.rtl) LAYOUT_DIRECTION_RTL else LAYOUT_DIRECTION_LTR
    }

    private fun finishSearch() {
        listener?.onSearchFinished(search.text.toString())
    }

    fun setTitleBarListener(titleBarListener: AMSTitleBarListener) {
        listener = titleBarListener
    }

    /** The heading, in the chosen language. */
    fun setTitleBarHeading(heading: String) {
        AMSLanguageUtils.downloadLanguageStaticModel(heading) { title.text = it }
    }

    /** The heading as given. */
    fun setTitleBarStaticHeading(heading: String) {
        title.text = heading
    }

    fun setTitleVisibility(value: Int) {
        visibility = value
    }

    fun setLeftButton(type: LeftButtonType) {
        leftType = type
        left.text = when (type) {
            LeftButtonType.BACK -> "Back"
            LeftButtonType.MENU -> "Menu"
            LeftButtonType.NONE -> ""
        }
        left.visibility = if (type == LeftButtonType.NONE) GONE else VISIBLE
    }

    fun setRightButton(type: RightButtonType) = setRightButton(listOf(type))

    fun setRightButton(types: List<RightButtonType>) {
        right.removeAllViews()
        for (type in types) {
            val text = when (type) {
                RightButtonType.SEARCH -> "Search"
                RightButtonType.BOOK -> "Bookmarks"
                RightButtonType.CLEAR -> "Clear"
                RightButtonType.NONE -> continue
            }
            right.label(text) { listener?.onRightButtonClick(type) }
        }
    }

    fun setCenterType(type: CenterType) {
        val searching = type == CenterType.SEARCH
        title.visibility = if (searching) GONE else VISIBLE
        for (v in listOf(search, searchGo, searchClear)) v.visibility = if (searching) VISIBLE else GONE
    }
}

/** A screen with a title bar over a scrolling column. */
abstract class AMSTitledView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    internal val titleBar = AMSTitleBar(context)
    internal val body = context.column()

    init {
        orientation = VERTICAL
        addView(titleBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(ScrollView(context).also { it.addView(body) }, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }

    /** Sets the left button and heading; a tap on the left button goes to [onLeft]. */
    internal fun title(left: AMSTitleBar.LeftButtonType, heading: String, onLeft: (AMSTitleBar.LeftButtonType) -> Unit) {
        titleBar.setLeftButton(left)
        titleBar.setTitleBarHeading(heading)
        titleBar.setTitleBarListener(object : AMSTitleBarListener {
            override fun onLeftButtonClick(leftButton: AMSTitleBar.LeftButtonType) = onLeft(leftButton)
        })
    }
}
