// Stand-in for the maker's UI library (com.obvomex), written from the app's calls: the two-button bottom sheet.
package com.obvomex.baselibrary.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obvomex.baselibrary.utils.column
import com.obvomex.baselibrary.utils.dp
import com.obvomex.baselibrary.utils.label
import com.obvomex.baselibrary.utils.row

interface BottomSheetDualButtonListener {
    fun onNegativeButtonClick()
    fun onPositiveButtonClick()
}

class BottomSheetModel {
    var dialogTitle: String = ""
    var dialogDescription: String = ""
    var negativeButtonText: String = ""
    var positiveButtonText: String = ""
}

/** Title, description and two buttons; the texts may be set after show(). A button tap is reported, then the sheet closes. */
class BottomSheetCommonFragment : BottomSheetDialogFragment() {
    @set:JvmName("config")
    var config: BottomSheetModel? = null
        set(value) {
            field = value
            bind()
        }

    @set:JvmName("listener")
    var listener: BottomSheetDualButtonListener? = null

    private var texts: List<TextView> = emptyList()

    fun setConfig(model: BottomSheetModel) {
        config = model
    }

    fun setListener(buttonListener: BottomSheetDualButtonListener) {
        listener = buttonListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val box = requireContext().column()
        val p = box.context.dp(16)
        box.setPadding(p, p, p, p)
        val title = box.label("", 18f)
        val description = box.label("", 14f)
        val buttons = box.context.row()
        box.addView(buttons)
        val negative = buttons.label("") {
            listener?.onNegativeButtonClick()
            close()
        }
        val positive = buttons.label("") {
            listener?.onPositiveButtonClick()
            close()
        }
        texts = listOf(title, description, negative, positive)
        bind()
        return box
    }

    private fun close() {
        if (isAdded) dismissAllowingStateLoss()
    }

    private fun bind() {
        if (texts.isEmpty()) return
        val c = config ?: BottomSheetModel()
        texts[0].text = c.dialogTitle
        texts[1].text = c.dialogDescription
        texts[2].text = c.negativeButtonText.ifEmpty { texts[2].context.getString(android.R.string.cancel) }
        texts[3].text = c.positiveButtonText.ifEmpty { texts[3].context.getString(android.R.string.ok) }
        texts[0].visibility = if (c.dialogTitle.isEmpty()) View.GONE else View.VISIBLE
        texts[1].visibility = if (c.dialogDescription.isEmpty()) View.GONE else View.VISIBLE
    }
}
