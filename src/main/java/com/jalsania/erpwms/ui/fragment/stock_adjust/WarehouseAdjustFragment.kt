/*
 * Drives a stock-count adjustment for one product at one storage bin: the user scans a bin code,
 * then a product code, picks one matching row, enters a new total and submits. Bin and product
 * lookups go through the view model, whose results arrive in the observers registered in
 * createObserver and fill two row lists. Choosing a row sets both mCurrentProduct and
 * mCurrentWarehouse to that same row map. Submitting first asks for an approval flow, then sends
 * the adjustment, optionally after approvers are chosen. The result resets the screen or returns
 * to the inventory query page.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.event.LiveDataBus
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.app.util.SensorsUtils
import com.jalsania.erpwms.data.model.bean.SerializableMap
import com.jalsania.erpwms.databinding.FragmentWarehouseAdjustBinding
import com.jalsania.erpwms.ktx.getInt
import com.jalsania.erpwms.ktx.getList
import com.jalsania.erpwms.ktx.getString
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.activity.SelectApprovalActivity
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.viewmodel.state.ShareViewModel
import com.jalsania.erpwms.viewmodel.state.StockAdjustViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView

class WarehouseAdjustFragment : BaseWmsFragment<StockAdjustViewModel, FragmentWarehouseAdjustBinding>() {
    /**
     * In the shown code every showCurrentProduct call is followed by showCurrentWarehouse with the
     * same position and list, so both fields hold the same row map; product identifiers and bin
     * quantities are read from it.
     */
    var mCurrentProduct: Map<String, Any?>? = null  //商品详情
    var mCurrentWarehouse: Map<String, Any?>? = null  //仓位详情
    /**
     * Kept so that item clicks in any of the three adapters can dismiss the popup they live in.
     */
    var mProductListWindow: BasePopupView? = null
    /**
     * Rows from the latest product query, or the single row returned by the SKU selection screen;
     * positions with isAllData false index into this list.
     */
    private val mProductList = mutableListOf<Map<String, Any?>>() //仓位对应的商品信息
    /**
     * Rows returned by the bin query only; checkWarehouse treats an empty list as no bin loaded
     * yet, and positions with isAllData true index into it.
     */
    private val mAllProductList = mutableListOf<Map<String, Any?>>()  //该仓库所有商品信息
    /**
     * Set by a manual product scan so the chooser popup is shown even when the page was opened
     * from inventory query; the retry dialog resets it to false.
     */
    private var mIsProductCodeScan = false  // 判断是否扫描商品编码
    private var mIsApproval = false
    /**
     * True only when both navigation arguments were non-empty; it enables argument-based row
     * matching and makes a successful adjustment pop back instead of showing the success screen.
     */
    private var mIsFromInventoryQueryPage = false  //是否从库存查询页面跳转过来
    /**
     * Filled by checkAdjustCount and reused by submit and the approval observer, so the total sent
     * is the one validated at submit time, not later edits.
     */
    var mTotalAdjust = ""
    /**
     * Carries a row chosen on the SKU selection screen back to this fragment; the observer sets it
     * back to null after handling it.
     */
    private val shareViewModel: ShareViewModel<Map<String, String>> by shareViewModels("ProductAdjustFragment")


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.clickBackCall { nav().popBackStack() }
        // Returning false never blocks bin scans.
        mDatabind.scanWarehouse.setInterceptListener { false }
        mDatabind.scanWarehouse.setScanListener { queryWarehouseList(where = it) }
        mDatabind.scanWarehouse.setClearListener { onWarehouseClear() }
        // Returning true blocks product input until a bin code is entered and its rows are loaded.
        mDatabind.scanProduct.setInterceptListener {
            if (!checkWarehouse()) {
                return@setInterceptListener true
            }
            return@setInterceptListener false
        }
        mDatabind.scanProduct.setClearListener { onProductClear() }
        mDatabind.scanProduct.setScanListener {
            mIsProductCodeScan = true
            queryProductList(it)
        }

        // Opens the SKU selection screen for the entered bin; the chosen row comes back through
        // shareViewModel rather than a fragment result.
        mDatabind.scanProduct.setOnClickListListener {
            mDatabind.scanProduct.doFocus()
            if (mDatabind.scanWarehouse.editText.isEmpty()) {
                getString(R.string.wms_please_warehouse).toast()
                return@setOnClickListListener
            }
            nav().navigateAction(
                R.id.action_warehouseAdjustFragment_to_stockAdjustSelectSkuFragment,
                "whCode" to mDatabind.scanWarehouse.editText,
                "isProductAdjust" to false
            )
        }

        // Quantity entry is blocked until a bin and a product row are both selected.
        mDatabind.etTotalCount.setInterceptListener {
            if (!checkProduct()) {
                return@setInterceptListener true
            }
            return@setInterceptListener false
        }
        mDatabind.btnConfirm.setOnClickListener { submit() }

        // Without a signed flag this input type offers digits only; the text is later parsed with
        // toInt.
        mDatabind.etTotalCount.inputType = InputType.TYPE_CLASS_NUMBER

        mDatabind.scanWarehouse.doFocus()

        // May start a bin query right away, with the bin and product fields pre-filled from
        // arguments.
        getInventoryQueryArgument()

        mDatabind.etTotalCount.setEnterListener {
            // Focus moves to the remark field 300 ms after Enter, posted on the view so it runs
            // after the current key event.
            mDatabind.etRemark.postDelayed({
                mDatabind.etRemark.requestFocus()
            }, 300)
        }
    }

    /**
     * Handles a product query result. An empty list clears the product field; a single row is
     * selected directly; several rows open the chooser, except when coming from inventory query
     * without a manual scan. Example: three rows where the second matches the passed detail on
     * sku, fnsku and seller_id gives select 1 and no popup.
     */
    private val mProductListObserver = Observer<Map<String, Any>> {
        mProductList.clear()
        mProductList.addAll(it.getList("list"))
        if (mProductList.isEmpty()) {
            onProductClear(true)
            return@Observer
        } else {
            if (mProductList.size == 1) {
                showCurrentProduct(0, false)
                showCurrentWarehouse(0, false)
                return@Observer
            }
        }

        if (!mIsFromInventoryQueryPage || mIsProductCodeScan) {
            // The response's type picks the adapter: 1 lists by sku, 2 by fnsku, anything else
            // shows all bin products.
            showProductListWindow(it.getInt("type"), mProductList)
        } else {
            // arguments is non-null here because mIsFromInventoryQueryPage is only set true inside
            // arguments?.run.
            val map = arguments!!.getSerializable("detail") as? SerializableMap
            val select =
                mProductList.indexOfLast { map?.map != null && it["sku"] == map.map["sku"] && it["fnsku"] == map.map["fnsku"] && it["seller_id"] == map.map["seller_id"] }
            if (select != -1) {
                showCurrentProduct(select, false)
                showCurrentWarehouse(select, false)
            }

            // Falls back to the chooser when there is no detail argument or no row matched.
            if (map == null || select == -1) {
                showProductListWindow(it.getInt("type"), mProductList)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun getInventoryQueryArgument() {
        arguments?.run {
            var warehouseCode = getString("warehouseCode") ?: ""//仓库
            var productCode = getString("productCode") ?: ""//商品
            if (warehouseCode.isNotEmpty() && productCode.isNotEmpty()) {
                mIsFromInventoryQueryPage = true
                mDatabind.scanWarehouse.setEditText(warehouseCode)
                queryWarehouseList(where = warehouseCode)
                mDatabind.scanProduct.setEditText(productCode)
            } else {
                mIsFromInventoryQueryPage = false
            }
        }

    }

    /**
     * Handles bin rows fetched with an empty product code. Both lists receive the same rows; an
     * empty result performs a full reset, including the bin text.
     */
    private val mWarehouseListObserver = Observer<List<Map<String, Any>>> {
        if (it.isEmpty()) {
            onWarehouseClear(true)
            return@Observer
        }
        mProductList.clear()
        mProductList.addAll(it)
        mAllProductList.clear()
        mAllProductList.addAll(it)
        mDatabind.scanProduct.doFocus()

        // 如果是从库存查询页面跳转过来的，那么需要查询出对应的商品信息
        if (mIsFromInventoryQueryPage) {
            // Safe for the same reason as in the product observer, since the flag implies
            // arguments exist.
            val productCode = arguments!!.getString("productCode")
            queryProductList(productCode ?: "")
        }
    }

    /**
     * Handles the approval-flow answer to submit. When custom_user is 1, the approver picker opens
     * and the adjustment is sent from its callback with the chosen users. Any other value sends it
     * at once with an empty audit_user. Both payloads carry the same keys, and flow_id comes from
     * this answer.
     */
    private val mApprovalFlowObserver = Observer<Map<String, Any>> {
        // 1 需要选择审批人  0不需要
        if (it.getInt("custom_user") == 1) {
            mIsApproval = true
            // The remark is read before the picker opens, while the other fields are read only
            // when the callback runs.
            val remark = mDatabind.etRemark.text?.toString() ?: ""
            SelectApprovalActivity.jumpApprovalUserSelect(activity!!) { users ->
                mViewModel.stockAdjust(
                    mutableMapOf(
                        "wid" to CacheUtil.getWhCodeCache().toInt(),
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
            mViewModel.stockAdjust(
                mutableMapOf(
                    "wid" to CacheUtil.getWhCodeCache().toInt(),
                    "product_id" to mCurrentProduct!!.getString("product_id"),
                    "seller_id" to mCurrentProduct!!.getString("seller_id"),
                    "fnsku" to mCurrentProduct!!.getString("fnsku"),
                    "whb_code" to mCurrentWarehouse!!.getString("whb_name"),
                    "adjust_total" to mTotalAdjust,
                    "flow_id" to it.getString("flow_id"),
                    "audit_user" to emptyList<Any>(),
                    "remark" to (mDatabind.etRemark.text?.toString() ?: ""),
                    "valid_num" to mCurrentWarehouse!!.getString("valid_num"),
                    "total" to mCurrentWarehouse!!.getString("total"),
                    "lock_num" to mCurrentWarehouse!!.getString("lock_num")
                )
            )
        }


    }

    /**
     * Messages containing the retry marker open a dialog with only a refresh button, which reloads
     * the current row through refreshWarehouse; other errors are toasted.
     */
    private val mErrorObserver = Observer<String> {
        if (it.contains("刷新重试")) {
            ConfirmDialogFragment.newInstance(
                getString(R.string.data_change),
                getString(R.string.stock_data_change),
                "",
                getString(R.string.refresh)
            ).isShowCancel(false)
                .setConfirmListener { refreshWarehouse() }
                .show(childFragmentManager, "WarehouseAdjustFragment")
        } else {
            it.toast()
        }
    }

    /**
     * Scan errors use the same dialog, but retrying reruns the product query with the current scan
     * text. Clearing mIsProductCodeScan lets argument-based matching apply again.
     */
    private val mErrorScanObserver = Observer<String> {
        if (it.contains("刷新重试")) {
            ConfirmDialogFragment.newInstance(
                getString(R.string.data_change),
                getString(R.string.stock_data_change),
                "",
                getString(R.string.refresh)
            ).isShowCancel(false)
                .setConfirmListener {
                    mIsProductCodeScan = false
                    queryProductList(mDatabind.scanProduct.editText)
                }
                .show(childFragmentManager, "WarehouseAdjustFragment")

        } else {
            it.toastScanError()
        }
    }

    private val mSelectWarehouseObserver: Observer<Int> = Observer {

    }
    /**
     * Receives a position from the event bus that indexes mAllProductList; it is ignored while no
     * bin rows are loaded. Because isAllData is true, the product field is filled from the row's
     * sku or fnsku.
     */
    private val mSelectProductObserver: Observer<Int> = Observer {
        if (mAllProductList.isEmpty()) return@Observer

        showCurrentProduct(it, true)
        showCurrentWarehouse(it, true)

        mDatabind.etTotalCount.doFocus()
    }

    /**
     * From inventory query it toasts and returns. Otherwise it fully resets, refocuses the bin
     * field and opens the success screen, whose text depends on whether approvers were chosen.
     */
    private val mAdjustResultObserver: Observer<String> = Observer {
        if (mIsFromInventoryQueryPage) {
            it.toast()
            nav().popBackStack()
        } else {
            onWarehouseClear(true)
            mDatabind.scanWarehouse.doFocus()
            nav().navigateAction(
                R.id.action_stockAdjustFragment_to_successFragment,
                "title" to getString(R.string.warehouse_adjust),
                "result" to getString(if (mIsApproval) R.string.submit_success else R.string.adjust_success),
                "continue" to getString(R.string.continue_adjust)
            )
        }

    }

    /**
     * Lists every bin row by product name; clicks pass true, so layoutPosition indexes
     * mAllProductList, the list this adapter is given.
     */
    val mAllProductListAdapter by lazy {
        object : BaseQuickAdapter<Map<String, Any?>, BaseViewHolder>(R.layout.item_stock_adjust_product) {
            override fun convert(holder: BaseViewHolder, item: Map<String, Any?>) {
                holder.setText(R.id.tv_product_name, item.getString("product_name"))
                holder.itemView.setOnClickListener {
                    mProductListWindow?.dismiss()
                    showCurrentProduct(holder.layoutPosition, true)
                    showCurrentWarehouse(holder.layoutPosition, true)
                }
            }
        }
    }

    /**
     * Lists rows by sku; clicks pass false because this adapter is given mProductList from the
     * product query.
     */
    val mSkuProductListAdapter by lazy {
        object : BaseQuickAdapter<Map<String, Any?>, BaseViewHolder>(R.layout.item_stock_adjust_product) {
            override fun convert(holder: BaseViewHolder, item: Map<String, Any?>) {
                holder.setText(R.id.tv_product_name, item.getString("sku"))
                holder.itemView.setOnClickListener {
                    mProductListWindow?.dismiss()
                    showCurrentProduct(holder.layoutPosition, false)
                    showCurrentWarehouse(holder.layoutPosition, false)
                }
            }
        }
    }

    /**
     * Same as the sku adapter but shows fnsku; positions also index mProductList.
     */
    val mFnskuProductListAdapter by lazy {
        object : BaseQuickAdapter<Map<String, Any?>, BaseViewHolder>(R.layout.item_stock_adjust_product) {
            override fun convert(holder: BaseViewHolder, item: Map<String, Any?>) {
                holder.setText(R.id.tv_product_name, item.getString("fnsku"))
                holder.itemView.setOnClickListener {
                    mProductListWindow?.dismiss()
                    showCurrentProduct(holder.layoutPosition, false)
                    showCurrentWarehouse(holder.layoutPosition, false)
                }
            }
        }
    }

    /**
     * A non-null shared row replaces mProductList with that single row and selects it, writing
     * fnsku into the product field, or sku when fnsku is null or empty. A null value clears the
     * product selection. The value is then set back to null.
     */
    override fun createObserver() {
        shareViewModel.data.observe(this, Observer {
            // 当是从跳转过来的，需要重置sku和fnsku
            if (it != null) {
                mDatabind.scanProduct.setEditText(if (it["fnsku"].isNullOrEmpty()) it["sku"] ?: "" else it["fnsku"] ?: "")
            }

            mProductList.clear()
            if (it != null) {
                mProductList.add(it)
            }
            if (mProductList.isEmpty()) {
                onProductClear(true)
            }else{
                if(mProductList.size == 1){
                    showCurrentProduct(0,false)
                    showCurrentWarehouse(0,false)
                }
            }
            shareViewModel.setData(null)
        })
        mViewModel.warehouseAdjustWarehouseList.observe(this, mWarehouseListObserver)
        LiveDataBus.getData<Int>("warehousePosition").observe(this, mSelectWarehouseObserver)
        mViewModel.warehouseAdjustProductList.observe(this, mProductListObserver)
        LiveDataBus.getData<Int>("productPosition").observe(this, mSelectProductObserver)
        mViewModel.error.observe(this, mErrorObserver)
        mViewModel.errorScan.observe(this, mErrorScanObserver)
        mViewModel.approvalFlow.observe(this, mApprovalFlowObserver)
        mViewModel.adjustResult.observe(this, mAdjustResultObserver)
    }

    /**
     * 请求仓库详情
     */
    private fun queryWarehouseList(where: String) {
        // An empty product_code asks for every row in the bin, and the result feeds
        // mWarehouseListObserver.
        mViewModel.queryWarehouseAdjustWarehouseList(
            mutableMapOf(
                "wid" to CacheUtil.getWhCodeCache().toInt(),
                "whb_code" to where,
                "product_code" to ""
            )
        )
    }

    /**
     * 校验仓库是否可用
     * @return true 可用
     */
    private fun checkWarehouse(): Boolean {
        // Both the bin text and the loaded bin rows are required; if either is missing, focus
        // returns to the bin field.
        if (mDatabind.scanWarehouse.editText.isEmpty()) {
            getString(R.string.please_input_message, getString(R.string.warehouse)).toast()
            mDatabind.scanWarehouse.doFocus()
            return false
        }

        if (mAllProductList.isEmpty()) {
            getString(R.string.please_query_warehouse).toast()
            mDatabind.scanWarehouse.doFocus()
            return false
        }

        return true
    }


    /**
     * 校验商品是否可用
     * @return true 可用
     */
    private fun checkProduct(): Boolean {
        // Builds on checkWarehouse, then requires both a product and a bin row to be selected.
        if (!checkWarehouse()) {
            return false
        }

        if (mCurrentProduct == null) {
            getString(R.string.please_choose_product).toast()
            return false
        }

        if (mCurrentWarehouse == null) {
            getString(R.string.please_choose_warehouse).toast()
            return false
        }
        return true
    }

    /**
     * 校验调整数量是否可用
     * @return true 可用
     */
    private fun checkAdjustCount(): Boolean {

        // Chains checkProduct, stores the entered text and rejects totals below the row's locked
        // count. Example: with lock_num 3, an input of 2 is refused and 3 passes.
        if (!checkProduct()) return false

        mTotalAdjust = mDatabind.etTotalCount.text

        if (mTotalAdjust.isEmpty()) {
            getString(R.string.please_input_message, getString(R.string.stock_number)).toast()
            return false
        }

        val adjust = mTotalAdjust.toInt()

        if (adjust < mCurrentWarehouse!!.getInt("lock_num")) {
            getString(R.string.adjust_count_need_more_than_lock_count).toast()
            return false
        }

        return true
    }

    /**
     * 请求商品详情
     */
    private fun queryProductList(product: String) {
        // Uses whatever bin text is currently in the field, not the selected row's bin.
        val warehouse = mDatabind.scanWarehouse.editText
        mViewModel.queryWarehouseAdjustProductList(
            mutableMapOf(
                "wid" to CacheUtil.getWhCodeCache().toInt(),
                "whb_code" to warehouse,
                "product_code" to product
            )
        )
    }

    /**
     * 刷新仓位信息
     */
    fun refreshWarehouse() {
        // Requires both current maps, because it re-queries the selected row's whb_code along with
        // product_id, seller_id and fnsku. The result arrives in mProductListObserver.
        val productCodeAll = mDatabind.scanProduct.editText
        val warehouseCodeAll = mCurrentWarehouse!!.getString("whb_code")
        mViewModel.queryWarehouseAdjustProductList(
            mutableMapOf(
                "wid" to CacheUtil.getWhCodeCache().toInt(),
                "whb_code" to warehouseCodeAll,
                "product_code" to productCodeAll,
                "product_id" to mCurrentProduct!!.getString("product_id"),
                "seller_id" to mCurrentProduct!!.getString("seller_id"),
                "fnsku" to mCurrentProduct!!.getString("fnsku")
            )
        )
    }


    /**
     * 重置所有
     */
    private fun onWarehouseClear(clearSelf: Boolean = false) {
        // Clears every selection and the product, quantity and remark fields; the bin field is
        // cleared only with clearSelf. The row lists are left untouched.
        if (clearSelf) {
            mDatabind.scanWarehouse.setEditText("")
        }

        mDatabind.includeWarehouseDetail.root.visibility = View.GONE
        mCurrentWarehouse = null
        mCurrentProduct = null
        mDatabind.includeProductDetail.root.visibility = View.GONE
        mDatabind.scanProduct.setEditText("")
        mDatabind.etTotalCount.setText("")
        mDatabind.etRemark.setText("")
    }

    /**
     * 重置商品及仓位信息
     */
    private fun onProductClear(clearSelf: Boolean = false) {
        // Clears the product and bin-row selection and the quantity, and clears the product field
        // only with clearSelf; the remark and the row lists stay.
        if (clearSelf) {
            mDatabind.scanProduct.setEditText("")
        }
        mDatabind.includeProductDetail.root.visibility = View.GONE
        mCurrentProduct = null

        mDatabind.includeWarehouseDetail.root.visibility = View.GONE
        mCurrentWarehouse = null

        mDatabind.etTotalCount.setText("")
    }

    /**
     * 显示当前仓库
     */
    fun showCurrentWarehouse(position: Int, isAllData: Boolean) {
        // Types 5 and 6 show the bin code with a state badge; other types show the type name and
        // hide the badge. Valid, locked and total counts come from the same row.
        val data = if (isAllData) mAllProductList[position] else mProductList[position]

        mCurrentWarehouse = data
        mDatabind.includeWarehouseDetail.root.visibility = View.VISIBLE
        if (data.getInt("whb_type") == 5 || data.getInt("whb_type") == 6) {
            mDatabind.includeWarehouseDetail.tvWarehouseName.text = data.getString("whb_code")
            mDatabind.includeWarehouseDetail.stateWarehouse.visibility = View.VISIBLE
            mDatabind.includeWarehouseDetail.stateWarehouse.setSate(data.getInt("whb_type"))
        } else {
            mDatabind.includeWarehouseDetail.tvWarehouseName.text = data.getString("whb_type_name")
            mDatabind.includeWarehouseDetail.stateWarehouse.visibility = View.GONE

        }
        mDatabind.includeWarehouseDetail.descUnlockCount.text = data.getString("valid_num")
        mDatabind.includeWarehouseDetail.descLockCount.text = data.getString("lock_num")
        mDatabind.includeWarehouseDetail.descStockCount.text = data.getString("total")
    }

    /**
     * 显示当前商品
     */
    fun showCurrentProduct(position: Int, isAllData: Boolean) {
        val data = if (isAllData) mAllProductList[position] else mProductList[position]
        // onProductClear also nulls mCurrentWarehouse, which is why callers must run
        // showCurrentWarehouse after this method.
        onProductClear()
        mCurrentProduct = data
        mDatabind.includeProductDetail.root.visibility = View.VISIBLE
        mDatabind.etTotalCount.doFocus()

        Glide.with(this).load(data.getString("pic_url"))
            .error(R.mipmap.img_error)
            .into(mDatabind.includeProductDetail.ivProduct)

        mDatabind.includeProductDetail.ivProduct.clickImageViewer(data.getString("pic_url"))

        // 如果是从选择商品进来的  没有扫描
        if (isAllData) {
            // Only rows chosen from the full bin list lack a scanned code, so the product field is
            // filled with sku, or fnsku when sku is empty.
            if (data.getString("sku").isNotEmpty()) {
                mDatabind.scanProduct.setEditText(data.getString("sku"))
            } else {
                mDatabind.scanProduct.setEditText(data.getString("fnsku"))
            }
        }
        mDatabind.includeProductDetail.tvProductName.text = data.getString("product_name")
        // "-" is shown when sku or fnsku is absent.
        mDatabind.includeProductDetail.descSkuName.text = data.getString("sku", "-")
        mDatabind.includeProductDetail.descFnskuName.text = data.getString("fnsku", "-")
        mDatabind.includeProductDetail.descShopName.text =
            "${data.getString("seller_name", "-")} ${data.getString("country_name")}"
    }

    /**
     * 提交
     */
    private fun submit() {
        //数据埋点
        SensorsUtils.track("按仓位调整总次数")
        // The tracking event is recorded before validation, so failed attempts are counted too.
        // The approval request uses the same fields as the final adjustment except flow, approvers
        // and remark.
        if (!checkAdjustCount()) return
        mViewModel.getApprovalFlow(
            mapOf(
                "wid" to CacheUtil.getWhCodeCache().toInt(),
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

    /**
     * 显示商品列表弹窗
     */
    private fun showProductListWindow(type: Int, dataList: MutableList<Map<String, Any?>>) {
        // Builds a new centered popup on each call and keeps it in mProductListWindow so item
        // clicks can close it.
        mProductListWindow = XPopup.Builder(context).asCustom(
            object : CenterPopupView(context!!) {
                override fun getImplLayoutId(): Int = R.layout.dialog_stock_adjust_select_product_list

                override fun onCreate() {
                    super.onCreate()
                    findViewById<RecyclerView>(R.id.rv_product)?.apply {
                        layoutManager = LinearLayoutManager(context)
                        adapter = when (type) {
                            1 -> mSkuProductListAdapter
                            2 -> mFnskuProductListAdapter
                            else -> mAllProductListAdapter
                        }
                    }
                    // For types other than 1 and 2, the popup shows mAllProductList instead of
                    // dataList, which matches the all-products adapter indexing that list.
                    when (type) {
                        1 -> mSkuProductListAdapter.setList(dataList)//多sku
                        2 -> mFnskuProductListAdapter.setList(dataList)//多fnsku
                        else -> mAllProductListAdapter.setList(mAllProductList)//全部商品
                    }
                }
            }).show()
    }

    override fun layoutId() = R.layout.fragment_warehouse_adjust

    override fun lazyLoadData() {

    }
}
