/*
 * Wraps the submit action as a no-argument function that, when invoked, hands the current box-spec
 * lists, merged products and mixed-box flag to the fragment's finishClick for validation and
 * commit.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalsania.erpwms.data.model.bean.MergeProduct
import com.jalsania.erpwms.data.model.bean.WareHouseBox

private class FinishClickAction(
    private val fragment: PackingInboundDetailFragment,
    private val allBoxSpecList: SnapshotStateList<SnapshotStateList<WareHouseBox>>,
    private val productMergeList: SnapshotStateList<MergeProduct>,
    private val isMixBoxTypeDelegate: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // toList only copies the outer lists, so the inner box lists passed on are still the live
        // snapshot lists being edited.
        fragment.finishClick(
            allBoxSpecList.toList(),
            productMergeList.toList(),
            isMixBoxType
        )
    }

    /**
     * 是否启用混规格装箱
     */
    private inline val isMixBoxType get() = isMixBoxTypeDelegate.value
}
