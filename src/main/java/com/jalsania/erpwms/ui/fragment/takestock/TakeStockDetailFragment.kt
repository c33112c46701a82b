/*
 * Runs a stock-take counting screen: the operator sets a storage position, then a product, then a
 * counted quantity, and submits it. Scans from the position and product fields go through
 * dealScanCallback, which calls the request view model. Product lookups come back through
 * productScanData, and picks from the SKU-selection screen come back through a keyed shared view
 * model; both end in initData, which loads the product into the state view model and moves focus.
 * Two modes share this flow: step-by-step, where repeat scans of the loaded product call
 * dealShelvesNum, and batch, where the operator types the total. dealTakeStock saves the count
 * and, once the server reports the order complete, can finish it through an audit flow.
 */
package com.jalsania.erpwms.ui.fragment.takestock

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.Gravity
import androidx.core.os.bundleOf
import androidx.databinding.Observable
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.galvevo.core.tools.PhoneUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.ext.util.clickNoRepeat
import com.jalsania.common.util.StringUtils.getStr
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.showImageViewer
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.toastOptError
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.util.SensorsUtils
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.InventoryCheckDetailRsp
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.databinding.FragmentTakeStockDetailLayoutBinding
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.activity.SelectApprovalActivity
import com.jalsania.erpwms.ui.fragment.shelves.PickerProductDetailFragment
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.ui.widget.PupPicker
import com.jalsania.erpwms.viewmodel.request.RequestTakeStockViewModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel
import com.jalsania.erpwms.viewmodel.state.TakeStockDetailViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback
import java.lang.ref.WeakReference
import java.util.ArrayList

class TakeStockDetailFragment : BaseWmsFragment<TakeStockDetailViewModel, FragmentTakeStockDetailLayoutBinding>() {

    /**
     * Scoped to this fragment. It performs the position/product scan, save and finish requests,
     * and exposes productScanData and the loading-dialog events.
     */
    private val reqViewModel: RequestTakeStockViewModel by viewModels()


    /**
     * Order number from the fragment arguments, or empty when absent. It is sent with the scan,
     * save and finish requests and forwarded to the SKU-selection screen.
     */
    private val orderSn by lazy {
        arguments?.getString("orderSn") ?: ""
    }

    override fun layoutId(): Int {
        return R.layout.fragment_take_stock_detail_layout
    }


    override fun createObserver() {
        // Results of getProductByScan. With more than one match the operator picks one in a popup,
        // a single match is loaded directly, and a null or empty result clears all state view
        // model data.
        reqViewModel.productScanData.observe(this) {
            val viewType = reqViewModel.viewType.get()
            if (!it.isNullOrEmpty()) {
                // Each result is converted to ShelvesProductItem because the picker popup takes
                // that type; the chosen row is converted back with toInventoryCheckDetail before
                // initData.
                val list = ArrayList<ShelvesProductItem>().apply {
                    it.forEach { it1 ->
                        this.add(it1.toShelvesProductItem())
                    }
                }
                if (it.size > 1){
                    activity?.also { act ->
                        val popupView = PickerProductDetailFragment(act, list, viewType).apply {
                            setItemClickListener { item ->
                                this@TakeStockDetailFragment.initData(item.toInventoryCheckDetail())
                            }
                        }
                        // The popup height is capped at 85% of the app screen height, so a 1600 px
                        // screen gives a 1360 px limit.
                        XPopup.Builder(act)
                            .maxHeight((ScreenUtils.getAppScreenHeight() * 0.85).toInt()).setPopupCallback(object : SimpleCallback() {
                                override fun onShow(popupView: BasePopupView?) {
                                    super.onShow(popupView)
                                }

                                override fun onDismiss(popupView: BasePopupView?) {
                                    super.onDismiss(popupView)
                                }
                            }).asCustom(popupView).show()
                    }
                }else{
                    val item = it[0]
                    initData(item)
                }
            } else {
                mViewModel.clearAllData()
            }
        }

        // Receives a product picked on the SKU-selection screen. The product field shows fnsku
        // when it is present, otherwise sku.
        shareViewModel.data.observe(this) {
            it?.let {
                if (!TextUtils.isEmpty(it.fnsku)) {
                    mDatabind.labelProductNo.setEditText(it.fnsku)
                } else {
                    mDatabind.labelProductNo.setEditText(it.sku)
                }
                // When a product is already loaded (productName non-empty), the pick must match it
                // by sku, fnsku or skuIdentifier, each compared only when non-empty, since &&
                // binds tighter than ||. A mismatch clears the field and shows a scan error.
                if (!TextUtils.isEmpty(mViewModel.productName.get())) {
                    if (!TextUtils.isEmpty(it.sku) && it.sku == mViewModel.sku.get() ||
                        !TextUtils.isEmpty(it.fnsku) && it.fnsku == mViewModel.fnsku.get() ||
                        !TextUtils.isEmpty(it.skuIdentifier) && it.skuIdentifier == mViewModel.skuIdentifier.get()
                    ) {
                        // Step-by-step treats the matching pick like another scan of the same
                        // product. Batch mode sends the operator to the quantity field instead.
                        if (mViewModel.isStepByStep.get()) {
                            mDatabind.labelProductNo.setEditText("")
                            mViewModel.dealShelvesNum()
                            if (TextUtils.isEmpty(mViewModel.wareHouse.get())) {
                                setWhCodeFocus()
                            } else {
                                setProductFocus()
                            }
                        } else {
                            setEtNumFocus()
                        }
                    } else {
                        mDatabind.labelProductNo.setEditText("")
                        getString(R.string.wms_the_product_code_is_inconsistent).toastScanError()
                    }
                } else {
                    // No product is loaded yet, so the pick becomes the current product.
                    initData(it)
                }
            }
            // The shared value is reset after handling so the same pick is not processed again
            // later.
            shareViewModel.setData(null)
        }

    }

