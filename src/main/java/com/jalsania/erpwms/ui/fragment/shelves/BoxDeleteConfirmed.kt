/*
 * Confirm callback for the box deletion dialog that removes the chosen box from the observable
 * list and ignores its string argument.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalsania.erpwms.data.model.bean.BoxQueryResp

internal class BoxDeleteConfirmed(
    private val boxList: SnapshotStateList<BoxQueryResp.BoxItem>,
    private val item: BoxQueryResp.BoxItem
) : (String) -> Unit {
    override fun invoke(it: String) {
        boxList.remove(item)
    }
}
