/*
 * Builds each row in code, with the term taking the free width and a cross at the end. Binding
 * gives the term a ClickDispatcher that carries its text, and gives the cross an ItemClickListener
 * that carries its position. The fields are set from outside before the list is shown; context is
 * lateinit, so reading it before it is set throws.
 */
package ui

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.ItemClickListener

/**
 * The stored search terms of one kind ([type]: "post", "tag" or "category"), newest first. A tap on
 * a term hands it to [handler]; the cross removes it from the list and from the stored history.
 */
class SearchAdapter : RecyclerView.Adapter<SearchAdapter.TermHolder>() {
    /**
     * Rows are read by index from this list, so any change to it must be followed by a notify
     * call.
     */
    var items: ArrayList<String> = ArrayList()
    lateinit var context: Context
    var type: String = "post"
    /**
     * With the default handler, a tap on a term does nothing.
     */
    var handler: (String) -> Unit = {}

    class TermHolder(row: LinearLayout, val term: TextView, val remove: TextView) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TermHolder {
        val row = LinearLayout(parent.context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER_VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * 12 dp turned into pixels: at density 2.0 the padding is 24 px on each side.
         */
        val padding = (12 * parent.resources.displayMetrics.density).toInt()
        val term = TextView(parent.context)
        term.textSize = 16f
        term.setPadding(padding, padding, padding, padding)
        /**
         * Width 0 with weight 1 makes the term take whatever width the cross leaves.
         */
        row.addView(term, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val remove = TextView(parent.context)
        remove.text = "✕"
        remove.textSize = 16f
        remove.contentDescription = "Remove"
        remove.setPadding(padding, padding, padding, padding)
        row.addView(remove)
        return TermHolder(row, term, remove)
    }

    override fun onBindViewHolder(holder: TermHolder, position: Int) {
        val text = items[position]
        holder.term.text = text
        // The listener gets the bound text itself, so a tap hands on the term even if the list
        // changes later.
        holder.term.setOnClickListener(ClickDispatcher(0, this, text))
        // The position is fixed at bind time, so the rows after a removed one need binding again
        // for their positions to match the list.
        holder.remove.setOnClickListener(ItemClickListener(this, position, 1))
    }

    override fun getItemCount(): Int = items.size
}
