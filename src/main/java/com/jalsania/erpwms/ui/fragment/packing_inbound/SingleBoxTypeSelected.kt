/*
 * Passes the third part of the current totals to the fragment's checkedChangeBoxType and sets
 * isMixBoxType false only inside the callback given to it.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

class SingleBoxTypeSelected(
    private val fragment: PackingInboundDetailFragment,
    private val totalInfo: State<Triple<Int, Int, Pair<Int, Int>>>,
    private val isMixBoxType: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        fragment.checkedChangeBoxType(totalInfo.value.third) {
            isMixBoxType.value = false
        }
    }
}
