package com.jalsania.erpwms.ui.fragment.quality

import android.content.Context
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberTooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.input.TextFieldValue
import com.jalsania.common.ext.nav
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseFragment
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.QualityItem
import com.jalsania.erpwms.data.model.bean.WareHouseBox
import com.jalsania.erpwms.ktx.shape
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.viewmodel.state.QualityViewModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel

/**
 * Argument key for the box code string list that QualityFinishFragment reads.
 */
const val BOX_CODE_LIST = "box_code_list"

/**
 * 质检详情：录入良品/劣品（或抽检数）、备注、图片和箱规，完成后提交质检并跳到完成页。
 * The item comes from the prefix screen through the "QualityPrefixFragment" share scope; photos come
 * back from QualityCameraActivity through the "PickerImageView" scope.
 */
class QualityDetailFragment : BaseFragment<QualityViewModel>() {

    val shareViewModel by shareViewModels<ShareViewModel<QualityItem>>("QualityPrefixFragment")

    val pickerImageViewModel by shareViewModels<ShareViewModel<List<Pair<String, String>>>>("PickerImageView")

    /**
     * The screen's pieces reach the view model under this name.
     */
    val viewModel: QualityViewModel
        get() = mViewModel

    override fun getLayout(): View {
        return ComposeView(requireContext()).apply {
            // The composition is released with the view tree's lifecycle, so the screen's
            // remembered state lasts as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                QualityDetailScreen(this@QualityDetailFragment, this)
            }
        }
    }

    override fun initData() {
        viewModel.initBoxPushCache()
        // The system back asks the same question as the toolbar arrow.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    doBack(true)
                }
            })
    }

    /**
     * While the dialog is open, a second doBack call navigates up without asking, for example on a
     * second tap of the back arrow. Confirm and cancel both reset the flag.
     */
    private var isShowBack = false
    fun doBack(isChecked: Boolean) {
        if (isChecked && !isShowBack) {
            isShowBack = true
            ConfirmDialogFragment.newInstance(
                StringUtils.getStr(this, R.string.wms_do_you_want_to_leave),
                StringUtils.getStr(this, R.string.wms_quality_hint1)
            ).setConfirmListener {
                isShowBack = false
                nav().navigateUp()
            }.setCancelListener {
                isShowBack = false
            }.show(childFragmentManager, this::class.java.name + "back")
        } else {
            nav().navigateUp()
        }
    }

    /**
     * Plain confirmation before the inspection is submitted.
     */
    fun doCheckHints(call: () -> Unit) {
        ConfirmDialogFragment.newInstance(
            StringUtils.getStr(this, R.string.wms_complete_quality),
            "确认提交本次质检结果？"
        ).setConfirmListener(CheckHintsBackDialogCallback(call))
            .show(childFragmentManager, this::class.java.name + "check")
    }

    /**
     * Confirmation when good plus bad is less than the inspection total; notQuality units stay
     * uninspected.
     */
    fun doDiffCheckHints(notQuality: Int, call: () -> Unit) {
        ConfirmDialogFragment.newInstance(
            StringUtils.getStr(this, R.string.wms_complete_quality),
            "良品数+劣品数少于质检数，剩余${notQuality}件将记为未质检，确认提交？"
        ).setConfirmListener(DiffCheckHintsBackDialogCallback(call))
            .show(childFragmentManager, this::class.java.name + "diff")
    }

    /**
     * Checks the packing boxes before submitting. Nothing is checked while packing inbound is off
     * (or for order type 2, which has no packing card). Every box needs cases, a per-case quantity,
     * the four sizes and, in manual mode, every box code; all boxes together may hold at most the
     * good count.
     */
    fun validateWareHouseBoxList(wareHouseBoxList: List<WareHouseBox>, goodProductNum: Int, qualityTotalQty: Int): Boolean {
        if (!viewModel.isBoxPushOpen || shareViewModel.data.value?.orderType == 2) return true
        if (wareHouseBoxList.isEmpty()) {
            toast("请添加箱规")
            return false
        }
        var totalPackedQuantity = 0
        wareHouseBoxList.forEachIndexed { index, item ->
            val sboBox = "【箱规${index + 1}】"
            if (item.casesNum <= 0) {
                toast("${sboBox}的箱数要大于0")
                return false
            }
            if (item.tempQuantityPerCase <= 0) {
                toast("${sboBox}的单箱数量要大于0")
                return false
            }
            if (item.cgBoxLength.isBlank()) {
                toast("${sboBox}的长度不能为空")
                return false
            }
            if (item.cgBoxWidth.isBlank()) {
                toast("${sboBox}的宽度不能为空")
                return false
            }
            if (item.cgBoxHeight.isBlank()) {
                toast("${sboBox}的高度不能为空")
                return false
            }
            if (item.cgBoxWeight.isBlank()) {
                toast("${sboBox}的箱子毛重不能为空")
                return false
            }
            if (viewModel.isManualInputBoxCode.value && item.tempBoxCodes.any { it.isBlank() }) {
                toast("${sboBox}的箱码不能为空")
                return false
            }
            totalPackedQuantity += item.casesNum * item.tempQuantityPerCase
        }
        if (totalPackedQuantity > goodProductNum || totalPackedQuantity > qualityTotalQty) {
            toast("总装箱数量【$totalPackedQuantity】已超过良品数【$goodProductNum】，请调整后再提交")
            return false
        }
        return true
    }

    /**
     * Submits after the user confirmed: reads the audit config of the warehouse, then finishes the
     * QC through FinishQcAction, which opens the finish page with the created box codes. Images
     * still uploading (local paths) are left out.
     */
    fun extracted(
        qualityTotalQty: String,
        goodProduct: String,
        badProduct: String,
        notQuality: String,
        qualifiedRate: String,
        qcSn: String,
        qualityStyle: Int,
        remark: TextFieldValue,
        samplingTotalQty: String,
        samplingTotalBadQty: String,
        imagePath: SnapshotStateList<Pair<String, String>>,
        boxSpecList: SnapshotStateList<WareHouseBox>
    ) {
        val map = mapOf<String, Any>(
            "wid" to CacheUtil.getWhCodeCache(),
            "qc_sn" to qcSn,
        )
        viewModel.getAuditConfig(map) { af ->
            // A failed request was already reported by the view model.
            if (af == null) return@getAuditConfig
            FinishQcAction(
                this, remark, imagePath, af, boxSpecList.toList(),
                goodProduct, badProduct, qcSn, qualityStyle,
                samplingTotalQty, samplingTotalBadQty, notQuality
            ).invoke(emptyList())
        }
    }

    /**
     * Value form of the finish tap, for callers that keep plain values instead of states.
     */
    fun finishQuality(
        boxSpecList: SnapshotStateList<WareHouseBox>,
        goodProduct: String,
        badProduct: String,
        qualityTotalQty: String,
        notQuality: String,
        qualityStyle: Int,
        imagePath: SnapshotStateList<Pair<String, String>>,
        qualifiedRate: String,
        qcSn: String,
        remark: String,
        samplingTotalQty: String,
        samplingTotalBadQty: String
    ) {
        FinishClickAction(
            this, boxSpecList,
            mutableStateOf(goodProduct), mutableStateOf(badProduct),
            mutableStateOf(qualityTotalQty), mutableStateOf(notQuality),
            mutableStateOf(qualityStyle), imagePath,
            mutableStateOf(qualifiedRate), mutableStateOf(qcSn),
            mutableStateOf(TextFieldValue(remark)),
            mutableStateOf(samplingTotalQty), mutableStateOf(samplingTotalBadQty)
        ).invoke()
    }

    /**
     * Opens the quality camera for the free image slots (asks for the permissions first).
     */
    fun jumpCamera(imagePath: SnapshotStateList<Pair<String, String>>, context: Context) {
        val composeView = view as? ComposeView ?: ComposeView(context)
        JumpCameraAction(this, imagePath, composeView).invoke()
    }

    /**
     * Packing-inbound card: the switch starts from the stored setting and every change is stored
     * again through PutAwayPackagingTurnOnHandler.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun PutAwayPackagingCard(qualityItem: QualityItem, boxSpecList: SnapshotStateList<WareHouseBox>) {
        val isTurnOn = remember { mutableStateOf(viewModel.isBoxPushOpen) }
        val tooltipState = rememberTooltipState(isPersistent = true)
        val scope = rememberCoroutineScope()
        LaunchedEffect(isTurnOn.value) {
            if (viewModel.isBoxPushOpen != isTurnOn.value) {
                PutAwayPackagingTurnOnHandler(boxSpecList, this@QualityDetailFragment, isTurnOn)
                    .invoke(isTurnOn.value)
            }
        }
        val content = remember(qualityItem, boxSpecList) {
            PutAwayPackagingCardLambda(
                boxSpecList,
                this@QualityDetailFragment,
                isTurnOn,
                tooltipState,
                scope,
                viewModel.isManualInputBoxCode,
                qualityItem,
                viewModel.isPreBoxType
            )
        }
        Card(shape = 0.shape(), colors = CardDefaults.cardColors(Color.White)) {
            content(this)
        }
    }
}
