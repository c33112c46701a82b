/*
 * Drives a picking screen that loads an order's pick lines, shows the line at the view model's
 * currentPosition, and checks scans of location, product code and quantity before confirming or
 * skipping. Lines arrive through scanShipmentOrderWhbCodeLiveData, and every change of line works
 * by setting currentPosition and reposting the same value, so the observer rebinds the line, the
 * progress banner and auto-fill. Auto-fill choices live in an AutoFill object read from and saved
 * to CacheUtil. The tab flag isNoDotVisible changes which inputs show and how product scans and
 * quantity focus behave, and a product list screen can send back a chosen line index.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import android.os.Bundle
import android.text.TextUtils
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.databinding.Observable
import androidx.fragment.app.setFragmentResultListener
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.ext.util.isEmpty
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.toastOptError
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.app.util.SensorsUtils
import com.jalsania.erpwms.data.model.bean.AutoFill
import com.jalsania.erpwms.data.model.bean.ShipmentOrderData
import com.jalsania.erpwms.data.model.enums.PickingType
import com.jalsania.erpwms.databinding.FragmentBigPickDetailLayoutBinding
import com.jalsania.erpwms.viewmodel.state.BigPickDetailViewModel

/**

 * 大拣货 拣货表详情

 */
class BigPickingDetailFragment : BaseWmsFragment<BigPickDetailViewModel, FragmentBigPickDetailLayoutBinding>() {
    //发货单号
    private val shipmentSn: String? by lazy { arguments?.getString("shipmentSn") }

    //标单号
    private val orderSn: String? by lazy { arguments?.getString("orderSn") }
    /**
     * Read once from the "pickingType" int argument; when the argument is absent the default is
     * ShippingList's type, so a missing value still selects a known type.
     */
    private val pickingType by lazy { PickingType.getPickingType(arguments?.getInt("pickingType", PickingType.ShippingList.type)) }
    /**
     * Starts from the cached settings or a fresh AutoFill; the toggle handlers below flip its
     * fields and write the whole object back with CacheUtil.saveAutoFill.
     */
    private var autoFill by mutableStateOf(CacheUtil.getAutoFill() ?: AutoFill())

    override fun createObserver() {
        // Runs on every post, including the reposts from postShipmentOrderWhbCodeValue, so it is
        // the single place where the current line is bound to the views.
        mViewModel.scanShipmentOrderWhbCodeLiveData.observe(this) {
            if (it.list.isNotEmpty()) {
                val list = it.list
                var currentPosition = mViewModel.currentPosition
                if (currentPosition > list.size - 1 || currentPosition < 0) {
                    currentPosition = 0
                    mViewModel.currentPosition = 0
                }
                val shipProductItem = list[currentPosition]
                mViewModel.setProductBaseName(shipProductItem)
                mDatabind.ivPic.clickImageViewer(shipProductItem.picUrl)
            }
            // The progress banner is refreshed even when the list is empty.
            bindOrderProgressUi(it)
            // The view model reports three enable flags (location, product, quantity); they
            // replace the stored enable flags before handleAutoFill applies the saved fill
            // choices.
            mViewModel.checkAutoFillIsEnable { w, p, n ->
                autoFill.enableWarehouse = w
                autoFill.enableProduct = p
                autoFill.enableNumber = n

                handleAutoFill()
            }
        }
    }

