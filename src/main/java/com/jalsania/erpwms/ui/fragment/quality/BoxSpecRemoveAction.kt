/*
 * Callback that deletes one box spec row by its index.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalsania.erpwms.data.model.bean.WareHouseBox

/**
 * 删除箱规格回调
 */
class BoxSpecRemoveAction(
    private val boxSpecList: SnapshotStateList<WareHouseBox>
) : Function1<Int, Unit> {

    override fun invoke(index: Int) {
        // Does nothing when one or zero specs remain, so this action alone never empties the list.
        if (boxSpecList.size > 1) {
            boxSpecList.removeAt(index)
        }
    }
}
