// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: the bottom bar and its more page.
package com.obvomex.baselibrary.bottombar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvomex.baselibrary.model.AMSBottomBarValue
import com.obvomex.baselibrary.model.AMSBottomMenuList
import com.obvomex.baselibrary.model.AMSColorModel
import com.obvomex.baselibrary.utils.AMSColorUtils
import com.obvomex.baselibrary.utils.AMSTextAdapter
import com.obvomex.baselibrary.utils.argb
import com.obvomex.baselibrary.utils.column
import com.obvomex.baselibrary.utils.dp
import com.obvomex.baselibrary.utils.drawable
import com.obvomex.baselibrary.utils.label

interface AMSBottomEventListener {
    /** A tab was tapped; the view's id is the tab's page index. */
    fun onBottomBarClick(v: View)

    /** A tab was tapped twice; false lets the bar handle it as one more tap. */
    fun onBottomBarDoubleClick(v: View): Boolean

    fun onErrorReceived(msg: String)

    /** An entry of the more page was tapped; [fragmentIndex] counts the more entries from 0. */
    fun onMoreFragmentClick(bottomMenuList: AMSBottomMenuList, fragmentIndex: Int) {
        Log.d("AMSBottomBar", "more entry $fragmentIndex selected")
    }
}

/** Up to five tabs; with more than five entries the fifth is the more tab and the rest go to the more page. */
class AMSBottomBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var listener: AMSBottomEventListener? = null
    private var config: AMSBottomBarValue? = null
    internal var moreConfig: AMSBottomBarValue? = null
    private var barBackground: AMSColorModel? = null
    private var selected = 0
    private var moreFragment: AMSMoreFragment? = null
    internal var moreSelected = -1

    init {
        orientation = HORIZONTAL
    }

    fun setBottomBarEvent(eventListener: AMSBottomEventListener) {
        listener = eventListener
    }

    fun setBottomMenuConfig(value: AMSBottomBarValue) {
        config = value
    }

    fun setMoreBottomMenuConfig(value: AMSBottomBarValue) {
        moreConfig = value
    }

    fun setBottomBackgroundColor(color: AMSColorModel?) {
        barBackground = color
        background = color.drawable(Color.WHITE)
    }

    fun showBottom(show: Boolean) {
        visibility = if (show) VISIBLE else GONE
    }

    fun setBottomBarVisibility(value: Int) {
        visibility = value
    }

    fun getMoreFragment(): Fragment = moreFragment ?: AMSMoreFragment().also {
        it.bar = this
        moreFragment = it
    }

    internal val moreItems: List<AMSBottomMenuList>
        get() = config?.menuList?.let { if (it.size > 5) it.subList(5, it.size) else emptyList() }.orEmpty()

    fun createBottomBar() {
        removeAllViews()
        val value = config ?: return listener?.onErrorReceived("Bottom menu is not configured") ?: Unit
        if (value.menuList.isEmpty()) return listener?.onErrorReceived("Bottom menu has no entries") ?: Unit
        background = barBackground.drawable(Color.WHITE)
        setPadding(0, 0, 0, AMSColorUtils.navigationHeight)
        val click = DoubleClick(this)
        value.menuList.take(5).forEachIndexed { index, item ->
            val tab = context.column().apply {
                id = index
                gravity = Gravity.CENTER
                setOnClickListener(click)
            }
            addView(tab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            val icon = ImageView(context)
            icon.contentDescription = item.text
            // The maker's icon art is missing: a plain solid circle stands in, tinted by updateButtonUI.
            icon.setImageDrawable(GradientDrawable().apply { shape = GradientDrawable.OVAL; setColor(Color.BLACK) })
            icon.visibility = if (value.showIcon && item.icon.isNotEmpty()) VISIBLE else GONE
            tab.addView(icon, LayoutParams(context.dp(24), context.dp(24)))
            tab.label(item.text, 12f).apply {
                gravity = Gravity.CENTER
                visibility = if (value.showText || icon.visibility == GONE) VISIBLE else GONE
            }
            if (item.isDefault) selected = index
        }
        updateButtonUI(selected)
    }

    fun updateButtonUI(index: Int) {
        selected = index
        val value = config ?: return
        for (i in 0 until childCount) {
            val tab = getChildAt(i) as? LinearLayout ?: continue
            val on = i == index
            (tab.getChildAt(0) as ImageView).setColorFilter((if (on) value.imageSelected else value.imageNormal).argb(Color.DKGRAY))
            (tab.getChildAt(1) as TextView).setTextColor((if (on) value.textSelected else value.textNormal).argb(if (on) Color.BLACK else Color.GRAY))
            tab.isSelected = on
        }
    }

    internal fun tapped(v: View) {
        if (config?.haptics == true) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        updateButtonUI(v.id)
        listener?.onBottomBarClick(v)
    }

    internal fun doubleTapped(v: View) = listener?.onBottomBarDoubleClick(v) ?: false

    internal fun moreTapped(item: AMSBottomMenuList, index: Int) {
        if (moreConfig?.haptics == true) performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
        moreSelected = index
        listener?.onMoreFragmentClick(item, index)
    }
}

