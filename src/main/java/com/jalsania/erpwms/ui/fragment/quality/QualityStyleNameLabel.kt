/*
 * Builds the label for the current inspection style from a shared integer state. A value of 2
 * gives the full-inspection string, and any other value gives the sampling-inspection string. The
 * state is read again on each call, so the label follows later changes to it.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView

import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R

internal class QualityStyleNameLabel(
    private val view: ComposeView,
    private val qualityStyleDelegate: MutableState<Int>
): () -> String {
    override fun invoke(): String {
        return StringUtils.getStr(
            view,
            if (qualityStyleDelegate.value == 2) {
                R.string.wms_full_inspection
            } else {
                R.string.wms_sampling_inspection
            })
    }
}
