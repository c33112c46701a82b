/*
 * Supplies a new Compose string state preset to a dash. A new object is created on every
 * invocation.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object SamplingRatioStateInit
    : () -> MutableState<String> {
    override fun invoke(): MutableState<String> {
        return mutableStateOf("-")
    }
}
