/*
 * Factory whose every call creates a new, separate Compose state that holds a nullable QualityItem
 * and starts as null.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.jalsania.erpwms.data.model.bean.QualityItem

object QualityItemState : () -> MutableState<QualityItem?> {
    override fun invoke(): MutableState<QualityItem?> {
        return mutableStateOf(null)
    }
}
