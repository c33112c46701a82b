/*
 * Shows the boxes that hold one product, passed in the "sku" argument, and lets the user filter
 * them by box status, warehouse position and a typed or scanned box code. The header is filled
 * from mBoxItem. Every list request goes through getProductRelateBoxList, which sends the current
 * mPage, mWhbCode, mBoxStatus and mBoxCode to InventoryQueryViewModel. Results come back through
 * productQuery into mBoxListAdapter. The filter popup edits the maps in mFilterList in place and
 * copies selections into the query fields only on confirm, reset or scan. A row's edit icon opens
 * a bottom sheet leading to shelving or transfer, and navigating there sets needRefresh so
 * onResume reloads on return.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.jalsania.common.base.appContext
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext._size
import com.jalsania.erpwms.app.ext.background
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.app.ext.color
import com.jalsania.erpwms.app.ext.font
import com.jalsania.erpwms.app.ext.getDp
import com.jalsania.erpwms.app.ext.gravity
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.inVisible
import com.jalsania.erpwms.app.ext.margin
import com.jalsania.erpwms.app.ext.onClick
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.app.util.DialogUtil
import com.jalsania.erpwms.databinding.FragmentInventoryQueryBoxDetailBinding
import com.jalsania.erpwms.databinding.ItemProductFilterBinding
import com.jalsania.erpwms.databinding.ItemProductFilterTitleBinding
import com.jalsania.erpwms.databinding.ItemWarehouseBoxBinding
import com.jalsania.erpwms.databinding.WindowBoxListFilterBinding
import com.jalsania.erpwms.ktx.getBean
import com.jalsania.erpwms.ktx.getBoolean
import com.jalsania.erpwms.ktx.getInt
import com.jalsania.erpwms.ktx.getList
import com.jalsania.erpwms.ktx.getString
import com.jalsania.erpwms.ui.adapter.BaseAdapter
import com.jalsania.erpwms.viewmodel.state.InventoryQueryViewModel
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import unnamed.ProductBoxModel

/**
 * 库存查询-箱子详情
 */

