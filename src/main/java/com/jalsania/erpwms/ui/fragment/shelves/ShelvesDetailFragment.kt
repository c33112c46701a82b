/*
 * Runs batch shelving: the user scans a location and then SKUs or FNSKUs, building a list of up to
 * 20 items that is submitted in one finishShelf call. Products reach initData either from the scan
 * result LiveData or through a shared view model, and addOrUpdateBatchItem merges them into
 * selectedBatchList. That list is the working copy, and the adapter always receives fresh copies
 * of it. Two modes are switched by the tabs. When isNoDotVisible is true, each scan adds 1 and
 * quantity inputs are locked. Otherwise quantities are typed in, or auto-filled with the pending
 * amount. The confirm state is re-checked after property changes, list edits and location scans.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import android.os.Bundle
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.app.ext.showToastOnly
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.ext.toastShelvesSuccess
import com.jalsania.erpwms.app.util.SensorsUtils
import com.jalsania.erpwms.data.model.bean.ShelvesListBean
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.databinding.FragmentShelvesManagerBinding
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.adapter.ShelvesBatchListAdapter
import com.jalsania.erpwms.ui.widget.LabInputQuantityView
import com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel
import com.jalsania.erpwms.viewmodel.request.RequestShelvesViewModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel
import com.jalsania.erpwms.viewmodel.state.ShelvesDetailViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

const val PRODUCT_CODE_TAG = "PRODUCT_CODE_TAG"

/**
 *@Description:批量上架入口
 */
