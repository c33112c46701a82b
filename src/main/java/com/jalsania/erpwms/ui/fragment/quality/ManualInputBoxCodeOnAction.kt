/*
 * Callback that switches manual box-code entry on by setting the shared Compose state to true.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState

/**
 * 手填箱码开启回调
 */
class ManualInputBoxCodeOnAction(
    private val isManualInputBoxCode: MutableState<Boolean>
) : Function0<Unit> {

    override fun invoke() {
        isManualInputBoxCode.value = true
    }
}
