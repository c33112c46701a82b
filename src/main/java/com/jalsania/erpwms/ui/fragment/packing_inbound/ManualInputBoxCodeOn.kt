/*
 * Sets the shared manual box-code flag to true, the counterpart of ManualInputBoxCodeOff.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import androidx.compose.runtime.MutableState

class ManualInputBoxCodeOn(
    private val isManualInputBoxCode: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() { isManualInputBoxCode.value = true }
}