    /**
     * Shows the fill button of each enabled field and applies its saved choice; the product and
     * quantity parts act only while isNoDotVisible is false.
     */
    private fun handleAutoFill() {
        if (autoFill.enableWarehouse) {
            mDatabind.tvWhFill.visible()
            if (autoFill.warehouse) {
                autoFillWarehouse()
            }
        }
        if (autoFill.enableProduct && !mViewModel.isNoDotVisible.get()) {
            if (!mViewModel.isNoDotVisible.get()) {
                mDatabind.tvProductFill.visible()
            } else {
                mDatabind.tvProductFill.gone()
            }
            if (autoFill.product) {
                autoFillProduct()
            }
        }
        if (autoFill.enableNumber && !mViewModel.isNoDotVisible.get()) {
            if (!mViewModel.isNoDotVisible.get()) {
                mDatabind.tvNumFill.visible()
            } else {
                mDatabind.tvNumFill.gone()
            }
            if (autoFill.number) {
                autoFillNumber()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        // Receives the line picked on the product list screen; a missing index reads as -1 and any
        // index outside the list is ignored.
        setFragmentResultListener(REQ_PICK_LINE) { _, bundle ->
            val list = mViewModel.scanShipmentOrderWhbCodeLiveData.value?.list ?: return@setFragmentResultListener
            val idx = bundle.getInt(ARG_PICK_INDEX, -1)
            if (idx !in list.indices) return@setFragmentResultListener
            val oldIndex = mViewModel.currentPosition
            mViewModel.currentPosition = idx
            // The scanned product code is cleared only when a different line was chosen, while the
            // quantity is always cleared before the repost rebinds.
            if (idx != oldIndex) {
                mViewModel.productCode.set("")
                mDatabind.labelProductNo.setEditText("")
            }
            mDatabind.etNum.setText("")
            mViewModel.currentPickNum.set("")
            postShipmentOrderWhbCodeValue()
        }
       // Published to the view model before the titles are set; ShippingList and any other unnamed
       // type take the shipping title in the else branch.
       mViewModel.pickingType.value = pickingType
        when (pickingType) {
            PickingType.TransferOrder -> {
                mDatabind.toolbar.setTitle(StringUtils.getStr(this, R.string.wms_transfer_picking))
                mDatabind.t1.text = StringUtils.getStr(this, R.string.wms_transfer_order)
            }

            PickingType.PreparationList -> {
                mDatabind.toolbar.setTitle(StringUtils.getStr(this, R.string.wms_prepare_picking))
                mDatabind.t1.text = StringUtils.getStr(this, R.string.wms_stock_list)
            }

            else -> {
                mDatabind.toolbar.setTitle(StringUtils.getStr(this, R.string.wms_ship_picking))
                mDatabind.t1.text = StringUtils.getStr(this, R.string.wms_ship_no)
            }
        }
        // Keeps the quantity text within 1..waitPickNum by dropping the last typed character, e.g.
        // waitPickNum "5" and input "56" shows a toast and leaves "5"; only accepted text reaches
        // currentPickNum.
        mDatabind.etNum.textChangeCallback { input ->
            val waitPickNum = mViewModel.waitPickNum.get()
            if (input.isEmpty()) {
                mViewModel.currentPickNum.set("")
            }
            if (!TextUtils.isEmpty(input)) {
                try {
                    val inputNum = input.toInt()
                    // A null waitPickNum or non-numeric input throws here and is handled by the
                    // catch below, which drops the last character and clears currentPickNum.
                    if (inputNum <= 0 || inputNum > waitPickNum!!.toInt()) {
                        // Zero only raises a toast while the field has focus, but it is still
                        // trimmed, so "0" becomes "".
                        if (inputNum == 0) {
                            if (mDatabind.etNum.isFocused) {
                                getString(R.string.wms_picking_quantity_must_integer).toastOptError()
                            }
                        } else {
                            StringUtils.getStr(this, R.string.wms_ship_num_tip).toastOptError()
                        }
                        val sub = input.substring(0, input.length - 1)
                        mDatabind.etNum.setText(sub)
                        mViewModel.currentPickNum.set(sub)
                    } else {
                        mViewModel.currentPickNum.set(input)
                    }
                } catch (e: Exception) {
                    mDatabind.etNum.setText(input.substring(0, input.length - 1))
                    mViewModel.currentPickNum.set("")
                }
            }
        }
        // Empty scans are ignored; a location that does not match the line shows an error and
        // clears the field after 300 ms.
        mDatabind.labelWh.setScanListener {
            if (TextUtils.isEmpty(it)) {
                return@setScanListener
            }
            if (!mViewModel.checkWhEqCode()) {
                StringUtils.getStr(this, R.string.wms_pick_wh_error).toastScanError()
                mDatabind.labelWh.postDelayed({
                    mDatabind.labelWh.setEditText("")
                }, 300L)
            } else if (mViewModel.isNoDotVisible.get()) {
                mDatabind.labelWh.setEnable(false)
                reqProductFocus()
            } else {
                reqProductFocus()
            }
        }
        mDatabind.labelProductNo.setScanListener { input ->
            if (TextUtils.isEmpty(input)) {
                mDatabind.labelProductNo.doFocus()
                return@setScanListener
            }
            val list = mViewModel.scanShipmentOrderWhbCodeLiveData.value?.list ?: emptyList()
            // Resolves the scanned code to one of the order's lines, or null when the code belongs
            // to no line.
            val matched = mViewModel.findProductByScanCode(input)
            if (matched == null) {
                StringUtils.getStr(this, R.string.wms_pick_product_not_in_order).toastScanError()
                mDatabind.labelProductNo.postDelayed({
                    mDatabind.labelProductNo.setEditText("")
                }, 300L)
                return@setScanListener
            }
            val oldIndex = mViewModel.currentPosition
            // If the matched item is not found in the list by equality, the current line is kept.
            var newIndex = list.indexOf(matched)
            if (newIndex < 0) newIndex = oldIndex
            val enteredProductCode = input.trim()
            mViewModel.lastProductCode.set(enteredProductCode)
            // Computed before the line changes: true only in normal mode when a product code is
            // already held and the location matches, and then the quantity field gets focus after
            // the rebind.
            var scanLinked = false
            if (!mViewModel.isNoDotVisible.get()) {
                scanLinked = !TextUtils.isEmpty(mViewModel.productCode.get()) && mViewModel.checkWhEqCode()
            }
            // In isNoDotVisible mode, scanning the product of the current line again counts as a
            // pick step: the confirm state is checked and reqNumFocus runs dealShipNum, or focus
            // returns to the location when it does not match.
            if (mViewModel.isNoDotVisible.get() && newIndex == oldIndex) {
                mViewModel.checkIsClick()
                if (mViewModel.checkWhEqCode()) reqNumFocus() else reqWhFocus()
                return@setScanListener
            }
            // Scanning another line's product switches to that line, clears the quantity and
            // reposts so the observer rebinds it.
            mViewModel.currentPosition = newIndex
            mDatabind.etNum.setText("")
            mViewModel.currentPickNum.set("")
            postShipmentOrderWhbCodeValue()
            if (scanLinked) {
                mDatabind.etNum.doFocus()
            }
        }
        // Entry starts at the location field.
        reqWhFocus()
        // Location fill toggles apply and persist in both tabs.
        mDatabind.tvWhFill.setOnClickListener {
            autoFill.warehouse = !autoFill.warehouse
            autoFillWarehouse()
            CacheUtil.saveAutoFill(autoFill)
        }
        // Product and quantity toggles flip the flag in either tab but apply it and save it only
        // while isNoDotVisible is false.
        mDatabind.tvProductFill.setOnClickListener {
            autoFill.product = !autoFill.product
            if (!mViewModel.isNoDotVisible.get()) {
                autoFillProduct()
                CacheUtil.saveAutoFill(autoFill)
            }
        }

        mDatabind.tvNumFill.setOnClickListener {
            autoFill.number = !autoFill.number
            if (!mViewModel.isNoDotVisible.get()) {
                autoFillNumber()
                CacheUtil.saveAutoFill(autoFill)
            }
        }
    }

    /** 重新投递当前数据，触发列表与当前行重新绑定 */
    private fun postShipmentOrderWhbCodeValue() {
        mViewModel.scanShipmentOrderWhbCodeLiveData.postValue(
            mViewModel.scanShipmentOrderWhbCodeLiveData.value,
        )
    }

    /**
     * ShippingList loads by shipmentSn, PreparationList by orderSn through loadData, and every
     * other type by orderSn; when the needed number is null nothing is loaded. Also rerun after a
     * failed confirm and after a preparation skip.
     */
    override fun lazyLoadData() {
        when (pickingType) {
            PickingType.ShippingList -> {
                shipmentSn?.let {
                    mViewModel.getScanShipmentOrderWhbCode(it)
                }
            }

            PickingType.PreparationList -> {
                orderSn?.let {
                    mViewModel.loadData(orderSn!!)
                }
            }

            else -> {
                orderSn?.let {
                    mViewModel.getScanShipmentOrderWhbCode(orderSn!!)
                }
            }
        }
    }

    /**
     * On, fills the line's location name and moves focus to the product; off, clears the field and
     * focuses it. The button's selected state mirrors the flag.
     */
    private fun autoFillWarehouse() {
        if (autoFill.warehouse) {
            mDatabind.labelWh.setEditText(mViewModel.whbCodeName.get())
            mDatabind.labelProductNo.doFocus()
        } else {
            mDatabind.labelWh.setEditText("")
            mDatabind.labelWh.doFocus()
        }
        mDatabind.tvWhFill.isSelected = autoFill.warehouse
    }

    /**
     * On, fills the line's sku and moves to quantity; off, clears both the product and quantity
     * fields.
     */
    private fun autoFillProduct() {
        if (autoFill.product) {
            mDatabind.labelProductNo.setEditText(mViewModel.sku.get())
            mDatabind.etNum.doFocus()
        } else {
            mDatabind.labelProductNo.setEditText("")
            mDatabind.etNum.setText("")
            mDatabind.labelProductNo.doFocus()
        }
        mDatabind.tvProductFill.isSelected = autoFill.product
    }

    /**
     * On, fills the full remaining quantity; the text still passes through the etNum change
     * callback, which checks it against waitPickNum.
     */
    private fun autoFillNumber() {
        if (autoFill.number) {
            mDatabind.etNum.setText(mViewModel.waitPickNum.get())
            mDatabind.etNum.doFocus()
        } else {
            mDatabind.etNum.setText("")
            mDatabind.etNum.doFocus()
        }
        mDatabind.tvNumFill.isSelected = autoFill.number
    }

    /**
     * Clears the view model's entry data and unlocks the location field locked in isNoDotVisible
     * mode.
     */
    private fun resetData() {
        mViewModel.clearData()
        mDatabind.etNum.setText("")
        mDatabind.labelWh.setEnable(true)
    }

    /** 标签为 已拣/总数量（quantityTotal） */
    private fun bindOrderProgressUi(data: ShipmentOrderData) {
        val picked = mViewModel.orderPickedForProgress(data)
        // Negative totals show as zero, e.g. 3 picked with a total of -1 gives "3/0".
        val total = data.quantityTotal.coerceAtLeast(0)
        mViewModel.orderProgressBanner.set("$picked/$total")
        mViewModel.viewProductListBanner.set(getString(R.string.wms_view_product_list_fmt, data.list.size))
    }

    private fun reqWhFocus() {
        mDatabind.labelWh.doFocus()
    }

    private fun reqProductFocus() {
        mDatabind.labelProductNo.doFocus()
    }

    /**
     * In isNoDotVisible mode no quantity is typed: focus returns to the product field and
     * dealShipNum handles the quantity.
     */
    private fun reqNumFocus() {
        if (mViewModel.isNoDotVisible.get()) {
            mDatabind.labelProductNo.doFocus()
            mViewModel.dealShipNum()
        } else {
            mDatabind.etNum.doFocus()
        }
    }

    override fun layoutId() = R.layout.fragment_big_pick_detail_layout

    /**
     * Click handlers bound through data binding; creating an instance registers one callback on
     * the product code, location change and quantity observables, so any change re-evaluates
     * checkIsClick.
     */
    inner class ProxyClick {

        //产品码、仓位及拣货数量变化监听
        private val propertyChanged: Observable.OnPropertyChangedCallback = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, id: Int) {
                mViewModel.checkIsClick()
            }
        }

        init {
            mViewModel.productCode.addOnPropertyChangedCallback(propertyChanged)
            mViewModel.wareHouseChange.addOnPropertyChangedCallback(propertyChanged)
            mViewModel.currentPickNum.addOnPropertyChangedCallback(propertyChanged)
        }

        fun clickBack() {
            nav().navigateUp()
        }

        fun viewProductList() {
            val productList =
                mViewModel.scanShipmentOrderWhbCodeLiveData.value?.list.orEmpty()
            // Passes the current lines as an ArrayList with the type and order numbers, using
            // empty strings for missing numbers; the list screen can answer through REQ_PICK_LINE.
            nav().navigateAction(
                R.id.action_bigPickingDetailFragment_to_bigPickingProductListFragment,
                "pickingType" to pickingType.type,
                "shipmentSn" to (shipmentSn ?: ""),
                "orderSn" to (orderSn ?: ""),
                "pick_product_list" to ArrayList(productList),
            )
        }

        //tab切换
        fun tabClick(isLeft: Boolean) {
            reqWhFocus()
            // The left tab sets isNoDotVisible to false; then resetData clears entry and unlocks
            // the location before fill choices are reapplied.
            mViewModel.isNoDotVisible.set(!isLeft)
            resetData()
            if (isLeft) {
                //需要判断是否启动
                if (autoFill.enableWarehouse && autoFill.warehouse) {
                    autoFillWarehouse()
                }
                if (autoFill.enableProduct) {
                    mDatabind.tvProductFill.visible()
                    if (autoFill.product) {
                        LogUtils.e("tabClick")
                        autoFillProduct()
                    }
                }
                if (autoFill.enableNumber) {
                    mDatabind.tvNumFill.visible()
                    if (autoFill.number) {
                        autoFillNumber()
                    }
                }
            } else {//需要判断是否启动
                if (autoFill.enableWarehouse && autoFill.warehouse) {
                    autoFillWarehouse()
                }
                // On the right tab the product and quantity fields stay editable and their fill
                // buttons hide.
                if (autoFill.enableProduct) {
                    mDatabind.labelProductNo.setEnable(true)
                    mDatabind.tvProductFill.gone()
                }
                if (autoFill.enableNumber) {
                    mDatabind.etNum.setEnable(true)
                    mDatabind.tvNumFill.gone()
                }
            }
        }

        /**
         * 确认拣货
         */
        fun clickConfirm() {
            // The location must match before anything is sent.
            if (!mViewModel.checkWhEqCode()) {
                StringUtils.getStr(this@BigPickingDetailFragment, R.string.wms_pick_wh_error).toast()
                return
            }
            SensorsUtils.track("FBA拣货次数")
            // Sends with argument 1; true opens the finish screen, false reloads the order, resets
            // entry and restarts at the location.
            mViewModel.solicitGoods(1) {
                if (it) {
                    nav().navigateAction(R.id.action_bigPickingDetailFragment_to_bigPickFinishFragment)
                } else {
                    lazyLoadData()
                    resetData()
                    reqWhFocus()
                    LogUtils.e("clickConfirm")
                }
            }
        }

        /**
         * 跳过
         */
        fun jumpOver() {
            when (pickingType) {
                PickingType.PreparationList -> {
                    val responseData = mViewModel.scanShipmentOrderWhbCodeLiveData.value
                    // Preparation lists skip locally: only lines with waitNum above zero count as
                    // unpicked, and when exactly one is left a hint is shown instead of skipping.
                    val unPickList = responseData?.list?.filter { item ->
                        item.waitNum > 0
                    }
                    val unPickNum = unPickList?.size ?: 0
                    if (unPickList?.size == 1) {
                        StringUtils.getStr(this@BigPickingDetailFragment, R.string.wms_confirm_picker_hint).toast()
                    } else {
                        LogUtils.d("qxc currentPosition:${mViewModel.currentPosition}")
                        // Wraps to the first line when unPickNum equals currentPosition - 1, e.g.
                        // 2 unpicked at position 3; otherwise the position grows and the observer
                        // clamps any value past the end to 0 after the reload.
                        if (unPickNum == mViewModel.currentPosition - 1) {
                            mViewModel.currentPosition = 0
                        } else {
                            ++mViewModel.currentPosition
                        }
                        lazyLoadData()
                        resetData()
                        reqWhFocus()
                    }
                }

                else -> {
                    // Other types send with argument 2; true shows the hint, false moves to the
                    // next line and reposts, where the observer wraps a past-end position to 0.
                    mViewModel.solicitGoods(2) {
                        if (it) {
                            StringUtils.getStr(this@BigPickingDetailFragment, R.string.wms_confirm_picker_hint).toast()
                        } else {
                            ++mViewModel.currentPosition
                            postShipmentOrderWhbCodeValue()
                            resetData()
                            reqWhFocus()
                            LogUtils.e("jumpOver")
                        }
                    }
                }
            }
        }
    }

    /**
     * Result key and bundle key read by the listener in initView; a screen that returns a line
     * index must use the same strings.
     */
    companion object {
        const val REQ_PICK_LINE = "big_pick_select_product_line"
        const val ARG_PICK_INDEX = "pick_index"
    }
}