/** Tells a second tap on the same tab within 300 ms from a first one. */
class DoubleClick(private val bar: AMSBottomBar) : View.OnClickListener {
    private var last: View? = null

    override fun onClick(v: View) {
        if (last === v) {
            last = null
            if (!bar.doubleTapped(v)) bar.tapped(v)
        } else {
            last = v
            bar.tapped(v)
            v.postDelayed({ a(this, v) }, 300)
        }
    }

    companion object {
        /** The double-tap window of [view] is over. */
        @JvmStatic
        fun a(click: DoubleClick, view: View) {
            if (click.last === view) click.last = null
        }
    }
}

/** The more page: the entries past the fourth tab, as a list or a grid of tiles. */
class AMSMoreFragment : Fragment() {
    internal var bar: AMSBottomBar? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val owner = bar
        val value = owner?.moreConfig
        val items = owner?.moreItems.orEmpty()
        val list = RecyclerView(requireContext())
        list.layoutManager = if (value?.gridInMore == true) GridLayoutManager(context, value.column) else LinearLayoutManager(context)
        list.background = value?.moreViewBackground.drawable(0xFFEEEEEE.toInt())
        list.adapter = object : AMSTextAdapter<AMSBottomMenuList>(items, { it.text }, { item ->
            owner?.moreTapped(item, items.indexOf(item))
            list.adapter?.notifyDataSetChanged()
        }) {
            override fun onBindViewHolder(holder: AMSTextAdapter.Holder, position: Int) {
                super.onBindViewHolder(holder, position)
                value ?: return
                val on = position == owner?.moreSelected
                holder.text.gravity = if (value.gridInMore) Gravity.CENTER else Gravity.START
                holder.text.visibility = if (value.moreShowText || !value.moreShowIcon) View.VISIBLE else View.INVISIBLE
                holder.text.setTextColor((if (on) value.moreSelectedText else value.moreText).argb(Color.BLACK))
                holder.text.background = GradientDrawable().apply {
                    val tile = if (on) value.moreSelectedTileBackground else value.moreTileBackground
                    setColor(tile?.colorList?.firstOrNull().argb(Color.TRANSPARENT))
                    setStroke(1, (if (on) value.moreSelectedTileBorder else value.moreTileBorder).argb(Color.TRANSPARENT))
                    when (value.shape) {
                        AMSBottomBarValue.TileShape.Circle -> shape = GradientDrawable.OVAL
                        AMSBottomBarValue.TileShape.RoundCornerSquare -> cornerRadius = holder.text.context.dp(12).toFloat()
                        AMSBottomBarValue.TileShape.Square -> cornerRadius = 0f
                    }
                }
            }
        }
        return list
    }
}
