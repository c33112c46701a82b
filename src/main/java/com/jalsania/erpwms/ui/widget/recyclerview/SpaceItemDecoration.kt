/*
 * Spaces RecyclerView items by filling each item's offset rect for its layout manager. Grids split
 * the horizontal gap across columns and put top spacing on every row after the first. Staggered
 * grids pad each side by half the gap. Linear lists add the gap after every item but the last.
 */
package com.jalsania.erpwms.ui.widget.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 列表项间距（像素）：[leftRight] 为横向间距，[topBottom] 为纵向间距，只加在项与项之间
 */
class SpaceItemDecoration(
    private val leftRight: Int,
    private val topBottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        when (val manager = parent.layoutManager) {
            is GridLayoutManager -> {
                val spanCount = manager.spanCount
                val column = position % spanCount
                // With spanCount 3 and leftRight 30, the columns get left/right offsets of 0/20,
                // 10/10 and 20/0. Each gap between columns totals 30 and every column keeps the
                // same width.
                outRect.left = column * leftRight / spanCount
                outRect.right = leftRight - (column + 1) * leftRight / spanCount
                if (position >= spanCount) outRect.top = topBottom
            }
            is StaggeredGridLayoutManager -> {
                outRect.left = leftRight / 2
                outRect.right = leftRight / 2
                if (position >= manager.spanCount) outRect.top = topBottom
            }
            is LinearLayoutManager -> {
                if (manager.orientation == RecyclerView.VERTICAL) {
                    if (position < count - 1) outRect.bottom = topBottom
                } else {
                    if (position < count - 1) outRect.right = leftRight
                }
            }
            else -> if (position < count - 1) outRect.bottom = topBottom
        }
    }
}
