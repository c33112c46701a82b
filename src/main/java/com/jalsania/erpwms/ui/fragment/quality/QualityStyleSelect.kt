/*
 * Handles picking a quality method. It first clears the expanded flag, then shows a confirmation
 * dialog on the fragment's child fragment manager. Only the confirm listener changes state: it
 * stores the new method and resets the whole form. Quantities and remark are emptied, both ratios
 * get a dash placeholder, and picked images are cleared. This class touches no other state.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.input.TextFieldValue

import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment

class QualityStyleSelect(
    private val composeView: ComposeView,
    private val fragment: QualityDetailFragment,
    private val expanded: MutableState<Boolean>,
    private val imagePath: SnapshotStateList<Pair<String, String>>,
    private val qualityStyle: MutableState<Int>,
    private val samplingTotalQty: MutableState<String>,
    private val samplingTotalBadQty: MutableState<String>,
    private val goodProduct: MutableState<String>,
    private val badProduct: MutableState<String>,
    private val samplingRatio: MutableState<String>,
    private val qualifiedRate: MutableState<String>,
    private val remark: MutableState<TextFieldValue>
) : (Int) -> Unit {
    /**
     * The parameter shadows the qualityStyle field, which is why the listener assigns through
     * this.
     */
    override fun invoke(qualityStyle: Int) {
        expanded.value = false
        ConfirmDialogFragment.newInstance(
            StringUtils.getStr(composeView, R.string.wms_switching_quality_methods),
            composeView.context.getString(R.string.wms_switching_quality_methods_hint1)
        ).setConfirmListener {
            this.qualityStyle.value = qualityStyle
            this.samplingTotalQty.value = ""
            this.samplingTotalBadQty.value = ""
            this.goodProduct.value = ""
            this.badProduct.value = ""
            // The ratios reset to "-" rather than to an empty string, unlike the quantity fields
            // above.
            this.samplingRatio.value = "-"
            this.qualifiedRate.value = "-"
            this.expanded.value = false
            this.remark.value = TextFieldValue("")
            this.imagePath.clear()
        }.show(fragment.childFragmentManager, QualityDetailFragment::class.java.simpleName)
    }

}
