/*
 * Removes the box at a given position and then recomputes the overall total, while never letting
 * the list drop below one box.
 */
package com.jalsania.erpwms.ui.widget

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.jalsania.erpwms.data.model.bean.WareHouseBox

internal class PackingInboundMixCardRemoveLambda(
    private val boxSpecList: SnapshotStateList<WareHouseBox>,
    private val allTotalCall: () -> Unit,
) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        // With a single box the call is ignored and no total is recomputed.
        if (boxSpecList.size > 1) {
            boxSpecList.removeAt(position)
            allTotalCall()
        }
    }
}
