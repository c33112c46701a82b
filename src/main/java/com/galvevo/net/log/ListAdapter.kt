/*
 * A RecyclerView adapter over a private copy of the record list, whose rows are four stacked
 * TextViews built in onCreateViewHolder. onBindViewHolder fills them from one Data: a coloured
 * summary line, the URL, the formatted time and, for expanded rows, the detail text. It also sets
 * the top margin that marks a load's newest row. The click handler reads the adapter position at
 * tap time.
 */
package com.galvevo.net.log

import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Rows of NetRequestRecordActivity, built in code. A collapsed row shows method, status, duration,
 * time and URL; an expanded one ([CaptureBean.Data.isExpansion]) adds the request and response
 * headers and bodies. A tap on a row is passed to the [OnItemExpansionSwitchListener], which flips
 * the flag and rebinds the row.
 */
class ListAdapter : RecyclerView.Adapter<ListAdapter.ViewHolder>() {

    interface OnItemExpansionSwitchListener {
        fun onItemExpansionSwitch(data: CaptureBean.Data, position: Int)
    }

    private val items: MutableList<CaptureBean.Data> = ArrayList()
    private var listener: OnItemExpansionSwitchListener? = null
    /**
     * One formatter per adapter; SimpleDateFormat is not thread-safe, but RecyclerView binds on
     * the main thread.
     */
    private val timeFormat = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault())

    fun setOnItemClickListener(listener: OnItemExpansionSwitchListener?) {
        this.listener = listener
    }

    /** Replaces all rows. */
    fun setData(list: List<CaptureBean.Data>) {
        // The list is copied, but its Data objects are shared, so flipping isExpansion on one is
        // seen here.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val density = context.resources.displayMetrics.density
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(Color.WHITE)
        // 12dp in px at the screen's density, truncated; for example, 12 at density 2.75 gives 33.
        val pad = (12 * density).toInt()
        root.setPadding(pad, pad, pad, pad)
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            // A 1dp gap lets the background behind the white rows show as a divider.
            bottomMargin = (1 * density).toInt()
        }
        // Each call creates a TextView and appends it to root, so the order of the four calls
        // fixes the top-to-bottom order.
        fun text(sizeSp: Float, color: Int, bold: Boolean = false): TextView = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp)
            setTextColor(color)
            if (bold) setTypeface(typeface, Typeface.BOLD)
            root.addView(this, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        val title = text(14f, COLOR_TEXT, bold = true)
        val url = text(13f, COLOR_TEXT)
        val time = text(12f, COLOR_HINT)
        val detail = text(12f, COLOR_TEXT)
        detail.setPadding(0, (8 * density).toInt(), 0, 0)
        return ViewHolder(root, title, url, time, detail)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = items[position]
        // Success needs no error and a 2xx code: 204 counts as ok, while 304 or any failure
        // message colours the title red.
        val ok = data.error.isEmpty() && data.responseCode in 200..299
        holder.title.text = buildString {
            append(data.method.ifEmpty { "?" })
            append("  ")
            // A failed request has no code to show, so FAILED replaces it, as in "GET  FAILED
            // 3000 ms" versus "POST  404  87 ms".
            append(if (data.error.isNotEmpty()) "FAILED" else data.responseCode.toString())
            append("  ")
            append(data.duration).append(" ms")
        }
        holder.title.setTextColor(if (ok) COLOR_OK else COLOR_ERROR)
        holder.url.text = data.url
        // A requestTime of 0 means it was never set, so the time line is blank.
        holder.time.text = if (data.requestTime > 0) timeFormat.format(Date(data.requestTime)) else ""
        // Rows are recycled, so maxLines and the detail visibility are set on every bind, both
        // ways.
        holder.url.maxLines = if (data.isExpansion) Int.MAX_VALUE else 2
        if (data.isExpansion) {
            holder.detail.visibility = View.VISIBLE
            // Each section ends with a blank line; trimEnd removes the last one.
            holder.detail.text = buildString {
                section("Request headers", data.requestHeaders)
                section("Request body", data.requestBody)
                section("Response headers", data.responseHeaders)
                section("Response body", data.responseBody)
                if (data.error.isNotEmpty()) section("Error", data.error)
            }.trimEnd()
        } else {
            holder.detail.visibility = View.GONE
            holder.detail.text = ""
        }
        // The newest row of a load is set apart from the top edge.
        val topExtra = if (data.position == 1) (8 * holder.itemView.resources.displayMetrics.density).toInt() else 0
        (holder.itemView.layoutParams as? RecyclerView.LayoutParams)?.let {
            // Assigning layoutParams requests a layout, so it is done only when the margin
            // actually changes.
            if (it.topMargin != topExtra) {
                it.topMargin = topExtra
                holder.itemView.layoutParams = it
            }
        }
        // A new listener is set on every bind; it reads bindingAdapterPosition at tap time because
        // the bound position may be stale after changes.
        holder.itemView.setOnClickListener {
            val adapterPosition = holder.bindingAdapterPosition
            // NO_POSITION while the row is being removed or the data is reset; the tap is then
            // ignored.
            if (adapterPosition != RecyclerView.NO_POSITION) {
                listener?.onItemExpansionSwitch(items[adapterPosition], adapterPosition)
            }
        }
    }

    private fun StringBuilder.section(label: String, value: String) {
        // An empty value prints (empty), so a label is never followed by nothing.
        append(label).append(":\n").append(value.ifEmpty { "(empty)" }).append("\n\n")
    }

    class ViewHolder(
        itemView: View,
        val title: TextView,
        val url: TextView,
        val time: TextView,
        val detail: TextView
    ) : RecyclerView.ViewHolder(itemView)

    private companion object {
        const val COLOR_TEXT = 0xFF1A1A1A.toInt()
        const val COLOR_HINT = 0xFF999999.toInt()
        const val COLOR_OK = 0xFF0867E8.toInt()
        const val COLOR_ERROR = 0xFFE53935.toInt()
    }
}
