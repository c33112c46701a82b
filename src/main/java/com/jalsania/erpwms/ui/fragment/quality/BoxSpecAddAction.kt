/*
 * Callback that appends one blank WareHouseBox to the shared spec list, so a screen observing that
 * list gains a new row.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalsania.erpwms.data.model.bean.WareHouseBox

/**
 * 添加箱规格回调
 */
class BoxSpecAddAction(
    private val boxSpecList: SnapshotStateList<WareHouseBox>
) : Function0<Unit> {

    override fun invoke() {
        boxSpecList.add(WareHouseBox())
    }
}