class ShelvesDetailFragment :
    BaseWmsFragment<ShelvesDetailViewModel, FragmentShelvesManagerBinding>() {
    private val reqViewModel: RequestShelvesViewModel by viewModels()
    private val commonConfigViewModel: CommonConfigViewModel by viewModels()
    /**
     * This is null when there are no arguments, which is why it is compared with == true.
     */
    private val isQualityList by lazy { arguments?.getBoolean("isQualityList", false) }
    private val shareViewModel: ShareViewModel<ShelvesProductItem> by shareViewModels("shelvesDetailFragment")
    override fun layoutId(): Int = R.layout.fragment_shelves_manager
    /**
     * Working list of batch items, newest first. Adapter positions index into it directly, so
     * every change must keep the same order as the adapter's list.
     */
    private val selectedBatchList = mutableListOf<ShelvesProductItem>()
    private val shelvesBatchListAdapter by lazy { ShelvesBatchListAdapter() }
    private val shelvesListBeanModel: ShareViewModel<ShelvesListBean> by shareViewModels("SHELVES_ITEM_KEY")  //辅助ViewModel

    /**
     * Falls back to the purchase-order type when there are no arguments or no SHELVES_TYPE entry.
     */
    private val shelvesType: Int by lazy {
        (arguments?.getInt("SHELVES_TYPE", ShelvesType.PurchaseOrder.intKey)
            ?: ShelvesType.PurchaseOrder.intKey)
    }
    private val isProductCodeScan by lazy {
        arguments?.getBoolean("isProductCodeScan", false)
    }
    /**
     * Holds the pending delayed confirm-state refresh, so a rapid run of scans collapses into one
     * refresh.
     */
    private var refreshConfirmStateJob: Job? = null

    companion object {
        // 批量上架的 SKU 上限固定为 20 个。
        private const val MAX_BATCH_SKU_COUNT = 20
    }


    /**
     * Data-binding click target, created once in initView. Its init block listens to productCode
     * and wareHouse, so a change to either re-evaluates the confirm button; a second instance
     * would register duplicate callbacks.
     */
    inner class ProxyClick {
        private val propertyChanged = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                refreshConfirmEnableState()
            }
        }

        init {
            mViewModel.productCode.addOnPropertyChangedCallback(propertyChanged)
            mViewModel.wareHouse.addOnPropertyChangedCallback(propertyChanged)
        }

        fun clickBack() {
            nav().navigateUp()
        }

        /**
         * Clears everything before switching, because the two modes build quantities differently.
         * The left tab enables quantity inputs. The right tab turns on the no-dot mode and makes
         * the product field clear itself after each scan.
         */
        fun tabClick(isLeft: Boolean) {
            clearAllData()
            mViewModel.isNoDotVisible.set(!isLeft)
            shelvesBatchListAdapter.setInputEnable(isLeft)
            mDatabind.labelProductNo.isAutoClearText(!isLeft)
        }

        fun clickConfirm() {
            dealShelves()
        }


        /**
         * Stores the auto-fill choice. Items already in the list keep their quantity; the choice
         * affects new items through initialWaitNum and the adapter's fill behaviour.
         */
        fun radioClick(isAuto: Boolean) {
            LogUtils.e("radioClick isAuto:$isAuto")
            commonConfigViewModel.isAutoShelfFillQuantity.set(isAuto)
            shelvesBatchListAdapter.setAutoShelfFill(isAuto)

        }
    }

    override fun createObserver() {
        // An empty or null result clears the view-model fields. One match is added directly.
        // Several matches open a picker sized to at most 85% of the screen height, and the chosen
        // item goes through initData.
        reqViewModel.productScanData.observe(this) {
            val viewType = reqViewModel.viewType.get()
            if (!it.isNullOrEmpty()) {
                if (it.size > 1) {
                    // 多个关键词弹窗选择
                    activity?.let { ctx ->
                        XPopup.Builder(ctx)
                            .maxHeight((ScreenUtils.getAppScreenHeight() * 0.85).toInt())
                            .setPopupCallback(object : SimpleCallback() {
                                override fun onShow(popupView: BasePopupView) {
                                    super.onShow(popupView)
                                }

                                override fun onDismiss(popupView: BasePopupView) {
                                    super.onDismiss(popupView)
                                }

                            })
                            .asCustom(PickerProductDetailFragment(ctx, it, viewType).apply {
                                setItemClickListener { skuItem ->
                                    initData(skuItem)
                                }
                            })
                            .show()
                    }
                } else {
                    initData(it[0])
                }
            } else {
                mViewModel.clearAllData()
            }
        }

        // Consumes the shared product and then resets it to null, so the same item is not added
        // again when the observer fires later.
        shareViewModel.data.observe(this) {
            if (it != null) {
                initData(it)
                shareViewModel.setData(null)
            }
        }
    }


    /**
     * Syncs the suggested location before adding, so the focus choice below already sees any
     * location that was auto-filled. Focus then moves to the location field if it is still empty,
     * to the product field in no-dot mode, and to the newest item's quantity input otherwise.
     */
    private fun initData(item: ShelvesProductItem) {
        syncLatestRecommendWhIfNeeded(item)
        addOrUpdateBatchItem(item)
        if (mViewModel.wareHouse.get().isEmpty()) {
            setWhCodeFocus()
        } else if (mViewModel.isNoDotVisible.get()) {
            setProductFocus()
        } else {
            setEtNumFocus()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.vm = commonConfigViewModel
        // Both view models need the type: the state model for building the submission, and the
        // request model for its queries.
        mViewModel.shelvesType.value = shelvesType
        reqViewModel.shelvesTypeLiveData.value = shelvesType
        mDatabind.click = ProxyClick()
        mDatabind.toolbar.title = shelvesType.getShelvesTitle()
        mDatabind.rvProductList.init(this, shelvesBatchListAdapter, false)
        shelvesBatchListAdapter.setInputEnable(!mViewModel.isNoDotVisible.get())
        // Adapter edits reach the working list only through this callback. The range check drops
        // positions that are no longer valid.
        shelvesBatchListAdapter.setOnQuantityChangedListener { position, newQuantity ->
            if (position in selectedBatchList.indices) {
                selectedBatchList[position].receiptQuantity = newQuantity
                refreshConfirmEnableState()
            }
        }
        shelvesBatchListAdapter.setOnItemDeletedListener { position ->
            // 保持 adapter 和内存列表删除动作同步
            if (position in selectedBatchList.indices) {
                selectedBatchList.removeAt(position)
                refreshConfirmEnableState()
                if (selectedBatchList.isEmpty()) {
                    setProductFocus()
                } else if (!mViewModel.isNoDotVisible.get()) {
                    // 删除后重新定位输入焦点，避免 focus 丢失。
                    setEtNumFocus()
                }
            }
        }
        initListener()
        setProductFocus()
        //处理从质检单入仓，完成后跳转过来的上架页面，需要初始化对应数据
        if (isQualityList == true || isProductCodeScan == true) {
            reqViewModel.initSku(shelvesListBeanModel.data.value)
        }
    }

    private fun initListener() {
        mDatabind.labelProductNo.setOnClickListListener {
            // Opens SKU selection for the current inbound order and shelving type.
            nav().navigateAction(
                R.id.action_shelvesManagerFragment_to_shelvesSelectSkuFragment,
                "orderSn" to mViewModel.inboundOrder.get(),
                "isTemplateShelves" to false,
                "SHELVES_TYPE" to shelvesType
            )
        }
        mDatabind.labelWh.setScanListener {
            // The callback runs only after the server accepts the location; a rejected code just
            // clears the field.
            dealScanCallback(false, it) {
                if (mViewModel.wareHouse.get().isNotEmpty()) {
                    if (mViewModel.isNoDotVisible.get()) {
                        // 无 SKU 模式下仓位扫完后继续下一轮扫描 SKU/FNSKU。
                        setProductFocus()
                        mViewModel.isWareHouseChecked.set(false)
                        // In no-dot mode the location is locked after a good scan, and it is
                        // re-enabled only by the fill toggle or clearAllData.
                        mDatabind.labelWh.setEnable(false)
                    } else {
                        if (!TextUtils.isEmpty(mViewModel.productCode.get())) {
                            setEtNumFocus()
                        } else setProductFocus()
                        mViewModel.isWareHouseChecked.set(true)
                    }
                } else LogUtils.e("wareCode仓库为空")
                refreshConfirmEnableState()
            }
        }

        mDatabind.labelProductNo.setScanListener {
            dealScanCallback(true, it)
        }
        // Switching fill on restores the cached suggestion into both the displayed fill and
        // wareHouse; switching it off empties both. The wareHouse change triggers the ProxyClick
        // callback and refreshes the confirm state.
        mDatabind.labelWh.setOnFillClickListener {
            if (it) {
                mViewModel.suggestWareHouseFill.set(mViewModel.suggestWareHouseFillCache.get())
                mViewModel.wareHouse.set(mViewModel.suggestWareHouseFillCache.get())
                mDatabind.labelWh.setEnable(true)
            } else {
                mViewModel.suggestWareHouseFill.set("")
                mViewModel.wareHouse.set("")
                mDatabind.labelWh.setEnable(true)
            }

        }
        reqViewModel.loadingChange.showDialog.observeInFragment(this) {
            showLoading(it)
        }
        reqViewModel.loadingChange.dismissDialog.observeInFragment(this) {
            dismissLoading()
        }

    }

    override fun lazyLoadData() {
        // lazyLoadData may run more than once, so old observers are removed first to avoid
        // handling each emission twice.
        shelvesListBeanModel.data.removeObservers(this)
        shelvesListBeanModel.data.observe(this) {
            // Every emission sets the inbound order and reloads the common config, which controls
            // auto-fill.
            mViewModel.inboundOrder.set(it?.orderSn ?: "")
            commonConfigViewModel.getCommonConfig()
            if (isProductCodeScan ==true &&  mViewModel.productCode.get().isNotEmpty()) {
                // 以商品码扫描进入时，按已有商品码直接发起扫描
                dealScanCallback(true, mViewModel.productCode.get())
            }
        }
    }

    private fun setProductFocus() {
        mDatabind.labelProductNo.doFocus()
    }

    private fun setWhCodeFocus() {
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                // The 50 ms delay lets pending updates settle, and the location is then checked
                // again, because auto-fill may have filled it in the meantime.
                delay(50)
                //处理是否自动填充下的逻辑
                if (mViewModel.wareHouse.get().isEmpty()) {
                    mDatabind.labelWh.doFocus()
                } else if (mViewModel.isNoDotVisible.get()) {
                    mDatabind.labelWh.doFocus()
                } else setEtNumFocus()
            }
        }
    }

    /**
     * Focuses the quantity input of row 0, which is the most recent item because new items go to
     * the head. The first post waits for the adapter to apply setList. The second post waits for
     * the scroll, so the view holder exists. Product focus is the fallback when the list is empty
     * or the input is not found.
     */
    private fun setEtNumFocus() {
        val recyclerView = mDatabind.rvProductList
        recyclerView.post {
            if (shelvesBatchListAdapter.data.isEmpty()) {
                setProductFocus()
                return@post
            }
            recyclerView.scrollToPosition(0)
            recyclerView.post {
                val holder = recyclerView.findViewHolderForAdapterPosition(0)
                val etView =
                    holder?.itemView?.findViewById<LabInputQuantityView>(R.id.et_input_quantity)
                if (etView != null) {
                    etView.requestInputFocus()
                    mDatabind.labelWh.removeFocus()
                } else {
                    setProductFocus()
                }
            }

        }
    }


    private fun dealScanCallback(
        isHandleProduct: Boolean,
        code: String,
        call: (() -> Unit)? = null
    ) {
        // Product path: in no-dot mode a code already in the batch only increments locally, with
        // no request. Otherwise the server is queried, and the field is cleared when the lookup
        // fails.
        if (isHandleProduct) {
            // 无 SKU 模式下，已在批次内的 SKU/FNSKU 直接累计数量，不重复请求。
            if (mViewModel.isNoDotVisible.get()) {
                findLocalBatchItemByCode(code)?.let {
                    addOrUpdateBatchItem(it)
                    return
                }
            }
            try {
                reqViewModel.getProductByScan(code, mViewModel.inboundOrder.get()) {
                    if (!it) {
                        mDatabind.labelProductNo.setEditText("")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            reqViewModel.checkPositionByScan(code) {
                if (it) {
                    call?.invoke()
                } else {
                    mDatabind.labelWh.setEditText("")
                }

            }
        }
    }

    /**
     * Trims the code and matches it case-insensitively against either SKU or FNSKU, taking the
     * first hit in newest-first order; for example, " abc123 " matches sku "ABC123". A blank code
     * never matches.
     */
    private fun findLocalBatchItemByCode(code: String): ShelvesProductItem? {
        val inputCode = code.trim()
        if (inputCode.isEmpty()) return null
        return selectedBatchList.firstOrNull {
            inputCode.equals(it.sku, ignoreCase = true) ||
                    inputCode.equals(it.fnsku, ignoreCase = true)
        }
    }


    /**
     * Checks run in order: inbound order and location, a non-empty list, at most 20 items, and
     * then each quantity between 1 and productShelfNum. For example, with productShelfNum 5, a
     * quantity of 0 or 6 is rejected and 5 passes.
     */
    fun dealShelves() {
        if (!canSubmitBatchShelves()) return
        if (selectedBatchList.isEmpty()) {
            toastScanError(StringUtils.getStr(this, R.string.wms_please_input_or_scan_sku_fnsku))
            return
        }
        if (selectedBatchList.size > MAX_BATCH_SKU_COUNT) {
            toastScanError(StringUtils.getStr(this, R.string.wms_shelves_multi_sku_limit_tip))
            return
        }
        // 上架数需大于 0 且不超过待上架数。
        if (selectedBatchList.any { item ->
                item.receiptQuantity <= 0 || item.receiptQuantity > item.productShelfNum
            }) {
            toastScanError(StringUtils.getStr(this, R.string.wms_shelves_num_tip))
            return
        }
        SensorsUtils.track("采购上架次数")
        submitBatchShelves()


    }

    // 提交前校验入库单号和仓位。
    private fun canSubmitBatchShelves(): Boolean {
        if (mViewModel.inboundOrder.get().isEmpty()) {
            showToastOnly(StringUtils.getStr(this, R.string.wms_inbound_no_empty))
            return false
        }
        if (mViewModel.wareHouse.get().isEmpty()) {
            showToastOnly(StringUtils.getStr(this, R.string.wms_wh_no_empty))
            return false
        }
        return true
    }


    private fun submitBatchShelves() {
        reqViewModel.finishShelf(mViewModel.buildFinishDataV2(selectedBatchList)) {
            toastShelvesSuccess(StringUtils.getStr(this, R.string.wms_shelves_success))
            if (it["status"] == 2) {
                // A status of 2 in the response moves on to the finish screen; any other status
                // clears the screen for the next batch.
                nav().navigateAction(
                    R.id.action_shelvesManagerFragment_to_shelvesFinishFragment,
                    "SHELVES_TYPE" to shelvesType
                )
            } else clearAllData()
        }
    }

    /**
     * New items are inserted at the head with a starting quantity: 1 in no-dot mode, the pending
     * amount when auto-fill is on, and 0 otherwise. When the list already holds 20 items, a 21st
     * distinct item is refused, but repeats of existing items still merge. A repeat in no-dot mode
     * adds 1 up to productShelfNum; for example, with quantity 3 of 3, it shows a toast instead.
     * In the other mode a repeat only moves to the head.
     */
    private fun addOrUpdateBatchItem(source: ShelvesProductItem) {
        // 按同一个 itemId + SKU + FNSKU + sellerId 视为一条上架明细进行合并。
        val currentItem = selectedBatchList.firstOrNull { current ->
            isSameBatchItem(current, source)
        }
        if (currentItem == null) {
            // 新增前先判断是否已经达到批量上架最大 SKU 数。
            if (selectedBatchList.size >= MAX_BATCH_SKU_COUNT) {
                toastScanError(StringUtils.getStr(this, R.string.wms_shelves_multi_sku_limit_tip))
                return
            }
            val initialWaitNum = when {
                mViewModel.isNoDotVisible.get() -> 1
                commonConfigViewModel.isAutoShelfFillQuantity.get() -> getItemWaitNum(source)
                else -> 0
            }
            // 无 SKU 模式新增项默认 1，自动填充时取待上架数，否则默认 0 等待输入。
            val addedItem = source.copy(receiptQuantity = initialWaitNum)
            // 新增明细统一插入最前面，保证列表头部展示最新扫描项。
            selectedBatchList.add(0, addedItem)
        } else {
            if (mViewModel.isNoDotVisible.get()) {
                // 无 SKU 模式再次扫描时只累加数量，不创建重复条目。
                if (currentItem.receiptQuantity < currentItem.productShelfNum)
                    currentItem.receiptQuantity = currentItem.receiptQuantity + 1
                else toastScanError(StringUtils.getStr(this, R.string.wms_shelves_num_tip))
            } else {
                // 有点模式再次扫描同一 SKU 时，仅把已存在项移动到列表头部便于用户定位。
                val currentIndex = selectedBatchList.indexOf(currentItem)
                if (currentIndex > 0) {
                    selectedBatchList.removeAt(currentIndex)
                    selectedBatchList.add(0, currentItem)
                }

            }
        }
        shelvesBatchListAdapter.setAutoFillEnable(commonConfigViewModel.isAutoShelfFillQuantity.get())
        // The adapter receives copies, so its edits do not change the working list directly; they
        // come back through the quantity and delete listeners.
        shelvesBatchListAdapter.setList(selectedBatchList.map { it.copy() })
        refreshConfirmStateJob?.cancel()
        // Cancelling the previous job before launching a new one means only the last of several
        // quick scans refreshes the confirm state, 100 ms later, on the main thread.
        refreshConfirmStateJob = lifecycleScope.launch(Dispatchers.Default) {
            delay(100)
            withContext(Dispatchers.Main) {
                refreshConfirmEnableState()
            }
        }
    }

    private fun syncLatestRecommendWhIfNeeded(item: ShelvesProductItem) {
        // 开启自动填充且拿到最新推荐仓位时，直接刷新页面和缓存。
        if (commonConfigViewModel.isEnableShelfFillBin.get() && commonConfigViewModel.isAutoShelfFillBin.get()) {
            val latestWhCode = item.suggestPositions.firstOrNull()?.whbCodeGood.orEmpty()
            if (latestWhCode.isEmpty()) {
                return
            }
            mViewModel.suggestWareHouseFill.set(latestWhCode)
            mViewModel.suggestWareHouseFillCache.set(latestWhCode)
            mViewModel.wareHouse.set(latestWhCode)
            mDatabind.labelWh.setEditText(latestWhCode)

        }

    }

    private fun isSameBatchItem(
        current: ShelvesProductItem,
        target: ShelvesProductItem
    ): Boolean {
        // All four fields must match, so the same SKU under a different sellerId or itemId becomes
        // a separate row.
        return current.itemId == target.itemId &&
                current.sku == target.sku &&
                current.fnsku == target.fnsku &&
                current.sellerId == target.sellerId
    }

    /**
     * Only the presence of a location and of items enables confirm; quantities are checked later,
     * in dealShelves.
     */
    private fun refreshConfirmEnableState() {
        val hasWareHouse = mViewModel.wareHouse.get().isNotEmpty()
        val hasBatchItem = selectedBatchList.isNotEmpty()
        mViewModel.isCanClick.set(hasWareHouse && hasBatchItem)
    }

    private fun getItemWaitNum(item: ShelvesProductItem): Int {
        return item.productShelfNum.toInt()
    }


    /**
     * Resets the view-model fields, the working list and the adapter together, so their positions
     * stay aligned. It also re-enables the location field, which a no-dot scan may have locked.
     */
    private fun clearAllData() {
        mViewModel.clearAllData()
        selectedBatchList.clear()
        shelvesBatchListAdapter.setList(emptyList())
        refreshConfirmEnableState()
        mDatabind.labelProductNo.doFocus()
        mDatabind.labelWh.setEnable(true)
    }


}
