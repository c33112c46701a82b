/*
 * Runs a screen that puts away goods from a temporary storage position into a target warehouse
 * bin, several SKUs at a time. Products arrive from a scan result (productScanData) or from
 * another screen through the shared view model; both go through initData, which merges them into
 * selectedBatchList, shows copies in the adapter and moves focus. A scanned warehouse code is
 * checked against the first list item's whbId before focus moves on. dealShelves validates
 * selectedBatchList and submits it with oneKeyPutAwayV2. lazyLoadData reads mIsFromInventoryQuery,
 * so getInventoryQueryArgument, at the end of initView, has to run first.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.galvevo.core.tools.PhoneUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.ext.util.toJson
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.getBean
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.app.ext.showToastOnly
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.util.SensorsUtils
import com.jalsania.erpwms.data.model.bean.SerializableMap
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.data.model.bean.StagBinCodeEvent
import com.jalsania.erpwms.databinding.FragmentTempStorageBinding
import com.jalsania.erpwms.ktx.getString
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.adapter.ShelvesTempBatchListAdapter
import com.jalsania.erpwms.ui.widget.LabInputQuantityView
import com.jalsania.erpwms.ui.widget.PupPicker
import com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel
import com.jalsania.erpwms.viewmodel.request.RequestShelvesViewModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel
import com.jalsania.erpwms.viewmodel.state.ShelvesTempStorageDetailViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShelvesTempStorageDetailFragment :
    BaseWmsFragment<ShelvesTempStorageDetailViewModel, FragmentTempStorageBinding>() {
    /**
     * Set by getInventoryQueryArgument when the arguments carry productCode. It makes
     * productScanData prefer the exact match from the arguments, makes lazyLoadData start a
     * product query, and after a successful submit the screen pops back instead of clearing.
     */
    private var mIsFromInventoryQuery = false

    private val reqViewModel by viewModels<RequestShelvesViewModel>()
    private val commonConfigViewModel by viewModels<CommonConfigViewModel>()
    /**
     * Holds the pending delayed button refresh started by addOrUpdateBatchItem. It is cancelled
     * before each new one, so only the last call within 100 ms updates the button.
     */
    private var refreshConfirmStateJob: Job? = null
    /**
     * Read from the arguments once, on first access. If it is null, lazyLoadData builds no storage
     * list and only loads the common config.
     */
    private val stagBinCodeEvent: StagBinCodeEvent? by lazy {
        arguments?.getBean<StagBinCodeEvent>("stagBinCodeEvent")
    }

    /**
     * Bound to the key "shelvesDetailFragment", so any screen using the same key can hand a
     * product to this one. createObserver consumes each item once.
     */
    private val shareViewModel: ShareViewModel<ShelvesProductItem> by shareViewModels("shelvesDetailFragment")

    // 当前待上架的批量 SKU 列表，用于页面展示与批量提交。
    private val selectedBatchList = mutableListOf<ShelvesProductItem>()

    /**
     * Shows copies of the selectedBatchList entries. Positions reported by its listeners are used
     * directly as selectedBatchList indexes, which holds only while the adapter list was last set
     * from selectedBatchList in the same order.
     */
    private val shelvesBatchListAdapter by lazy {
        ShelvesTempBatchListAdapter()
    }

    /**
     * 解析 detail序列化数据，将位置、货主、商品信息填充到 reqViewModel 与页面状态中。
     *
     */
    private fun buildReq() {
        (arguments?.getSerializable("detail") as? SerializableMap)?.map?.let {
            LogUtils.e(it.toString().toJson())
            // The readable name goes into tempStoragePosition, and storageMap records that name
            // against its code. The put is skipped if storageMap holds no value yet.
            mViewModel.tempStoragePosition.set(it.getString("whb_name"))
            mViewModel.storageMap.value?.put(
                it.getString("whb_name"),
                it.getString("whb_code")
            )
            reqViewModel.selleId.set(it.getString("seller_id"))
            reqViewModel.productId.set(it.getString("product_id"))
            reqViewModel.fnsku.set(it.getString("fnsku").orEmpty())
            // The sku only overwrites productCode when it is non-empty, so a productCode already
            // set from the "productCode" argument is kept when the detail has no sku.
            if (TextUtils.isEmpty(it.getString("sku")).not()) {
                mViewModel.productCode.set(it.getString("sku"))
            }
            reqViewModel.queryType.set(2)
        }

    }

    override fun createObserver() {
        // The value is reset to null after use so the same product is not added a second time when
        // the observer fires again. The null it then receives is skipped by the let.
        shareViewModel.data.observe(this) {
            it?.let {
                initData(it)
            }
            // 消费后清空
            shareViewModel.setData(null)
        }
        // Receives the products found for a looked-up code.
        reqViewModel.productScanData.observe(this) { data ->
            // 从库存查询进入时，优先匹配入参中的 sku、fnsku 与 seller_id
            if (mIsFromInventoryQuery) {
                (arguments?.getSerializable("detail") as? SerializableMap)?.map?.let { map ->
                    data.forEach { product ->
                        if (product.sku == map.getString("sku") &&
                            product.fnsku == map.getString("fnsku") &&
                            product.sellerId == map.getString("seller_id")
                        ) {
                            initData(product)
                            // An exact match with the argument's sku, fnsku and seller_id is added
                            // directly, so the picker is skipped even when several products came
                            // back.
                            return@observe
                        }
                    }
                }
            }
            val viewType = reqViewModel.viewType.get()
            if (data.isNullOrEmpty().not()) {
                // With several candidates the user picks one in a popup capped at 85% of the
                // screen height. For example, a 2000 px screen gives 1700 px.
                if (data.size > 1) {
                    activity?.let {
                        val pickerFragment =
                            PickerProductDetailFragment(it,data,viewType)
                        pickerFragment.setItemClickListener { product ->
                            initData(product)
                        }
                        XPopup.Builder(it)
                            .maxHeight((ScreenUtils.getAppScreenHeight() * 0.85).toInt())
                            .setPopupCallback(object : SimpleCallback() {
                                override fun onShow(popupView: BasePopupView) {
                                    super.onShow(popupView)

                                }

                                override fun onDismiss(popupView: BasePopupView) {
                                    super.onDismiss(popupView)

                                }
                            })
                            .asCustom(pickerFragment).show()
                    }
                } else {
                    initData(data[0])
                }
            } else {
                // An empty result only clears the product input. The batch list is left unchanged.
                mDatabind.labelProductNo.setEditText("")
            }
        }
    }

    //添加到已扫描列表
    private fun initData(mData: ShelvesProductItem) {
        // The recommended bin is filled before merging, so the focus check below can already see a
        // warehouse and skip the warehouse field.
        syncLatestRecommendWhIfNeeded(mData)
        addOrUpdateBatchItem(mData)
        // Focus goes to the warehouse field if no warehouse is set yet. Otherwise it goes to the
        // product field when isNoDotVisible is true, or to the first row's quantity field when it
        // is false.
        if (TextUtils.isEmpty(mViewModel.wareHouse.get())) {
            setWhCodeFocus()
        } else {
            if (mViewModel.isNoDotVisible.get()) {
                setProductFocus()
            } else {
                setEtNumFocus()
            }
        }
    }

    /**
     * 解析库存明细入参：存在 `productCode` 说明是从库存查询进入，需自动回填暂存位与商品码并立即查询。
     */
    private fun getInventoryQueryArgument() {
        // Without arguments, mIsFromInventoryQuery keeps its false default.
        val args = arguments ?: return
        // Only the presence of the productCode key marks the entry from an inventory query.
        // tempStorage may still be null.
        if (args.getString("productCode") != null) {
            mIsFromInventoryQuery = true
            mViewModel.tempStoragePosition.set(args.getString("tempStorage"))
            mViewModel.productCode.set(args.getString("productCode"))
        } else {
            mIsFromInventoryQuery = false
        }
    }

    /**
     * 初始化上架页面控件、监听器、Loading 观察与初始焦点。
     *
     * @param savedInstanceState 页面恢复参数，当前未使用。
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        mDatabind.vm = commonConfigViewModel
        mDatabind.rvProductList.init(this, shelvesBatchListAdapter, false)
        // Quantities can be typed in the list only when isNoDotVisible is false. tabClick keeps
        // this in step when the mode changes.
        shelvesBatchListAdapter.setInputEnable(!mViewModel.isNoDotVisible.get())
        // Typed quantities are written back to selectedBatchList because the adapter holds copies.
        // Without this, dealShelves would validate and submit the old quantities.
        shelvesBatchListAdapter.setOnQuantityChangedListener { position, quantity ->
            if (position in selectedBatchList.indices) {
                selectedBatchList[position].receiptQuantity = quantity
            }
        }
        // After a deletion, focus goes back to the product field if the list is now empty.
        // Otherwise it goes to the top quantity field, but only when quantities are typed by hand.
        shelvesBatchListAdapter.setOnItemDeletedListener { position ->
            if (position in selectedBatchList.indices) {
                selectedBatchList.removeAt(position)
                refreshConfirmEnableState()
                if (selectedBatchList.isEmpty()) {
                    setProductFocus()
                } else if (!mViewModel.isNoDotVisible.get()) {
                    setEtNumFocus()
                }
            }
        }

        mDatabind.labelProductNo.setScanListener {
            dealScanCallback(true, it) {
                //商品条码闭环
                mDatabind.labelProductNo.setEditText("")
                if (TextUtils.isEmpty(mViewModel.wareHouse.get())) {
                    setWhCodeFocus()
                } else {
                    if (mViewModel.isNoDotVisible.get()) {
                        setProductFocus()
                    } else {
                        setEtNumFocus()
                    }
                }
                refreshConfirmEnableState()
            }
        }

        // Shows and hides the loading dialog while the request view model is busy.
        reqViewModel.loadingChange.showDialog.observeInFragment(this) {
            showLoading(it)
        }
        reqViewModel.loadingChange.dismissDialog.observeInFragment(this) {
            dismissLoading()
        }
        // The lambda runs only after checkOneKeyPutBinCode accepts the code.
        mDatabind.labelWh.setScanListener {
            dealScanCallback(false, it){
                //仓库条码闭环
                if (TextUtils.isEmpty(mViewModel.wareHouse.get()).not()) {
                    // When isNoDotVisible is true, the warehouse field is locked and focus returns
                    // to the product field, so repeated scans can keep adding units. clearAllData
                    // and the fill toggle unlock the field again.
                    if (mViewModel.isNoDotVisible.get()) {
                        setProductFocus()
                        mViewModel.isWareHouseChecked.set(false)
                        mDatabind.labelWh.setEnable(false)
                    } else {
                        if (selectedBatchList.isNotEmpty()) {
                            setEtNumFocus()
                        } else {
                            setProductFocus()
                        }
                        mViewModel.isWareHouseChecked.set(true)
                    }
                } else {
                    LogUtils.e("wareCode仓库为空")
                }
                refreshConfirmEnableState()
            }
        }
        // A true toggle copies the suggested bin into the warehouse, and a false toggle clears it.
        // Both leave the field editable.
        mDatabind.labelWh.setOnFillClickListener {
            if (it) {
                mViewModel.wareHouse.set(mViewModel.suggestWareHouseFill.get())
                mDatabind.labelWh.setEnable(true)
            } else {
                mViewModel.wareHouse.set("")
                mDatabind.labelWh.setEnable(true)
            }
            refreshConfirmEnableState()
        }

        setProductFocus()

        // The product field keeps its text after a scan. tabClick turns auto-clear on when
        // switching to the isNoDotVisible mode.
        mDatabind.labelProductNo.isAutoClearText(false)
        // Clicking the product field opens SKU selection for the current temporary storage key.
        mDatabind.labelProductNo.setOnClickListListener {
            nav().navigateAction(
                R.id.action_shelvesTempStorageDetailFragment_to_shelvesSelectSkuFragment,
                "isTemplateShelves" to true,
                "whbCode" to mViewModel.tempStoragePositionKey
            )
        }
        getInventoryQueryArgument()
    }

    /**
     * 从路由参数读取暂存位信息，构建请求参数并填充 UI。
     */
    override fun lazyLoadData() {
        //页面加载需要调用接口
        //获取界面数据  暂存位列表
        stagBinCodeEvent?.let {
            // Nothing is built unless the event carries a non-empty position list.
            if (it.list.isNullOrEmpty().not()) {
                buildReq()
                mViewModel.buildStorageList(it.list, !mIsFromInventoryQuery)
                if (mIsFromInventoryQuery) {
                    // Feeds the productCode taken from the arguments into the product field, so
                    // the query starts without a scan.
                    mDatabind.labelProductNo.doDataCall(mViewModel.productCode.get())
                }
            }
        }
        // Loads the config flags that addOrUpdateBatchItem and syncLatestRecommendWhIfNeeded read,
        // such as isAutoShelfFillQuantity and isAutoShelfFillBin.
        commonConfigViewModel.getCommonConfig()
    }

    /**
     * 商品码焦点
     */
    private fun setProductFocus() {
        mDatabind.labelProductNo.doFocus()
    }

    /**
     * 目标仓库焦点
     */
    private fun setWhCodeFocus() {
        // 延时后再请求焦点
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                delay(50)
                if (TextUtils.isEmpty(mViewModel.wareHouse.get())) {
                    mDatabind.labelWh.doFocus()
                } else {
                    if (mViewModel.isNoDotVisible.get()) {
                        mDatabind.labelWh.doFocus()
                    } else {
                        setEtNumFocus()
                    }
                }
                refreshConfirmEnableState()
            }
        }
    }

    /**
     * 数量输入框焦点
     */
    private fun setEtNumFocus() {
        // The first post waits until the new list is laid out. The nested post waits for the
        // scroll, so the view holder for row 0 exists. Row 0 is the newest item, because
        // addOrUpdateBatchItem inserts or moves items to index 0. If the list is empty or no
        // holder is found, focus falls back to the product field.
        val rv = mDatabind.rvProductList
        rv.post {
            if (shelvesBatchListAdapter.data.isEmpty()) {
                setProductFocus()
                return@post
            }
            rv.scrollToPosition(0)
            rv.post {
                val holder = rv.findViewHolderForAdapterPosition(0)
                val labInputQuantityView =
                    holder?.itemView?.findViewById<LabInputQuantityView>(R.id.et_input_quantity)
                if (labInputQuantityView != null) {
                    labInputQuantityView.requestInputFocus()
                    mDatabind.labelWh.removeFocus()
                } else {
                    setProductFocus()
                }
            }
        }
    }

    /**
     * 扫码回调公共处理
     *
     * @param isProductCode 是否是商品码
     * @param code 扫描码
     * @param call 后续处理
     */
    private fun dealScanCallback(isProductCode: Boolean, code: String, call: () -> Unit) {
        if (isProductCode) {
            // When isNoDotVisible is true, a code that matches an item already in the list is
            // counted locally, with no request.
            if (mViewModel.isNoDotVisible.get()) {
                val localProduct = findLocalBatchItemByCode(code)
                if (localProduct != null) {
                    addOrUpdateBatchItem(localProduct)
                    refreshConfirmEnableState()
                    return
                }
            }
            // Any other code is looked up remotely. A false result clears the input, and products
            // that are found arrive through productScanData.
            reqViewModel.getBinStorageBySkuOrFnsku(
                mViewModel.tempStoragePositionKey,
                code
            ) { canScan ->
                if (!canScan) {
                    mDatabind.labelProductNo.setEditText("")
                }
            }
        } else {
            // 批量上架前，先校验目标仓库码与当前已选 SKU 是否同属一个暂存位。
            if (shelvesBatchListAdapter.data.isEmpty()) {
                toast(StringUtils.getStr(this@ShelvesTempStorageDetailFragment,R.string.please_choose_product))
                mDatabind.labelWh.setEditText("")
                mDatabind.labelProductNo.doFocus()
                return
            }
            //仓库码 要闭环 最近一个批量项对应的暂存位即可
            val str = selectedBatchList.first().whbId.orEmpty()
            // The follow-up runs only when the check succeeds. On failure the warehouse input is
            // cleared and focused again.
            reqViewModel.checkOneKeyPutBinCode(str, code) { canScan ->
                if (canScan) {
                    call.invoke()
                } else {
                    mDatabind.labelWh.setEditText("")
                    mDatabind.labelWh.doFocus()
                }
            }
        }
    }

    /**
     * 优先在本地已选 SKU 列表中匹配扫码内容，命中后直接更新列表，避免重复调远端接口。
     */
    private fun findLocalBatchItemByCode(code: String): ShelvesProductItem? {
        // Surrounding spaces are trimmed and an empty code gives null. The first item whose sku or
        // fnsku matches, ignoring case, is returned. For example, " ab12 " matches sku "AB12".
        val normalizedCode = code.trim()
        if (normalizedCode.isEmpty()) return null
        return selectedBatchList.firstOrNull { item ->
            normalizedCode.equals(item.sku, ignoreCase = true) ||
                normalizedCode.equals(item.fnsku, ignoreCase = true)
        }
    }

    /**
     * Called from ProxyClick.clickConfirm. The checks run in order: position and warehouse, then a
     * non-empty list, then at most 20 items, then every quantity in 1..waitNum. For example, with
     * waitNum 5, a quantity of 0 or 6 on any row rejects the whole batch.
     */
    fun dealShelves() {
        if (!canSubmitBatchShelves()) {
            return
        }
        if (selectedBatchList.isEmpty()) {
            toastScanError(StringUtils.getStr(this@ShelvesTempStorageDetailFragment, R.string.wms_please_input_or_scan_sku_fnsku))
            return
        }
        if (selectedBatchList.size > MAX_BATCH_SKU_COUNT) {
            toastScanError(StringUtils.getStr(this@ShelvesTempStorageDetailFragment, R.string.wms_shelves_multi_sku_limit_tip))
            return
        }
        val isValid = selectedBatchList.all { item ->
            val waitNum = getItemWaitNum(item)
            item.receiptQuantity > 0 && item.receiptQuantity <= waitNum
        }
        if (isValid.not()) {
            toastScanError(StringUtils.getStr(this@ShelvesTempStorageDetailFragment, R.string.wms_shelves_num_tip))
            return
        }

        //埋点 暂存位上架次数
        SensorsUtils.track("暂存位上架次数")
        // On error the list is cleared and the failure screen opens, with IS_SINGLE taken from
        // mIsFromInventoryQuery. On success a toast is shown, then the screen pops back if it was
        // opened from an inventory query, or clears otherwise.
        reqViewModel.oneKeyPutAwayV2(
            mViewModel.buildFinishDataV2(selectedBatchList, mViewModel.wareHouse.get()),
            { error ->
                //清空商品数据
                clearAllData()
                //跳转失败界面
                nav().navigateAction(
                    R.id.action_shelvesTempStorageDetailFragment_to_shelvesOrTransferFailFragment,
                    "ERROR_DATA" to error,
                    "IS_TRANSFER" to false,
                    "IS_SINGLE" to mIsFromInventoryQuery
                )
            }) {
            showToastOnly(StringUtils.getStr(this@ShelvesTempStorageDetailFragment, R.string.wms_shelves_success))
            if (mIsFromInventoryQuery) {
                nav().popBackStack()
            } else {
                clearAllData()
            }
        }
    }

    /**
     * Blocks a submit when either the temporary position name or the target warehouse is empty,
     * showing the matching message.
     */
    private fun canSubmitBatchShelves(): Boolean {
        if (TextUtils.isEmpty(mViewModel.tempStoragePosition.get())) {
            toast(StringUtils.getStr(this@ShelvesTempStorageDetailFragment, R.string.wms_temp_wh_not_null))
            return false
        }
        if (TextUtils.isEmpty(mViewModel.wareHouse.get())) {
            showToastOnly(StringUtils.getStr(this@ShelvesTempStorageDetailFragment, R.string.wms_wh_no_empty))
            return false
        }
        return true
    }

    /**
     * 将扫码或选择带回的 SKU 加入批量列表。
     * - 免点模式下，重复扫到同一商品时数量加 1。
     * - 非免点模式下，重复扫到同一商品时把对应项置顶。
     */
    private fun addOrUpdateBatchItem(source: ShelvesProductItem) {
        // 查找列表中是否已有同一商品。
        val existingItem = selectedBatchList.firstOrNull { current ->
            isSameBatchItem(current, source)
        }
        // Only new distinct items are limited. The 21st one is rejected with a toast, while repeat
        // scans of items already listed still merge.
        if (existingItem == null) {
            if (selectedBatchList.size >= MAX_BATCH_SKU_COUNT) {
                toastScanError(StringUtils.getStr(this@ShelvesTempStorageDetailFragment, R.string.wms_shelves_multi_sku_limit_tip))
                return
            }
            // 新增 SKU：免点模式默认填 1，手动模式按配置决定是否自动填满。
            selectedBatchList.add(
                0,
                source.copy(
                    receiptQuantity = when {
                        // Starting quantity: when isNoDotVisible is true it is 1, or 0 if nothing
                        // is waiting. With auto fill it is the full waitNum, so waitNum 7 gives 7.
                        // Otherwise it is 0.
                        mViewModel.isNoDotVisible.get() -> if ((getItemWaitNum(source)) > 0) 1 else 0
                        commonConfigViewModel.isAutoShelfFillQuantity.get() -> getItemWaitNum(source)
                        else -> 0
                    }
                )
            )
        } else {
            if (mViewModel.isNoDotVisible.get()) {
                val waitNum = getItemWaitNum(existingItem)
                // The count stops at waitNum. For example, with waitNum 3 and quantity 3, a fourth
                // scan shows a toast and the quantity stays at 3.
                if (existingItem.receiptQuantity < waitNum) {
                    existingItem.receiptQuantity = existingItem.receiptQuantity + 1
                } else {
                    toastScanError(StringUtils.getStr(this@ShelvesTempStorageDetailFragment, R.string.wms_shelves_num_tip))
                }
            } else {
                // existingItem came from the list, so its index is found. Index 0 needs no move.
                val currentIndex = selectedBatchList.indexOf(existingItem)
                if (currentIndex > 0) {
                    selectedBatchList.removeAt(currentIndex)
                    selectedBatchList.add(0, existingItem)
                }
            }
        }
        // The adapter gets fresh copies, so edits in the adapter never touch selectedBatchList
        // directly. Changes flow back only through the quantity listener.
        shelvesBatchListAdapter.setAutoFillEnable(commonConfigViewModel.isAutoShelfFillQuantity.get())
// 重新创建每个对象，确保每个对象都是唯一的
        val uniqueList = selectedBatchList.map { it.copy() }

// 提交列表时使用这些独立的对象
        shelvesBatchListAdapter.setList(uniqueList)
        // Replaces any pending refresh, so a quick series of scans refreshes the confirm button
        // once, 100 ms after the last one.
        refreshConfirmStateJob?.cancel()
        refreshConfirmStateJob = lifecycleScope.launch(Dispatchers.Default) {
            delay(100) // 防抖延迟
            withContext(Dispatchers.Main) {
                refreshConfirmEnableState() // 更新UI
            }
        }
    }

    /**
     * 自动填充货位开启时，带出当前 SKU 的第一个推荐货位。
     */
    private fun syncLatestRecommendWhIfNeeded(item: ShelvesProductItem) {
        // Both config flags must be on before a bin is filled in.
        if (!commonConfigViewModel.isEnableShelfFillBin.get() || !commonConfigViewModel.isAutoShelfFillBin.get()) {
            return
        }
        // Takes whbCodeGood from the first suggested position. If it is empty, the current
        // warehouse is kept. Otherwise it sets the suggestion, the warehouse and the field text
        // together.
        val suggestedWh = item.suggestPositions.firstOrNull()?.whbCodeGood.orEmpty()
        if (suggestedWh.isEmpty()) {
            return
        }
        mViewModel.suggestWareHouseFill.set(suggestedWh)
        mViewModel.wareHouse.set(suggestedWh)
        mDatabind.labelWh.setEditText(suggestedWh)
    }

    /**
     * 判断两个批量项是否指向同一商品，用于合并累加和防重复添加。
     */
    private fun isSameBatchItem(current: ShelvesProductItem, target: ShelvesProductItem): Boolean {
        // All four fields must be equal. The same sku with a different sellerId therefore gets its
        // own row.
        return current.itemId == target.itemId &&
                current.sku == target.sku &&
                current.fnsku == target.fnsku &&
                current.sellerId == target.sellerId
    }

    /**
     * 根据暂存位、目标仓库与批量明细状态刷新确认按钮可点击性。
     */
    private fun refreshConfirmEnableState() {
        // The button needs the temporary storage key, a warehouse and at least one item. The key
        // is checked here, not the displayed name.
        val hasTempStorage = TextUtils.isEmpty(mViewModel.tempStoragePositionKey).not()
        val hasWarehouse = TextUtils.isEmpty(mViewModel.wareHouse.get()).not()
        val hasBatchData = selectedBatchList.isNotEmpty()
        mViewModel.isCanClick.set(hasTempStorage && hasWarehouse && hasBatchData)
    }
    private fun getItemWaitNum(item: ShelvesProductItem): Int {
        // num is parsed first. If it is null or not numeric, productShelfNum converted to Int is
        // used. For example, "12" gives 12, and "abc" falls back to productShelfNum.
        return item.num?.toIntOrNull() ?: item.productShelfNum.toInt()
    }

    /**
     * 清空本地批量列表、输入框、仓库回填与确认按钮状态，复位到可继续扫码状态。
     */
    private fun clearAllData() {
        // Also unlocks the warehouse field that a warehouse scan locks when isNoDotVisible is
        // true.
        mDatabind.labelProductNo.requestFocus()
        mDatabind.labelWh.setEnable(true)
        mViewModel.clearAllData()
        selectedBatchList.clear()
        shelvesBatchListAdapter.setList(emptyList())
        refreshConfirmEnableState()
    }

    override fun layoutId(): Int {
        return R.layout.fragment_temp_storage
    }


    /**
     * Click handler bound in initView. Its init registers callbacks so that any change to
     * productCode or wareHouse re-evaluates the confirm button.
     */
    inner class ProxyClick {
        private val propertyChanged = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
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
         * The left tab means quantities are typed by hand. Switching tabs clears the batch because
         * the quantities mean different things in the two modes.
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
         * Stores the auto-fill choice and passes it to the adapter. Rows already listed keep their
         * quantities here.
         */
        fun radioClick(isAuto: Boolean) {
            commonConfigViewModel.isAutoShelfFillQuantity.set(isAuto)
            shelvesBatchListAdapter.setAutoShelfFill(isAuto)
        }

        /**
         * Does nothing while no storage list is loaded. Picking another position clears the batch,
         * because the items and the warehouse check belong to one position.
         */
        fun clickStorage() {
            activity?.let {
                val storageList = mViewModel.storageList.value ?: return
                val pickPower = PupPicker(it)
                    .setCurrentText(mViewModel.tempStoragePosition.get())
                pickPower.setList(storageList)
                    .setCallbackListener { value ->
                        mViewModel.tempStoragePosition.set(value)
                        clearAllData()
                    }
                    .showAsDropDown(
                        mDatabind.flDown,
                        PhoneUtils.dp2px(-15f),
                        PhoneUtils.dp2px(0f),
                        Gravity.LEFT
                    )
            }
        }
    }

    companion object {
        /**
         * Upper limit on the number of distinct SKUs in one submit. It is checked both when an
         * item is added and in dealShelves.
         */
        private const val MAX_BATCH_SKU_COUNT = 20
    }

}
