/*
 * Runs a bin-to-bin stock transfer screen: the operator scans or picks a product, then a source
 * bin, enters a quantity and a target bin, and submits. Each scan calls a StockAdjustViewModel
 * query, and the LiveData result lands in an observer here. A single hit is selected directly;
 * several products open a popup list, and several bins open a selection screen that sends the
 * chosen index back through LiveDataBus "warehousePosition". The chosen product and bin are kept
 * in mCurrentProduct and mCurrentWarehouse. The check chain checkProduct, then
 * checkOriginWarehouse, then checkNewWarehouse or checkAdjustCount makes the operator fill the
 * fields in that order, and clearing an earlier step also clears every later one. When a
 * "productCode" argument is passed, the screen queries that product itself and then the
 * "warehouseCode" bin.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.event.LiveDataBus
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.app.ext.set
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.app.util.SensorsUtils
import com.jalsania.erpwms.data.model.bean.SerializableMap
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.databinding.FragmentWarehouseTransferBinding
import com.jalsania.erpwms.databinding.ItemProductScanResultAllBinding
import com.jalsania.erpwms.databinding.ItemProductScanResultFnskuBinding
import com.jalsania.erpwms.databinding.ItemProductScanResultSkuBinding
import com.jalsania.erpwms.databinding.WindowProductScanResultBinding
import com.jalsania.erpwms.ktx.getInt
import com.jalsania.erpwms.ktx.getList
import com.jalsania.erpwms.ktx.getString
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.adapter.BaseAdapter
import com.jalsania.erpwms.viewmodel.request.CommonConfigViewModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel
import com.jalsania.erpwms.viewmodel.state.StockAdjustViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class WarehouseTransferFragment :
    BaseWmsFragment<StockAdjustViewModel, FragmentWarehouseTransferBinding>() {

    /**
     * Scoped to this fragment; lazyLoadData loads it, and showCurrentWarehouse reads its two
     * fill-quantity flags.
     */
    private val commonConfigViewModel by viewModels<CommonConfigViewModel>()

    /**
     * Shared under the key "WarehouseTransferFragment"; a ShelvesProductItem placed in its data is
     * picked up in createObserver and then reset to null.
     */
    private val shareViewModel: ShareViewModel<ShelvesProductItem> by shareViewModels<ShareViewModel<ShelvesProductItem>>("WarehouseTransferFragment")

    /**
     * Holds the latest bin query result; showCurrentWarehouse and mSelectWarehouseObserver index
     * into it, so a position is only valid for the most recent list.
     */
    private val mWarehouseList = arrayListOf<Map<String, Any?>>()
    /**
     * Holds the latest product query result; adapter item clicks pass their position into this
     * list through showCurrentProduct.
     */
    private val mProductList = arrayListOf<Map<String, Any?>>()

    /**
     * A null selection means that step is not done yet, and the check methods test for exactly
     * that.
     */
    private var mCurrentProduct: Map<String, Any?>? = null
    private var mCurrentWarehouse: Map<String, Any?>? = null

    /**
     * Set on any manual product scan and never reset in this class; once it is true, the
     * inventory-query auto flow (detail matching and the automatic bin query) is skipped.
     */
    private var mIsProductCodeScan = false
    private var mIsFromInventoryQueryPage = false

    /**
     * Filled by checkAdjustCount and checkNewWarehouse and read by submit, so those checks must
     * run before the transfer map is built.
     */
    private var mTotalAdjust = ""
    private var mNewWarehouse = ""

    override fun initView(savedInstanceState: Bundle?) {
        isFirst = true // each view made again (a return) starts its first second anew
        mDatabind.vm = mViewModel
        mDatabind.commVm = commonConfigViewModel
        mDatabind.toolbar.clickBackCall {
            nav().popBackStack()
        }

        // The product field accepts every scan, because the interceptor always returns false.
        mDatabind.scanProduct.setInterceptListener { false }
        mDatabind.scanProduct.setScanListener {
            mIsProductCodeScan = true
            // The result arrives in mProductListObserver.
            mViewModel.queryWarehouseTransferProductList(it)
        }
        mDatabind.scanProduct.setClearListener {
            onProductClear()
        }

        // Returns true whenever checkProduct fails, and checkProduct shows its own toast in that
        // case.
        mDatabind.scanOriginWarehouse.setInterceptListener { !checkProduct() }
        mDatabind.scanOriginWarehouse.setClearListener {
            onWarehouseClear()
        }
        mDatabind.scanOriginWarehouse.setScanListener {
            // The scanned text is sent as whb_code to filter the bins; the list click below sends
            // an empty code instead.
            queryWarehouseList(it)
        }
        mDatabind.scanOriginWarehouse.setOnClickListListener {
            queryWarehouseList()
        }

        // isFirst is true at this point, so checkOriginWarehouse() returns true and the field gets
        // isEnableInput(false).
        mDatabind.etTotalCount.isEnableInput(!checkOriginWarehouse())

        mDatabind.scanNewWarehouse.setInterceptListener { !checkOriginWarehouse() }
        mDatabind.scanNewWarehouse.setScanListener {
            // Validates the fields, then asks the view model about the target bin name; the answer
            // comes to mCheckWarehouseObserver.
            checkNewWarehouseName()
        }
        mDatabind.btnConfirm.setOnClickListener {
            submit()
        }
        mDatabind.scanProduct.doFocus()
        // May start a product query while the view is still being set up.
        getInventoryQueryArgument()
        mDatabind.scanProduct.setOnClickListListener {
            nav().navigateAction(R.id.action_warehouseTransferFragment_to_transferSelectSkuFragment)
        }
        mDatabind.etTotalCount.setOnEditTextChangeListener {
            // Only writes when the text differs from transferNum, so a value that came from
            // transferNum is not written back onto itself.
            if (mViewModel.transferNum.get() != it) mViewModel.transferNum.set(it)
        }
        // 一键填充：选中时填入可移动数量，取消时清空转移数量
        mDatabind.etTotalCount.setOnFillClickListener {
            if (it) {
                // unLockObTemp holds the source bin's valid_num, set in showCurrentWarehouse.
                mDatabind.etTotalCount.setFillBody(mViewModel.unLockObTemp.value)
            } else {
                mViewModel.transferNum.set("")
            }
        }
        mDatabind.etTotalCount.setInterceptListener { !checkOriginWarehouse() }
        mCurrentProduct?.let { showProductDetail(it) }
    }

    /**
     * Converts the bean into the same key layout that product query results use, so the selection
     * and query code can read it like any other item. Null fields become "", so they read as empty
     * rather than missing.
     */
    fun beanToMap(bean: ShelvesProductItem): Map<String, Any> {
        return linkedMapOf(
            "product_id" to bean.productId.orEmpty(),
            "fnsku" to bean.fnsku.orEmpty(),
            "wh_id" to (bean.whId ?: ""),
            "total" to bean.total.orEmpty(),
            "good_num" to bean.goodNum.orEmpty(),
            "sku" to bean.sku.orEmpty(),
            "product_name" to bean.productName.orEmpty(),
            "pic_url" to bean.picUrl.orEmpty(),
            "seller_name" to bean.sellerName.orEmpty(),
            "country_name" to bean.countryName.orEmpty(),
            "seller_id" to bean.sellerId.orEmpty()
        )
    }

    private fun getInventoryQueryArgument() {
        // If there are no arguments at all, mIsFromInventoryQueryPage keeps its current value.
        arguments?.let { bundle ->
            val productCode = bundle.getString("productCode").orEmpty()
            if (productCode.isNotEmpty()) {
                mIsFromInventoryQueryPage = true
                mDatabind.scanProduct.setEditText(productCode)
                // isFirst is still true here; showCurrentProduct sets it to false before the
                // automatic bin query, because queryWarehouseList returns early while isFirst
                // holds.
                mViewModel.queryWarehouseTransferProductList(productCode)
            } else {
                mIsFromInventoryQueryPage = false
            }
        }
    }

    private var isFirst = true // 页面加载后的前 1 秒内为 true，此时跳过输入校验
    override fun createObserver() {
        // Every observer is bound to the fragment itself as lifecycle owner.
        mViewModel.warehouseTransferProductList.observe(this, mProductListObserver)
        mViewModel.warehouseTransferWarehouseList.observe(this, mWarehouseListObserver)
        // Carries the index picked on the bin selection screen; it points into mWarehouseList.
        LiveDataBus.getData<Int>("warehousePosition").observe(this, mSelectWarehouseObserver)

        mViewModel.error.observe(this, mErrorObserver)
        mViewModel.errorScan.observe(this, mErrorScanObserver)
        mViewModel.checkWarehouse.observe(this, mCheckWarehouseObserver)
        mViewModel.transferResult.observe(this, mTransferResultObserver)
        shareViewModel.data.observe(this) { bean ->
            bean?.let {
                // Shows the fnsku when there is one and falls back to the sku otherwise.
                if (!TextUtils.isEmpty(bean.fnsku)) {
                    mDatabind.scanProduct.setEditText(bean.fnsku)
                } else {
                    mDatabind.scanProduct.setEditText(bean.sku)
                }

                // Wraps the bean as a one-item "items" list, so mProductListObserver takes its
                // single-item path and selects it with no popup.
                val linkedHashMap = mutableMapOf("items" to listOf(beanToMap(bean)))
                mViewModel.warehouseTransferProductList.postValue(linkedHashMap)
            }
            // Clears the value so that the same selection is not applied again when an observer
            // attaches later.
            shareViewModel.setData(null)
        }
    }

    override fun lazyLoadData() {
        // Runs on lifecycleScope, so the one-second timer ends with the fragment's lifecycle.
        lifecycleScope.launch {
            delay(1000L)
            isFirst = false
        }
        commonConfigViewModel.getCommonConfig()
    }

    /**
     * Needs both product text and a chosen product; the default "" asks for every bin of the
     * product. While isFirst holds, the call is dropped with no message.
     */
    private fun queryWarehouseList(warehouse: String = "") {
        if (isFirst) return
        if (mDatabind.scanProduct.getEditText().length == 0) {
            getString(R.string.please_input_message, getString(R.string.wms_product_no)).toast()
            return
        }
        if (mCurrentProduct == null) {
            getString(R.string.please_choose_product).toast()
            return
        }
        mViewModel.queryWarehouseTransferWarehouseList(
            mutableMapOf(
                "wid" to CacheUtil.getWhCodeCache(),
                "sku" to mCurrentProduct!!.getString("sku"),
                "seller_id" to mCurrentProduct!!.getString("seller_id"),
                "fnsku" to mCurrentProduct!!.getString("fnsku"),
                "whb_code" to warehouse
            )
        )
    }

    /**
     * Clears the product and every later step. clearSelf is false when the field's own clear
     * listener calls this, and true when a query finds no product or after a transfer succeeds.
     */
    private fun onProductClear(clearSelf: Boolean = false) {
        if (clearSelf) {
            mDatabind.scanProduct.setEditText("")
        }
        mDatabind.includeProductDetail.root.visibility = View.GONE
        mCurrentProduct = null
        mDatabind.includeWarehouseDetail.root.visibility = View.GONE
        mDatabind.scanOriginWarehouse.setEditText("")
        mCurrentWarehouse = null
        mDatabind.etTotalCount.etText?.setText("")
        mDatabind.scanNewWarehouse.setEditText("")
    }

    /**
     * Clears the source bin, the quantity and the target bin; the chosen product stays.
     */
    private fun onWarehouseClear(clearSelf: Boolean = false) {
        if (clearSelf) {
            mDatabind.scanOriginWarehouse.setEditText("")
        }
        mDatabind.includeWarehouseDetail.root.visibility = View.GONE
        mCurrentWarehouse = null
        mDatabind.etTotalCount.etText?.setText("")
        mDatabind.scanNewWarehouse.setEditText("")
    }

    /**
     * position must be a valid index into mWarehouseList. onWarehouseClear runs first, so the
     * earlier quantity and target bin are wiped before the new bin is shown.
     */
    private fun showCurrentWarehouse(position: Int) {
        val warehouse = mWarehouseList[position]
        onWarehouseClear()
        mCurrentWarehouse = warehouse
        mDatabind.includeWarehouseDetail.root.visibility = View.VISIBLE
        // whb_type 5 or 6 shows the bin code and a state badge; every other type shows whb_name
        // and hides the badge.
        if (warehouse.getInt("whb_type") == 5 || warehouse.getInt("whb_type") == 6) {
            mDatabind.scanOriginWarehouse.setEditText(warehouse.getString("whb_code"))
            mDatabind.includeWarehouseDetail.tvWarehouseName.text = warehouse.getString("whb_code")
            mDatabind.includeWarehouseDetail.stateWarehouse.visibility = View.VISIBLE
            mDatabind.includeWarehouseDetail.stateWarehouse.setSate(warehouse.getInt("whb_type"))
        } else {
            mDatabind.scanOriginWarehouse.setEditText(warehouse.getString("whb_name"))
            mDatabind.includeWarehouseDetail.tvWarehouseName.text = warehouse.getString("whb_name")
            mDatabind.includeWarehouseDetail.stateWarehouse.visibility = View.GONE
        }

        mDatabind.includeWarehouseDetail.descUnlockCount.setText(warehouse.getString("valid_num"))
        mDatabind.includeWarehouseDetail.descLockCount.setText(warehouse.getString("lock_num"))
        mDatabind.includeWarehouseDetail.descStockCount.setText(warehouse.getString("total"))

        // 将可移动数量作为一键填充的缺省数字
        if (!TextUtils.isEmpty(warehouse.getString("valid_num"))) {
            mViewModel.unLockObTemp.set(warehouse.getString("valid_num"))
            mDatabind.etTotalCount.setFillBody(warehouse.getString("valid_num"))
            // Both flags on sends focus to the target bin after 500 ms and skips the quantity
            // field; if either flag is off, the quantity field gets focus.
            if (commonConfigViewModel.isAutoShelfFillQuantity().get() &&
                commonConfigViewModel.isEnableTransferFillQuantity().get()
            ) {
                mDatabind.scanNewWarehouse.doFocus(500L)
            } else {
                mDatabind.etTotalCount.doFocus()
            }
        } else {
            mDatabind.etTotalCount.doFocus()
        }
    }

    /**
     * position indexes mProductList. The reset runs before the new product is stored, and focus
     * moves on to the source bin field.
     */
    private fun showCurrentProduct(position: Int) {
        val product = mProductList[position]
        onProductClear()
        mCurrentProduct = product
        mDatabind.scanOriginWarehouse.doFocus()
        showProductDetail(product)

        // Only for the inventory-query entry, and only until the operator scans a code. It ends
        // the isFirst window early so that queryWarehouseList is not dropped.
        if (mIsFromInventoryQueryPage && !mIsProductCodeScan) {
            isFirst = false
            // mIsFromInventoryQueryPage is only set to true when arguments exist, so arguments is
            // present on this path.
            val warehouseCode = arguments!!.getString("warehouseCode").orEmpty()
            mDatabind.scanOriginWarehouse.setEditText(warehouseCode)
            queryWarehouseList(warehouseCode)
        }
    }

    /**
     * Fills the product card; also run for a view made again (a return) with a product chosen.
     */
    private fun showProductDetail(product: Map<String, Any?>) {
        mDatabind.includeProductDetail.root.visibility = View.VISIBLE
        Glide.with(this)
            .load(product.getString("pic_url"))
            .error(R.mipmap.img_error)
            .into(mDatabind.includeProductDetail.ivProduct)
        mDatabind.includeProductDetail.ivProduct.clickImageViewer(product.getString("pic_url"))
        mDatabind.includeProductDetail.tvProductName.text = product.getString("product_name")
        mDatabind.includeProductDetail.descSkuName.setText(product.getString("sku", "-"))
        mDatabind.includeProductDetail.descFnskuName.setText(product.getString("fnsku", "-"))
        mDatabind.includeProductDetail.descShopName.setText(
            "${product.getString("seller_name", "-")} ${product.getString("country_name")}"
        )
    }

    /**
     * While isFirst holds, this returns false without a toast, so the source bin field's
     * interceptor returns true in the first second.
     */
    private fun checkProduct(): Boolean {
        if (isFirst) return false
        if (mDatabind.scanProduct.getEditText().length == 0 && !isFirst) {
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
     * While isFirst holds, this returns true; otherwise it first requires a valid product and then
     * both source bin text and a chosen bin.
     */
    private fun checkOriginWarehouse(): Boolean {
        if (isFirst) return true
        if (!checkProduct()) return false
        if (mDatabind.scanOriginWarehouse.getEditText().length == 0 && !isFirst) {
            getString(
                R.string.please_input_message,
                getString(R.string.origin_warehouse)
            ).toast()
            return false
        }
        if (mCurrentWarehouse == null) {
            getString(R.string.please_choose_warehouse).toast()
            return false
        }
        return true
    }

    /**
     * Besides checking, this stores the target bin text in mNewWarehouse, which submit then sends.
     */
    private fun checkNewWarehouse(): Boolean {
        if (isFirst) return true
        if (!checkOriginWarehouse()) return false
        mNewWarehouse = mDatabind.scanNewWarehouse.getEditText()
        if (mNewWarehouse.isEmpty() && !isFirst) {
            getString(R.string.please_input_message, getString(R.string.new_warehouse)).toast()
            return false
        }
        return true
    }

    /**
     * Here wid is sent as an Int, while queryWarehouseList sends the cached value without
     * converting it.
     */
    private fun checkNewWarehouseName() {
        if (!checkNewWarehouse()) return
        mViewModel.checkNewWarehouse(
            mutableMapOf(
                "wid" to CacheUtil.getWhCodeCache().toInt(),
                "source_bin_id" to mCurrentWarehouse!!.getString("whb_id"),
                "target_bin_name" to mNewWarehouse
            )
        )
    }

    /**
     * Stores the quantity in mTotalAdjust and compares it with the bin's valid_num. For example,
     * with valid_num 10, "12" shows a toast and returns false, while "10" passes.
     */
    private fun checkAdjustCount(): Boolean {
        if (!checkOriginWarehouse()) return false
        mTotalAdjust = mViewModel.transferNum.get()
        if (mTotalAdjust.isEmpty() && !isFirst) {
            getString(R.string.please_input_message, getString(R.string.stock_number)).toast()
            return false
        }
        if (mTotalAdjust.toInt() > mCurrentWarehouse!!.getInt("valid_num")) {
            getString(R.string.transfer_count_need_less_than_unlock_count).toast()
            return false
        }
        return true
    }

    /**
     * The tracking event fires before validation, so every tap on confirm is counted, even one
     * that fails the checks.
     */
    private fun submit() {
        SensorsUtils.track("仓位转移次数")
        // Quantity is checked before the target bin, and both checks fill the fields that the map
        // below reads.
        if (!checkAdjustCount()) return
        if (!checkNewWarehouse()) return
        // The result arrives in mTransferResultObserver.
        mViewModel.transfer(
            mutableMapOf(
                "wid" to CacheUtil.getWhCodeCache().toInt(),
                "sid" to mCurrentProduct?.getString("seller_id"),
                "product_id" to mCurrentProduct?.getString("product_id"),
                "fnsku" to mCurrentProduct?.getString("fnsku"),
                "source_bin_id" to mCurrentWarehouse?.getString("whb_id"),
                "source_bin_name" to mCurrentWarehouse?.getString("whb_name"),
                "target_bin_name" to mNewWarehouse,
                "quantity" to mTotalAdjust
            )
        )
    }

    /**
     * type comes from the query response. With 1, rows show every field. With 2, a header shows
     * the first item's image, name and sku, and the rows show fnsku. With 3, a header shows the
     * first item's fnsku, and the rows show sku details. Any other value behaves like 1. This
     * method assigns mProductListWindow, which every adapter click dismisses.
     */
    private fun showProductListWindow(type: Int, dataList: MutableList<Map<String, Any?>>) {
        mProductListWindow = XPopup.Builder(context).asCustom(object :
            BasePopupView(context!!) {
            override fun onCreate() {
                super.onCreate()
                // this[0] is the popup's first child view, the inflated inner layout that the
                // binding is attached to.
                val binding = DataBindingUtil.bind<WindowProductScanResultBinding>(this[0])!!
                binding.toolbar.clickBackCall {
                    mProductListWindow.dismiss()
                }
                binding.layoutSku.visibility = View.GONE
                binding.layoutFnsku.visibility = View.GONE
                when (type) {
                    1 -> {
                        binding.rvProduct.adapter = mAllProductListAdapter
                        mAllProductListAdapter.setData(dataList)
                    }
                    2 -> {
                        binding.layoutSku.visibility = View.VISIBLE
                        Glide.with(this@WarehouseTransferFragment)
                            .load(dataList[0].getString("pic_url"))
                            .error(R.mipmap.img_error)
                            .into(binding.ivProduct)
                        binding.ivProduct.clickImageViewer(dataList[0].getString("pic_url"))
                        binding.descProductName.setText(dataList[0].getString("product_name"))
                        binding.descSkuName.setText(dataList[0].getString("sku", "-"))
                        binding.rvProduct.adapter = mFnskuProductListAdapter
                        mFnskuProductListAdapter.setData(dataList)
                    }
                    3 -> {
                        binding.layoutFnsku.visibility = View.VISIBLE
                        binding.descFnskuName.setText(dataList[0].getString("fnsku", "-"))
                        binding.rvProduct.adapter = mSkuProductListAdapter
                        mSkuProductListAdapter.setData(dataList)
                    }
                    else -> {
                        binding.rvProduct.adapter = mAllProductListAdapter
                        mAllProductListAdapter.setData(dataList)
                    }
                }
            }

            override fun getInnerLayoutId(): Int {
                return R.layout.window_product_scan_result
            }
        }).show()
    }

    /**
     * Used for type 1 and for any unknown type; each row shows the full product details.
     */
    private val mAllProductListAdapter by lazy {
        object :
            BaseAdapter<Map<String, Any?>>() {
            override fun getItem(data: Map<String, Any?>, position: Int): BaseAdapter.Item<ViewDataBinding> {
                return object :
                    BaseAdapter.Item<ItemProductScanResultAllBinding>(R.layout.item_product_scan_result_all) {
                    override fun onBind(binding: ItemProductScanResultAllBinding) {
                        Glide.with(this@WarehouseTransferFragment)
                            .load(data.getString("pic_url"))
                            .error(R.mipmap.img_error)
                            .into(binding.ivProduct)
                        binding.ivProduct.clickImageViewer(data.getString("pic_url"))
                        binding.descProductName.setText(data.getString("product_name"))
                        binding.descSkuName.setText(data.getString("sku"))
                        binding.descFnskuName.setText(data.getString("fnsku"))
                        binding.descShopName.setText(
                            "${data.getString("seller_name")} ${data.getString("country_name")}"
                        )
                    }

                    /**
                     * Selects the tapped product by its position, then closes the popup.
                     */
                    override fun onClick(binding: ItemProductScanResultAllBinding) {
                        showCurrentProduct(position)
                        mProductListWindow.dismiss()
                    }
                } as BaseAdapter.Item<ViewDataBinding>
            }
        }
    }

    /**
     * Used for type 3, under the shared fnsku header.
     */
    private val mSkuProductListAdapter by lazy {
        object :
            BaseAdapter<Map<String, Any?>>() {
            override fun getItem(data: Map<String, Any?>, position: Int): BaseAdapter.Item<ViewDataBinding> {
                return object :
                    BaseAdapter.Item<ItemProductScanResultSkuBinding>(R.layout.item_product_scan_result_sku) {
                    override fun onBind(binding: ItemProductScanResultSkuBinding) {
                        Glide.with(this@WarehouseTransferFragment)
                            .load(data.getString("pic_url"))
                            .error(R.mipmap.img_error)
                            .into(binding.ivProduct)
                        binding.ivProduct.clickImageViewer(data.getString("pic_url"))
                        binding.descProductName.setText(data.getString("product_name"))
                        binding.descSkuName.setText(data.getString("sku"))
                        binding.descShopName.setText(
                            "${data.getString("seller_name")} ${data.getString("country_name")}"
                        )
                    }

                    override fun onClick(binding: ItemProductScanResultSkuBinding) {
                        showCurrentProduct(position)
                        mProductListWindow.dismiss()
                    }
                } as BaseAdapter.Item<ViewDataBinding>
            }
        }
    }

    /**
     * Used for type 2, under the shared sku header; each row shows only the fnsku and the shop.
     */
    private val mFnskuProductListAdapter by lazy {
        object :
            BaseAdapter<Map<String, Any?>>() {
            override fun getItem(data: Map<String, Any?>, position: Int): BaseAdapter.Item<ViewDataBinding> {
                return object :
                    BaseAdapter.Item<ItemProductScanResultFnskuBinding>(R.layout.item_product_scan_result_fnsku) {
                    override fun onBind(binding: ItemProductScanResultFnskuBinding) {
                        binding.descFnskuName.setText(data.getString("fnsku"))
                        binding.descShopName.setText(
                            "${data.getString("seller_name")} ${data.getString("country_name")}"
                        )
                    }

                    override fun onClick(binding: ItemProductScanResultFnskuBinding) {
                        showCurrentProduct(position)
                        mProductListWindow.dismiss()
                    }
                } as BaseAdapter.Item<ViewDataBinding>
            }
        }
    }

    /**
     * With no items, everything is cleared; with one item, it is selected. With several items on
     * the inventory-query entry, the item whose sku, fnsku and seller_id match the "detail"
     * argument is selected, and if several match, the last one wins. For example, with three items
     * where only index 2 matches, index 2 is selected and no popup opens. When there is no detail
     * or no match, the popup opens.
     */
    private val mProductListObserver by lazy {
        Observer<Map<String, Any?>> {
            mProductList.clear()
            mProductList.addAll(it.getList("items"))
            if (mProductList.isEmpty()) {
                onProductClear(true)
            } else if (mProductList.size == 1) {
                showCurrentProduct(0)
            } else {
                if (mIsFromInventoryQueryPage && !mIsProductCodeScan) {
                    val detail = arguments!!.getSerializable("detail") as? SerializableMap
                    var position = -1
                    detail?.let { detailMap ->
                        mProductList.forEachIndexed { index, product ->
                            if (product["sku"] == detailMap.map["sku"] && product["fnsku"] == detailMap.map["fnsku"] &&
                                product["seller_id"] == detailMap.map["seller_id"]
                            ) {
                                position = index
                            }
                        }
                        if (position != -1) {
                            showCurrentProduct(position)
                        }
                    }
                    if (detail == null || position == -1) {
                        showProductListWindow(it.getInt("type"), mProductList)
                    }
                } else {
                    showProductListWindow(it.getInt("type"), mProductList)
                }
            }
        }
    }

    /**
     * With no bins, the bin step is cleared; with one bin, it is selected. With several, the list
     * is published on LiveDataBus and the selection screen opens; the chosen index comes back
     * through "warehousePosition".
     */
    private val mWarehouseListObserver by lazy {
        Observer<List<Map<String, Any?>>> {
            mWarehouseList.clear()
            mWarehouseList.addAll(it)
            if (mWarehouseList.isEmpty()) {
                onWarehouseClear(true)
            } else if (mWarehouseList.size == 1) {
                showCurrentWarehouse(0)
            } else {
                mDatabind.scanOriginWarehouse.doFocus()
                LiveDataBus.setData("warehouseList", mWarehouseList)
                    .setData("type", "warehouse")
                nav().navigateAction(R.id.action_stockAdjustFragment_to_stockSelectFragment)
            }
        }
    }

    /**
     * Shows plain error messages from the view model as toasts.
     */
    private val mErrorObserver by lazy {
        Observer<String> {
            it.toast()
        }
    }

    /**
     * Shows scan errors through the scan-error toast.
     */
    private val mErrorScanObserver by lazy {
        Observer<String> {
            it.toastScanError()
        }
    }

    /**
     * Assigned only in showProductListWindow; reading it before the first popup throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mProductListWindow: BasePopupView

    private val mCheckWarehouseObserver by lazy {
        Observer<Boolean> {
            // A false result empties the target bin field and focuses it again for a new scan; a
            // true result changes nothing.
            if (!it) {
                mDatabind.scanNewWarehouse.setEditText("")
                mDatabind.scanNewWarehouse.doFocus()
            }
        }
    }

    /**
     * Ignores the index while no bin list is loaded; otherwise the index must be in range for
     * mWarehouseList.
     */
    private val mSelectWarehouseObserver by lazy {
        Observer<Int> {
            if (mWarehouseList.isEmpty()) return@Observer
            showCurrentWarehouse(it)
        }
    }

    private val mTransferResultObserver by lazy {
        Observer<String> {
            // On the inventory-query entry, a success shows the message and returns to the
            // previous screen. Otherwise every field is reset, the product field is focused, and
            // the success screen opens with the title and continue labels.
            if (mIsFromInventoryQueryPage) {
                it.toast()
                nav().popBackStack()
            } else {
                onProductClear(true)
                mDatabind.scanProduct.doFocus()
                nav().navigateAction(
                    R.id.action_stockAdjustFragment_to_successFragment,
                    "title" to getString(R.string.warehouse_transfer),
                    "result" to getString(R.string.transfer_success),
                    "continue" to getString(R.string.continue_transfer)
                )
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_warehouse_transfer
    }
}