class InventoryQueryBoxDetailFragment :
    BaseWmsFragment<InventoryQueryViewModel, FragmentInventoryQueryBoxDetailBinding>() {

    //当前编辑或查看的item
    private lateinit var mCurrentEditData: Map<String, Any?>

    //筛过宽度
    private var mFilterTextWidth: Int = 0

    //是否需要刷新
    private var needRefresh: Boolean = false

    // 箱内状态
    private var mBoxStatus: String = ""

    //仓库位
    private var mWhbCode: String = ""

    // 箱号或者序列号编号
    private var mBoxCode: String = ""

    // 箱内状态
    private val statusTitle = appContext.getString(R.string.wms_status)

    // 仓库位
    private val whbTitle = appContext.getString(R.string.wms_wh_position)

    //全部
    private val allString: String = appContext.getString(R.string.all)

    /**
     * The product shown on this page, read once from the "sku" argument. When the argument is
     * missing, an empty ProductBoxModel is used, so the header and every query fall back to that
     * model's defaults.
     */
    private val mBoxItem by lazy {
        getBean("sku", ProductBoxModel::class.java) ?: ProductBoxModel()
    }

    /**
     * The page number sent with every query. The default pageCall resets it to 1, and load-more
     * increments it before the request goes out.
     */
    private var mPage = 1
    /**
     * A copy of the adapter's rows taken after each response. It is refilled from getData() rather
     * than from the response, so it mirrors whatever the adapter holds after setData.
     */
    private var mAllDataList = arrayListOf<MutableMap<String, Any?>>()
    /**
     * Either a refresh or a load-more may have started the request, so both indicators are ended.
     * The "list" entry is handed to the adapter together with mPage. mLines goes back to 1 so the
     * filter grid measures its option text again.
     */
    private val mBoxListObserver: Observer<Map<String, Any?>> by lazy {
        Observer {
            mDatabind.rlDetail.finishRefresh()
            mDatabind.rlDetail.finishLoadMore()
            mBoxListAdapter.setData(it.getList("list"), mPage)
            mAllDataList.clear()
            mAllDataList.addAll(mBoxListAdapter.getData())
            mLines = 1
        }
    }

    /**
     * Ends both indicators and toasts the message. The filter fields are left as they are, so the
     * next refresh repeats the same query.
     */
    private val mErrorObserver: Observer<String> by lazy {
        Observer {
            mDatabind.rlDetail.finishRefresh()
            mDatabind.rlDetail.finishLoadMore(200)
            it.toast()
        }
    }

    /**
     * Same as mErrorObserver, but it also clears mBoxCode. The failed code is then not sent with
     * later requests and is not prefilled in the popup's scan field.
     */
    private val mErrorSacnObserver: Observer<String> by lazy {
        Observer {
            mDatabind.rlDetail.finishRefresh()
            mDatabind.rlDetail.finishLoadMore(200)
            mBoxCode = ""
            it.toast()
        }
    }

    /**
     * Builds one item_warehouse_box row per box map. It reads custom_order_sn, sku_quantity,
     * box_status_text, box_status, whb_code_name and whb_name.
     */
    private val mBoxListAdapter by lazy {
        object : BaseAdapter<MutableMap<String, Any?>>() {
            @Suppress("UNCHECKED_CAST")
            override fun getItem(data: MutableMap<String, Any?>, position: Int): Item<ViewDataBinding> {
                return object : Item<ItemWarehouseBoxBinding>(R.layout.item_warehouse_box) {
                    override fun onBind(binding: ItemWarehouseBoxBinding) {
                        binding.apply {
                            tvBoxCode.text = data.getString("custom_order_sn")
                            tvCurrentProduct.text = data.getString("sku_quantity")
                            tvLockState.text = data.getString("box_status_text")
                            // Selected only when box_status equals 1, so the label's selected
                            // styling marks that one status value.
                            tvLockState.isSelected = data.getInt("box_status") == 1
                            tvWhbName.text = data.getString("whb_code_name")

                            // The edit icon starts visible and may then be hidden twice. gone()
                            // runs after inVisible(), so when both apply the icon's space is
                            // removed rather than kept.
                            ivEdit.visible()
                            // 待检暂存的 箱号不可上架/转仓/编辑
                            if (data.getString("whb_name") == "待检暂存") {
                                ivEdit.inVisible()
                            }

                            // Reads the fragment's own arguments. When none of the three actions
                            // is enabled, nothing can be offered, so the icon is removed.
                            if (!arguments.getBoolean("enableShelves") && !arguments.getBoolean("enableWarehouseTransfer") && !arguments.getBoolean(
                                    "enableInventoryAdjust"
                                )
                            ) {
                                ivEdit.gone()
                            }

                            // Stores the tapped row before opening the sheet, because
                            // toShelvesPage and toWarehouseTransferPage read mCurrentEditData. It
                            // is lateinit, so those methods must only run after a tap here.
                            ivEdit.setOnClickListener {
                                mCurrentEditData = data
                                showEditDialog()
                            }
                        }
                    }
                } as Item<ViewDataBinding>
            }
        }
    }

    /**
     * Two-column grid of filter rows. Header rows carry type "title". Option rows carry their
     * group in "title", plus content, selected and, except for the all row, a code.
     */
    private val mFilterAdapter by lazy {
        object : BaseAdapter<MutableMap<String, Any?>>() {
            @Suppress("UNCHECKED_CAST")
            override fun getItem(data: MutableMap<String, Any?>, position: Int): Item<ViewDataBinding> {
                return if (data.getString("type") == "title") {
                    object : Item<ItemProductFilterTitleBinding>(R.layout.item_product_filter_title) {
                        override fun onBind(binding: ItemProductFilterTitleBinding) {
                            binding.apply {
                                tvTitle.text = data.getString("title")
                            }
                        }
                    } as Item<ViewDataBinding>
                } else {
                    object : Item<ItemProductFilterBinding>(R.layout.item_product_filter) {
                        override fun onBind(binding: ItemProductFilterBinding) {
                            // Measures every option's content against mFilterTextWidth (half the
                            // popup width). If any option is wider, mLines becomes 2 for all rows
                            // until the next list response. Example: with a popup width of 600,
                            // the threshold is 300, so one option measuring 320 px makes every
                            // option bind with two lines.
                            getData().forEach {
                                if (binding.tvContent.paint.measureText(it.getString("content")) > mFilterTextWidth) {
                                    mLines = 2
                                }
                            }
                            binding.tvContent.setLines(mLines)
                            binding.tvContent.text = data.getString("content")
                            binding.tvContent.isSelected = data.getBoolean("selected")
                        }

                        /**
                         * Keeps at most one option selected per group. First, every selected map
                         * with the same title, including this one, is cleared and its row
                         * refreshed. Then this view's flag is flipped and written back. Tapping an
                         * already selected option therefore leaves the group empty, and
                         * getContentCode treats that like "all" and returns "".
                         */
                        override fun onClick(binding: ItemProductFilterBinding) {
                            //只能选一个,父类下的所有子类只选中当前一组
                            val title = data.getString("title")
                            // This lambda parameter shadows the outer data; only the outer one's
                            // title is used for the match.
                            getData().forEachIndexed { index, data ->
                                data as MutableMap<String, Any>
                                if (data.getString("title") == title) {
                                    if (data.getBoolean("selected")) {
                                        data["selected"] = false
                                        getData().let { notifyItemChanged(index) }
                                    }
                                }
                            }
                            binding.tvContent.apply {
                                isSelected = !isSelected
                            }
                            data["selected"] = binding.tvContent.isSelected
                        }
                    } as Item<ViewDataBinding>
                }
            }

            /**
             * Works with setSpanCount(2) in showFilterWindow, so each header fills a whole row
             * above its options.
             */
            override fun getSpanSize(data: MutableMap<String, Any?>, position: Int): Int {
                //title 占满一行 2列
                return if (data.getString("type") == "title") 2 else 1
            }
        }
    }

    /**
     * Fills the header from mBoxItem and wires the listeners. No request is sent here; the first
     * load comes from lazyLoadData. The shop line joins the seller name (or "-") and the country
     * name with a space.
     */
    override fun initView(savedInstanceState: Bundle?) {
        Glide.with(this).load(mBoxItem.picUrl).error(R.mipmap.img_error).into(mDatabind.ivProduct)
        mDatabind.ivProduct.clickImageViewer(mBoxItem.picUrl)
        mDatabind.tvProductName.text = mBoxItem.productName
        mDatabind.descSkuName.text = mBoxItem.sku.setDefVal("-")
        mDatabind.descFnskuName.text = mBoxItem.fnsku.setDefVal("-")
        mDatabind.descShopName.text = "${mBoxItem.sellerName.setDefVal("-")} ${mBoxItem.countryName}"
        mDatabind.descBoxStockNum.text = mBoxItem.boxStockNum
        mDatabind.descBoxCount.text = mBoxItem.boxCount
        mDatabind.descLockBoxNum.text = mBoxItem.lockBoxNum
        // A boxType of 1 picks one theme colour; any other value picks the other.
        val theme = if (mBoxItem.boxType == 1) R.color.c_108484 else R.color.c_430ebe
        mDatabind.svBoxType.setSate(mBoxItem.boxType, mBoxItem.boxTypeText, theme)

        mDatabind.toolbar.clickBackCall {
            nav().popBackStack()
        }
        // Pull-to-refresh uses the default pageCall, so it reloads from page 1 with the current
        // filters.
        mDatabind.rlDetail.setOnRefreshListener {
            getProductRelateBoxList()
        }
        // Passes a lambda that increments mPage instead of resetting it, so the next page is asked
        // for with the same filters.
        mDatabind.rlDetail.setOnLoadMoreListener {
            getProductRelateBoxList {
                mPage++
            }
        }
        mDatabind.ivFilter.setOnClickListener {
            showFilterWindow()
        }
        mBoxListAdapter.setEmptyView(R.layout.item_empty_data_layout)
        mDatabind.rvDetail.adapter = mBoxListAdapter
    }

    /**
     * Attaches the three lazily created observers with this fragment as lifecycle owner.
     */
    override fun createObserver() {

        mViewModel.productQuery.observe(this, mBoxListObserver)
        mViewModel.error.observe(this, mErrorObserver)
        mViewModel.errorScan.observe(this, mErrorSacnObserver)
    }

    /**
     * Builds mFilterList before the first request, since the popup and getContentCode read it.
     * Calling this again discards every selection made in the grid.
     */
    override fun lazyLoadData() {
        mFilterList = initFilterData()
        getProductRelateBoxList()
    }

    override fun layoutId() = R.layout.fragment_inventory_query_box_detail

    /**
     * Reloads page 1 once after returning from shelving or transfer. The flag is cleared first, so
     * each navigation causes only one reload.
     */
    override fun onResume() {
        if (needRefresh) {
            needRefresh = false
            getProductRelateBoxList()
        }
        super.onResume()
    }

    private fun getEmptyDataView(): View {
        return layoutInflater.inflate(R.layout.item_empty_layout, mDatabind.rvDetail, false)
            .apply {
                setOnClickListener {
                    lazyLoadData()
                }
            }
    }

    //region 筛选过滤

    //初始化筛选状态的文案本地数据
    private fun initFilterData(): MutableList<MutableMap<String, Any?>> {

        // Rows in order are: status header, status "all" (selected), the two status options with
        // codes 0 and 1, then the position header, position "all" (selected), and one option per
        // whbCodeList entry using its whb_code. Example: with two positions there are 1+1+2+1+1+2
        // = 8 rows.
        val filterList = mutableListOf<MutableMap<String, Any?>>()

        //仓库位筛选本地数据（远端接口数据）
        val mPositionFilterList = mutableListOf<MutableMap<String, Any?>>()
        filterList.clear()

        //状态：全部/未绑定/已绑定
        val mFilterEntityList = mutableListOf(Pair("未绑定", 0), Pair("已绑定", 1))

        filterList.add(mutableMapOf("type" to "title", "title" to statusTitle))
        // The "all" rows have no code and start selected, so a fresh list yields empty codes for
        // both groups.
        filterList.add(mutableMapOf("title" to statusTitle, "content" to allString, "selected" to true))
        mFilterEntityList.forEach { data ->
            filterList.add(mutableMapOf("title" to statusTitle, "content" to data.first, "code" to data.second, "selected" to false))
        }

        filterList.add(mutableMapOf("type" to "title", "title" to whbTitle))
        filterList.add(mutableMapOf("title" to whbTitle, "content" to allString, "selected" to true))
        mBoxItem.whbCodeList.forEach { data ->
            filterList.add(mutableMapOf("title" to whbTitle, "content" to data.getString("whb_code_name"), "code" to data.getString("whb_code"), "selected" to false))
        }
        return filterList
    }

    /**
     * This same list object is given to mFilterAdapter. Option taps change its maps in place, so
     * selections carry over between popup openings until reset or lazyLoadData.
     */
    private var mFilterList: MutableList<MutableMap<String, Any?>> = mutableListOf()
    /**
     * Number of text lines used by every filter option. It is raised to 2 while binding and set
     * back to 1 on each list response.
     */
    private var mLines = 1

    /**
     * pageCall runs before the request so mPage already holds the intended page. All filter fields
     * are read at the moment of the call.
     */
    private fun getProductRelateBoxList(pageCall: () -> Unit = { mPage = 1 }) {
        pageCall()
        mViewModel.getProductRelateBoxList(mBoxItem.boxType, mBoxItem.productId, mBoxItem.fnsku, mBoxItem.sellerId, mPage, mWhbCode, mBoxStatus, mBoxCode)
    }

    /**
     * Finds the first selected option in the given group. It returns "" when none is selected or
     * when the selected one shows allString; otherwise it returns that option's code via
     * getString.
     */
    private fun getContentCode(title: String): String {
        val itemData = mFilterList.firstOrNull { data ->
            data.getBoolean("selected") && data.getString("title") == title
        }
        return if (itemData == null) "" else if (itemData.getString("content", "") != allString) itemData.getString("code", "") else ""
    }

    /**
     * Builds a new popup on each call. Setup is posted so the root has been measured before its
     * width sets mFilterTextWidth.
     */
    private fun showFilterWindow() {
        XPopup.Builder(context).asCustom(
            object : BasePopupView(requireActivity()) {

                override fun getInnerLayoutId() = R.layout.window_box_list_filter

                override fun onCreate() {
                    super.onCreate()
                    // The popup's first child is the inflated inner layout, which is bound to
                    // reach its views.
                    val binding = DataBindingUtil.bind<ViewDataBinding>(this[0])!! as WindowBoxListFilterBinding
                    binding.root.post {
                        mFilterTextWidth = binding.root.width / 2
                        mFilterAdapter.setSpanCount(2)
                        binding.rvFilter.adapter = mFilterAdapter
                        // Prefills the field with the box code currently applied.
                        binding.scView.setEditText(mBoxCode)

                        // A scan applies only the new box code, keeping the status and position
                        // already applied. Grid taps that were not confirmed stay in mFilterList
                        // but are not sent.
                        binding.scView.setScanListener {
                            mBoxCode = it
                            getProductRelateBoxList()
                            dismiss()
                        }
                        mFilterAdapter.setData(mFilterList)
                        binding.ivClose.setOnClickListener { dismiss() }
                        // Clears all three query fields, shows the list returned by
                        // resetFilterData, then requests page 1.
                        binding.confirmReset.setOnClickListener {
                            mWhbCode = ""
                            mBoxStatus = ""
                            mBoxCode = ""
                            mFilterAdapter.setData(mViewModel.resetFilterData(mFilterList))
                            getProductRelateBoxList()
                            dismiss()
                        }
                        // Copies both groups' codes and the typed box code into the query fields,
                        // then requests page 1.
                        binding.confirm.setOnClickListener {
                            mBoxStatus = getContentCode(statusTitle)
                            mWhbCode = getContentCode(whbTitle)
                            mBoxCode = binding.scView.getEditText()
                            getProductRelateBoxList()
                            dismiss()
                        }
                    }
                }
            }
        ).show()
    }

    //endregion

    //region 商品信息列表的编辑
    private fun showEditDialog() {
        // Bottom sheet built in code: a shelving entry and a transfer entry, each shown only if
        // its argument flag is set, then a spacer and an always-present cancel entry.
        DialogUtil.show(this, Gravity.BOTTOM) {
            LinearLayout(context).apply {
                _size(-1, -2)
                orientation = LinearLayout.VERTICAL
                background("#FFFFFF", radius = getDp(8))

                // Qualified because inside apply, this is the LinearLayout; the flags come from
                // the fragment's arguments.
                if (this@InventoryQueryBoxDetailFragment.arguments.getBoolean("enableShelves")) {
                    val itemHeight = getDp(48)
                    val shelvesText = TextView(context)
                    addView(shelvesText)
                    shelvesText._size(-1, itemHeight)
                    shelvesText.gravity(Gravity.CENTER_VERTICAL)
                    shelvesText.background("#FFFFFF", radius = shelvesText.getDp(8))
                    shelvesText.color("#0C0E17")
                    shelvesText.font(shelvesText.getDp(16))
                    shelvesText.gravity(Gravity.CENTER)
                    shelvesText.setText(R.string.shelves)
                    // Starts the shelving flow, then closes the sheet through the dialog receiver
                    // of show.
                    shelvesText.onClick {
                        toShelvesPage()
                        this@show.dismiss()
                    }
                    val line = View(context)
                    addView(line)
                    line._size(-1, 1)
                    line.background("#E9EEF7")
                }

                if (this@InventoryQueryBoxDetailFragment.arguments.getBoolean("enableWarehouseTransfer")) {
                    val itemHeight = getDp(48)
                    val transferText = TextView(context)
                    addView(transferText)
                    transferText._size(-1, itemHeight)
                    transferText.gravity(Gravity.CENTER_VERTICAL)
                    transferText.background("#FFFFFF", radius = transferText.getDp(8))
                    transferText.color("#0C0E17")
                    transferText.font(transferText.getDp(16))
                    transferText.gravity(Gravity.CENTER)
                    transferText.setText(R.string.transfer)
                    transferText.onClick {
                        toWarehouseTransferPage()
                        this@show.dismiss()
                    }
                    val line = View(context)
                    addView(line)
                    line._size(-1, 1)
                    line.background("#E9EEF7")
                }

                // Coloured gap that separates the action entries from cancel.
                val spaceHeight = getDp(8)
                val space = View(context)
                addView(space)
                space._size(-1, spaceHeight)
                space.background(R.color.c_bg)

                val cancelHeight = getDp(48)
                val cancelText = TextView(context)
                addView(cancelText)
                cancelText._size(-1, cancelHeight)
                cancelText.gravity(Gravity.CENTER_VERTICAL)
                cancelText.margin(cancelText.getDp(8))
                cancelText.background("#FFFFFF")
                cancelText.color("#0C0E17")
                cancelText.font(cancelText.getDp(16))
                cancelText.gravity(Gravity.CENTER)
                cancelText.setText(R.string.wms_cancel)
                cancelText.onClick {
                    this@show.dismiss()
                }
            }
        }
    }

    //点击去上架
    private fun toShelvesPage() {
        // 良品仓/不良品仓的转仓箱数据 whb_type ==5, 6
        if (mCurrentEditData.getInt("whb_type") == 5 || mCurrentEditData.getInt("whb_type") == 6) {
            // Shows the message and stops before any request is sent.
            getString(R.string.good_bad_not_support_shelves).toast()
            return
        }
        // Navigation happens only inside both callbacks: the warehouse management check, then the
        // staging bin list load. needRefresh is set only once navigation is reached.
        mViewModel.checkWarehouseManageIsOpen(R.string.wms_shelves_hint) {
            mViewModel.getStagBinCodeList { list ->
                needRefresh = true
                nav().navigateAction(R.id.action_inventoryQueryBoxDetailFragment_to_shelvesBoxDetailFragment, "box_code" to mCurrentEditData.getString("custom_order_sn"))
            }
        }
    }

    //点击去转仓
    private fun toWarehouseTransferPage() {
        // 良品临时仓/不良品临时仓/上架暂存仓的箱子不支持转仓
        val whbName = mCurrentEditData.getString("whb_code_name")
        // Compares the row's displayed position name against three localized names.
        if (whbName == getString(R.string.good_temp_storage)
            || whbName == getString(R.string.bad_temp_storage)
            || whbName == getString(R.string.shelves_temp_storage)
        ) {
            getString(R.string.temp_storage_not_support_transfer).toast()
            return
        }
        // Unlike shelving, transfer needs only the warehouse management check before it navigates
        // and marks the list for refresh.
        mViewModel.checkWarehouseManageIsOpen(R.string.wms_transfer_hint) {
            needRefresh = true
            nav().navigateAction(R.id.action_inventoryQueryFragment_to_warehouseTransferBoxFragment, "box_code" to mCurrentEditData.getString("custom_order_sn"))
        }
    }

    //endregion

}
