// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: sorting sheet and filter lists.
package com.obvomex.baselibrary.posts

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvomex.baselibrary.utils.AMSTextAdapter
import com.obvomex.baselibrary.utils.column
import com.obvomex.baselibrary.utils.label
import com.obvomex.baselibrary.utils.row

class AMSValueList(val sortId: Int, val sortTitle: String, var sortCheck: Boolean)

class AMSSortingValue {
    var sortingList: List<AMSValueList>? = null
}

interface AMSSortingListener {
    /** The option [sortId] named [name] was picked (and is now [checked]). */
    fun onItemClick(sortId: Int, name: String, checked: Boolean)
    fun onCloseClick()
}

/** A sheet listing the sort options, the checked one marked; picking one reports it and closes the sheet. */
class AMSSortingComposeView : BottomSheetDialogFragment() {
    private var value: AMSSortingValue? = null
    private var closeButton = false
    private var listener: AMSSortingListener? = null

    /** [showClose] adds a close button to the sheet. */
    fun setSortingList(sortingValue: AMSSortingValue, showClose: Boolean = false) {
        value = sortingValue
        closeButton = showClose
    }

    fun setListener(sortingListener: AMSSortingListener) {
        listener = sortingListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val box = requireContext().column()
        val head = box.context.row()
        box.addView(head)
        head.label("Sort by", 18f).apply { (layoutParams as LinearLayout.LayoutParams).apply { width = 0; weight = 1f } }
        if (closeButton) head.label("Close") {
            listener?.onCloseClick()
            dismissAllowingStateLoss()
        }
        for (option in value?.sortingList.orEmpty()) {
            box.label((if (option.sortCheck) "✓ " else "") + option.sortTitle) {
                listener?.onItemClick(option.sortId, option.sortTitle, true)
                dismissAllowingStateLoss()
            }
        }
        return box
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onCloseClick()
    }
}

class AMSFilterModel {
    var itemId: String? = null
    var itemName: String? = null
    /** How many values of this section are picked. */
    var size: Int = 0
    var itemList: MutableList<AMSFilterModel>? = null
    var selected: Boolean = false
}

interface AMSFilterMainListListener {
    fun onItemListClick(itemList: AMSFilterModel, selectState: Boolean)
}

interface AMSFilterComposeListener {
    fun onApplyClick(list1: MutableList<AMSFilterModel>)
    fun onClearClick()
}

interface AMSFilterSubListListener {
    fun onItemListClick(itemList: AMSFilterModel, selectState: Boolean)
}

/** The filter sections, each with its count of picked values. */
class AMSFilterMainListAdapter(items: List<AMSFilterModel>, onItemClick: (AMSFilterModel) -> Unit) :
    AMSTextAdapter<AMSFilterModel>(items, { (it.itemName ?: "") + if (it.size > 0) " (${it.size})" else "" }, onItemClick) {
    companion object {
        /** The section [item] was tapped. */
        @JvmStatic
        fun a(adapter: AMSFilterMainListAdapter, item: AMSFilterModel, view: View) = adapter.onItemClick(item)
    }
}

/** The filter screen: its sections, which open on a tap, and Clear / Apply buttons. */
class AMSFilterComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var mainListener: AMSFilterMainListListener? = null
    private var composeListener: AMSFilterComposeListener? = null
    private var sections: MutableList<AMSFilterModel> = ArrayList()
    private val adapter = AMSFilterMainListAdapter(emptyList()) { mainListener?.onItemListClick(it, it.selected) }

    init {
        orientation = VERTICAL
        addView(RecyclerView(context).also {
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        val buttons = context.row()
        addView(buttons)
        buttons.label("Clear") { composeListener?.onClearClick() }
        buttons.label("Apply") { composeListener?.onApplyClick(sections) }
    }

    fun <T> setFilterListener(listener: T) where T : AMSFilterMainListListener, T : AMSFilterComposeListener {
        mainListener = listener
        composeListener = listener
    }

    fun loadData(items: MutableList<AMSFilterModel>, selectedIds: ArrayList<String>) {
        items.forEach { it.selected = it.selected || it.itemId in selectedIds }
        sections = items
        adapter.items = items
    }
}

/** The values of one filter section, each ticked or not; a tap toggles it. */
class AMSFilterSubListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {
    private var listener: AMSFilterSubListListener? = null
    private val values = AMSTextAdapter<AMSFilterModel>(emptyList(), { (if (it.selected) "☑ " else "☐ ") + (it.itemName ?: "") }) { item ->
        item.selected = !item.selected
        adapter?.notifyDataSetChanged()
        listener?.onItemListClick(item, item.selected)
    }

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = values
    }

    fun setFilterListener(subListListener: AMSFilterSubListListener) {
        listener = subListListener
    }

    fun loadData(items: MutableList<AMSFilterModel>, selectedIds: ArrayList<String>) {
        items.forEach { it.selected = it.itemId in selectedIds }
        values.items = items
    }
}
