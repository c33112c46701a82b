/*
 * Shows the stock of one product as a product card followed by per-warehouse rows, lets the user
 * filter those rows, and opens shelving, transfer or adjustment screens for a chosen warehouse
 * row. Each onResume asks InventoryQueryViewModel for page 1. Results arriving on productQuery go
 * to mProductObserver, which fills mProductAdapter, collects every loaded page in mAllDataList and
 * rebuilds mFilterList from those rows. The filter popup toggles the selected flags on the rows it
 * shows, and its confirm button asks the view model to filter mAllDataList by mFilterList. Tapping
 * a row's edit icon stores that row in mCurrentEditData before the bottom dialog opens, and each
 * dialog action reads it to build its navigation arguments.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext._size
import com.jalsania.erpwms.app.ext.background
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.app.ext.color
import com.jalsania.erpwms.app.ext.font
import com.jalsania.erpwms.app.ext.getDp
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.gravity
import com.jalsania.erpwms.app.ext.inVisible
import com.jalsania.erpwms.app.ext.margin
import com.jalsania.erpwms.app.ext.onClick
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.app.util.DialogUtil
import com.jalsania.erpwms.data.model.bean.SerializableMap
import com.jalsania.erpwms.data.model.bean.StagBinCodeEvent
import com.jalsania.erpwms.databinding.FragmentInventoryQueryDetailBinding
import com.jalsania.erpwms.databinding.ItemProductBinding
import com.jalsania.erpwms.databinding.ItemProductFilterBinding
import com.jalsania.erpwms.databinding.ItemProductFilterTitleBinding
import com.jalsania.erpwms.databinding.ItemWarehouseBinding
import com.jalsania.erpwms.databinding.WindowProductFilterBinding
import com.jalsania.erpwms.ktx.getBoolean
import com.jalsania.erpwms.ktx.getExtraInt
import com.jalsania.erpwms.ktx.getExtraString
import com.jalsania.erpwms.ktx.getInt
import com.jalsania.erpwms.ktx.getList
import com.jalsania.erpwms.ktx.getMap
import com.jalsania.erpwms.ktx.getString
import com.jalsania.erpwms.ui.adapter.BaseAdapter
import com.jalsania.erpwms.ui.adapter.Item
import com.jalsania.erpwms.ui.adapter.ListAdapter
import com.jalsania.erpwms.viewmodel.state.InventoryQueryViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * 库存明细
 */
