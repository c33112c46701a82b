/*
 * Same as IncrementRefreshTotal: adds one to the shared Compose int state it is given.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import androidx.compose.runtime.MutableIntState

class IncrementRefreshTotalOther(
    private val refreshTotalTrigger: MutableIntState,
) : () -> Unit {
    override fun invoke() { refreshTotalTrigger.intValue++ }
}