    /**
     * Loads the item into the state view model and chooses where focus goes. With no position set,
     * focus returns to the position field and no quantity is touched. In step-by-step mode, a
     * non-zero actualInventory is passed to takeStockAdd. Otherwise the quantity becomes "1" only
     * when it is empty or 0; for example, actualInventory "0" with an empty quantity gives "1". In
     * batch mode, a non-zero actualInventory is copied into both the state and the quantity field.
     */
    private fun initData(it: InventoryCheckDetailRsp.Item) {
        mViewModel.setProductInfo(it)
        if (TextUtils.isEmpty(mViewModel.wareHouse.get())) {
            setWhCodeFocus()
        } else {
            if (mViewModel.isStepByStep.get()) {
                setProductFocus()
                // 逐步盘点
                if (!TextUtils.isEmpty(it.actualInventory) && it.actualInventory != "0") {
                    // 可用
                    mViewModel.takeStockAdd(it.actualInventory)
                } else {
                    // 没有可用的盘点数量，直接展示1
                    val num = mViewModel.takeStockNum.get()
                    if (TextUtils.isEmpty(num) || num.toInt() == 0) {
                        mViewModel.takeStockNum.set("1")
                        mDatabind.labelProductNo.setEditText("")
                    }
                }
            } else {
                // 批量盘点
                if (!TextUtils.isEmpty(it.actualInventory) && it.actualInventory != "0") {
                    mViewModel.takeStockNum.set(it.actualInventory)
                    mDatabind.clearText.setText("${it.actualInventory}")
                }
                setEtNumFocus()
            }
        }
        // Reads picUrl at click time, so the viewer shows the picture of whichever product is
        // loaded then.
        mDatabind.ivPic.clickNoRepeat {
            mDatabind.ivPic.showImageViewer(mViewModel.picUrl.get())
        }
    }

