/*
 * Shows inventory for a scanned or typed code in one of three modes, product code, storage
 * position or box code, chosen by the label in tvQueryType. A scan goes through queryData, which
 * picks a view-model request by comparing that label with string resources, and LiveData observers
 * then draw the results into one shared RecyclerView. showQueryType swaps the adapter and resets
 * the header views, so it must run whenever the mode changes and before results come back.
 * mScanData, mPage and the mCurrent* fields carry the last search and the selected row into
 * refresh, paging and the navigation helpers at the end of the file.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.galvevo.core.tools.PhoneUtils
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.ext.util.clickNoRepeat
import com.jalsania.common.ext.util.isEmpty
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext._size
import com.jalsania.erpwms.app.ext.background
import com.jalsania.erpwms.app.ext.color
import com.jalsania.erpwms.app.ext.font
import com.jalsania.erpwms.app.ext.getDp
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.gravity
import com.jalsania.erpwms.app.ext.onClick
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.app.util.DialogUtil
import com.jalsania.erpwms.app.util.SensorsUtils
import com.jalsania.erpwms.data.model.bean.BoxQueryResp
import com.jalsania.erpwms.data.model.bean.SerializableMap
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.databinding.FragmentInventoryQueryBinding
import com.jalsania.erpwms.ktx.getInt
import com.jalsania.erpwms.ktx.getList
import com.jalsania.erpwms.ktx.getString
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.widget.PupPicker
import com.jalsania.erpwms.viewmodel.state.InventoryQueryViewModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel

/**
 * Binds InventoryQueryViewModel to the fragment_inventory_query layout; layoutId supplies that
 * layout and createObserver attaches the result observers.
 */
class InventoryQueryFragment : BaseWmsFragment<InventoryQueryViewModel, FragmentInventoryQueryBinding>() {
    /**
     * The picker labels also act as mode keys: queryData, selectQueryType and showQueryType all
     * compare the current label against these same resources, and index 0 (product code) is the
     * default mode set in initView.
     */
    private val mSelections: Array<String> by lazy {
        arrayOf(
            getString(R.string.wms_product_no),
            getString(R.string.wms_wh_position),
            getString(R.string.wms_box_code)
        )
    }

    /**
     * Last searched input. An empty value means there is nothing to re-run, so lazyLoadData,
     * onResume and the box/product tabs skip querying, and refresh or load more ends in the
     * "please input" toast.
     */
    private var mScanData: String = ""

    /**
     * Page of the current request, written only by queryData and passed to each adapter's setData
     * with the result; load more pre-increments it.
     */
    private var mPage = 1

    /**
     * Nothing in this class writes this map; the to*Page helpers read its whb_type and whb_name
     * entries and pass it on wrapped in SerializableMap.
     */
    val mCurrentEditData: MutableMap<String, Any> = mutableMapOf()
    /**
     * Set by the product-code branch of queryData and by the shared-item handler, then forwarded
     * as "productCode" to every page the helpers open.
     */
    var mCurrentProductCode: String = ""
    /**
     * Set only by the storage-position branch of queryData and forwarded as "warehouseCode".
     */
    var mCurrentWarehouseCode: String = ""

    // 与商品选择页共享，接收选中的商品
    private val shareViewModel by shareViewModels<ShareViewModel<ShelvesProductItem>>("InventorySelectSkuFragment")

    override fun layoutId() = R.layout.fragment_inventory_query

    /**
     * Argument keys for the detail page opened from layoutInventoryDetail, each paired with the
     * matching view-model observable.
     */
    companion object {
        const val SELLER_ID = "seller_ID"
        const val SKU = "sku"
        const val FNSKU = "fnsku"
        const val PRODUCT_ID = "product_id"
        const val QUERY_TYPE = "QUERY_TYPE"

    }

