/*
 * Sets the shared manual box-code flag to false; calling it repeatedly leaves it false.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import androidx.compose.runtime.MutableState

class ManualInputBoxCodeOff(
    private val isManualInputBoxCode: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() { isManualInputBoxCode.value = false }
}
