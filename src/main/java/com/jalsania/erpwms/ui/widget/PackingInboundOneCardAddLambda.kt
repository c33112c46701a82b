/*
 * Appends a default WareHouseBox to the shared state list, so Compose readers of that list
 * recompose.
 */
package com.jalsania.erpwms.ui.widget

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.jalsania.erpwms.data.model.bean.WareHouseBox

internal class PackingInboundOneCardAddLambda(
    private val boxSpecList: SnapshotStateList<WareHouseBox>,
) : Function0<Unit> {
    override fun invoke() {
        boxSpecList.add(WareHouseBox())
    }
}
