/*
 * Runs a stock-adjust screen where the user picks one product, then one warehouse entry for it,
 * types a new total and submits. A product arrives from a scan, from the productCode argument or
 * from the shared view model. The view model's product list result either clears, auto-selects or
 * opens a popup list, and a chosen product unlocks the warehouse input. The warehouse list result
 * auto-selects or navigates to a selection screen, whose chosen index returns over LiveDataBus.
 * Submit validates product, warehouse and count in that order, asks for the approval flow, then
 * sends the adjustment. mCurrentProduct and mCurrentWarehouse hold the choices, and clearing one
 * clears everything that depends on it.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.View
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.event.LiveDataBus
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.app.util.SensorsUtils
import com.jalsania.erpwms.data.model.bean.SerializableMap
import com.jalsania.erpwms.databinding.FragmentProductAdjustBinding
import com.jalsania.erpwms.databinding.ItemProductScanResultAllBinding
import com.jalsania.erpwms.databinding.ItemProductScanResultFnskuBinding
import com.jalsania.erpwms.databinding.ItemProductScanResultSkuBinding
import com.jalsania.erpwms.databinding.WindowProductScanResultBinding
import com.jalsania.erpwms.ktx.getInt
import com.jalsania.erpwms.ktx.getList
import com.jalsania.erpwms.ktx.getString
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.activity.SelectApprovalActivity
import com.jalsania.erpwms.ui.adapter.BaseAdapter
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.viewmodel.state.ShareViewModel
import com.jalsania.erpwms.viewmodel.state.StockAdjustViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

class ProductAdjustFragment : BaseWmsFragment<StockAdjustViewModel, FragmentProductAdjustBinding>() {
    /**
     * Shared view model scoped by this key string; its data carries a single product map with sku
     * and fnsku keys, read in createObserver and then set back to null.
     */
    private val shareViewModel: ShareViewModel<MutableMap<String, String>> by shareViewModels("ProductAdjustFragment")

    /**
     * Latest warehouse query result; the index published on "warehousePosition" and the position
     * given to showCurrentWarehouse both point into this list.
     */
    private val mWarehouseList = mutableListOf<Map<String, Any>>()
    /**
     * Latest product query result; popup adapters receive this same list, so their item positions
     * are indexes into it.
     */
    private val mProductList = mutableListOf<Map<String, Any>>()
    /**
     * Assigned in showProductListWindow before the popup is shown, which is the only place its
     * adapters' clicks can reach the dismiss call.
     */
    private lateinit var mProductListWindow: BasePopupView
    /**
     * Non-null only after a product was selected; checkProduct tests it, and every request builder
     * dereferences it with !!.
     */
    private var mCurrentProduct: Map<String, Any>? = null
    /**
     * Non-null only after a warehouse entry was selected; checkWarehouse tests it, and the submit
     * and adjust maps dereference it with !!.
     */
    private var mCurrentWarehouse: Map<String, Any>? = null
    /**
     * Count text captured by checkAdjustCount, so the submitted and adjusted total is the one that
     * passed validation.
     */
    private var mTotalAdjust = ""
    /**
     * Set to true on a manual product scan and never set back in this class, so from then on the
     * argument-driven preselection in showCurrentProduct and the product list observer is skipped.
     */
    private var mIsProductCodeScan = false
    /**
     * True only when the productCode argument was non-empty; it switches on argument preselection
     * and makes a finished adjustment pop back instead of resetting.
     */
    private var mIsFromInventoryQueryPage = false
    /**
     * Records whether the last approval flow required chosen approvers; the success screen text
     * depends on it.
     */
    private var mIsApproval = false

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.clickBackCall {
            nav().popBackStack()
        }
        // The product input is never blocked.
        mDatabind.scanProduct.setInterceptListener {
            return@setInterceptListener false
        }
        mDatabind.scanProduct.setScanListener {
            mIsProductCodeScan = true
            mViewModel.queryProductAdjustProductList(it)
        }
        mDatabind.scanProduct.setClearListener { onProductClear() }

        // Returns true, blocking the warehouse input, whenever checkProduct fails; that check also
        // shows its own toast.
        mDatabind.scanWarehouse.setInterceptListener {
            return@setInterceptListener !checkProduct()
        }
        mDatabind.scanWarehouse.setScanListener { queryWarehouseList(it) }
        // The list button queries with an empty code, which skips the name check and asks for
        // every entry of the product.
        mDatabind.scanWarehouse.setOnClickListListener { queryWarehouseList("") }
        mDatabind.scanWarehouse.setClearListener { onWarehouseClear() }

        // Count entry is blocked until product and warehouse are both selected.
        mDatabind.etTotalCount.setInterceptListener {
            return@setInterceptListener !checkWarehouse()
        }
        mDatabind.btnConfirm.setOnClickListener { submit() }

        // Digits only, so the text parsed in checkAdjustCount carries no sign or decimal point.
        mDatabind.etTotalCount.setInputType(InputType.TYPE_CLASS_NUMBER)

        mDatabind.scanProduct.doFocus()

        // Runs after the scan listeners are set up; it may start a product query at once.
        getInventoryQueryArgument()

        mDatabind.etTotalCount.setEnterListener {
            // Moves focus to the remark field 300 ms after enter is pressed on the count.
            mDatabind.etRemark.postDelayed({
                mDatabind.etRemark.requestFocus()
            }, 300)
        }

        mDatabind.scanProduct.setOnClickListListener {
            // Opens SKU selection with an empty whCode and the product-adjust flag set.
            nav().navigateAction(
                R.id.action_productAdjustFragment_to_stockAdjustSelectSkuFragment,
                arrayOf("whCode" to "", "isProductAdjust" to true)
            )
        }
        // Fields outlive the view, so a product chosen before the view was rebuilt is drawn again
        // on the new bindings.
        mCurrentProduct?.let { showProductDetail(it) }
    }

    override fun createObserver() {
        // Puts the fnsku in the scan field when it is non-empty, otherwise the sku. It then makes
        // the map the whole product list. A null value leaves the list empty, which clears the
        // product, its text and the dependent fields; a map is selected at once.
        shareViewModel.data.observe(this, Observer {
            if (it != null) {
                if (!TextUtils.isEmpty(it["fnsku"])) {
                    mDatabind.scanProduct.setEditText(it["fnsku"] ?: "")
                } else {
                    mDatabind.scanProduct.setEditText(it["sku"] ?: "")
                }
            }

            mProductList.clear()
            it?.let {
                mProductList.add(it)
            }
            if (mProductList.isEmpty()) {
                onProductClear(true)
                mDatabind.scanProduct.doFocus()
            } else if (mProductList.size == 1) {
                showCurrentProduct(0)
            }
            // The consumed selection is put back to null on the shared view model.
            shareViewModel.setData(null)
        })
        mViewModel.productAdjustProductList.observe(this, mProductListObserver)
        mViewModel.productAdjustWarehouseList.observe(this, mWarehouseListObserver)
        // Carries the index picked on the warehouse selection screen opened by
        // mWarehouseListObserver.
        LiveDataBus.getData<Int>("warehousePosition").observe(this, mSelectWarehouseObserver)
        mViewModel.error.observe(this, mErrorObserver)
        mViewModel.errorScan.observe(this, mErrorScanObserver)
        mViewModel.approvalFlow.observe(this, mApprovalFlowObserver)
        mViewModel.adjustResult.observe(this, mAdjustResultObserver)
    }

    override fun layoutId(): Int {
        return R.layout.fragment_product_adjust
    }

    override fun lazyLoadData() {
    }

    private fun getInventoryQueryArgument() {
        // A non-empty productCode means this screen was opened from the inventory query page. The
        // code is shown and queried at once; the warehouseCode and detail arguments are read later
        // in showCurrentProduct and the product list observer.
        arguments?.getString("productCode").orEmpty().let { code ->
            if (code.isNotEmpty()) {
                mIsFromInventoryQueryPage = true
                mDatabind.scanProduct.setEditText(code)
                mViewModel.queryProductAdjustProductList(code)
            } else {
                mIsFromInventoryQueryPage = false
            }
        }
    }

    /**
     * Two separate failures: nothing typed, or text typed that never resolved to a selected
     * product. Each shows its own toast.
     */
    private fun checkProduct(): Boolean {
        if (mDatabind.scanProduct.getEditText().isEmpty()) {
            getString(R.string.please_input_message, getString(R.string.wms_product_no)).toast()
            return false
        }
        if (mCurrentProduct == null) {
            getString(R.string.please_choose_product).toast()
            return false
        }
        return true
    }

    /**
     * Product must pass first, then the same two-step test applies to the warehouse text and the
     * selected entry.
     */
    private fun checkWarehouse(): Boolean {
        if (!checkProduct()) {
            return false
        }
        if (mDatabind.scanWarehouse.getEditText().isEmpty()) {
            getString(R.string.please_input_message, getString(R.string.warehouse)).toast()
            return false
        }
        if (mCurrentWarehouse == null) {
            getString(R.string.please_choose_warehouse).toast()
            return false
        }
        return true
    }

    private fun checkWarehouseName(): Boolean {
        val str = mDatabind.scanWarehouse.getEditText()
        // Any non-Chinese character means the input is a warehouse code
        for (i in 0 until str.length) {
            if (str[i] !in '\u4E00' until '\u9FA5') {
                return true
            }
        }
        if (str != StringUtils.getStr(this, R.string.wms_can_use) &&
            str != getString(R.string.good_temp_storage) &&
            str != StringUtils.getStr(this, R.string.wms_inferior) &&
            str != StringUtils.getStr(this, R.string.bad_temp_storage)) {
            getString(R.string.only_input_warehouse).toast()
            return false
        }
        return true
    }

    private fun queryWarehouseList(warehouse: String = "") {
        // Only a typed, non-empty code is name-checked; an empty code requests the full list.
        if (warehouse.isNotEmpty() && !checkWarehouseName()) {
            return
        }
        // Needs a selected product because of the !! reads; wid is the cached warehouse code
        // converted to Int. The result arrives at mWarehouseListObserver.
        mViewModel.queryProductAdjustWarehouseList(mutableMapOf(
            "wid" to (CacheUtil.getWhCodeCache()).toInt(),
            "whb_code" to warehouse,
            "product_id" to mCurrentProduct!!.getString("product_id"),
            "seller_id" to mCurrentProduct!!.getString("seller_id"),
            "fnsku" to mCurrentProduct!!.getString("fnsku")
        ))
    }

    /**
     * Clearing the product also clears the warehouse, count and remark that belonged to it. The
     * scan text is kept unless clearSelf is true, because the widget's own clear button or a newly
     * selected product already sets that text.
     */
    private fun onProductClear(clearSelf: Boolean = false) {
        if (clearSelf) {
            mDatabind.scanProduct.setEditText("")
        }
        mCurrentProduct = null
        mDatabind.includeProductDetail.root.visibility = View.GONE
        mDatabind.scanWarehouse.setEditText("")
        mCurrentWarehouse = null
        mDatabind.includeWarehouseDetail.root.visibility = View.GONE
        mDatabind.etTotalCount.setText("")
        mDatabind.etRemark.setText("")
    }

    /**
     * Remark is kept here; only the warehouse selection and its count are reset.
     */
    private fun onWarehouseClear(clearSelf: Boolean = false) {
        if (clearSelf) {
            mDatabind.scanWarehouse.setEditText("")
        }
        mCurrentWarehouse = null
        mDatabind.includeWarehouseDetail.root.visibility = View.GONE
        mDatabind.etTotalCount.setText("")
    }

    private fun showCurrentWarehouse(position: Int) {
        val warehouse = mWarehouseList[position]
        // Clearing first wipes any count typed for the previous entry before the new one is set.
        onWarehouseClear()
        mCurrentWarehouse = warehouse
        mDatabind.includeWarehouseDetail.root.visibility = View.VISIBLE
        mDatabind.etTotalCount.doFocus()

        // For whb_type 5 or 6 the code is displayed with a state badge; other types display the
        // name. Submit and adjust requests send whb_name under the whb_code key in every case.
        if (warehouse.getInt("whb_type") == 5 || warehouse.getInt("whb_type") == 6) {
            mDatabind.scanWarehouse.setEditText(warehouse.getString("whb_code"))
            mDatabind.includeWarehouseDetail.tvWarehouseName.text = warehouse.getString("whb_code")
            mDatabind.includeWarehouseDetail.stateWarehouse.visibility = View.VISIBLE
            mDatabind.includeWarehouseDetail.stateWarehouse.setSate(warehouse.getInt("whb_type"))
        } else {
            mDatabind.scanWarehouse.setEditText(warehouse.getString("whb_name"))
            mDatabind.includeWarehouseDetail.tvWarehouseName.text = warehouse.getString("whb_name")
            mDatabind.includeWarehouseDetail.stateWarehouse.visibility = View.GONE
        }

        mDatabind.includeWarehouseDetail.descUnlockCount.text = warehouse.getString("valid_num")
        mDatabind.includeWarehouseDetail.descLockCount.text = warehouse.getString("lock_num")
        mDatabind.includeWarehouseDetail.descStockCount.text = warehouse.getString("total")
    }

    private fun showCurrentProduct(position: Int) {
        val product = mProductList[position]
        // The scan text is kept, since it already holds the code that found this product.
        onProductClear()
        mCurrentProduct = product
        mDatabind.scanWarehouse.doFocus()
        showProductDetail(product)

        // When the screen was opened from the inventory query page and nothing was scanned
        // manually, the warehouseCode argument is filled in and queried. arguments!! holds here
        // because that flag is only set when arguments carried a productCode.
        if (mIsFromInventoryQueryPage && !mIsProductCodeScan) {
            arguments!!.getString("warehouseCode").orEmpty().let { code ->
                mDatabind.scanWarehouse.setEditText(code)
                queryWarehouseList(code)
            }
        }
    }

    /**
     * Fills the product card; also run for a view made again (a return) with a product chosen.
     */
    private fun showProductDetail(product: Map<String, Any>) {
        mDatabind.includeProductDetail.root.visibility = View.VISIBLE
        Glide.with(this)
            .load(product.getString("pic_url"))
            .error(R.mipmap.img_error)
            .into(mDatabind.includeProductDetail.ivProduct)
        mDatabind.includeProductDetail.ivProduct.clickImageViewer(product.getString("pic_url"))
        mDatabind.includeProductDetail.tvProductName.text = product.getString("product_name")
        mDatabind.includeProductDetail.descSkuName.text = product.getString("sku", "-")
        mDatabind.includeProductDetail.descFnskuName.text = product.getString("fnsku", "-")
        mDatabind.includeProductDetail.descShopName.text = product.getString("seller_name", "-") + " " + product.getString("country_name")
    }

    /**
     * Requires a valid warehouse and a count no lower than the entry's locked quantity. Example:
     * with lock_num 3, a count of 2 is rejected and a count of 3 passes.
     */
    private fun checkAdjustCount(): Boolean {
        if (!checkWarehouse()) {
            return false
        }
        mTotalAdjust = mDatabind.etTotalCount.getText()
        if (mTotalAdjust.isEmpty()) {
            getString(R.string.please_input_message, getString(R.string.stock_number)).toast()
            return false
        }
        val totalAdjust = Integer.parseInt(mTotalAdjust)
        if (totalAdjust < mCurrentWarehouse!!.getInt("lock_num")) {
            getString(R.string.adjust_count_need_more_than_lock_count).toast()
            return false
        }
        return true
    }

    private fun submit() {
        // The analytics event is recorded before validation, so rejected taps are counted too.
        SensorsUtils.track("按产品调整总次数")
        if (!checkAdjustCount()) {
            return
        }

        // Sends the same product, warehouse and count fields as the final adjustment, without
        // flow_id, approvers or remark. The response drives mApprovalFlowObserver.
        mViewModel.getApprovalFlow(
            mapOf<String, Any>(
                "wid" to (CacheUtil.getWhCodeCache()).toInt(),
                "product_id" to mCurrentProduct!!.getString("product_id"),
                "seller_id" to mCurrentProduct!!.getString("seller_id"),
                "fnsku" to mCurrentProduct!!.getString("fnsku"),
                "whb_code" to mCurrentWarehouse!!.getString("whb_name"),
                "adjust_total" to mTotalAdjust,
                "valid_num" to mCurrentWarehouse!!.getString("valid_num"),
                "total" to mCurrentWarehouse!!.getString("total"),
                "lock_num" to mCurrentWarehouse!!.getString("lock_num")
            )
        )
    }

    private val mProductListObserver by lazy {
        // The result holds a "list" and a display "type". An empty list clears the product
        // including its text. A single entry is selected at once. Several entries open the popup,
        // unless preselection from the inventory query page finds a match.
        Observer<Map<String, Any>> {
            mProductList.clear()
            mProductList.addAll(it.getList("list"))
            if (mProductList.isEmpty()) {
                onProductClear(true)
                mDatabind.scanProduct.doFocus()
            } else if (mProductList.size == 1) {
                showCurrentProduct(0)
            } else {
                if (mIsFromInventoryQueryPage && !mIsProductCodeScan) {
                    // Preselect the product passed in from the inventory query page
                    var targetPosition = -1
                    // Matches the detail argument on sku, fnsku and seller_id together.
                    // forEachIndexed keeps overwriting targetPosition, so the last matching index
                    // wins.
                    val detail = arguments!!.getSerializable("detail")
                    (detail as? SerializableMap)?.let { mapDetail ->
                        mProductList.forEachIndexed { index, value ->
                            if (value["sku"] == mapDetail.map["sku"] &&
                                value["fnsku"] == mapDetail.map["fnsku"] &&
                                value["seller_id"] == mapDetail.map["seller_id"]) {
                                targetPosition = index
                            }
                        }
                        if (targetPosition != -1) {
                            showCurrentProduct(targetPosition)
                        }
                    }

                    // Falls back to the popup when detail is absent, is not a SerializableMap, or
                    // matched nothing; in the last two cases targetPosition is still -1.
                    if (detail == null || targetPosition == -1) {
                        showProductListWindow(it.getInt("type"), mProductList)
                    }
                } else {
                    showProductListWindow(it.getInt("type"), mProductList)
                }
            }
        }
    }

    private val mWarehouseListObserver by lazy {
        // An empty list clears the warehouse including its text, and a single entry is selected at
        // once. Several entries are published on LiveDataBus with type "warehouse" before
        // navigating, and the picked index returns through mSelectWarehouseObserver.
        Observer<List<Map<String, Any>>> {
            mWarehouseList.clear()
            mWarehouseList.addAll(it)

            if (mWarehouseList.isEmpty()) {
                onWarehouseClear(true)
            } else if (mWarehouseList.size == 1) {
                showCurrentWarehouse(0)
            } else {
                mDatabind.scanWarehouse.doFocus()
                LiveDataBus.setData("warehouseList", mWarehouseList)
                    .setData("type", "warehouse")
                nav().navigateAction(R.id.action_stockAdjustFragment_to_stockSelectFragment)
            }
        }
    }

    private val mApprovalFlowObserver by lazy {
        Observer<Map<String, Any>> {
            // custom_user 1 means approvers must be chosen first. The adjustment is sent from the
            // activity's callback with the chosen users; otherwise it is sent at once with an
            // empty audit_user list. Both use the response's flow_id and read the remark only when
            // sending.
            if (it.getInt("custom_user") == 1) {
                mIsApproval = true
                SelectApprovalActivity.jumpApprovalUserSelect(activity!!) { users ->
                    val remark = mDatabind.etRemark.text?.toString() ?: ""
                    mViewModel.stockAdjust(
                        mutableMapOf(
                            "wid" to (CacheUtil.getWhCodeCache()).toInt(),
                            "product_id" to mCurrentProduct!!.getString("product_id"),
                            "seller_id" to mCurrentProduct!!.getString("seller_id"),
                            "fnsku" to mCurrentProduct!!.getString("fnsku"),
                            "whb_code" to mCurrentWarehouse!!.getString("whb_name"),
                            "adjust_total" to mTotalAdjust,
                            "flow_id" to it.getString("flow_id"),
                            "audit_user" to users,
                            "remark" to remark,
                            "valid_num" to mCurrentWarehouse!!.getString("valid_num"),
                            "total" to mCurrentWarehouse!!.getString("total"),
                            "lock_num" to mCurrentWarehouse!!.getString("lock_num")
                        )
                    )
                }
            } else {
                mIsApproval = false
                val remark = mDatabind.etRemark.text?.toString() ?: ""
                mViewModel.stockAdjust(
                    mutableMapOf(
                        "wid" to (CacheUtil.getWhCodeCache()).toInt(),
                        "product_id" to mCurrentProduct!!.getString("product_id"),
                        "seller_id" to mCurrentProduct!!.getString("seller_id"),
                        "fnsku" to mCurrentProduct!!.getString("fnsku"),
                        "whb_code" to mCurrentWarehouse!!.getString("whb_name"),
                        "adjust_total" to mTotalAdjust,
                        "flow_id" to it.getString("flow_id"),
                        "audit_user" to emptyList<String>(),
                        "remark" to remark,
                        "valid_num" to mCurrentWarehouse!!.getString("valid_num"),
                        "total" to mCurrentWarehouse!!.getString("total"),
                        "lock_num" to mCurrentWarehouse!!.getString("lock_num")
                    )
                )
            }
        }
    }

    private val mAdjustResultObserver by lazy {
        // Opened from the inventory query page: shows the message and returns there. Otherwise it
        // resets the whole form and opens the success screen, whose result text depends on
        // mIsApproval.
        Observer<String> {
            if (mIsFromInventoryQueryPage) {
                it.toast()
                nav().popBackStack()
            } else {
                onProductClear(true)
                mDatabind.scanProduct.doFocus()
                nav().navigateAction(R.id.action_stockAdjustFragment_to_successFragment, arrayOf(
                    "title" to getString(R.string.product_adjust),
                    "result" to if (mIsApproval) getString(R.string.submit_success) else getString(R.string.adjust_success),
                    "continue" to getString(R.string.continue_adjust)
                ))
            }
        }
    }

    private fun showProductListWindow(type: Int, dataList: List<Map<String, Any>>) {
        // Stored before show so item clicks and the toolbar back can dismiss it; get(0) is the
        // inflated inner layout, bound as the popup's binding.
        mProductListWindow = XPopup.Builder(context).asCustom(
            object : BasePopupView(context!!) {
                override fun getInnerLayoutId(): Int {
                    return R.layout.window_product_scan_result
                }

                override fun onCreate() {
                    super.onCreate()
                    val binding = DataBindingUtil.bind<ViewDataBinding>(get(0))!!
                    binding as WindowProductScanResultBinding
                    binding.toolbar.clickBackCall {
                        mProductListWindow.dismiss()
                    }
                    binding.layoutSku.visibility = View.GONE
                    binding.layoutFnsku.visibility = View.GONE

                    // Type 1 and unknown types list full product rows. Type 2 shows a header with
                    // the first entry's picture, name and sku, and lists fnsku rows. Type 3 shows
                    // the first entry's fnsku as the header and lists sku rows. Headers come only
                    // from dataList[0].
                    when (type) {
                        1 -> {
                            binding.rvProduct.adapter = mAllProductListAdapter
                            mAllProductListAdapter.setData(dataList)
                        }
                        2 -> {
                            binding.layoutSku.visibility = View.VISIBLE
                            Glide.with(this@ProductAdjustFragment)
                                .load(dataList[0].getString("pic_url"))
                                .error(R.mipmap.img_error)
                                .into(binding.ivProduct)
                            binding.ivProduct.clickImageViewer(dataList[0].getString("pic_url"))
                            binding.descProductName.text = dataList[0].getString("product_name")
                            binding.descSkuName.text = dataList[0].getString("sku", "-")
                            binding.rvProduct.adapter = mFnskuProductListAdapter
                            mFnskuProductListAdapter.setData(dataList)
                        }
                        3 -> {
                            binding.layoutFnsku.visibility = View.VISIBLE
                            binding.descFnskuName.text = dataList[0].getString("fnsku", "-")
                            binding.rvProduct.adapter = mSkuProductListAdapter
                            mSkuProductListAdapter.setData(dataList)
                        }
                        else -> {
                            binding.rvProduct.adapter = mAllProductListAdapter
                            mAllProductListAdapter.setData(dataList)
                        }
                    }
                }
            }
        ).show()
    }

    /**
     * Full rows with picture, name, sku, fnsku and shop; a click selects the row's position in
     * mProductList and closes the popup.
     */
    private val mAllProductListAdapter by lazy {
        object : BaseAdapter<Map<String, Any>>() {
            override fun getItem(data: Map<String, Any>, position: Int): Item<ViewDataBinding> {
                return object: Item<ItemProductScanResultAllBinding>(R.layout.item_product_scan_result_all) {
                    override fun onBind(binding: ItemProductScanResultAllBinding) {
                        Glide.with(this@ProductAdjustFragment)
                            .load(data.getString("pic_url"))
                            .error(R.mipmap.img_error)
                            .into(binding.ivProduct)
                        binding.ivProduct.clickImageViewer(data.getString("pic_url"))
                        binding.descProductName.text = data.getString("product_name")
                        binding.descSkuName.text = data.getString("sku", "-")
                        binding.descFnskuName.text = data.getString("fnsku", "-")
                        binding.descShopName.text = data.getString("seller_name", "-") + " " + data.getString("country_name")
                    }

                    override fun onClick(binding: ItemProductScanResultAllBinding) {
                        showCurrentProduct(position)
                        mProductListWindow.dismiss()
                    }
                } as Item<ViewDataBinding>
            }
        }
    }

    /**
     * Rows for the type-3 popup: picture, name, sku and shop, without fnsku because the header
     * shows it.
     */
    private val mSkuProductListAdapter by lazy {
        object : BaseAdapter<Map<String, Any>>() {
            override fun getItem(data: Map<String, Any>, position: Int): Item<ViewDataBinding> {
                return object: Item<ItemProductScanResultSkuBinding>(R.layout.item_product_scan_result_sku) {
                    override fun onBind(binding: ItemProductScanResultSkuBinding) {
                        Glide.with(this@ProductAdjustFragment)
                            .load(data.getString("pic_url"))
                            .error(R.mipmap.img_error)
                            .into(binding.ivProduct)
                        binding.ivProduct.clickImageViewer(data.getString("pic_url"))
                        binding.descProductName.text = data.getString("product_name")
                        binding.descSkuName.text = data.getString("sku", "-")
                        binding.descShopName.text = data.getString("seller_name", "-") + " " + data.getString("country_name")
                    }

                    override fun onClick(binding: ItemProductScanResultSkuBinding) {
                        showCurrentProduct(position)
                        mProductListWindow.dismiss()
                    }
                } as Item<ViewDataBinding>
            }
        }
    }

    /**
     * Rows for the type-2 popup: only fnsku and shop, because the header shows picture, name and
     * sku.
     */
    private val mFnskuProductListAdapter by lazy {
        object : BaseAdapter<Map<String, Any>>() {
            override fun getItem(data: Map<String, Any>, position: Int): Item<ViewDataBinding> {
                return object: Item<ItemProductScanResultFnskuBinding>(R.layout.item_product_scan_result_fnsku) {
                    override fun onBind(binding: ItemProductScanResultFnskuBinding) {
                        binding.descFnskuName.text = data.getString("fnsku", "-")
                        binding.descShopName.text = data.getString("seller_name", "-") + " " + data.getString("country_name")
                    }

                    override fun onClick(binding: ItemProductScanResultFnskuBinding) {
                        showCurrentProduct(position)
                        mProductListWindow.dismiss()
                    }
                } as Item<ViewDataBinding>
            }
        }
    }

    private val mErrorObserver by lazy {
        // Messages containing the marker text open a dialog without a cancel button, and its
        // confirm re-runs the warehouse query with the current warehouse text to reload the
        // counts. That path dereferences mCurrentProduct. Other messages are toasted.
        Observer<String> {
            if (it.contains("刷新重试")) {
                ConfirmDialogFragment.newInstance(
                    getString(R.string.data_change),
                    getString(R.string.stock_data_change),
                    "",
                    getString(R.string.refresh))
                    .isShowCancel(false)
                    .setConfirmListener {
                        queryWarehouseList(mDatabind.scanWarehouse.getEditText())
                    }
                    .show(childFragmentManager, "ProductAdjustFragment")
            } else {
                it.toast()
            }
        }
    }

    private val mErrorScanObserver by lazy {
        // Same handling as mErrorObserver, except that other messages use the scan-error toast.
        Observer<String> {
            if (it.contains("刷新重试")) {
                ConfirmDialogFragment.newInstance(
                    getString(R.string.data_change),
                    getString(R.string.stock_data_change),
                    "",
                    getString(R.string.refresh))
                    .isShowCancel(false)
                    .setConfirmListener {
                        queryWarehouseList(mDatabind.scanWarehouse.getEditText())
                    }
                    .show(childFragmentManager, "ProductAdjustFragment")
            } else {
                it.toastScanError()
            }
        }
    }

    private val mSelectWarehouseObserver by lazy {
        // The index points into mWarehouseList; an empty list ignores it, which avoids indexing
        // into nothing.
        Observer<Int> {
            if (mWarehouseList.isEmpty()) {
                return@Observer
            }
            showCurrentWarehouse(it)
        }
    }
}