    /**
     * Screen start: focus begins on the position field, and the product field does not clear its
     * own text. Jumping to the product field is allowed only when position text is already
     * present.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewmodel = mViewModel
        mDatabind.click = ProxyClick()
        initListener()
        setWhCodeFocus()
        mDatabind.labelProductNo.isAutoClearText(false)
        if (TextUtils.isEmpty(mDatabind.labelWh.getEditText())) {
            mDatabind.labelProductNo.isCanJump(false)
        } else {
            mDatabind.labelProductNo.isCanJump(true)
        }

        mDatabind.labelWh.isShowSpanner(false)
        // A false result means storage positions are not in use. The position is then preset to
        // the good temporary storage text, focus goes to the product field, and isNoOpenWare is
        // set, which clearAllData later uses to choose which field gets focus back.
        mViewModel.getConfigManagement {
            if (!it) {
                mViewModel.wareHouse.set(getString(R.string.good_temp_storage))
                setProductFocus()
                mDatabind.labelWh.isShowSpanner(true)
                mViewModel.isNoOpenWare = true
            } else {
                mDatabind.labelWh.isShowSpanner(false)
                mViewModel.isNoOpenWare = false
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initListener() {
        // Clearing the position invalidates the loaded product. The product is cleared and the
        // product field may not take focus by jumping until a new position is set.
        mDatabind.labelWh.setClearListener {
            mViewModel.clearProductInfo()
            mDatabind.labelProductNo.isCanJump(false)
            mDatabind.labelWh.setEnable(true)
        }
        mDatabind
            .labelWh
            .setOnClickListListener {
                // Dropdown offering good and bad temporary storage. Choosing one resets all data
                // before setting the new position, so nothing from the previous position remains.
                activity?.also { act ->
                    PupPicker(act)
                        .setCurrentText(mViewModel.wareHouse.get())
                        .setList(
                            mutableListOf(
                                mDatabind.labelWh.getStr(R.string.good_temp_storage),
                                mDatabind.labelWh.getStr(R.string.bad_temp_storage)
                            )
                        )
                        .setCallbackListener {
                            clearAllData()
                            mViewModel.wareHouse.set(it)
                        }.showAsDropDown(
                            it,
                            PhoneUtils.dp2px(-15f),
                            PhoneUtils.dp2px(0f),
                            Gravity.LEFT
                        )
                }
            }

        mDatabind
            .labelWh
            .setScanListener {
                // A blank scan is rejected before any request is made.
                if (TextUtils.isEmpty(it.trim())) {
                    mDatabind.labelWh.getStr(R.string.wms_wh_no_empty).toastOptError()
                    mDatabind.labelWh.setEditText("")
                    return@setScanListener
                }
                // Product info is cleared before the position check, so a product from the
                // previous position is not kept when the new one is accepted.
                mViewModel.clearProductInfo()
                // Runs only after the server accepts the position. Step-by-step locks the position
                // field and sets isWareHouseChecked false; batch leaves it editable and sets it
                // true. Both move focus to the product field.
                dealScanCallback(false, it) {
                    if (!TextUtils.isEmpty(mViewModel.wareHouse.get())) {
                        // 拿到了库位
                        if (mViewModel.isStepByStep.get()) {
                            setProductFocus()
                            mViewModel.isWareHouseChecked.set(false)
                            mDatabind.labelWh.setEnable(false)
                        } else {
                            setProductFocus()
                            mViewModel.isWareHouseChecked.set(true)
                        }
                    } else {
                        LogUtils.e("wareCode仓库为空")
                    }
                }
            }

        mDatabind
            .labelProductNo
            .setOnFocusChangeListenerCall {
                // Focusing the product field while the position is empty pushes focus back to the
                // position field, which keeps positions ahead of products.
                if (it) {
                    // 获取焦点
                    if (TextUtils.isEmpty(mDatabind.labelWh.getEditText())) {
                        mDatabind.labelWh.doFocus()
                    }
                }
            }

        mDatabind
            .labelProductNo
            .setScanListener {
                if (TextUtils.isEmpty(it.trim())) {
                    getString(R.string.wms_product_code_cannot_be_empty).toastScanError()
                    mDatabind.labelProductNo.setEditText("")
                    return@setScanListener
                }
                // This callback only runs for a repeat scan of the loaded product in step-by-step
                // mode, as decided in dealScanCallback. A first product scan is handled by the
                // productScanData observer instead.
                dealScanCallback(true, it) {
                    if (mViewModel.isStepByStep.get()) {
                        mDatabind.labelProductNo.setEditText("")
                        mViewModel.dealShelvesNum()
                        if (TextUtils.isEmpty(mViewModel.wareHouse.get())) {
                            setWhCodeFocus()
                        } else {
                            setProductFocus()
                        }
                    } else {
                        setEtNumFocus()
                    }
                }
            }

        mDatabind
            .clearText
            .textChangeCallback {
                // Integer text of 0 or more is taken as the quantity. A negative number shows a
                // hint and drops the last character. Non-numeric text also drops the last
                // character but empties the quantity: "12a" leaves "12" in the field and "" in
                // takeStockNum.
                if (!TextUtils.isEmpty(it)) {
                    try {
                        if (it.toInt() >= 0) {
                            mViewModel.takeStockNum.set(it)
                        } else {
                            getString(R.string.wms_the_inventory_quantity_hint1).toast()
                            val tmp = it.substring(0, it.length - 1)
                            mDatabind.clearText.setText(tmp)
                            mViewModel.takeStockNum.set(tmp)
                        }
                    } catch (e: Exception) {
                        val tmp = it.substring(0, it.length - 1)
                        mDatabind.clearText.setText(tmp)
                        mViewModel.takeStockNum.set("")
                    }
                }
            }

        // The loading dialog follows the request view model's loading events while this fragment
        // is alive.
        reqViewModel.loadingChange.showDialog.observeInFragment(this, Observer {
            showLoading(it)
        })
        reqViewModel.loadingChange.dismissDialog.observeInFragment(this, Observer {
            dismissLoading()
        })
        mDatabind
            .labelProductNo
            .setOnClickListListener {
                // Without a position, focus goes back to the position field with a prompt.
                // Otherwise the SKU-selection screen opens with the order number and the position
                // as "whbCode", and its pick returns through shareViewModel.
                if (TextUtils.isEmpty(mDatabind.labelWh.getEditText())) {
                    mDatabind.labelWh.doFocus()
                    getString(R.string.wms_please_warehouse).toast()
                } else {
                    nav().navigateAction(
                        R.id.action_takeStockDetailFragment_to_takeStockSelectSkuFragment,
                        bundleOf(
                            "orderSn" to orderSn,
                            "whbCode" to mDatabind.labelWh.getEditText()
                        )
                    )
                }
            }
    }

    override fun lazyLoadData() {
        // Copies the order number into the state view model, which is where getProductByScan reads
        // it from.
        mViewModel.orderSn.set(orderSn)
    }

    private fun setProductFocus() {
        // Jumping is enabled before focusing, since the product field may have been blocked from
        // receiving focus by a jump.
        mDatabind.labelProductNo.isCanJump(true)
        mDatabind.labelProductNo.doFocus()
    }

    private fun setWhCodeFocus() {
        mDatabind.labelWh.doFocus()
    }

    private fun setEtNumFocus() {
        mDatabind.clearText.doFocus()
    }

    /**
     * Routes a scan. A product scan in step-by-step mode after the first product must equal sku,
     * fnsku or skuIdentifier, ignoring case. A matching scan skips the server when productScanData
     * already holds a value; otherwise it runs checkProductByScan and calls back on success. Any
     * other product scan needs a position, and then getProductByScan delivers results through
     * productScanData; on failure it clears the quantity and the product data but keeps the
     * position. A position scan calls back when checkPositionByScan succeeds; on failure the field
     * is cleared and refocused after a delay.
     */
    private fun dealScanCallback(isProductCode: Boolean, code: String, call: () -> Unit) {
        if (isProductCode) {
            // 产品SKU
            if (!mViewModel.isFirst() && mViewModel.isStepByStep.get()) {
                if (!mViewModel.sku.get().equals(code, true) &&
                    !mViewModel.fnsku.get().equals(code, true) &&
                    !mViewModel.skuIdentifier.get().equals(code, true)
                ) {
                    getString(R.string.wms_product_inconsistency).toastScanError()
                    mDatabind.labelProductNo.setEditText("")
                } else {
                    // 获取产品信息接口
                    if (reqViewModel.productScanData.value != null) {
                        LogUtils.e("Barcode is the same as last time; return.")
                        call()
                        return
                    }
                    reqViewModel.checkProductByScan(orderSn, code) {
                        if (!it) {
                            mDatabind.labelProductNo.setEditText("")
                        } else {
                            call()
                        }
                    }
                }
            } else {
                if (TextUtils.isEmpty(mViewModel.wareHouse.get())) {
                    getString(R.string.wms_please_scan_the_storage_space_first).toast()
                } else {
                    reqViewModel.getProductByScan(code, mViewModel.orderSn.get(), mViewModel.wareHouse.get()) {
                        if (!it) {
                            mDatabind.clearText.setText("")
                            clearAllDataNoPosition()
                        }
                    }
                }
            }
        } else {
            reqViewModel.checkPositionByScan(orderSn, code, 1, 0, 20) {
                if (it) {
                    call()
                } else {
                    mDatabind.labelWh.setEditText("")
                    mDatabind.labelWh.doFocus(500)
                }
            }
        }
    }

