/*
 * Callback that switches manual box-code entry off by setting the shared Compose state to false.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState

/**
 * 手填箱码关闭回调
 */
class ManualInputBoxCodeOffAction(
    private val isManualInputBoxCode: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        isManualInputBoxCode.value = false
    }
}
