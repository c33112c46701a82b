/*
 * Callback that finishes a quality inspection: it sends the form values captured at construction,
 * plus the box codes it receives, to the view model's finishQc, then navigates to the finish
 * screen with the codes finishQc hands back. Apart from the live image list, the inputs are values
 * fixed when the instance is built.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.util.SensorsUtils
import com.jalsania.erpwms.data.model.bean.AuditConfig
import com.jalsania.erpwms.data.model.bean.WareHouseBox
import com.jalsania.erpwms.ktx.toIntEtx
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 完成质检回调
 */
class FinishQcAction(
    private val fragment: QualityDetailFragment,
    private val remark: TextFieldValue,
    private val imagePath: SnapshotStateList<Pair<String, String>>,
    private val af: AuditConfig,
    private val wareHouseBoxList: List<WareHouseBox>,
    private val goodProduct: String,
    private val badProduct: String,
    private val qcSn: String,
    private val qualityStyle: Int,
    private val samplingTotalQty: String,
    private val samplingTotalBadQty: String,
    private val notQuality: String
) : Function1<List<String>, Unit> {
    
    override fun invoke(value: List<String>) {
        SensorsUtils.track("完成质检次数")
        // Only images whose second value contains "http", ignoring case, are sent, joined into one
        // comma-separated string. parseBoxList rebuilds the box list from the shared data and the
        // good and bad counts.
        fragment.viewModel.finishQc(
            qcSn,
            qualityStyle,
            remark.text,
            samplingTotalQty,
            samplingTotalBadQty,
            notQuality,
            goodProduct,
            badProduct,
            imagePath.filter { it.second.contains("http",true) }.joinToString(",") { it.second },
            af.afId,
            value,
            fragment.viewModel.parseBoxList(wareHouseBoxList,fragment.shareViewModel.data.value,goodProduct.toIntEtx(),badProduct.toIntEtx())
        ) { _codes: List<String> ->
            fragment.viewModel.viewModelScope.launch {
                // Because of the launch and the 200 ms delay in the view model scope, navigation
                // runs after the result callback has returned.
                delay(200)
                fragment.nav().navigateAction(R.id.qualityDetailFragment_to_qualityFinishFragment, "box_code_list" to _codes)
            }
        }
    }
}
