/*
 * Shows a paged list of shelving orders for one shelves type, and opens a detail screen when a row
 * is tapped or a code is scanned. The type comes from the "SHELVES_TYPE" argument and is pushed
 * into RequestShelvesViewModel. Results from its shelvesListLiveData either replace or extend the
 * adapter rows. The chosen order is passed to the next screen through a ShareViewModel keyed
 * "SHELVES_ITEM_KEY", so setData runs before every navigation. Data loads on the first lazy load
 * and again on every later resume.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import com.jalsania.erpwms.ui.fragment.shelves.ShelvesType.Companion.toShelvesType
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.galvevo.core.tools.PhoneUtils
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.app.ext.showToastOnly
import com.jalsania.erpwms.data.model.bean.ShelvesListBean
import com.jalsania.erpwms.databinding.FragmentShelvesListBinding
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.adapter.ShelvesListAdapter
import com.jalsania.erpwms.ui.widget.PupPicker
import com.jalsania.erpwms.viewmodel.request.RequestShelvesViewModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel
import com.jalsania.erpwms.viewmodel.state.ShelvesViewModel

class ShelvesListFragment : BaseWmsFragment<ShelvesViewModel, FragmentShelvesListBinding>() {
    private val reqViewModel: RequestShelvesViewModel by viewModels()
    private var adapter: ShelvesListAdapter? = null
    /**
     * Shared by key "SHELVES_ITEM_KEY" so the detail screens can read the bean stored here before
     * navigating.
     */
    val shelvesListBeanModel by shareViewModels<ShareViewModel<ShelvesListBean>>("SHELVES_ITEM_KEY")
    /**
     * Stays true until the first lazyLoadData, so onResume does not fetch a second time during the
     * initial show.
     */
    private var isFirst = true
    val shelvesType by lazy{
        // Falls back to PurchaseOrder's intKey when there are no arguments or the key is absent.
        arguments?.getInt("SHELVES_TYPE",ShelvesType.PurchaseOrder.intKey)?: ShelvesType.PurchaseOrder.intKey
    }

    override fun createObserver() {
        reqViewModel.shelvesListLiveData.observe(this) { resultState ->
            mDatabind.smRefresh.finishRefresh()
            mDatabind.smRefresh.finishLoadMore()
            // When hasMore is false, load-more is disabled and the no-more-data footer is shown.
            mDatabind.smRefresh.setNoMoreData(!resultState.hasMore)
            mDatabind.smRefresh.setEnableLoadMore(resultState.hasMore)
            if (resultState.isSuccess) {
                // A refresh result replaces the whole list, while a load-more result appends its
                // page.
                if (resultState.isRefresh) {
                    adapter?.setList(resultState.listData)
                }else{
                    adapter?.addData(resultState.listData)
                }
            } else {
                resultState.errMessage.showToastOnly()
            }
        }


    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.scView.clearBackground()
        mDatabind.scView.isAutoClearText(true)
        mDatabind.vm = mViewModel
        // getShelvesOrderList takes no type argument, so the type is set on the request model
        // before any fetch.
        reqViewModel.shelvesTypeLiveData.value = shelvesType
        mViewModel.initHintTxt(shelvesType)
        // The adapter must exist before ProxyClick is created, because ProxyClick's init attaches
        // the item click listener to it.
        adapter = ShelvesListAdapter(shelvesType.toShelvesType())
        mDatabind.rvList.init(this, adapter, false)
        val emptyView = getEmptyDataView()
        adapter?.setEmptyView(emptyView)
        mDatabind.smRefresh.setOnRefreshListener {
            reqViewModel.getShelvesOrderList(true)
            // The 2000 ms timeouts close the spinners even if no result ever arrives.
            it.finishRefresh(2000)
            it.finishLoadMore(2000)
        }
        mDatabind.smRefresh.setOnLoadMoreListener {
            reqViewModel.getShelvesOrderList(false)
            it.finishRefresh(2000)
            it.finishLoadMore(2000)
        }
        mDatabind.click = ProxyClick()
        mDatabind.scView.setScanListener{
            // The scanned text fills exactly one of the two codes and the other stays null; in
            // inbound mode, scanning "A1" gives inboundCode "A1" and stockInCode null.
            val isInbound = mViewModel.isInboundOrder.get()
            val inboundCode = if (isInbound) it else null
            val stockInCode = if (!isInbound) it else null
            LogUtils.e("setScanListener",stockInCode)

            reqViewModel.getOrderListByScan(true, inboundCode, stockInCode, shelvesType) {
                it?.list?.let{ list ->
                    if (list.isNotEmpty()){
                        mDatabind.scView.setEditText("")
                        // More than one match opens a picker, exactly one match navigates at once,
                        // and an empty or null list does nothing.
                        if (list.size > 1){
                            PickerProductItemFragment.newInstance(inboundCode,stockInCode,list,shelvesType).setItemClickListener { item ->
                                //状态需要传
                                shelvesListBeanModel.setData(item)
                                // The isScanQc check reads the scan result, not the picked item.
                                // The quality flag wins first, then the "documents" label opens
                                // the detail list, and any other label opens the detail screen
                                // marked as a product-code scan.
                                if (it.isScanQc == true) {
                                    nav().navigateAction(R.id.shelvesListFragment_to_ShelvesDetailFragment,
                                        "isQualityList" to true,
                                        "SHELVES_TYPE" to shelvesType)
                                }else if (mViewModel.selectLabel.get() == StringUtils.getStr(this, R.string.wms_documents)){
                                    nav().navigateAction(R.id.action_shelvesListFragment_to_shelvesDetailListFragment,
                                        "SHELVES_TYPE" to shelvesType)
                                }else{
                                    nav().navigateAction(R.id.shelvesListFragment_to_ShelvesDetailFragment,
                                        "isProductCodeScan" to true,
                                        "SHELVES_TYPE" to shelvesType)
                                }
                            }.show(childFragmentManager, "shelvesDialog")
                        }else{
                            // Uses the same three-way routing as the picker branch, applied to the
                            // single match.
                            list.firstOrNull()?.let { item ->
                                //状态需要传
                                shelvesListBeanModel.setData(item)
                                if (it.isScanQc == true) {
                                    nav().navigateAction(R.id.shelvesListFragment_to_ShelvesDetailFragment,
                                        "isQualityList" to true,
                                        "SHELVES_TYPE" to shelvesType)
                                }else if (mViewModel.selectLabel.get() == StringUtils.getStr(this, R.string.wms_documents)){
                                    nav().navigateAction(R.id.action_shelvesListFragment_to_shelvesDetailListFragment,
                                        "SHELVES_TYPE" to shelvesType)
                                }else{
                                    nav().navigateAction(R.id.shelvesListFragment_to_ShelvesDetailFragment,
                                        "isProductCodeScan" to true,
                                        "SHELVES_TYPE" to shelvesType)
                                }
                            }
                        }
                    }
                }
            }

        }

        reqViewModel.loadingChange.showDialog.observeInFragment(this) { msg ->
            showLoading(msg)
        }
        reqViewModel.loadingChange.dismissDialog.observeInFragment(this) {
            dismissLoading()
        }
        // Pull-to-refresh is disabled after its listener is set, so the shown fetch triggers are
        // load-more, lazyLoadData and resume.
        mDatabind.smRefresh.setEnableRefresh(false)
        mDatabind.toolbar.setTitle(shelvesType.getShelvesTitle())
    }

    override fun layoutId(): Int = R.layout.fragment_shelves_list


    override fun lazyLoadData() {
        reqViewModel.getShelvesOrderList(true)
        isFirst = false
    }

    /**
     * Tapping the empty view reloads the first page.
     */
    private fun getEmptyDataView(): View {
        val emptyView = layoutInflater.inflate(R.layout.item_empty_layout, mDatabind.rvList, false)
        emptyView.setOnClickListener {
            lazyLoadData()
        }
        return emptyView
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * Refocuses the scan field for the next scan and refetches page one on each return, for
     * example after coming back from a detail screen.
     */
    override fun onResume() {
        super.onResume()
        mDatabind.scView.doFocus()
        if (!isFirst) {
            lazyLoadData()
        }
    }


    /**
     * The layout uses this through mDatabind.click, so it is created after the adapter is set up.
     */
    inner class ProxyClick{
        init {
            adapter?.setOnItemClickListener { _, view, position ->
                adapter?.getItem(position)?.let {
                    shelvesListBeanModel.setData(it)
                    // A tapped row always opens the detail list, whatever label is selected.
                    nav().navigateAction(R.id.action_shelvesListFragment_to_shelvesDetailListFragment,
                        "SHELVES_TYPE" to shelvesType)
                }
            }
        }

        fun clickBack(){
            nav().navigateUp()
        }

        /**
         * Lets the user switch between the documents and product-number labels. changeState then
         * updates the view model's state and the scan field gets focus again.
         */
        fun pickType(){
            activity?.let { activity ->
                PupPicker(activity)
                    .setCurrentText(mViewModel.selectLabel.get())
                    .setList(
                        mutableListOf(
                            StringUtils.getStr(this@ShelvesListFragment, R.string.wms_documents),
                            StringUtils.getStr(this@ShelvesListFragment, R.string.wms_product_no)
                        )
                    )
                    .setCallbackListener { pop ->
                        mViewModel.selectLabel.set(pop)
                        mViewModel.changeState()
                        mDatabind.scView.doFocus()
                    }.showAsDropDown(
                        mDatabind.label,
                        PhoneUtils.dp2px(-15f),
                        PhoneUtils.dp2px(0f),
                        3
                    )
            }
        }
    }
}
