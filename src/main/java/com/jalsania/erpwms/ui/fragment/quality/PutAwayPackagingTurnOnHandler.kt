/*
 * Switch handler for packaging put-away that updates the on/off state and has the view model save
 * it.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalsania.erpwms.data.model.bean.WareHouseBox

/**
 * 包装上架开启开关回调
 */
class PutAwayPackagingTurnOnHandler(
    private val boxSpecList: SnapshotStateList<WareHouseBox>,
    private val fragment: QualityDetailFragment,
    private val isTurnOn: MutableState<Boolean>
) : Function1<Boolean, Unit> {

    override fun invoke(isOn: Boolean) {
        // Turning the switch off resets the spec list to one blank box, so turning it on again
        // starts from a single empty row.
        if (!isOn) {
            boxSpecList.clear()
            boxSpecList.add(WareHouseBox())
        }
        isTurnOn.value = isOn
        fragment.viewModel.saveBoxPushState(isOn)
    }
}
