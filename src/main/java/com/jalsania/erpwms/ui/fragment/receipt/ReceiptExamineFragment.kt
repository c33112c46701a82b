/*
 * Counts received products against their waiting quantities and submits the receipt through
 * ReceiptExamineViewModel. The view model's scanType selects the mode. In mode 1, each successful
 * product scan rebuilds a ReceiptItemAdapter from productScanData. In mode 2, scans and
 * multi-selected SKUs are merged into a RightGoodsItemListAdapter, one unit per scan. Both modes
 * write productScanData, which the observer in createObserver reads, and isNotUpdate marks writes
 * that must not rebuild the list. Submitting validates box specs, folds receiptQuantity into
 * endQuantity and calls getOrderStatus, whose showDialogStatus value picks the dialog or
 * navigation that follows.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.databinding.Observable
import com.galvevo.core.tools.PhoneUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.ext.nav
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.app.ext.setVisible
import com.jalsania.erpwms.app.ext.get
import com.jalsania.erpwms.app.ext.set
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.util.MmkvHelper
import com.jalsania.erpwms.app.util.SensorsUtils
import com.jalsania.erpwms.data.model.bean.OrderScanBean
import com.jalsania.erpwms.data.model.bean.ProductScanBean
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.databinding.FragmentExamineReceiptBinding
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.adapter.GoodsItemListAdapterReceipt
import com.jalsania.erpwms.ui.adapter.ReceiptItemAdapter
import com.jalsania.erpwms.ui.adapter.RightGoodsItemListAdapter
import com.jalsania.erpwms.ui.fragment.shelves.PickerProductDetailFragment
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.ui.widget.PupPicker
import com.jalsania.erpwms.viewmodel.state.ReceiptExamineViewModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel
import com.jalsania.erpwms.viewmodel.state.resolveTransferWaitQuantity
import com.jalsania.erpwms.viewmodel.state.getOrderItemIdOrigin
import com.jalsania.erpwms.viewmodel.state.getOrderItemCatId
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlin.Triple

class ReceiptExamineFragment() :
    BaseWmsFragment<ReceiptExamineViewModel, FragmentExamineReceiptBinding>() {
    /**
     * Created on first use by initRightGoodsItemListAdapter and then reused. It holds the per-scan
     * rows for setRightList, consumeSelectedSkuListForScanMode, checkConfirmClick and the submit
     * paths.
     */
    internal var rightGoodsItemListAdapter: RightGoodsItemListAdapter? = null

    internal var goodsItemListAdapter: GoodsItemListAdapterReceipt? = null

    /**
     * 数量收货模式下多选的产品列表，扫码时在其中匹配产品
     */
    internal var selectedSkuListForScanMode: List<ShelvesProductItem> = emptyList()

    /**
     * Order kind compared against ReceiptKey values throughout. It falls back to the
     * purchase-order key when the "type" argument is absent.
     */
    private val type by lazy { arguments?.getInt("type", ReceiptKey.PurchaseOrder.intKey) ?: ReceiptKey.PurchaseOrder.intKey }
    /**
     * Shared by the key "ReceiptExamineFragment". The createObserver observer reacts to SKU lists
     * posted here.
     */
    private val shareViewModel: ShareViewModel<List<ShelvesProductItem>> by shareViewModels("ReceiptExamineFragment")
    /**
     * Shared by the key "ReceiptShareData". initView copies each posted OrderScanBean into the
     * view model's order fields.
     */
    private val orderScanBeanModel: ShareViewModel<OrderScanBean> by shareViewModels("ReceiptShareData")

    /**
     * Replaced by a new instance on every successful scan while scanType is 1, so listeners are
     * attached again each time.
     */
    internal var receiptItemAdapter: ReceiptItemAdapter? = null

    override fun layoutId() = R.layout.fragment_examine_receipt

    override fun lazyLoadData() {
    }

    /**
     * 注册UI事件
     */
    override fun createObserver() {
        //用户选择SKU回调
        shareViewModel.data.observe(this) {
            // An empty or null selection is ignored and leaves the product field's text untouched.
            if (!it.isNullOrEmpty()) {
                mDatabind.labelProductNo.setEditText("")
                // Mode 2 merges the picks into the right-hand list. Any other value routes them
                // through callSelectSku into productScanData.
                when (mViewModel.scanType.get()) {
                    2 -> {
                        // 数量收货模式：多选的产品合并到右侧列表
                        val filteredItems = filterTransferItemsByInventoryAttribute(it)
                        // When the merged selection would mix one SKU across different sellers or
                        // FNSKUs, nothing is merged and focus returns to the scan field.
                        if (!checkScanModeDuplicateSku(filteredItems)) {
                            mDatabind.labelProductNo.doFocus()
                            mDatabind.labelProductNo.requestFocus()
                            return@observe
                        }
                        // This also rewrites productScanData with isNotUpdate set, so the
                        // productScanData observer skips the rebuild for this write.
                        consumeSelectedSkuListForScanMode(filteredItems)
                        // 多选后按钮可点击，有收货数量时才允许提交
                        mViewModel.isConfirmButton.set(true)
                        // Mirrors checkConfirmClick: confirm is enabled only while some right-hand
                        // row has a receiptQuantity above 0.
                        mViewModel.isEnableConfirmClick.set(
                            rightGoodsItemListAdapter?.data?.any { item -> item.receiptQuantity > 0 } == true
                        )
                    }
                    else -> {
                        //按选择的产品刷新列表
                        callSelectSku(it)
                    }
                }
            }
        }

        //产品扫码结果
        mViewModel.productScanData.observe(this) {
            // 扫码失败时清空列表
            if (it == null || !it.isSuccess) {
                // The adapter currently attached to rvProduct may be either mode's adapter, so it
                // is cleared through the generic BaseQuickAdapter type.
                mDatabind.rvProduct.adapter?.let { adapter ->
                    if (adapter is BaseQuickAdapter<*, *>) {
                        (adapter as BaseQuickAdapter<Any?, *>).setList(arrayListOf())
                    }
                }
                // Continue mode still reloads the saved apply info even when the scan failed.
                if (mViewModel.isContinueReceipt.get()) {
                    mViewModel.readApplyInfo()
                }
                return@observe
            }
            // The flag is consumed once: the write that set it is skipped, and later emissions of
            // the same bean are handled normally.
            if (it.isNotUpdate) {
                it.isNotUpdate = false
                return@observe
            }
            when {
                // This branch covers scanType 2 and any other value except 1.
                mViewModel.scanType.get() != 1 -> {
                    // 单明细直接显示分配单元，多明细弹窗选择（按库存属性过滤）
                    val filteredList = filterTransferItemsByInventoryAttribute(it.itemList)
                    // A filtered list of zero or several items goes to the picker popup. Exactly
                    // one item is added directly.
                    if (filteredList.size == 1) {
                        // 只有一个，直接显示分配单元
                        mViewModel.dealCacheData()
                        // setRightList adds one unit, or shows a toast and adds nothing when that
                        // would exceed waitQuantity.
                        setRightList(filteredList[0])

                        mViewModel.currentOrderItemId.set(filteredList[0].orderItemId)
                        mViewModel.isConfirmButton.set(true)
                        mDatabind.labelProductNo.doFocus(100L)
                    } else {
                        // 有多个，先显示弹窗
                        activity?.let { ctx ->
                            PickerProductDetailFragment(ctx, filteredList, mViewModel.viewType.get()).apply {
                                // Each item picked in the popup is added as one more unit through
                                // setRightList.
                                setItemClickListener { item ->
                                    setRightList(item)
                                }
                            }.let { pop ->
                                val popView = XPopup.Builder(ctx)
                                    .maxHeight((ScreenUtils.getAppScreenHeight() * 0.85).toInt())
                                    .setPopupCallback(object : SimpleCallback() {})
                                    .asCustom(pop)

                                // The popup height is capped at 85% of the app screen height.
                                popView?.show()
                            }
                        }
                    }
                }

                else -> {
                    // Confirm stays disabled until the adapter callback finds an item with a
                    // quantity.
                    mViewModel.isEnableConfirmClick.set(false)
                    mViewModel.isConfirmButton.set(true)
                    mViewModel.viewType.get()
                    // A fresh ReceiptItemAdapter is built on every successful scan in scanType 1.
                    // Its callback sets viewType to 1 for a single item and 2 otherwise, and enables
                    // confirm while some item has a quantity.
                    receiptItemAdapter = ReceiptItemAdapter(type, 2, mViewModel.isBoxModel.get()) {
                        // Example: 1 item gives viewType 1, and 3 items give viewType 2.
                        mViewModel.viewType.set(if (it.itemList.size == 1) 1 else 2)
                        ItemsEnableConfirmLambda(it, this@ReceiptExamineFragment).invoke()
                    }
                    // Deleting a row removes the same index from productScanData's itemList.
                    receiptItemAdapter?.let { adapter ->
                        adapter.setOnItemDeletedListener { pos ->
                            removeProductScanDataItemAt(pos)
                        }
                        adapter.addChildClickViewIds(R.id.tv_reset)
                        adapter.addChildClickViewIds(R.id.tv_box_reset)

                        // Both reset buttons share this handler. view.id decides which reset runs
                        // after the user confirms.
                        adapter.setOnItemChildClickListener { _, view, position ->
                            ConfirmDialogFragment.newInstance(
                                StringUtils.getStr(this@ReceiptExamineFragment, R.string.wms_reset),
                                StringUtils.getStr(this@ReceiptExamineFragment, R.string.wms_reset_desc1),
                                StringUtils.getStr(this@ReceiptExamineFragment, R.string.wms_cancel),
                                StringUtils.getStr(this@ReceiptExamineFragment, R.string.wms_confirm)
                            ).setConfirmListener {
                                //it.dismiss()
                                // tv_reset clears a box through the view model. The other button
                                // clears the row's widgets and then pushes the item back to the
                                // view model.
                                if (view.id == R.id.tv_reset) {
                                    // 重置单箱商品
                                    mViewModel.cleanProductScanData(position)
                                } else {
                                    // 重置单个商品
                                    val holder = mDatabind.rvProduct.findViewHolderForLayoutPosition(position)
                                    // The holder is null when the row is scrolled off screen. Then
                                    // only the view model update below runs.
                                    holder?.let {
                                        val tvNumberView = it.itemView.findViewById<TextView>(R.id.tvNumber)
                                        tvNumberView.text = "0"

                                        val radioContainer = it.itemView.findViewById<ViewGroup>(R.id.radioContainer)
                                        for (packIndex in 0 until radioContainer.childCount) {
                                            val radioButton = radioContainer.getChildAt(packIndex) as? RadioButton
                                            radioButton?.isChecked = false
                                        }

                                        val boxContainer = it.itemView.findViewById<LinearLayout>(R.id.boxContainer)
                                        for (packIndex in 0 until boxContainer.childCount) {
                                            val radioButton = boxContainer.getChildAt(packIndex).findViewById<EditText>(R.id.et_num)
                                            radioButton.setText("")
                                        }

                                    }
                                    // The view model item at this position is written back as is,
                                    // after the widgets were cleared.
                                    mViewModel.getItemAt(position)?.let { item ->
                                        mViewModel.updateSkuReceipQuantityAt(position, item)
                                    }
                                }
                            }
                                .setCancelListener {}.show(childFragmentManager, "confirmReset")
                        }
                    }
                    // Attaching this adapter replaces whichever adapter rvProduct had before,
                    // including the right-hand list.
                    mDatabind.rvProduct.init(this, receiptItemAdapter, false)
                    mViewModel.dealCacheData()
                    receiptItemAdapter?.setList(it.itemList)
                }
            }

            // Runs after either mode's list has been filled from a successful scan.
            if (mViewModel.isContinueReceipt.get()) {
                mViewModel.readApplyInfo()
            }
        }

        //收货完成或差异判断
        mViewModel.showDialogStatus.observe(this) {
            // 0 finishes directly, 1 asks about a discrepancy, 2 asks about completion, and -1
            // switches the receipt mode back. Other values do nothing.
            when (it) {
                //正常收货
                0 -> {
                    mViewModel.finishReceipt()
                }
                //差异判断
                1 -> {
                    ConfirmDialogFragment.newInstance(
                        StringUtils.getStr(this@ReceiptExamineFragment, R.string.wms_receipt_discrepancy),
                        StringUtils.getStr(this@ReceiptExamineFragment, R.string.wms_receipt_discrepancy_desc1)
                    ).setCancelListener {
                        // Cancelling clears the spec differences only in scanType 1, box mode,
                        // with a detected box-spec change.
                        if(mViewModel.scanType.get() == 1 && mViewModel.isBoxModel.get() && mViewModel.hasBoxSpecChange() != null){
                            mViewModel.cleanSkuSpecDiff()
                        }
                    }.setConfirmListener {
                        mViewModel.isShowByScan.set(false)
                        mViewModel.finishReceipt(true)
                    }.show(childFragmentManager, this.javaClass.name)
                }
                //收货完成
                2 -> {
                    ConfirmDialogFragment.newInstance(
                        StringUtils.getStr(this@ReceiptExamineFragment, R.string.wms_receipt_completed),
                        StringUtils.getStr(this@ReceiptExamineFragment, R.string.wms_receipt_completed_desc1)
                    ).setCancelListener {
                        //箱规收货清空剩余箱规填写
                        mViewModel.cleanSkuSpecDiff()
                    }.setConfirmListener {
                        // 只有一个产品时不走接口查询
                        if(mViewModel.isOneProduct){
                            // With a single product the order status isn't queried again, and
                            // receipt finishes as confirmed.
                            mViewModel.isShowByScan.set(false)
                            mViewModel.finishReceipt(true)
                        }else{
                            // 多个产品时重新获取当前状态
                            mViewModel.getOrderStatus(true)
                        }
                    }.show(childFragmentManager, this.javaClass.name)
                }
                else -> {
                    // 处理取消按钮
                    if (it == -1 ) {
                        // Each ProxyClick() built here runs its init block, which registers
                        // another callback on barcodeChange.
                        if(mViewModel.scanType.get() == 1){
                            // In scanType 1 the mode is reset to 1 and the product data is
                            // cleared. Otherwise isShowByScan is turned off and mode 2 is reset.
                            ProxyClick().handleNavClick(true)
                        }else{
                            mViewModel.isShowByScan.set(false)
                            ProxyClick().handleNavClick(false)
                        }
                    }
                }
            }
        }

        mViewModel.finishReceiptSucceed.observe(this) {
            if (it) {
                // Saved apply info is cleared before navigating to the finish screen.
                mViewModel.cleanApplyInfo()
                nav().navigateAction(R.id.action_navigation_receipt_examine_to_receipt_finish)
            }
        }
    }

    /**
     * Adds one unit of the given product to the right-hand list. It has three paths: an empty
     * list, an existing row with the same orderItemId, or a new row at the top. Every path
     * enforces receiptQuantity + endQuantity + 1 <= waitQuantity. The passed item itself is
     * mutated and stored, so callers pass copies when the source list must stay unchanged.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setRightList(shelvesProductItem: ShelvesProductItem) {
        // The scanned barcode is kept in lastBarcode before the live field is cleared.
        mViewModel.lastBarcode = mViewModel.barcodeChange.get()
        mViewModel.barcodeChange.set("")
        initRightGoodsItemListAdapter()

        // 右侧列表为空时直接放入当前产品
        if (rightGoodsItemListAdapter?.data?.isEmpty() == true) {
            // endQuantity is taken from the saved "receipt_examine_info" bean when that bean has
            // the same orderItemId. Otherwise the item keeps its own value.
            val productScanBean = MmkvHelper.getInstance().getObject("receipt_examine_info", ProductScanBean::class.java)
            val endQuantity = productScanBean?.itemList?.firstOrNull { e -> e.orderItemId == shelvesProductItem.orderItemId }?.endQuantity
            endQuantity?.let { qty ->
                shelvesProductItem.endQuantity = qty
            }

            // Example: waitQuantity 5, endQuantity 4, receiptQuantity 0 gives 5, which is allowed.
            // A second scan gives 6 > 5 and is refused.
            if ((shelvesProductItem.receiptQuantity + shelvesProductItem.endQuantity + 1) > shelvesProductItem.waitQuantity) {
                toastScanError(StringUtils.getStr(this, R.string.wms_rceipt_error_hint1))
                return
            }

            // A product entering an empty list starts from its current receiptQuantity plus one.
            shelvesProductItem.receiptQuantity += 1
            // setList replaces the whole list with this single row.
            rightGoodsItemListAdapter?.setList(listOf(shelvesProductItem))
            checkConfirmClick()
            return
        }

        // 多次扫码同一产品，累加右侧数量，并更新数量显示
        rightGoodsItemListAdapter?.data?.let { list ->
            var used = false
            // The return inside this inline forEachIndexed exits setRightList itself, so a row
            // that is already full stops the whole scan.
            list.forEachIndexed { index, value ->
                if (value.orderItemId == shelvesProductItem.orderItemId) {
                    // Existing rows keep the endQuantity they already hold, so the saved bean is
                    // not consulted again here.
                    if ((value.receiptQuantity + value.endQuantity + 1) > value.waitQuantity) {
                        toastScanError(StringUtils.getStr(this, R.string.wms_rceipt_error_hint1))
                        return
                    }

                    value.receiptQuantity += 1
                    rightGoodsItemListAdapter?.notifyItemRangeChanged(index, 1)
                    used = true
                }
            }
            // No match falls through to the append path below.
            if (used) {
                checkConfirmClick()
                return
            }
        }

        // 追加右侧新产品
        run {
            // Same lookup of the saved endQuantity as in the empty-list path.
            val productScanBean = MmkvHelper.getInstance().getObject("receipt_examine_info", ProductScanBean::class.java)
            val endQuantity = productScanBean?.itemList?.firstOrNull { e -> e.orderItemId == shelvesProductItem.orderItemId }?.endQuantity
            endQuantity?.let { qty ->
                shelvesProductItem.endQuantity = qty
            }
        }

        // Same limit as above, checked before the new row is inserted.
        if ((shelvesProductItem.receiptQuantity + shelvesProductItem.endQuantity + 1) > shelvesProductItem.waitQuantity) {
            toastScanError(StringUtils.getStr(this, R.string.wms_rceipt_error_hint1))
            return
        }

        shelvesProductItem.receiptQuantity += 1
        // New products go to index 0, so the latest product is listed first.
        rightGoodsItemListAdapter?.addData(0, shelvesProductItem)
        checkConfirmClick()
    }

    /**
     * 初始化右侧收货列表适配器
     */
    private fun initRightGoodsItemListAdapter() {
        // A reused adapter is attached again because mode 1 scans attach their own adapter to the
        // same rvProduct.
        if (rightGoodsItemListAdapter != null) {
            mDatabind.rvProduct.init(this, rightGoodsItemListAdapter, false)
            return
        }
        // Listeners are registered only once, when the adapter is first created.
        rightGoodsItemListAdapter = RightGoodsItemListAdapter(type)
        // After a deletion, the selection used for scan matching is replaced by copies of the
        // remaining rows, and the confirm state is recomputed.
        rightGoodsItemListAdapter?.setOnItemDeletedListener { pos ->
            removeProductScanDataItemAt(pos)

            // Copies keep later quantity increments on the adapter rows from changing this
            // snapshot.
            selectedSkuListForScanMode = rightGoodsItemListAdapter?.data.orEmpty().map { it.copy() }
            checkConfirmClick()
        }
        mDatabind.rvProduct.init(this, rightGoodsItemListAdapter, false)
        rightGoodsItemListAdapter?.let { rightAdapter ->
            rightAdapter.addChildClickViewIds(R.id.tv_reset)

            // Only the on-screen tvNumber text of the row is set to "0". A row that is off screen
            // has no holder, and nothing changes.
            rightAdapter.setOnItemChildClickListener { _, _, position ->
                ConfirmDialogFragment.newInstance(
                    StringUtils.getStr(this@ReceiptExamineFragment, R.string.wms_reset),
                    StringUtils.getStr(this@ReceiptExamineFragment, R.string.wms_reset_desc1),
                    StringUtils.getStr(this@ReceiptExamineFragment, R.string.wms_cancel),
                    StringUtils.getStr(this@ReceiptExamineFragment, R.string.wms_confirm)
                ).setConfirmListener {
                    //it.dismiss()
                    // 重置单个商品
                    val holder = mDatabind.rvProduct.findViewHolderForLayoutPosition(position)
                    holder?.let {
                        val tvNumberView = it.itemView.findViewById<TextView>(R.id.tvNumber)
                        tvNumberView.text = "0"
                    }
                }.setCancelListener {}.show(childFragmentManager, "confirmReset")
            }
        }
    }

    /**
     * 数量收货模式：将本次多选的产品合并到右侧列表，并同步到 productScanData
     */
    private fun consumeSelectedSkuListForScanMode(selectedList: List<ShelvesProductItem>) {
        // Merges one multi-selection into the right-hand list: existing rows get +1 each and new
        // products become rows with quantity 1. It then publishes the result both as
        // selectedSkuListForScanMode and as productScanData.
        initRightGoodsItemListAdapter()

        val productScanInfo = MmkvHelper.getInstance().getObject("receipt_examine_info", ProductScanBean::class.java)

        // 计算下一步右侧列表
        val existingData = rightGoodsItemListAdapter?.data.orEmpty().map { it.copy() }
        // Work is done on copies, so adapter rows aren't mutated until setList below.
        val nextRightData = existingData.toMutableList()

        // Each return@forEach skips only the current pick. The other picks are still merged.
        selectedList.forEach { selected ->
            val idx = nextRightData.indexOfFirst { it.orderItemId == selected.orderItemId }
            // A product picked again gets one more unit, within the same waitQuantity limit as
            // setRightList.
            if (idx >= 0) {
                val item = nextRightData[idx]
                if ((item.receiptQuantity + item.endQuantity + 1) > item.waitQuantity) {
                    toastScanError(StringUtils.getStr(this, R.string.wms_rceipt_error_hint1))
                    return@forEach
                }
                item.receiptQuantity += 1
                return@forEach
            }

            // The row is a copy, so the selection list passed in stays unchanged.
            val cloned = selected.copy()

            val endQuantity = productScanInfo?.itemList?.firstOrNull { e -> e.orderItemId == selected.orderItemId }?.endQuantity
            if (endQuantity != null) {
                cloned.endQuantity = endQuantity
            }

            // A new row starts at receiptQuantity 1, so only endQuantity + 1 is checked. Example:
            // waitQuantity 3, endQuantity 3 gives 4 > 3, and the row is refused.
            if ((cloned.endQuantity + 1) > cloned.waitQuantity) {
                toastScanError(StringUtils.getStr(this, R.string.wms_rceipt_error_hint1))
                return@forEach
            }

            // Any receiptQuantity carried by the selected item is replaced by 1.
            cloned.receiptQuantity = 1
            nextRightData.add(0, cloned)
        }

        // The adapter gets the merged list even when every pick was refused.
        rightGoodsItemListAdapter?.setList(nextRightData)

        // Later barcode scans are matched against this snapshot in handleMultiSelectedScan.
        selectedSkuListForScanMode = nextRightData.map { it.copy() }

        mViewModel.viewType.set(if (nextRightData.size == 1) 1 else 2)
        // isNotUpdate makes the productScanData observer skip its rebuild for this write, so the
        // right-hand list isn't reset.
        mViewModel.productScanData.value = ProductScanBean(
            isSuccess = true,
            isNotUpdate = true,
            itemList = nextRightData.map { it.copy() }.toMutableList(),
            type = mViewModel.viewType.get()
        )
        checkConfirmClick()
    }

    /**
     * Enables confirm only when some right-hand row has a receiptQuantity above 0. A missing or
     * empty adapter leaves it disabled.
     */
    @SuppressLint("NotifyDataSetChanged")
    internal fun checkConfirmClick() {
        mViewModel.isEnableConfirmClick.set(false)
        rightGoodsItemListAdapter?.data?.forEach {
            if (it.receiptQuantity > 0) {
                mViewModel.isEnableConfirmClick.set(true)
            }
        }
    }

    /**
     * 完成收货前将本次收货数量累加到已收数量；数量收货模式下以右侧列表为准。
     */
    private fun syncReceiptQuantityForFinishReceipt() {
        // Runs before submitting from the toolbar. It moves this session's counted quantity into
        // endQuantity so the following status check sees the totals. Nothing happens without
        // productScanData or its itemList.
        val productScanBean = mViewModel.productScanData.value ?: return
        val list = productScanBean.itemList ?: return
        // A null scanType is treated as 1.
        if ((mViewModel.scanType.get() ?: 1) == 2) {
            mViewModel.rightProductList.clear()
            // The adapter rows are authoritative here. Example: endQuantity 3 and receiptQuantity
            // 2 become 5 and 0, both on the matching bean row and on the adapter row.
            val fromAdapter = rightGoodsItemListAdapter?.data.orEmpty()
            fromAdapter.forEach { ui ->
                val mergedEnd = ui.endQuantity + ui.receiptQuantity
                list.firstOrNull { it.orderItemId == ui.orderItemId }?.let { b ->
                    b.endQuantity = mergedEnd
                    b.receiptQuantity = 0
                }
                // Adapter rows are updated too and then copied into rightProductList, which is
                // rebuilt from scratch.
                ui.endQuantity = mergedEnd
                ui.receiptQuantity = 0
                mViewModel.rightProductList.add(ui.copy())
            }
            mViewModel.currentOrderItemId.set("")
            mViewModel.receiptQuantity.set(0)
            return
        }
        // In any other mode each bean row folds its own receiptQuantity into endQuantity.
        list.forEach {
            it.endQuantity += it.receiptQuantity
            it.receiptQuantity = 0
        }
    }

    /**
     * Treats the adapter position as an index into productScanData's itemList. Out-of-range
     * positions and missing data are ignored.
     */
    internal fun removeProductScanDataItemAt(position: Int) {
        val productScanBean = mViewModel.productScanData.value ?: return
        val list = productScanBean.itemList ?: return
        // An invalid position returns before viewType is touched.
        if (position !in list.indices) return
        list.removeAt(position)
        // Zero remaining items also gives viewType 2. Only exactly one item gives 1.
        mViewModel.viewType.set(if (list.size == 1) 1 else 2)
    }

    /**
     * Focus goes to the scan field first, so the scanner input lands there.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.labelProductNo.doFocus()
        mDatabind.rvProduct.setItemViewCacheSize(10)
        mDatabind.click = ProxyClick()
        mDatabind.vm = mViewModel

        // Each posted order refreshes the view model's order fields and item cache.
        orderScanBeanModel.data.observe(this) {
            it?.let {
                mViewModel.itemListTemp.value = it.itemList
                mViewModel.orderScanBeanLiveData.value = it
                mViewModel.orderScanBean.value = it
                mViewModel.orderSn.set(it.orderSn)
                // Transfer and prepare orders use orderSn as customOrderSn. For other kinds
                // customOrderSn is overwritten only when the bean carries a non-empty value.
                if (ReceiptKey.toReceiptKey(type) == ReceiptKey.TransferOrder || ReceiptKey.toReceiptKey(type) == ReceiptKey.PrepareOrder) {
                    mViewModel.orderSn.set(it.orderSn)
                    mViewModel.customOrderSn.set(it.orderSn)
                } else if (!it.customOrderSn.isNullOrEmpty()) {
                    mViewModel.customOrderSn.set(it.customOrderSn)
                }
                mViewModel.supplierName.set(it.supplierName)
                // totalWaitQuantity is stored as text for display.
                mViewModel.totalWaitQuantity.set(
                    it.totalWaitQuantity.toString()
                )
            }
        }

        mViewModel.receiptType.set(type)
        // receiptType is set before initBoxModel runs.
        mViewModel.initBoxModel()

        // Uses the scanType value held at this point, before the continue branch below runs.
        mDatabind.clReceiptModel.setVisible(
            mViewModel.isBoxType() && (mViewModel.scanType.get() == 1)
        )

        // Without arguments, neither the continue state nor "receipt_box_type_valid" is written.
        arguments?.let {
            if (it.getBoolean("isContinue", false)) {
                mViewModel.isContinueReceipt.set(true)
                // In continue mode the mode is restored from "receipt_examine_type", defaulting to
                // 1. Mode 2 also moves the bold tab to the right.
                mViewModel.scanType.set(MmkvHelper.getInstance().getInt("receipt_examine_type", 1))
                if (mViewModel.scanType.get() == 2) {
                    mDatabind.tvRight.setTypeface(null, Typeface.BOLD)
                    mDatabind.tvLeft.setTypeface(null, Typeface.NORMAL)
                }
                mViewModel.isLeftNav.set(MmkvHelper.getInstance().getInt("receipt_examine_type", 1) == 1)
            }
            // The current mode is saved under "receipt_box_type_valid" whether or not this is a
            // continuation.
            MmkvHelper.getInstance().putInt("receipt_box_type_valid", mViewModel.scanType.get())
        }

        // The barcode is stored in barcodeChange first, because the view model lookups and
        // setRightList read it from there.
        mDatabind.labelProductNo.setScanListener {
            mViewModel.barcodeChange.set(it)
            // With a mode 2 multi-selection active, barcodes are matched locally and the field is
            // cleared and focused again. The view model lookup is skipped.
            if (mViewModel.scanType.get() == 2 && selectedSkuListForScanMode.isNotEmpty()) {
                handleMultiSelectedScan(it)
                mDatabind.labelProductNo.setEditText("")
                mViewModel.barcodeChange.set("")
                mDatabind.labelProductNo.doFocus()
                mDatabind.labelProductNo.requestFocus()
                return@setScanListener
            }
            // isShowByScan chooses between checkProductByScan and getProductByScan. Both refocus
            // the field when they finish.
            if (mViewModel.isShowByScan.get()) {
                mViewModel.checkProductByScan {
                    mDatabind.labelProductNo.doFocus()
                }
            } else {
                mViewModel.getProductByScan {
                    mDatabind.labelProductNo.doFocus()
                }
            }

            // In mode 2 focus is also requested right away, without waiting for the lookup.
            if (mViewModel.scanType.get() == 2) {
                mDatabind.labelProductNo.doFocus()
                mDatabind.labelProductNo.requestFocus()
            }
        }
        // Order matters: invalid box specs stop the submit, then quantities are synced, then the
        // order status decides which dialog follows.
        mDatabind.toolbar.setClickRightCall {
            if (!checkedBoxSpecValid()) {
                return@setClickRightCall
            }
            // Must run before getOrderStatus, so the status check works on updated endQuantity
            // values.
            syncReceiptQuantityForFinishReceipt()

            // 查询订单状态，判断是否需要弹窗做差异确认
            mViewModel.getOrderStatus(true)
        }
        // Opens SKU selection for this order. The picked list is expected back through the shared
        // view model observed in createObserver.
        mDatabind.labelProductNo.setOnClickListListener {
            nav().navigateAction(
                R.id.action_receiptExamineFragment_to_receiptSelectSkuFragment,
                "orderSn" to mViewModel.customOrderSn.get(),
                "receiptType" to type
            )
        }
    }

    /**
     * 数量收货模式下，用条码在已多选的产品中匹配并加入右侧列表
     */
    private fun handleMultiSelectedScan(barcode: String) {
        // A barcode matches when it equals the product's sku, fnsku or skuIdentifier exactly.
        val matched = selectedSkuListForScanMode.filter {
            it.sku == barcode || it.fnsku == barcode || it.skuIdentifier == barcode
        }
        when {
            matched.isEmpty() -> {
                toastScanError(StringUtils.getStr(this, R.string.wms_the_product_code_is_inconsistent))
            }

            // A copy is passed, so the increments in setRightList don't change the stored
            // selection.
            matched.size == 1 -> {
                setRightList(matched.first().copy())
            }

            else -> {
                // Several matches open the picker, and each chosen item is added as a copy.
                activity?.let { ctx ->
                    val pickerFragment = PickerProductDetailFragment(ctx, matched, mViewModel.viewType.get())
                    pickerFragment.setItemClickListener { item ->
                        setRightList(item.copy())
                    }
                    XPopup.Builder(ctx)
                        .maxHeight((ScreenUtils.getAppScreenHeight() * 0.85).toInt())
                        .asCustom(pickerFragment)
                        .show()
                }
            }
        }
    }

    /**
     * 校验箱规收货模式是否合法；
     * 返回 true 表示可继续提交，false 表示已提示并阻断提交。
     */
    private fun checkedBoxSpecValid(): Boolean {
        // Checks run only for box-type receipts in scanType 1 with box model on. Every other
        // combination passes.
        if (!mViewModel.isBoxType() ||
            mViewModel.scanType.get() != 1 ||
            !mViewModel.isBoxModel.get()
        ) {
            return true
        }

        // receiptQuantity is recomputed from the first pack. Example: 12 per case × 3 cases + 5
        // remaining gives 41.
        mViewModel.productScanData.value?.itemList?.forEach { item ->
            item.poiSpecPackList.firstOrNull()?.let { pack ->
                item.receiptQuantity = pack.quantityPerCase * pack.casesNum + pack.remainingQuantity
            }
        }

        // The first item with missing pack fields blocks submission with a toast.
        val check = checkedNotValidString()
        if (check.isNotEmpty()) {
            toast(check)
            return false
        }

        // A box spec that differs from the earlier one also blocks, and the toast lists the new
        // values.
        mViewModel.hasBoxSpecChange()?.let { changeBean ->
            toast(
                "本次填写箱规信息与上次填写不一致，可重置后重新填写：" +
                    "【单箱数量】${changeBean.quantityPerCase};" +
                    "【箱子尺寸】${changeBean.cgBoxLength}*${changeBean.cgBoxWidth}*${changeBean.cgBoxHeight};" +
                    "【箱子毛重】${changeBean.cgBoxWeight}"
            )
            return false
        }

        return true
    }

    /**
     * 扫码收货合并多选时，同一 SKU 对应多个不同店铺或 FNSKU 则禁止合并
     */
    private fun checkScanModeDuplicateSku(selectedList: List<ShelvesProductItem>): Boolean {
        // Checks the new picks together with the rows already on the right. It returns false after
        // a toast when any SKU would mix sellers or FNSKUs.
        val rightList = rightGoodsItemListAdapter?.data.orEmpty()
        val mergedList = ArrayList<ShelvesProductItem>().apply {
            addAll(selectedList)
            addAll(rightList)
        }

        // Rows are grouped by trimmed sku, and a blank sku is never reported.
        val duplicateSkus = mergedList
            .groupBy { it.sku.trim() }
            .filter { (sku, grouped) ->
                if (sku.isEmpty()) {
                    false
                } else {
                    val keys = grouped.map {
                        // sellerId identifies the seller unless it is empty or "0". In that case
                        // sellerName is used.
                        val sellerKey = if (it.sellerId.isNotEmpty() && it.sellerId != "0") {
                            it.sellerId.trim()
                        } else {
                            it.sellerName.trim()
                        }
                        Triple(it.sku.trim(), sellerKey, it.fnsku.trim())
                    }
                    // Example: sku "A" with sellers 7 and 8 and the same fnsku gives 2 distinct
                    // triples, so "A" is reported. Identical rows give 1 and pass.
                    keys.distinct().size > 1
                }
            }
            .keys
            .sorted()

        // The reported skus are sorted and joined with "；" into the toast.
        if (duplicateSkus.isNotEmpty()) {
            toastScanError("扫码收货时不支持同时收货重复 SKU，请调整：${duplicateSkus.joinToString("；")}")
            return false
        }
        return true
    }

    /**
     * Maps the inventory attribute text chosen in picker to a bin type: 1 for the wms_can_use
     * string, 2 for anything else.
     */
    private fun getCurrentInventoryBinType(): Int {
        return if (mViewModel.inventoryAttribute.get() ==
            StringUtils.getStr(this, R.string.wms_can_use)
        ) {
            1
        } else {
            2
        }
    }

    /**
     * Applies only to transfer orders in scanType 2. Other cases return the list unchanged.
     */
    private fun filterTransferItemsByInventoryAttribute(items: List<ShelvesProductItem>): List<ShelvesProductItem> {
        // Without a transfer order in mode 2, the items pass through untouched.
        if (type != ReceiptKey.TransferOrder.intKey || mViewModel.scanType.get() != 2) {
            return items
        }
        val currentBinType = getCurrentInventoryBinType()
        // Items whose resolved quantity is 0 or below are dropped.
        return items.mapNotNull { item ->
            val binType = item.binType
            // An item with binType 1 or 2 is kept only when it matches the selected attribute. Its
            // waitQuantity becomes the resolved quantity. Example: binType 2 while "can use" is
            // selected drops the item.
            val allocatedItem =
                if (binType == 1 || binType == 2) {
                    if (binType == currentBinType) {
                        val qty = resolveTransferWaitQuantity(item, currentBinType)
                        if (qty > 0) {
                            item.copy(waitQuantity = qty)
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    // Any other binType, including null, takes the selected bin type and the
                    // quantity resolved for it.
                    val qty = resolveTransferWaitQuantity(item, currentBinType)
                    if (qty > 0) {
                        item.copy(waitQuantity = qty, binType = currentBinType)
                    } else {
                        null
                    }
                }
            allocatedItem
        }
    }

    /**
     * Empty input returns before any state changes.
     */
    private fun callSelectSku(productItems: List<ShelvesProductItem> = emptyList()) {
        if (productItems.isEmpty()) {
            return
        }
        applySelectedSkuList(productItems)
        productItems.firstOrNull()?.orderItemId?.let {
            mViewModel.orderItemId.set(it)
        }
        mDatabind.labelProductNo.setEditText("")
        mViewModel.barcodeChange.set("")
        if (mViewModel.scanType.get() == 2) {
            mDatabind.labelProductNo.doFocus()
            mDatabind.labelProductNo.requestFocus()
        }
    }

    /**
     * Publishes the picked SKUs into productScanData, merged with what it already holds. Existing
     * entries keep their position and object, and new orderItemIds are appended after them.
     */
    private fun applySelectedSkuList(productItems: List<ShelvesProductItem>) {
        val productScanInfo = MmkvHelper.getInstance().getObject("receipt_examine_info", ProductScanBean::class.java)
        val selectedList = buildTransferCountModeItems(productItems)
        val cachedList = mViewModel.productScanData.value?.itemList.orEmpty()
        // Each pick is copied. Quantities and packs come from the cached productScanData entry
        // when one exists, otherwise from the saved "receipt_examine_info" bean. The saved bean
        // supplies no receiptQuantity.
        val mergedList = selectedList.map { selected ->
            val selectedItem = selected.copy()
            val cachedItem = cachedList.firstOrNull { it.orderItemId == selected.orderItemId }
            val metadataItem = productScanInfo?.itemList?.firstOrNull { it.orderItemId == selected.orderItemId }

            // poiSpecPackList is cleared and refilled, so the copy holds the source's packs rather
            // than its own.
            if (cachedItem != null) {
                selectedItem.apply {
                    endQuantity = cachedItem.endQuantity
                    tempEndQuantity = cachedItem.tempEndQuantity
                    receiptQuantity = cachedItem.receiptQuantity
                    poiSpecPackList.clear()
                    poiSpecPackList.addAll(cachedItem.poiSpecPackList)
                }
            } else if (metadataItem != null) {
                selectedItem.apply {
                    endQuantity = metadataItem.endQuantity
                    tempEndQuantity = metadataItem.tempEndQuantity
                    poiSpecPackList.clear()
                    poiSpecPackList.addAll(metadataItem.poiSpecPackList)
                }
            }
            selectedItem
        }.toMutableList()

        // A LinkedHashMap keeps insertion order. Cached items are inserted first, so they win over
        // picks with the same orderItemId.
        val mergedDataMap = linkedMapOf<String, ShelvesProductItem>()
        cachedList.forEach { item ->
            mergedDataMap[item.orderItemId] = item
        }
        // putIfAbsent appends only orderItemIds not yet present.
        mergedList.forEach { item ->
            mergedDataMap.putIfAbsent(item.orderItemId, item)
        }

        // viewType follows the merged count: 1 for a single item, 2 otherwise.
        val mergedItems = mergedDataMap.values.toMutableList()
        mViewModel.viewType.set(if (mergedItems.size == 1) 1 else 2)
        mViewModel.productScanData.value = ProductScanBean(
            isSuccess = true,
            itemList = mergedItems,
            type = mViewModel.viewType.get()
        )
    }

    /**
     * Applies only to transfer orders in scanType 1. It turns each item into rows per bin type,
     * each with its resolved waitQuantity.
     */
    private fun buildTransferCountModeItems(items: List<ShelvesProductItem>): List<ShelvesProductItem> {
        if (type != ReceiptKey.TransferOrder.intKey || mViewModel.scanType.get() != 1) {
            return items
        }
        val mergedItems = mutableListOf<ShelvesProductItem>()
        // Items whose resolved quantities are all 0 or below produce no rows.
        items.forEach { item ->
            val baseId = getOrderItemIdOrigin(item.orderItemId)
            val binType = item.binType
            // An item already tied to bin type 1 or 2 gives one row, with orderItemId taken from
            // getOrderItemCatId.
            if (binType == 1 || binType == 2) {
                val targetBinType = item.binType ?: 1
                val qty = resolveTransferWaitQuantity(item, targetBinType)
                if (qty > 0) {
                    mergedItems.add(item.copy(orderItemId = getOrderItemCatId(item), waitQuantity = qty))
                }
            } else {
                // An untyped item splits into up to two rows, with ids baseId + "$1" and baseId +
                // "$2". Example: usable 3, inferior 0 gives only the "$1" row with waitQuantity 3.
                val usableQty = resolveTransferWaitQuantity(item, 1)
                if (usableQty > 0) {
                    mergedItems.add(item.copy(orderItemId = baseId + "\$1", waitQuantity = usableQty, binType = 1))
                }
                val inferiorQty = resolveTransferWaitQuantity(item, 2)
                if (inferiorQty > 0) {
                    mergedItems.add(item.copy(orderItemId = baseId + "\$2", waitQuantity = inferiorQty, binType = 2))
                }
            }
        }

        return mergedItems
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Returns the message for the first item whose first pack lacks required fields, or an empty
     * string when none does. Items without packs are skipped.
     */
    private fun checkedNotValidString(): String {
        // firstNotNullOfOrNull stops at the first item that yields a message.
        return mViewModel.productScanData.value?.itemList?.firstNotNullOfOrNull { item ->
            val pack = item.poiSpecPackList.firstOrNull() ?: return@firstNotNullOfOrNull null
            val text = StringBuilder()
            // Any one of length, width or height being empty counts as a missing dimension.
            val boxDimensionMissing = pack.cgBoxLength.isEmpty() ||
                pack.cgBoxWidth.isEmpty() ||
                pack.cgBoxHeight.isEmpty()
            val missingBoxWeight = pack.cgBoxWeight.isEmpty()
            // The "、" separators go only between parts that are present. Example: quantityPerCase
            // 0 and a missing weight give "单箱数量(大于0)、箱子毛重必填".
            if (pack.quantityPerCase == 0) {
                text.append("单箱数量(大于0)")
                if (boxDimensionMissing || missingBoxWeight) {
                    text.append("、")
                }
            }
            if (boxDimensionMissing) {
                text.append("箱子尺寸")
                if (missingBoxWeight) {
                    text.append("、")
                }
            }
            if (missingBoxWeight) {
                text.append("箱子毛重")
            }
            // "必填" is appended only when something is missing. Otherwise the item yields null.
            if (text.isNotEmpty()) {
                text.append("必填")
                text.toString()
            } else {
                null
            }
        }.orEmpty()
    }

    /**
     * Click handlers bound to the layout through mDatabind.click. Every construction registers a
     * property callback on barcodeChange.
     */
    inner class ProxyClick {
        /**
         * The callback's body is empty, so registering it has no effect on barcodeChange.
         */
        private val propertyChanged = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            }
        }

        /**
         * Runs for each new ProxyClick, including the ones built in the showDialogStatus observer.
         */
        init {
            mViewModel.barcodeChange.addOnPropertyChangedCallback(propertyChanged)
        }

        fun clickBack() = nav().navigateUp()

        /**
         * Moves each right-hand row's receiptQuantity into endQuantity and snapshots copies into
         * rightProductList. It tracks one event per order kind, then queries the order status
         * without the flag the toolbar submit passes.
         */
        private fun handleConfirm() {
            mViewModel.rightProductList.clear()
            rightGoodsItemListAdapter?.let { list ->
                list.data.forEach {
                    it.endQuantity += it.receiptQuantity
                    it.receiptQuantity = 0
                    mViewModel.rightProductList.add(it.copy())
                }
            }

            // Order kinds without a case here are not tracked.
            when (ReceiptKey.toReceiptKey(type)) {
                ReceiptKey.PurchaseOrder -> {
                    SensorsUtils.track("采购单验货收货次数")
                }

                ReceiptKey.ReceiptOrder -> {
                    SensorsUtils.track("收货单验货收货次数")
                }

                ReceiptKey.TransferOrder -> {
                    SensorsUtils.track("调拨单验货收货次数")
                }

                ReceiptKey.PrepareOrder -> {
                    SensorsUtils.track("备货单验货收货次数")
                }

                else -> null
            }

            // The status result comes back through showDialogStatus in createObserver.
            mViewModel.getOrderStatus(false)
        }

        /**
         * Box-spec validation runs first, and an invalid spec stops the confirm.
         */
        fun confirm() {
            if (!checkedBoxSpecValid()) {
                return
            }
            handleConfirm()
        }

        /**
         * In box mode a confirmation dialog appears only when the tap would change the mode.
         * Tapping the current side does nothing. Outside box mode the switch runs directly, even
         * for the current side.
         */
        fun navClick(isLeft: Boolean) {
            // Box-mode switches clear entered data, hence the confirmation.
            if (mViewModel.isBoxModel.get()) {
                // 箱规模式下切换收货方式需确认，已填写数据将清空
                if ((mViewModel.scanType.get() == 2 && isLeft) || (mViewModel.scanType.get() == 1 && !isLeft)) {
                    val title = "切换收货方式"
                    val message = "切换后，所有产品需重新填写收货数据，已填写数据将清空"
                    ConfirmDialogFragment.newInstance(
                        title,
                        message,
                        StringUtils.getStr(this@ReceiptExamineFragment, R.string.wms_cancel),
                        StringUtils.getStr(this@ReceiptExamineFragment, R.string.wms_confirm)
                    ).setConfirmListener {
                        handleNavClick(isLeft)
                    }.show(childFragmentManager, "isBoxModel")
                }
            } else {
                // 非箱规模式直接切换
                handleNavClick(isLeft)
            }
        }

        /**
         * Switching always hides the confirm button, saves the mode and clears all product scan
         * data, even when the mode stays the same.
         */
        fun handleNavClick(isLeft: Boolean) {
            // UI反馈
            mViewModel.isConfirmButton.set(false)
            // Only switching to 1 turns off isShowByScan. Switching to 2 leaves it as it was.
            val scanType = if (isLeft) {
                mDatabind.tvLeft.setTypeface(null, Typeface.BOLD)
                mDatabind.tvRight.setTypeface(null, Typeface.NORMAL)
                mViewModel.isShowByScan.set(false)
                1
            } else {
                mDatabind.tvRight.setTypeface(null, Typeface.BOLD)
                mDatabind.tvLeft.setTypeface(null, Typeface.NORMAL)
                2
            }
            // 切换收货方式逻辑
            mViewModel.scanType.set(scanType)
            // lastBarcode is cleared, so the previous barcode doesn't carry into the new mode.
            mViewModel.lastBarcode = ""
            //缓存收货方式
            MmkvHelper.getInstance().putInt("receipt_box_type_valid", scanType)
            // 切换导航类型
            mViewModel.isLeftNav.set(isLeft)
            // 清空右边列表
            mViewModel.cleanProductScanData()
        }

        /**
         * Opens a dropdown with the two inventory attributes. The chosen text drives
         * getCurrentInventoryBinType.
         */
        fun picker() {
            activity?.let { context ->
                mDatabind.ivArrow.rotation = 180f
                // The arrow points up while the dropdown is open and resets once an option is
                // picked.
                PupPicker(context)
                    .setCurrentText(mViewModel.inventoryAttribute.get())
                    .setList(
                        mutableListOf(
                            StringUtils.getStr(this@ReceiptExamineFragment, R.string.wms_can_use),
                            StringUtils.getStr(this@ReceiptExamineFragment, R.string.wms_inferior)
                        )
                    )
                    .setCallbackListener { text ->
                        mDatabind.ivArrow.rotation = 0f
                        mViewModel.inventoryAttribute.set(text)
                    }
                    .showAsDropDown(
                        mDatabind.ivArrow,
                        PhoneUtils.dp2px(-15f),
                        PhoneUtils.dp2px(0f),
                        Gravity.LEFT
                    )
            }
        }

        /**
         * Tapping the already active option does nothing.
         */
        fun radioClick(isBox: Boolean) {
            // Changing box model requires confirmation. Data is cleared before isBoxModel changes.
            if (isBox != mViewModel.isBoxModel.get()) {
                val title = "切换收货方式"
                val message = "切换后，所有产品需重新填写收货数据，已填写数据将清空"
                ConfirmDialogFragment.newInstance(
                    title,
                    message,
                    StringUtils.getStr(this@ReceiptExamineFragment, R.string.wms_cancel),
                    StringUtils.getStr(this@ReceiptExamineFragment, R.string.wms_confirm)
                ).setConfirmListener {
                    // Data is cleared before the flag flips, so no leftover rows remain under the
                    // new model.
                    mViewModel.cleanProductScanData()
                    mViewModel.isBoxModel.set(isBox)
                }.show(childFragmentManager, "isBoxModel")
            }
        }
    }
}
