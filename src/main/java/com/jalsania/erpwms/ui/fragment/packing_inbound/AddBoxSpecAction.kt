/*
 * Collapses every box spec already in the shared Compose list, then appends one default
 * WareHouseBox, leaving the new entry's expansion untouched.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalsania.erpwms.data.model.bean.WareHouseBox

class AddBoxSpecAction(
    private val boxSpecList: SnapshotStateList<WareHouseBox>,
) : () -> Unit {
    override fun invoke() {
        boxSpecList.forEach { it.isExpand.value = false }
        boxSpecList.add(WareHouseBox())
    }
}
