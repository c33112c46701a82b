/*
 * Removes the box at a given position and then runs the load total and overall total callbacks, in
 * that order, while keeping at least one box.
 */
package com.jalsania.erpwms.ui.widget

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.jalsania.erpwms.data.model.bean.WareHouseBox

internal class PackingInboundOneCardRemoveLambda(
    private val boxSpecList: SnapshotStateList<WareHouseBox>,
    private val loadTotalCall: () -> Unit,
    private val allTotalCall: () -> Unit,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // If only one box remains, nothing is removed and neither total callback runs.
        if (boxSpecList.size > 1) {
            boxSpecList.removeAt(position)
            loadTotalCall()
            allTotalCall()
        }
    }
}
