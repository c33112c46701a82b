/*
 * Shows a paged, searchable list of receipts or quality inspection forms for packing inbound, lets
 * the user select several, and passes that selection to the detail screen. The view model holds
 * the loaded pages, the paging flags and selectedOrderList, and this fragment observes
 * orderListLiveData to fill the adapter. Selection toggles from the adapter update
 * selectedOrderList and the bottom bar. On commit the selection is copied into a keyed
 * ShareViewModel before navigating. isNeedReload makes the next onResume clear the selection and
 * reload from the first page.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.galvevo.core.tools.PhoneUtils
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.afterTextChange
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.data.model.bean.PackingBoxItem
import com.jalsania.erpwms.databinding.FragmentPackingInboundListBinding
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.adapter.PackingInboundListAdapter
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.ui.widget.PupPicker
import com.jalsania.erpwms.ui.widget.VerticalItemDecoration
import com.jalsania.erpwms.viewmodel.state.PackingInboundViewModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel

class PackingInboundFragment : BaseWmsFragment<PackingInboundViewModel, FragmentPackingInboundListBinding>() {

    /**
     * Keyed by the detail fragment's name so both screens reach the same instance, through which
     * the detail screen gets the selected boxes.
     */
    private val shareViewModel by shareViewModels<ShareViewModel<List<PackingBoxItem>>>("PackingInboundDetailFragment")

    /**
     * Null until initView runs, so adapter calls made before then do nothing.
     */
    private var adapter: PackingInboundListAdapter? = null
    override fun layoutId(): Int = R.layout.fragment_packing_inbound_list

    override fun lazyLoadData() {
    }

    /**
     * Starts true so the first onResume loads data; doCommit sets it again so coming back from the
     * detail screen starts with no selection and a fresh list.
     */
    private var isNeedReload = true

    override fun createObserver() {
        mViewModel.orderListLiveData.observe(this) { list ->
            mDatabind.smRefresh.finishRefresh()
            mDatabind.smRefresh.finishLoadMore()
            // Load more stays enabled only while the view model reports more pages.
            mDatabind.smRefresh.setNoMoreData(mViewModel.hasMore.not())
            /**
             * 由于重置select重置状态，需要从新同步上次选中的数据
             */
            mViewModel.selectedOrderList.forEachIndexed { index, packingBoxItem ->
                val newItem = list!!.find {
                    // Matches by orderSn because each reload delivers new item objects for the
                    // same orders.
                    it.orderSn == packingBoxItem.orderSn
                }
                newItem?.let {
                    it.isSelected = true
                    // Swapping in the fresh object keeps selectedOrderList holding the same
                    // instances the adapter shows; selected orders absent from this page stay as
                    // they were.
                    mViewModel.selectedOrderList[index] = it
                }

            }

            // A refresh replaces the list and recounts the bottom bar, while a later page is
            // appended and leaves the count unchanged.
            if (mViewModel.isRefresh) {
                refreshBottomView()
                adapter?.setList(list)
            } else {
                adapter?.addData(list!!)
            }
        }

    }

    override fun onResume() {
        if (isNeedReload) {
            isNeedReload = false
            // The selection is cleared before the reload, so no stale items get re-marked as
            // selected.
            mViewModel.selectedOrderList.clear()
            reloadListData()
        }
        super.onResume()
    }

    private fun reloadListData() {
        // Passes the trimmed search text so the reload keeps the current filter; load more passes
        // only the page flag.
        mViewModel.loadListByPage(true, mDatabind.scView.editText.trim().toString())
    }

    inner class ProxyClick {
        fun clickBack() {
            nav().navigateUp()
        }

        fun pickType() {
            activity?.let { it ->
                val sign = PupPicker(it)
                    .setCurrentText(mViewModel.selectLabel.get())
                    .setList(
                        mutableListOf(
                            StringUtils.getStr(this@PackingInboundFragment, R.string.purchase_order_receipt_no),
                            StringUtils.getStr(this@PackingInboundFragment, R.string.wms_quality_inspection_form)
                        )
                    )
                    .setCallbackListener { pop: String ->
                        if (pop != mViewModel.selectLabel.get()) {
                            // This runs only when the label actually changes: the adapter mode,
                            // view model state and tip text follow the new type, and the search
                            // box is emptied.
                            mViewModel.selectLabel.set(pop)
                            adapter?.isQualityType = mViewModel.isQualityType()
                            mViewModel.changeState()
                            updateTipsText()
                            mDatabind.scView.doFocus()
                            mDatabind.scView.setEditText("")

                        }
                    }
                // Opens the picker below the label, shifted 15dp to the left.
                sign.showAsDropDown(mDatabind.label, PhoneUtils.dp2px(-15f), PhoneUtils.dp2px(0f), Gravity.LEFT)
            }

        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()
        mDatabind.vm = mViewModel
        mDatabind.toolbar.title = StringUtils.getStr(this, R.string.wms_packing_inbound)
        mDatabind.toolbar.clickBackCall {
            nav().popBackStack()
        }
        initScanView()
        adapter = PackingInboundListAdapter(mViewModel.isQualityType())
        updateTipsText()
        mDatabind.rvList.init(this@PackingInboundFragment, adapter, false)
        mDatabind.rvList.addItemDecoration(
            VerticalItemDecoration(
                requireContext(),
                2, false
            )
        )
        adapter?.setEmptyView(getEmptyDataView())
        adapter?.setOnItemSelectedChangeListener {
            if (it.isSelected) {
                mViewModel.selectedOrderList.add(it)
            } else {
                mViewModel.selectedOrderList.remove(it)
            }
            refreshBottomView()
        }
        mDatabind.smRefresh.apply {

            // The reload keeps the search text, and resetNoMoreData re-enables load more after an
            // earlier last page.
            setOnRefreshListener {
                reloadListData()
                // The 2000 ms finishes stop the indicators even when no data arrives; the observer
                // ends them sooner when a page comes back.
                it.finishRefresh(2000)
                it.finishLoadMore(2000)
                mDatabind.smRefresh.resetNoMoreData()
            }
            setOnLoadMoreListener {
                mViewModel.loadListByPage(false)
                it.finishRefresh(2000)
                it.finishLoadMore(2000)
            }
            setEnableRefresh(true)
        }
        mDatabind.tvCommit.setOnClickListener {
            // On the first commit a one-button notice is shown first, and committing happens only
            // from its confirm callback, which also clears the first-show flag so later commits go
            // straight through.
            if (mViewModel.isFirstShow) {
                val requester =
                    ConfirmDialogFragment.newInstance(
                        "入库装箱提示",
                        "为确保箱库存均可用，只需将良品进行装箱，次品请勿装箱",
                        null,
                        "知道了"
                    )
                        .isShowCancel(false)
                requester.setConfirmListener {
                    mViewModel.resetFirstShow()
                    doCommit()
                }
                requester.show(childFragmentManager,"PackingInboundFragment")
            } else {
                doCommit()
            }
        }
    }

    private fun updateTipsText() {
        mDatabind.t1.text = if (mViewModel.isQualityType()) {
            "以下是关联采购单且已完成质检的质检单"
        } else {
            "以下是关联采购单且全部完成质检的收货单"
        }
    }

    private fun doCommit() {
        // toList hands over a separate copy, so clearing selectedOrderList in onResume does not
        // empty what the detail screen reads.
        shareViewModel.setData(mViewModel.selectedOrderList.toList())
        isNeedReload = true
        nav().navigateAction(
            R.id.packingInboundFragment_to_packingInboundDetailFragment,
            "is_quality" to mViewModel.isQualityType()
        )
    }

    private fun initScanView() {
        mDatabind.scView.clearBackground()
        mDatabind.scView.setClearListener {
            // Reloads the unfiltered list only when a search code is in effect, so clearing an
            // already empty box does no request.
            if (mViewModel.lastSearchCode.isNotEmpty()) {
                mViewModel.loadListByPage(true)
            }
        }
        mDatabind.scView.etText?.let { etText ->
            etText.afterTextChange { str ->
                if (mViewModel.lastSearchCode.isNotEmpty() && str.isEmpty()) {
                    mViewModel.loadListByPage(true)
                }
            }
        }
        // A scanned code starts a filtered search from the first page.
        mDatabind.scView.setScanListener { str ->
            mViewModel.loadListByPage(true, str)
        }
    }

    private fun refreshBottomView() {
        val selectedNum = mViewModel.selectedOrderList.size
        // Commit is enabled only with at least one selection; three selected items show as "(3)".
        mDatabind.tvCommit.isEnabled = selectedNum > 0
        mDatabind.tvSelectedNum.text = "(${selectedNum})"
    }

    private fun getEmptyDataView(): View {
        // Inflated with the list as parent only for layout params and not attached, since the
        // adapter places the empty view itself.
        return layoutInflater.inflate(
            R.layout.item_empty_layout,
            mDatabind.rvList as ViewGroup, false
        )
    }

}