    /**
     * Renders product-code results: it first stops both refresh spinners and shows the box/product
     * tab bar, which showQueryType hides on every mode change.
     */
    private val mProductObserver: Observer<Map<String, Any>> by lazy {
        Observer {
            mDatabind.rlProduct.finishRefresh()
            mDatabind.rlProduct.finishLoadMore()
            mDatabind.llTab.setVisibility(View.VISIBLE)
            // In box mode the response is a plain row list, so handleProductBox draws it and the
            // SKU-count branch below is skipped.
            if (mViewModel.isSelectBox.get()) {
                handleProductBox(it)
                return@Observer
            }

            // An empty list returns here, leaving the adapter's earlier rows and the typed text in
            // place.
            if (it.getList("list").isEmpty()) {
                return@Observer
            }
            mProductAdapter.isShowEmptyView(false)
            // productTotal on the first row chooses the layout. For example, 1 shows the rows of
            // "list" directly, while 3 shows the detail header with "3" in blue and fills the
            // adapter from "totalList".
            val productTotal = it.getList("list")[0].getInt("productTotal")
            if (productTotal == 1) {
                // 单个sku查询
                mDatabind.layoutInventoryDetail.visibility = View.GONE
                mProductAdapter.setData(it.getList("list"), mPage)
            } else {
                // 多个sku查询
                mDatabind.layoutInventoryDetail.visibility = View.VISIBLE
                mDatabind.tvSkuName.text = mScanData
                // The flag-taking Html.fromHtml overload needs API 24; older devices use the
                // one-argument form, which gives the same legacy parsing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mDatabind.tvSkuTypeCount.text = Html.fromHtml(
                        getString(
                            R.string.query_product_count,
                            "<font color='#005BF5'>$productTotal</font>",
                        ),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                } else {
                    mDatabind.tvSkuTypeCount.text = Html.fromHtml(
                        getString(
                            R.string.query_product_count,
                            "<font color='#005BF5'>$productTotal</font>",
                        )
                    )
                }
                mProductAdapter.setData(it.getList("totalList"), mPage)
            }

            // Clearing the input and refocusing readies the scanner field for the next code.
            mDatabind.scView.setEditText("")
            mDatabind.scView.doFocus()
        }
    }

    /**
     * Renders storage-position results: the header shows the first row's position, and the totals
     * come from the response's "total" and "total_product_num".
     */
    private val mWarehouseObserver: Observer<Map<String, Any>> by lazy {
        Observer {
            mDatabind.scView.setEditText("")
            mDatabind.scView.doFocus()
            mDatabind.rlProduct.finishRefresh()
            mDatabind.rlProduct.finishLoadMore()
            mDatabind.layoutWarehouse.visibility = View.VISIBLE
            if (it.getList("list").isNotEmpty()) {
                val map = it.getList("list")[0]
                // For whb_type 5 or 6 the header shows whb_code plus a state badge built from the
                // type; any other type shows whb_name and hides the badge.
                if (map.getInt("whb_type") == 5 || map.getInt("whb_type") == 6) {
                    mDatabind.tvWarehouseName.text = map.getString("whb_code")
                    mDatabind.stateWarehouse.visibility = View.VISIBLE
                    mDatabind.stateWarehouse.setSate(map.getInt("whb_type"))
                } else {
                    mDatabind.tvWarehouseName.text = map.getString("whb_name")
                    mDatabind.stateWarehouse.visibility = View.GONE
                }
                // Load more is enabled only when this page holds exactly 20 rows: 20 rows turn it
                // on, 7 turn it off. An empty list leaves it as showQueryType set it, which is
                // off.
                mDatabind.rlProduct.setEnableLoadMore(it.getList("list").size == 20)
            }
            mDatabind.descProductTypeCount.text = it.getString("total")
            mDatabind.descProductCount.text = it.getString("total_product_num")
            mWarehouseQueryAdapter.setData(it.getList("list"), mPage)
        }
    }

    /**
     * Renders box-code results from BoxQueryResp.list into the box adapter.
     */
    private val mBoxObserver: Observer<BoxQueryResp> by lazy {
        Observer {
            mDatabind.scView.setEditText("")
            mDatabind.scView.doFocus()
            mDatabind.rlProduct.finishRefresh()
            mDatabind.rlProduct.finishLoadMore()
            mBoxQueryAdapter.setData(it.list, mPage)
        }
    }


    /**
     * On a request error, showQueryType resets the current mode, which empties the list and input,
     * but mScanData is kept so pull-to-refresh and onResume can retry the same code.
     */
    private val mErrorObserver: Observer<String> by lazy {
        Observer<String> {
            showQueryType(mDatabind.tvQueryType.text.toString())
            mDatabind.rlProduct.finishRefresh()
            mDatabind.rlProduct.finishLoadMore()
            mDatabind.scView.doFocus()
            it.toast()
        }
    }

    /**
     * Scan errors also clear mScanData, so onResume and the tabs will not repeat the failing code.
     */
    private val mErrorScanObserver: Observer<String> by lazy {
        Observer<String> {
            mScanData = ""
            showQueryType(mDatabind.tvQueryType.text.toString())
            mDatabind.rlProduct.finishRefresh()
            mDatabind.rlProduct.finishLoadMore()
            mDatabind.scView.doFocus()
            it.toastScanError()
        }
    }

    /**
     * Wires the toolbar, scanner, pull-to-refresh, tabs and navigation buttons, then puts the
     * screen into product-code mode.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.toolbar.clickBackCall {
            nav().popBackStack()
        }
        mDatabind.layoutQueryType.setOnClickListener {
            selectQueryType()
        }
        // A new scan clears earlier view-model data and always starts at page 1.
        mDatabind.scView.setScanListener {
            mViewModel.clearData()
            queryData(it, 1)
        }
        // Clearing the field forgets the last search and resets the current mode's views.
        mDatabind.scView.setClearListener {
            mScanData = ""
            showQueryType(mDatabind.tvQueryType.text.toString())
        }
        // Opens the detail page with the searched code, the box flag, the three feature flags
        // received in this fragment's arguments, and the stored product parameters.
        mDatabind.layoutInventoryDetail.setOnClickListener {
            nav().navigateAction(
                R.id.action_navigation_to_inventoryQueryDetailFragment, args = arrayOf(
                    "productNo" to mScanData,
                    "isSelectBox" to mViewModel.isSelectBox.get(),
                    "enableShelves" to arguments.getBoolean("enableShelves"),
                    "enableWarehouseTransfer" to arguments.getBoolean("enableWarehouseTransfer"),
                    "enableInventoryAdjust" to arguments.getBoolean("enableInventoryAdjust"),
                    PRODUCT_ID to mViewModel.productIdOb.get(),
                    SELLER_ID to mViewModel.sellerIdOb.get(),
                    SKU to mViewModel.skuOb.get(),
                    FNSKU to mViewModel.fnskuOb.get(),
                    QUERY_TYPE to mViewModel.queryTypeOb.get()
                )
            )
        }
        // Refresh repeats the last search from page 1; when mScanData is empty, queryData shows a
        // toast and stops the spinner.
        mDatabind.rlProduct.setOnRefreshListener {
            queryData(mScanData, 1)
        }
        // The pre-increment moves mPage before queryData runs, so queryData stores the same next
        // page.
        mDatabind.rlProduct.setOnLoadMoreListener {
            queryData(mScanData, ++mPage)
        }
        // Tapping the active tab does nothing; switching tabs re-runs the search only when a code
        // has already been searched.
        mDatabind.tvBox.setOnClickListener {
            if (!mViewModel.isSelectBox.get()) {
                mViewModel.isSelectBox.set(true)
                if (mScanData.isNotEmpty()) {
                    queryData(mScanData, 1)
                }
            }
        }
        mDatabind.tvProduct.setOnClickListener {
            if (mViewModel.isSelectBox.get()) {
                mViewModel.isSelectBox.set(false)
                if (mScanData.isNotEmpty()) {
                    queryData(mScanData, 1)
                }
            }
        }
        showQueryType(mSelections[0])
        // Removes the background of the scan view's inner cl_bg view; the safe call skips this
        // when the view is not found.
        mDatabind.scView.findViewById<View>(R.id.cl_bg)?.background = null
        // Opens the SKU picker; the chosen item comes back through shareViewModel and is handled
        // in createObserver.
        mDatabind.scView.setOnClickSelectListener {
            nav().navigateAction(R.id.action_inventoryQueryFragment_to_inventorySelectSkuFragment)
        }

        mDatabind.tvSetting.clickNoRepeat {
            nav().navigateAction(R.id.action_inventoryQueryFragment_to_inventorySettingFragment)
        }
    }

    /**
     * Re-runs page 1 of the last search when lazy loading fires, if a code is stored.
     */
    override fun lazyLoadData() {
        if (mScanData.isNotEmpty()) {
            queryData(mScanData, 1)
        }
    }

    /**
     * Each resume, for example after returning from a page opened by the helpers below, reloads
     * page 1 of the last search.
     */
    override fun onResume() {
        super.onResume()
        if (mScanData.isNotEmpty()) {
            queryData(mScanData, 1)
        }
    }

    /**
     * Attaches all result and error observers to the fragment's lifecycle.
     */
    override fun createObserver() {
        mViewModel.productQuery.observe(this, mProductObserver)
        mViewModel.warehouseInventory.observe(this, mWarehouseObserver)
        mViewModel.boxQuery.observe(this, mBoxObserver)
        mViewModel.error.observe(this, mErrorObserver)
        mViewModel.errorScan.observe(this, mErrorScanObserver)

        // Handles an item picked on the SKU page. The SKU is used as the search code unless it is
        // empty, in which case the FNSKU is used; the field still shows the SKU.
        shareViewModel.data.observe(this@InventoryQueryFragment) { item ->
            item?.let {
                mDatabind.scView.setEditText(it.sku)
                mScanData = it.sku
                if (TextUtils.isEmpty(it.sku)) {
                    mScanData = it.fnsku
                }
                mCurrentProductCode = mScanData
                // In box mode the box list for the code loads first, and the product query runs
                // from its callback.
                if (mViewModel.isSelectBox.get()) {
                    mViewModel.getWareHouseBoxProdcutList(mScanData, 1) {
                        queryProduct(item)
                    }
                    return@let
                }
                queryProduct(item)
            }

            // Posting null clears the shared value so the same item is not handled again when
            // LiveData replays the latest value; the let above skips that null.
            shareViewModel.setData(null)
        }
    }

    /**
     * When productIdOb and sellerIdOb are both set, which setParam does for a picked item, this
     * runs the exact query with the stored parameters and ignores scan and page. Otherwise it
     * searches by the typed text and page.
     */
    private fun queryByProduct(scan: String, page: Int, map: () -> Unit = {}) {
        if (!TextUtils.isEmpty(mViewModel.productIdOb.get()) && !TextUtils.isEmpty(mViewModel.sellerIdOb.get())) {
            mViewModel.queryByProductNo2(mViewModel.skuOb.get(), mViewModel.productIdOb.get(), mViewModel.fnskuOb.get(), mViewModel.sellerIdOb.get(), map)
        } else {
            mViewModel.queryByProductNo(scan, page, map)
        }
        mViewModel.isCheckedProduct.set(true)
    }

    /**
     * Stores the item's parameters with setParam, using mode 2, then runs the exact query; null
     * product, FNSKU and seller values are sent as "".
     */
    fun queryProduct(item: ShelvesProductItem, map: () -> Unit = {}) {
        mViewModel.isCheckedProduct.set(true)
        mViewModel.setParam(item.productId, item.sku, item.fnsku, item.sellerId, 2)
        mViewModel.queryByProductNo2(
            item.sku,
            item.productId ?: "",
            item.fnsku ?: "",
            item.sellerId ?: "",
            map
        )
    }

    /**
     * Validates the input, stores it as mScanData and mPage, and sends it to the request that
     * matches the current mode label.
     */
    private fun queryData(scan: String, page: Int) {
        // Empty input shows "please input" followed by the current mode label and stops both
        // spinners, so a refresh gesture does not hang.
        if (isEmpty(scan)) {
            val string = getString(R.string.please_input_message, mDatabind.tvQueryType.text)
            string.toast()
            mDatabind.rlProduct.finishRefresh()
            mDatabind.rlProduct.finishLoadMore()
            return
        }
        mScanData = scan
        mPage = page
        val text = mDatabind.tvQueryType.text
        when (text) {
            StringUtils.getStr(this@InventoryQueryFragment, R.string.wms_product_no) -> {
                //商品条码搜索
                mCurrentProductCode = scan
                // In box mode the box list is fetched first, and the product query follows inside
                // its callback.
                if (mViewModel.isSelectBox.get()) {
                    mViewModel.getWareHouseBoxProdcutList(scan, page) {
                        queryByProduct(scan, page) {}
                    }
                } else {
                    queryByProduct(scan, page)
                }
            }
            StringUtils.getStr(this@InventoryQueryFragment, R.string.wms_wh_position) -> {
                //库位搜索
                mCurrentWarehouseCode = scan
                // isCheckedProduct is set false only for storage-position searches; each other
                // path sets it true.
                mViewModel.queryByWarehouse(scan, page)
                mViewModel.isCheckedProduct.set(false)
            }
            StringUtils.getStr(this@InventoryQueryFragment, R.string.wms_box_code) -> {
                //箱号搜索
                mViewModel.getWareHouseBoxList(scan, page)
            }
        }
        // Counts one query event for every call that passes the empty-input check, including
        // labels that matched no branch.
        SensorsUtils.track("库存查询次数")
    }

    /**
     * Shows the mode picker as a dropdown 15dp left of the label. Picking the current mode does
     * nothing; another mode clears the last search, resets the views, and shows the settings
     * button only in product mode.
     */
    private fun selectQueryType() {
        PupPicker(requireActivity())
            .setCurrentText(mDatabind.tvQueryType.text.toString())
            .setList(mSelections.toMutableList())
            .setCallbackListener {
                if (it == mDatabind.tvQueryType.text) {
                    return@setCallbackListener
                }
                mScanData = ""
                showQueryType(it)
                when (it) {
                    StringUtils.getStr(this@InventoryQueryFragment, R.string.wms_product_no) -> {
                        mDatabind.tvSetting.visible()
                    }
                    StringUtils.getStr(this@InventoryQueryFragment, R.string.wms_wh_position) -> {
                        mDatabind.tvSetting.gone()
                    }
                    StringUtils.getStr(this@InventoryQueryFragment, R.string.wms_box_code) -> {
                        mDatabind.tvSetting.gone()
                    }
                }
                mDatabind.scView.doFocus()
            }
            .showAsDropDown(
                mDatabind.tvQueryType,
                PhoneUtils.dp2px(-15f),
                PhoneUtils.dp2px(0f),
                Gravity.LEFT
            )
    }

    /**
     * Switches the list to the mode's adapter and empties it, sets the input hint, and shows the
     * scanner's select control only in product mode.
     */
    private fun showQueryType(type: String) {
        mDatabind.tvQueryType.text = type
        mDatabind.scView.setEditText("")
        when (type) {
            StringUtils.getStr(this@InventoryQueryFragment, R.string.wms_product_no) -> {
                mDatabind.scView.setEditTextHint("SKU/FNSKU")
                mDatabind.rvProduct.adapter = mProductAdapter
                mProductAdapter.setData(emptyList())
                mDatabind.scView.isVisibleSpanner(true)
                mViewModel.isCheckedProduct.set(true)
            }
            StringUtils.getStr(this@InventoryQueryFragment, R.string.wms_wh_position) -> {
                mDatabind.llTab.visibility = View.GONE
                mDatabind.scView.setEditTextHint(StringUtils.getStr(this@InventoryQueryFragment, R.string.wms_wh_position))
                mDatabind.rvProduct.adapter = mWarehouseQueryAdapter
                mWarehouseQueryAdapter.setData(emptyList())
                mDatabind.scView.isVisibleSpanner(false)
                mViewModel.isCheckedProduct.set(true)
            }
            StringUtils.getStr(this@InventoryQueryFragment, R.string.wms_box_code) -> {
                mDatabind.llTab.visibility = View.GONE
                mDatabind.scView.setEditTextHint(StringUtils.getStr(this@InventoryQueryFragment, R.string.wms_box_code))
                mDatabind.rvProduct.adapter = mBoxQueryAdapter
                mBoxQueryAdapter.setData(emptyList())
                mDatabind.scView.isVisibleSpanner(false)
                mViewModel.isCheckedProduct.set(true)
            }
        }
        // These resets run for every label, including one that matches no branch. They hide the
        // tab bar and both headers and disable load more until an observer turns them back on.
        mDatabind.llTab.visibility = View.GONE
        mDatabind.layoutInventoryDetail.visibility = View.GONE
        mDatabind.layoutWarehouse.visibility = View.GONE
        mDatabind.rlProduct.setEnableLoadMore(false)
    }

    /**
     * The adapters are created on first use, which is the showQueryType call in initView, and each
     * receives this fragment.
     */
    private val mProductAdapter by lazy { ProductAdapter(this@InventoryQueryFragment) }
    private val mWarehouseQueryAdapter by lazy { WarehouseQueryAdapter(this@InventoryQueryFragment) }
    private val mBoxQueryAdapter by lazy { BoxQueryItemAdapter(this@InventoryQueryFragment) }


    /**
     * Box-mode product rows: the empty view appears only after a code has been searched, and the
     * multi-SKU detail header stays hidden.
     */
    private fun handleProductBox(it: Map<String, Any>) {
        mProductAdapter.setEmptyView(R.layout.item_empty_data_layout)
        mProductAdapter.isShowEmptyView(mScanData.isNotEmpty())
        mDatabind.layoutInventoryDetail.visibility = View.GONE
        mDatabind.tvSkuName.text = mScanData
        mProductAdapter.setData(it.getList("list"), mPage)
        mDatabind.scView.setEditText("")
        mDatabind.scView.doFocus()
    }

    /**
     * Builds a bottom dialog in code. A shelves row and a transfer row are added only when the
     * matching argument flag is true, each followed by a 1px divider, then an 8dp gap and a cancel
     * row. Each row dismisses the dialog when clicked, and the lambda returns the layout as the
     * dialog content.
     */
    fun showBoxEditDialog(data: BoxQueryResp.BoxItem) {
        DialogUtil.show(this, Gravity.BOTTOM) { dialog ->
            val layout = LinearLayout(dialog.context)
            layout._size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layout.orientation = LinearLayout.VERTICAL
            layout.background("#FFFFFF", cornerRadius = layout.getDp(8))
            if (arguments.getBoolean("enableShelves")) {
                TextView(layout.context).apply {
                    layout.addView(this)
                    _size(ViewGroup.LayoutParams.MATCH_PARENT, layout.getDp(48))
                    gravity(Gravity.CENTER_VERTICAL)
                    background("#FFFFFF", cornerRadius = getDp(8))
                    color("#0C0E17")
                    font(getDp(16))
                    gravity(Gravity.CENTER)
                    setText(R.string.shelves)
                    onClick {
                        dialog.dismiss()
                    }
                }
                View(layout.context).apply {
                    layout.addView(this)
                    _size(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    background("#E9EEF7")
                }
            }
            if (arguments.getBoolean("enableWarehouseTransfer")) {
                TextView(layout.context).apply {
                    layout.addView(this)
                    _size(ViewGroup.LayoutParams.MATCH_PARENT, layout.getDp(48))
                    gravity(Gravity.CENTER_VERTICAL)
                    background("#FFFFFF", cornerRadius = getDp(8))
                    color("#0C0E17")
                    font(getDp(16))
                    gravity(Gravity.CENTER)
                    setText(R.string.transfer)
                    onClick {
                        dialog.dismiss()
                    }
                }
                View(layout.context).apply {
                    layout.addView(this)
                    _size(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    background("#E9EEF7")
                }
            }
            View(layout.context).apply {
                layout.addView(this)
                _size(ViewGroup.LayoutParams.MATCH_PARENT, layout.getDp(8))
                background(R.color.c_bg)
            }
            TextView(layout.context).apply {
                layout.addView(this)
                _size(ViewGroup.LayoutParams.MATCH_PARENT, layout.getDp(48))
                gravity(Gravity.CENTER_VERTICAL)
                background("#FFFFFF")
                color("#0C0E17")
                font(getDp(16))
                gravity(Gravity.CENTER)
                setText(R.string.wms_cancel)
                onClick {
                    dialog.dismiss()
                }
            }
            layout
        }
    }

    /**
     * Builds the same kind of bottom dialog, but its rows open the shelves, transfer or adjust
     * pages, each shown only when its argument flag is true. isToProductAdjust decides whether
     * adjust opens the product or the storage-position adjust page, and the adjust row has no
     * divider after it.
     */
    fun showEditDialog(isToProductAdjust: Boolean) {
        DialogUtil.show(this, Gravity.BOTTOM) { dialog ->
            val layout = LinearLayout(dialog.context)
            layout._size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layout.orientation = LinearLayout.VERTICAL
            layout.background("#FFFFFF", cornerRadius = layout.getDp(8))
            if (arguments.getBoolean("enableShelves")) {
                TextView(layout.context).apply {
                    layout.addView(this)
                    _size(ViewGroup.LayoutParams.MATCH_PARENT, layout.getDp(48))
                    gravity(Gravity.CENTER_VERTICAL)
                    background("#FFFFFF", cornerRadius = getDp(8))
                    color("#0C0E17")
                    font(getDp(16))
                    gravity(Gravity.CENTER)
                    setText(R.string.shelves)
                    onClick {
                        dialog.dismiss()
                        toShelvesPage()
                    }
                }
                View(layout.context).apply {
                    layout.addView(this)
                    _size(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    background("#E9EEF7")
                }
            }
            if (arguments.getBoolean("enableWarehouseTransfer")) {
                TextView(layout.context).apply {
                    layout.addView(this)
                    _size(ViewGroup.LayoutParams.MATCH_PARENT, layout.getDp(48))
                    gravity(Gravity.CENTER_VERTICAL)
                    background("#FFFFFF", cornerRadius = getDp(8))
                    color("#0C0E17")
                    font(getDp(16))
                    gravity(Gravity.CENTER)
                    setText(R.string.transfer)
                    onClick {
                        dialog.dismiss()
                        toWarehouseTransferPage()
                    }
                }
                View(layout.context).apply {
                    layout.addView(this)
                    _size(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                    background("#E9EEF7")
                }
            }
            if (arguments.getBoolean("enableInventoryAdjust")) {
                TextView(layout.context).apply {
                    layout.addView(this)
                    _size(ViewGroup.LayoutParams.MATCH_PARENT, layout.getDp(48))
                    gravity(Gravity.CENTER_VERTICAL)
                    background("#FFFFFF", cornerRadius = getDp(8))
                    color("#0C0E17")
                    font(getDp(16))
                    gravity(Gravity.CENTER)
                    setText(R.string.adjust)
                    onClick {
                        dialog.dismiss()
                        if (isToProductAdjust) {
                            toProductAdjustPage()
                        } else {
                            toWarehouseAdjustPage()
                        }
                    }
                }
            }
            View(layout.context).apply {
                layout.addView(this)
                _size(ViewGroup.LayoutParams.MATCH_PARENT, layout.getDp(8))
                background(R.color.c_bg)
            }
            TextView(layout.context).apply {
                layout.addView(this)
                _size(ViewGroup.LayoutParams.MATCH_PARENT, layout.getDp(48))
                gravity(Gravity.CENTER_VERTICAL)
                background("#FFFFFF")
                color("#0C0E17")
                font(getDp(16))
                gravity(Gravity.CENTER)
                setText(R.string.wms_cancel)
                onClick {
                    dialog.dismiss()
                }
            }
            layout
        }
    }


    /**
     * Shelves are refused with a toast for rows whose whb_type is 5 or 6. Otherwise it passes the
     * warehouse-management check, then loads the staging bin list before navigating.
     */
    fun toShelvesPage() {
        if (mCurrentEditData.getInt("whb_type") == 5 || mCurrentEditData.getInt("whb_type") == 6) {
            val string = getString(R.string.good_bad_not_support_shelves)
            string.toast()
            return
        }
        mViewModel.checkWarehouseManageIsOpen(R.string.wms_shelves_hint) {
            mViewModel.getStagBinCodeList {
                // When the row is shelves temporary storage, its own whb_code is the staging bin;
                // otherwise the first listed bin key is used, or "" if the list is empty.
                val stagBinCode =
                    if (mCurrentEditData.getString("whb_name") == getString(R.string.shelves_temp_storage)) {
                        mCurrentEditData.getString(
                            "whb_code"
                        )!!
                    } else {
                        it.firstOrNull()?.key.orEmpty()
                    }
                nav().navigateAction(
                    R.id.shelvesFragment,
                    args = arrayOf(
                        "warehouseCode" to mCurrentWarehouseCode,
                        "productCode" to mCurrentProductCode,
                        "isShelvesTemp" to (mCurrentEditData.getString("whb_name") == getString(
                            R.string.shelves_temp_storage
                        )),
                        "stagBinCode" to stagBinCode
                    )
                )
            }
        }
    }

    /**
     * Transfer is refused for the good, bad and shelves temporary storage rows, matched by
     * whb_name; other rows open the transfer page after the warehouse-management check.
     */
    fun toWarehouseTransferPage() {
        val s = mCurrentEditData.getString("whb_name")
        if (s == getString(R.string.good_temp_storage) || s == getString(R.string.bad_temp_storage) || s == getString(
                R.string.shelves_temp_storage
            )
        ) {
            val string = getString(R.string.temp_storage_not_support_transfer)
            string.toast()
            return
        }
        mViewModel.checkWarehouseManageIsOpen(R.string.wms_transfer_hint) {
            nav().navigateAction(
                R.id.action_inventoryQueryFragment_to_warehouseTransferFragment, args = arrayOf(
                    "warehouseCode" to mCurrentWarehouseCode,
                    "productCode" to mCurrentProductCode,
                    "detail" to SerializableMap(mCurrentEditData)
                )
            )
        }
    }

    /**
     * Product adjust refuses only shelves temporary storage and navigates without the
     * warehouse-management check that the storage-position adjust applies.
     */
    fun toProductAdjustPage() {
        if (mCurrentEditData.getString("whb_name") == getString(R.string.shelves_temp_storage)) {
            val string = getString(R.string.shelves_temp_storage_not_support_adjust)
            string.toast()
            return
        }
        nav().navigateAction(
            R.id.action_inventoryQueryFragment_to_productAdjustFragment, args = arrayOf(
                "productCode" to mCurrentProductCode,
                "warehouseCode" to mCurrentWarehouseCode,
                "detail" to SerializableMap(mCurrentEditData)
            )
        )
    }

    /**
     * Storage-position adjust refuses shelves temporary storage, then runs the
     * warehouse-management check before opening the adjust page with the current codes and row
     * data.
     */
    fun toWarehouseAdjustPage() {
        if (mCurrentEditData.getString("whb_name") == getString(R.string.shelves_temp_storage)) {
            val string = getString(R.string.shelves_temp_storage_not_support_adjust)
            string.toast()
            return
        }

        mViewModel.checkWarehouseManageIsOpen(R.string.wms_adjust_hint) {
            nav().navigateAction(
                R.id.action_inventoryQueryFragment_to_warehouseAdjustFragment, args = arrayOf(
                    "productCode" to mCurrentProductCode,
                    "warehouseCode" to mCurrentWarehouseCode,
                    "detail" to SerializableMap(mCurrentEditData)
                )
            )
        }
    }

}
