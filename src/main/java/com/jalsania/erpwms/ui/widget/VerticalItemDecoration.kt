/*
 * Adds vertical spacing between RecyclerView items, and with includeEdge also above the first item
 * and below the last.
 */
package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class VerticalItemDecoration(
    private val context: Context,
    private val dpValue: Int,
    private val includeEdge: Boolean = false
) : RecyclerView.ItemDecoration() {

    /**
     * Converts dpValue to pixels using screen density, truncating the result: 8 dp at density 2.75
     * gives 22 px.
     */
    private fun getPxValue(): Int {
        val scale: Float = context.resources.displayMetrics.density
        return (dpValue * scale).toInt()
    }

    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val itemCount = parent.adapter?.itemCount ?: 0
        // With edges, every item gets bottom spacing and the first item also gets top spacing.
        // Without edges, the last item gets none, so gaps appear only between items.
        if (includeEdge) {
            outRect.top = if (position == 0) getPxValue() else 0   // first item top
            outRect.bottom = getPxValue() // item bottom
            if (position == itemCount - 1) { // last item
                outRect.bottom = getPxValue()
            }
        } else {
            outRect.bottom = if (position != itemCount - 1) getPxValue() else 0 // item bottom
        }
    }
}