class InventoryQueryDetailFragment :
    BaseWmsFragment<InventoryQueryViewModel, FragmentInventoryQueryDetailBinding>() {
    // 产品编码
    private var mProductNo: String = ""

    /**
     * The warehouse row whose edit icon was tapped last. It is lateinit, so toShelvesPage,
     * toWarehouseTransferPage and toProductAdjustPage are only safe to run after an edit click has
     * set it. Those clicks are the only way the dialog that calls them is opened.
     */
    private lateinit var mCurrentEditData: Map<String, Any>

    // 第几页
    private var mPage = 1

    /**
     * Set to half the filter popup's root width once that view is laid out, because the grid has
     * two columns. For example, a popup 1080 px wide gives 540, and any option text measuring more
     * than 540 px switches the labels to two lines.
     */
    private var mFilterTextWidth: Int = 0    // 标签的文本宽度

    /**
     * The filter rows: "title" entries for section headers and option entries that carry
     * "content", "title" and "selected". It is rebuilt from mAllDataList on every product
     * response, which drops any selections made before.
     */
    private var mFilterList: MutableList<MutableMap<String, Any>> = mutableListOf()

    /**
     * Rows from every page loaded since the last page-1 response. It is the input for both the
     * filter options and the filter result.
     */
    private val mAllDataList = mutableListOf<MutableMap<String, Any>>()

    /**
     * The line count used by every filter label. Each product response resets it to 1, and a
     * filter bind raises it to 2 when any option is too wide. Nothing lowers it again until the
     * next response.
     */
    private var mLines = 1

    private val productId: String by lazy { getExtraString("product_id") }
    private val sellerId: String by lazy { getExtraString("seller_ID") }
    private val sku: String by lazy { getExtraString("sku") }
    private val fnsku: String by lazy { getExtraString("fnsku") }
    /**
     * Defaults to 1 when the argument is absent. Only the value 2 selects the unpaged lookup by
     * sku, productId, fnsku and sellerId.
     */
    private val queryType: Int by lazy { getExtraInt("QUERY_TYPE", 1) }

    /**
     * 查询产品返回
     */
    private val mProductObserver: Observer<Map<String, Any>> by lazy {
        // Both indicators are finished first, so whichever of refresh or load-more started the
        // request stops spinning.
        Observer<Map<String, Any>> {
            mDatabind.rlDetail.finishRefresh()
            mDatabind.rlDetail.finishLoadMore()
            // The page number is passed along, so the adapter can tell a first page apart from an
            // appended one.
            mProductAdapter.setData(it.getList("list"), mPage)
            // mAllDataList collects the rows of every page loaded so far, so filtering covers them
            // all.
            if (mPage == 1) mAllDataList.clear()
            mAllDataList.addAll(it.getList("list"))
            // The filter options are derived from all accumulated rows, not just this page, so
            // rows from a later page also appear as choices.
            mFilterList = mViewModel.initFilterData(mAllDataList)
            // This resets the label height so the next filter bind measures the new options from
            // scratch.
            mLines = 1
        }
    }

    /**
     * 获取数据失败回调
     */
    private val mErrorObserver by lazy {
        // Ends both refresh and load-more so the list does not stay in a loading state after a
        // failure, then shows the message as a toast.
        Observer<String> {
            mDatabind.rlDetail.finishRefresh()
            mDatabind.rlDetail.finishLoadMore(200)
            it.toast()
        }
    }

    /**
     * 获取数据失败回调
     */
    private val mErrorSacnObserver by lazy {
        // Handles errorScan the same way as mErrorObserver: it stops both indicators and toasts
        // the message.
        Observer<String> {
            mDatabind.rlDetail.finishRefresh()
            mDatabind.rlDetail.finishLoadMore(200)
            it.toast()
        }
    }

    private val mProductAdapter2 by lazy {
        ListAdapter<MutableMap<String, Any>> { data, _ ->
            if (data.getString("type") == "product") {
                Item<ItemProductBinding>(R.layout.item_product) {
                    Glide.with(this@InventoryQueryDetailFragment)
                        .load(data.getString("pic_url"))
                        .error(R.mipmap.img_error)
                        .into(ivProduct)
                    descPreCount.text = data.getString("pre_total")
                    descWaitCount.text = data.getString("pending_num")
                    descTransitCount.text = data.getString("transit_num")
                    tvProductName.text = data.getString("product_name")
                    descSkuName.text = data.getString("sku", "-")
                    descFnskuName.text = data.getString("fnsku", "-")
                    descShopName.text =
                        data.getString("seller_name", "-") + " " + data.getString("country_name")
                    tvUnlockCount.text = data.getMap("total_info").getString("valid_num")
                    tvLockCount.text = data.getMap("total_info").getString("lock_num")
                    tvTotal.text = data.getMap("total_info").getString("total")
                }
            } else {
                Item<ItemWarehouseBinding>(R.layout.item_warehouse) {
                    val isBadOrGoodTempStorage =
                        data.getInt("whb_type") != 5 && data.getInt("whb_type") == 6
                    tvWarehouseName.text =
                        data.getString(if (isBadOrGoodTempStorage) "whb_type_name" else "whb_code")
                    stateWarehouse.visibility =
                        if (isBadOrGoodTempStorage) View.GONE else View.VISIBLE
                    stateWarehouse.setSate(data.getInt("whb_type"))
                    tvUnlockCount.text = data.getString("valid_num")
                    tvLockCount.text = data.getString("lock_num")
                    tvTotal.text = data.getString("total")
                }
            }
        }
    }

    /**
     * The adapter set on rvDetail. A row whose "type" is "product" becomes the product summary
     * card, and every other row becomes a warehouse line. Each branch builds an Item with its own
     * binding type, so the result is cast to Item<ViewDataBinding>.
     */
    private val mProductAdapter by lazy {
        object : BaseAdapter<MutableMap<String, Any>>() {
            override fun getItem(
                data: MutableMap<String, Any>,
                position: Int
            ): BaseAdapter.Item<ViewDataBinding> {
                return (if (data.getString("type") == "product") {
                    object : BaseAdapter.Item<ItemProductBinding>(R.layout.item_product) {
                        override fun onBind(binding: ItemProductBinding) {
                            Glide.with(this@InventoryQueryDetailFragment)
                                .load(data.getString("pic_url"))
                                .error(R.mipmap.img_error)
                                .into(binding.ivProduct)
                            // 点击查看大图
                            binding.ivProduct.clickImageViewer(data.getString("pic_url"))
                            binding.descPreCount.text = data.getString("pre_total")
                            binding.descWaitCount.text = data.getString("pending_num")
                            binding.descTransitCount.text = data.getString("transit_num")
                            binding.tvProductName.text = data.getString("product_name")
                            binding.descSkuName.text = data.getString("sku", "-")
                            binding.descFnskuName.text = data.getString("fnsku", "-")
                            binding.descShopName.text =
                                data.getString("seller_name", "-") + " " + data.getString(
                                    "country_name"
                                )
                            binding.tvUnlockCount.text =
                                data.getMap("total_info").getString("valid_num")
                            binding.tvLockCount.text =
                                data.getMap("total_info").getString("lock_num")
                            binding.tvTotal.text = data.getMap("total_info").getString("total")
                            // When none of the three dialog actions is enabled by the fragment
                            // arguments, both edit icons on the product card are hidden, since the
                            // dialog would have nothing to offer.
                            if (!arguments.getBoolean("enableShelves")
                                && !arguments.getBoolean("enableWarehouseTransfer")
                                && !arguments.getBoolean("enableInventoryAdjust")
                            ) {
                                binding.ivEdit1.gone()
                                binding.ivEdit2.gone()
                            }
                        }
                    }
                } else {
                    object : BaseAdapter.Item<ItemWarehouseBinding>(R.layout.item_warehouse) {
                        override fun onBind(binding: ItemWarehouseBinding) {
                            // whb_type 为 5 或 6 时显示仓库编码和状态
                            if (data.getInt("whb_type") != 5 && data.getInt("whb_type") != 6) {
                                binding.stateWarehouse.visibility = View.GONE
                                binding.tvWarehouseName.text = data.getString("whb_type_name")
                            } else {
                                binding.tvWarehouseName.text = data.getString("whb_code")
                                binding.stateWarehouse.visibility = View.VISIBLE
                                binding.stateWarehouse.setSate(data.getInt("whb_type"))
                            }
                            binding.tvUnlockCount.text = data.getString("valid_num")
                            binding.tvLockCount.text = data.getString("lock_num")
                            binding.tvTotal.text = data.getString("total")
                            // 编辑
                            binding.ivEdit.visible()
                            // 待检暂存不需要编辑按钮
                            if (data.getString("whb_name") == "待检暂存")
                                binding.ivEdit.inVisible()
                            // This runs after the "待检暂存" check, so when no action is enabled the
                            // icon is removed from layout entirely rather than only made
                            // invisible.
                            if (!arguments.getBoolean("enableShelves")
                                && !arguments.getBoolean("enableWarehouseTransfer")
                                && !arguments.getBoolean("enableInventoryAdjust")
                            )
                                binding.ivEdit.gone()
                            // The row must be stored before the dialog opens, because the dialog's
                            // actions read mCurrentEditData rather than receiving the row.
                            binding.ivEdit.setOnClickListener {
                                mCurrentEditData = data
                                showEditDialog()
                            }
                        }
                    }
                }) as BaseAdapter.Item<ViewDataBinding>
            }
        }
    }

    /**
     * 筛选适配器
     */
    private val mFilterAdapter by lazy {
        // The adapter inside the filter popup. Rows of type "title" are headers that span both
        // grid columns, and all other rows are selectable options, two per row.
        object : BaseAdapter<MutableMap<String, Any>>() {
            override fun getItem(
                data: MutableMap<String, Any>,
                position: Int
            ): BaseAdapter.Item<ViewDataBinding> {
                // The adapter is captured here because inside the Item objects below, `this`
                // refers to the item. The adapter's data list and notifyDataSetChanged are needed
                // there.
                val adapter = this
                return (if (data.getString("type") == "title") {
                    object : BaseAdapter.Item<ItemProductFilterTitleBinding>(R.layout.item_product_filter_title) {
                        override fun onBind(binding: ItemProductFilterTitleBinding) {
                            binding.tvTitle.text = data.getString("title")
                        }
                    }
                } else {
                    object : BaseAdapter.Item<ItemProductFilterBinding>(R.layout.item_product_filter) {
                        override fun onBind(binding: ItemProductFilterBinding) {
                            // Every option is measured on each bind, so a single label wider than
                            // half the popup puts all labels on two lines and the grid cells stay
                            // the same height.
                            adapter.data.forEach {
                                if (binding.tvContent.paint.measureText(it.getString("content"))
                                    > mFilterTextWidth
                                ) {
                                    mLines = 2
                                }
                            }
                            binding.tvContent.setLines(mLines)
                            // An option with no "content" shows the R.string.empty text instead of
                            // a blank chip.
                            binding.tvContent.text = data.getString("content", getString(R.string.empty))
                            binding.tvContent.isSelected = data.getBoolean("selected")
                        }

                        /**
                         * The new selection is written back into the row map, so it survives
                         * rebinding and is what reset and confirm see in the filter rows.
                         */
                        override fun onClick(binding: ItemProductFilterBinding) {
                            binding.tvContent.isSelected = !binding.tvContent.isSelected
                            data["selected"] = binding.tvContent.isSelected
                            // Tapping the option whose content equals R.string.all copies its new
                            // state to every option that shares its "title". For example,
                            // selecting "all" in a group of four makes all four selected. The
                            // whole list is then redrawn so the other chips update.
                            if (data.getString("content") == getString(R.string.all)) {
                                adapter.data.filter {
                                    it.getString("title") == data.getString("title")
                                }
                                    .forEach {
                                        it["selected"] = binding.tvContent.isSelected
                                    }
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }) as BaseAdapter.Item<ViewDataBinding>

            }

            /**
             * With the span count of 2 set in showFilterWindow, a title fills a full row and each
             * option takes half.
             */
            override fun getSpanSize(data: MutableMap<String, Any>, position: Int): Int {
                return if (data.getString("type") == "title") 2 else 1
            }
        }
    }

    /**
     * Refresh always restarts at page 1 with the current query type. Load-more only ever calls
     * queryByProductNo with mProductNo and the next page number.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.clickBackCall { nav().popBackStack() }
        // 刷新数据
        mDatabind.rlDetail.setOnRefreshListener {
            // A refresh starts again from page 1 with the current query.
            mPage = 1
            when (queryType) {
                2 -> mViewModel.queryByProductNo2(sku, productId, fnsku, sellerId)
                else -> mViewModel.queryByProductNo(mProductNo, mPage)
            }
        }
        // 加载数据
        mDatabind.rlDetail.setOnLoadMoreListener {
            mPage++
            mViewModel.queryByProductNo(mProductNo, mPage)
        }
        // 筛选
        mDatabind.ivFilter.setOnClickListener { showFilterWindow() }

        // The adapter is attached here, once, so the observer only has to hand it data.
        mDatabind.rvDetail.adapter = mProductAdapter
    }

    /**
     * Observers are registered with the fragment as lifecycle owner, so they receive results only
     * while it is active.
     */
    override fun createObserver() {
        mViewModel.productQuery.observe(this, mProductObserver)
        mViewModel.error.observe(this, mErrorObserver)
        mViewModel.errorScan.observe(this, mErrorSacnObserver)
    }


    /**
     * Loading happens on every resume, not only the first, so returning from the shelving,
     * transfer or adjust screen shows fresh stock. The !! makes a missing "productNo" argument
     * throw.
     */
    override fun onResume() {
        super.onResume()
        mProductNo = arguments?.getString("productNo")!!
        // Starting at page 1 makes the observer clear mAllDataList before adding the new rows.
        mPage = 1
        when (queryType) {
            // Query type 2 looks the product up by sku, productId, fnsku and sellerId with no
            // page. Load-more always calls queryByProductNo with mProductNo.
            2 -> mViewModel.queryByProductNo2(sku, productId, fnsku, sellerId)
            else -> mViewModel.queryByProductNo(mProductNo, mPage)
        }
    }

    /**
     * 筛选窗口
     */
    private fun showFilterWindow() {
        // Builds the filter popup with XPopup. The binding is attached to the popup's first child
        // view.
        val root = XPopup.Builder(context)
            .asCustom(object :
                BasePopupView(requireActivity()) {
                override fun getInnerLayoutId(): Int {
                    return R.layout.window_product_filter
                }

                override fun onCreate() {
                    super.onCreate()
                    val window = DataBindingUtil.bind<WindowProductFilterBinding>(this[0])!!
                    // The setup is posted so that it runs after layout; before that the root width
                    // would be 0 and every option would count as too wide.
                    window.root.post {
                        mFilterTextWidth = window.root.width / 2
                        mFilterAdapter.setSpanCount(2)
                        window.rvFilter.adapter = mFilterAdapter
                        mFilterAdapter.setData(mFilterList)
                        window.ivClose.setOnClickListener { dismiss() }
                        window.confirmReset.setOnClickListener {
                            // Reset replaces the shown options with what resetFilterData returns
                            // for mFilterList.
                            mFilterAdapter.setData(mViewModel.resetFilterData(this@InventoryQueryDetailFragment.mFilterList))
                        }
                        window.confirm.setOnClickListener {
                            val result = mViewModel.getFilterData(
                                this@InventoryQueryDetailFragment.mFilterList,
                                this@InventoryQueryDetailFragment.mAllDataList
                            )
                            // An empty filter result is treated as no filter, and every loaded row
                            // is shown again with the current page number. Otherwise only the
                            // matching rows replace the list.
                            if (result.isEmpty()) {
                                mProductAdapter.data.clear()
                                mProductAdapter.setData(this@InventoryQueryDetailFragment.mAllDataList, mPage)
                            } else
                                mProductAdapter.setData(result)
                            dismiss()
                        }
                    }
                }
            })
        root.show()
    }

    /**
     * 编辑操作
     */
    private fun showEditDialog() {
        // Builds the bottom sheet in code. Each of the shelves, transfer and adjust entries is
        // added only when its argument flag is true. Shelves and transfer are each followed by a 1
        // px divider, and an 8 dp spacer and a Cancel entry always come last. The block returns
        // the layout as the dialog content. Each action runs its navigation and then dismisses the
        // dialog.
        DialogUtil.show(this@InventoryQueryDetailFragment, Gravity.BOTTOM) {
            val layout = LinearLayout(context)
            layout._size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            layout.orientation = LinearLayout.VERTICAL
            layout.background("#FFFFFF", radius = layout.getDp(8))
            if (this@InventoryQueryDetailFragment.arguments.getBoolean("enableShelves")) {
                val itemHeight = layout.getDp(48)
                val textView = TextView(layout.context)
                layout.addView(textView)
                textView._size(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
                textView.gravity(Gravity.CENTER_VERTICAL)
                textView.background("#FFFFFF", radius = textView.getDp(8))
                textView.color("#0C0E17")
                textView.font(textView.getDp(16))
                textView.gravity(Gravity.CENTER)
                textView.setText(R.string.shelves)
                textView.onClick {
                    toShelvesPage()
                    dismiss()
                }
                val line = View(layout.context)
                layout.addView(line)
                line._size(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                line.background("#E9EEF7")
            }
            if (this@InventoryQueryDetailFragment.arguments.getBoolean("enableWarehouseTransfer")) {
                val itemHeight = layout.getDp(48)
                val textView = TextView(layout.context)
                layout.addView(textView)
                textView._size(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
                textView.gravity(Gravity.CENTER_VERTICAL)
                textView.background("#FFFFFF", radius = textView.getDp(8))
                textView.color("#0C0E17")
                textView.font(textView.getDp(16))
                textView.gravity(Gravity.CENTER)
                textView.setText(R.string.transfer)
                textView.onClick {
                    toWarehouseTransferPage()
                    dismiss()
                }
                val line = View(layout.context)
                layout.addView(line)
                line._size(ViewGroup.LayoutParams.MATCH_PARENT, 1)
                line.background("#E9EEF7")
            }
            if (this@InventoryQueryDetailFragment.arguments.getBoolean("enableInventoryAdjust")) {
                val itemHeight = layout.getDp(48)
                val textView = TextView(layout.context)
                layout.addView(textView)
                textView._size(ViewGroup.LayoutParams.MATCH_PARENT, itemHeight)
                textView.gravity(Gravity.CENTER_VERTICAL)
                textView.background("#FFFFFF", radius = textView.getDp(8))
                textView.color("#0C0E17")
                textView.font(textView.getDp(16))
                textView.gravity(Gravity.CENTER)
                textView.setText(R.string.adjust)
                textView.onClick {
                    toProductAdjustPage()
                    dismiss()
                }
            }
            // The spacer separates the action entries from Cancel. It is added even when no action
            // flag is set, leaving only Cancel.
            val spaceHeight = layout.getDp(8)
            val space = View(layout.context)
            layout.addView(space)
            space._size(ViewGroup.LayoutParams.MATCH_PARENT, spaceHeight)
            space.background(R.color.c_bg)
            val cancelHeight = layout.getDp(48)
            val cancel = TextView(layout.context)
            layout.addView(cancel)
            cancel._size(ViewGroup.LayoutParams.MATCH_PARENT, cancelHeight)
            cancel.gravity(Gravity.CENTER_VERTICAL)
            cancel.margin(cancel.getDp(8))
            cancel.background("#FFFFFF")
            cancel.color("#0C0E17")
            cancel.font(cancel.getDp(16))
            cancel.gravity(Gravity.CENTER)
            cancel.setText(R.string.wms_cancel)
            cancel.onClick {
                dismiss()
            }
            layout
        }
    }

    /**
     * 前往上架页面
     */
    private fun toShelvesPage() {
        // 好品或坏品暂存不支持上架
        if (mCurrentEditData.getInt("whb_type") == 5 || mCurrentEditData.getInt("whb_type") == 6) {
            getString(R.string.good_bad_not_support_shelves).toast()
            return
        }
        // Navigation happens inside two callbacks in order: first the warehouse-management check
        // with the shelving hint, then the staging bin code list. The list arrives as `it` and is
        // wrapped in a StagBinCodeEvent for the next screen.
        mViewModel.checkWarehouseManageIsOpen(R.string.wms_shelves_hint) {
            mViewModel.getStagBinCodeList {
                nav().navigateAction(
                    R.id.action_inventoryQueryFragment_to_shelvesTempStorageDetailFragment,
                    "tempStorage" to mCurrentEditData.getString("whb_name"),
                    "productCode" to mProductNo,
                    "stagBinCodeEvent" to StagBinCodeEvent(it),
                    "detail" to SerializableMap(mCurrentEditData)
                )
            }
        }
    }

    /**
     * 前往移库操作页面
     */
    private fun toWarehouseTransferPage() {
        // 暂存不支持移库
        val name = mCurrentEditData.getString("whb_name")
        // The check is made by comparing the row's display name with string resources, so rows are
        // only blocked when whb_name matches those resource texts exactly.
        if (name == getString(R.string.good_temp_storage) || name == getString(R.string.bad_temp_storage) || name == getString(
                R.string.shelves_temp_storage
            )
        ) {
            getString(R.string.temp_storage_not_support_transfer).toast()
            return
        }
        // Runs the warehouse-management check with the transfer hint before navigating. The row's
        // whb_code becomes the source warehouse.
        mViewModel.checkWarehouseManageIsOpen(R.string.wms_transfer_hint) {
            nav().navigateAction(
                R.id.action_inventoryQueryFragment_to_warehouseTransferFragment,
                "warehouseCode" to mCurrentEditData.getString("whb_code"),
                "productCode" to mProductNo,
                "detail" to SerializableMap(mCurrentEditData)
            )
        }
    }

    /**
     * Sends the row to the adjust screen without the warehouse-management check that the other two
     * actions run. The warehouse value is normally whb_name. For whb_type 5 or 6 it is whb_code
     * instead: a type-5 row passes its code, while a type-2 row passes its name. Rows named as
     * shelving temporary storage are rejected with a toast.
     */
    private fun toProductAdjustPage() {
        var warehouseCode = mCurrentEditData.getString("whb_name")
        if (warehouseCode == getString(R.string.shelves_temp_storage)) {
            getString(R.string.shelves_temp_storage_not_support_adjust).toast()
            return
        }
        if (mCurrentEditData.getInt("whb_type") == 5 || mCurrentEditData.getInt("whb_type") == 6) {
            warehouseCode = mCurrentEditData.getString("whb_code")
        }
        nav().navigateAction(
            R.id.action_inventoryQueryFragment_to_productAdjustFragment,
            "productCode" to mProductNo,
            "warehouseCode" to warehouseCode,
            "detail" to SerializableMap(mCurrentEditData)
        )
    }

    /**
     * Left empty because loading is done in onResume.
     */
    override fun lazyLoadData() {
    }

    override fun layoutId() = R.layout.fragment_inventory_query_detail
}