    /**
     * Shared view model obtained under the "TakeStockSelectSkuFragment" key. The SKU-selection
     * pick arrives here and is observed in createObserver.
     */
    private val shareViewModel: ShareViewModel<InventoryCheckDetailRsp.Item> by shareViewModels("TakeStockSelectSkuFragment")

    /**
     * Saves the current count only when isCanTakeStock allows it. Only a Boolean true under
     * "is_complete" counts as complete; a missing key or any other value, such as "1", is treated
     * as not complete. In that case the quantity, account label and data are cleared so the next
     * position can be counted.
     */
    fun dealTakeStock() {
        SensorsUtils.track("盘点总条数")
        if (mViewModel.isCanTakeStock()) {
            reqViewModel.saveTakeStock(mViewModel.buildFinishData()) {
                val isCompleted = it["is_complete"] == true
                if (isCompleted) {
                    // Once the order is complete, confirming runs checkDetailExitNoPd. A false
                    // result finishes through getData, while true only shows a notice. Cancelling
                    // leaves the screen.
                    ConfirmDialogFragment.newInstance(
                        getStr(R.string.wms_submit_take_stock),
                        getStr(R.string.wms_submit_desc)
                    )
                        .setConfirmListener {
                            reqViewModel.checkDetailExitNoPd(orderSn) {
                                if (!it) {
                                    // 直接完成
                                    getData()
                                } else {
                                    // 提示
                                    getString(R.string.wms_there_are_products_desc1).toast()
                                }
                            }
                        }
                        .setCancelListener {
                            nav().navigateUp()
                        }
                        .show(childFragmentManager, "pdpp")
                } else {
                    mDatabind.clearText.setText("")
                    mDatabind.labelAccount.setLabelRightText("-")
                    clearAllData()
                    mDatabind.labelWh.doFocus()
                }
            }
        }
    }

