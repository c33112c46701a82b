/*
 * Supplies a fresh empty-string Compose state each time it is invoked.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object BadProductState : () -> MutableState<String> {
    override fun invoke() = mutableStateOf("")
}
