/*
 * Confirm callback that removes the given box from the observable list; the String argument it
 * receives is ignored.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.jalsania.erpwms.data.model.bean.BoxQueryResp.BoxItem

internal class DeleteBoxConfirmListener (
    private val boxList: SnapshotStateList<BoxItem>,
    private val item: BoxItem
) : (String) -> Unit {
    override fun invoke(it: String) {
        boxList.remove(item)
    }
}