    /**
     * Re-enables the position field and clears the state. Focus comes back after 200 to the
     * product field when positions are not in use, otherwise to the position field.
     */
    private fun clearAllData() {
        mDatabind.labelWh.setEnable(true)
        mViewModel.clearAllData()
        if (mViewModel.isNoOpenWare) {
            mDatabind.labelProductNo.postDelayed({
                mDatabind.labelProductNo.doFocus()
            }, 200)
        } else {
            mDatabind.labelWh.postDelayed({
                mDatabind.labelWh.doFocus()
            }, 200)
        }
    }

    /**
     * Finishes the order through its audit flow. When customUser is 1, the operator first chooses
     * an approver, who is sent as audit_user. Otherwise only order_sn and flow_id are sent. Both
     * paths open the finish screen on success.
     */
    private fun getData() {
        mViewModel.getAuditFlow(orderSn, { afb ->
            if (afb.customUser == 1) {
                SelectApprovalActivity.jumpApprovalUserSelect(activity) { approvalUser ->
                    reqViewModel.finishTakeStock(ApiUtil.toJSONObject(
                        "order_sn" to orderSn,
                        "flow_id" to afb.flowId,
                        "audit_user" to approvalUser
                    ), {
                        nav().navigateAction(R.id.action_takeStockDetailFragment_to_takeStockFinishFragment)
                    })
                }
            } else {
                reqViewModel.finishTakeStock(ApiUtil.toJSONObject(
                    "order_sn" to orderSn,
                    "flow_id" to afb.flowId
                ), {
                    nav().navigateAction(R.id.action_takeStockDetailFragment_to_takeStockFinishFragment)
                })
            }
        })
    }

    /**
     * Unlike clearAllData, this keeps the position and only clears product-related data, so the
     * operator can scan another product at the same position.
     */
    private fun clearAllDataNoPosition() {
        mDatabind.labelProductNo.requestFocus()
        mViewModel.clearNoPoData()
    }


    /**
     * Bound to the layout as the click handler. On creation it registers one callback on
     * productCode, wareHouse and takeStockNum, so a change to any of them reruns checkIsClick.
     */
    inner class ProxyClick {

        private val propertyChanged = object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                mViewModel.checkIsClick()
            }
        }

        init {
            mViewModel.productCode.addOnPropertyChangedCallback(propertyChanged)
            mViewModel.wareHouse.addOnPropertyChangedCallback(propertyChanged)
            mViewModel.takeStockNum.addOnPropertyChangedCallback(propertyChanged)
        }

        fun clickBack() {
            nav().navigateUp()
        }

        /**
         * The left tab selects batch mode and the right tab step-by-step. Batch mode clears the
         * quantity, and the product field clears itself only in step-by-step mode. When positions
         * are not in use, the 200-delayed focus posted by clearAllData runs after this
         * requestFocus and moves focus to the product field.
         */
        fun tabClick(isLeft: Boolean) {
            mViewModel.isStepByStep.set(!isLeft)
            if (!mViewModel.isStepByStep.get()) {
                mDatabind.clearText.setText("")
            }
            mDatabind.labelProductNo.isAutoClearText(!isLeft)

            clearAllData()
            mDatabind.labelProductNo.isCanJump(false)
            mDatabind.labelWh.requestFocus()
        }

        fun clickConfirm() {
            dealTakeStock()
        }

    }

    companion object {
        /**
         * Main-looper handler that holds the fragment only weakly, so pending messages do not keep
         * it alive. Each message calls getData if the fragment is still reachable.
         */
        class MyHandler(homeFragment: TakeStockDetailFragment) : Handler(Looper.getMainLooper()) {

            private val activityWeakReference: WeakReference<TakeStockDetailFragment> =
                WeakReference(homeFragment)

            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (activityWeakReference.get() != null) {
                    activityWeakReference.get()?.getData()
                }
            }
        }
    }
}

const val TAKE_STOCK_DETAIL = "takestockdetail"
