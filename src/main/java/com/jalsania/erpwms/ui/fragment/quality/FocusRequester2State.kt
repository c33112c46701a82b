/*
 * Each call returns a separate Compose boolean state starting as false.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object FocusRequester2State: () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false)
    }
}
