/*
 * Shows the item lines of one shelving order, whose order number comes from a view model shared
 * under SHELVES_ITEM_KEY. The order type is read once from the arguments and given to both view
 * models in initView. It also picks the toolbar title and the second header label. On each resume,
 * lazyLoadData watches the shared order and requests its lines by order number, and the observer
 * in createObserver fills the header and list from the result.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.data.model.bean.ShelvesListBean
import com.jalsania.erpwms.databinding.FragmentShelvesDetailListBinding
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.adapter.ShelvesPrefixListAdapter
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesType.Companion.toShelvesType
import com.jalsania.erpwms.viewmodel.request.RequestShelvesViewModel
import com.jalsania.erpwms.viewmodel.request.SelectWhViewModel
import com.jalsania.erpwms.viewmodel.state.ShareViewModel

/**
 * 上架前缀列表，即订单明细
 */
const val SHELVES_ITEM_KEY = "SHELVES_ITEM_KEY"

const val SHELVES_TYPE = "SHELVES_TYPE"

class ShelvesPrefixListFragment : BaseWmsFragment<SelectWhViewModel, FragmentShelvesDetailListBinding>() {
    // 网络请求
    private val reqViewModel: RequestShelvesViewModel by viewModels()

    // 共享的上架单数据，数据变化时重新请求列表
    private val shelvesListBeanModel: ShareViewModel<ShelvesListBean> by shareViewModels(SHELVES_ITEM_KEY)

    /**
     * Lazy, so the arguments are read only on first use; with no arguments or no key, the
     * PurchaseOrder key 1 is used.
     */
    private val shelvesType by lazy {
        arguments?.getInt(SHELVES_TYPE, ShelvesType.PurchaseOrder.intKey) ?: ShelvesType.PurchaseOrder.intKey
    }

    override fun createObserver() {
        // Only successful states are handled, so a failed load leaves the header and list
        // unchanged. Only the first entry of listData is shown; any further orders returned are
        // ignored.
        reqViewModel.shelvesScanListLiveData.observe(this) { dataState ->
            if (dataState.isSuccess) {
                if (dataState.listData.isNotEmpty()) {
                    val shelvesBean = dataState.listData[0]
                    mViewModel.inOrder.set(shelvesBean.orderSn)
                    // 调拨单、备货单显示来源单号，其余显示供应商名字
                    if (shelvesType.toShelvesType() == ShelvesType.TransferOrder) {
                        mViewModel.supplierNameOb.set(shelvesBean.sourceSn)
                    } else if (shelvesType.toShelvesType() == ShelvesType.PrepareOrder) {
                        mViewModel.supplierNameOb.set(shelvesBean.sourceSn)
                    } else {
                        mViewModel.supplierNameOb.set(shelvesBean.supplierName)
                    }
                    mViewModel.shelfNum.set(shelvesBean.shelfNum.toString())
                    adapter?.setList(shelvesBean.itemList)
                } else {
                    // An empty result clears the list instead of keeping the previous order's
                    // items.
                    adapter?.setList(arrayListOf())
                }
            }
        }
    }

    private var adapter: ShelvesPrefixListAdapter? = null

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel

        // Both view models get the same key so the bindings and the request side agree on the
        // order type.
        mViewModel.shelvesType.value = shelvesType
        reqViewModel.shelvesTypeLiveData.value = shelvesType

        adapter = ShelvesPrefixListAdapter()
        mDatabind.rvList.init(this, adapter!!, false)

        // 代理点击
        mDatabind.click = ProxyClick()
        mDatabind.toolbar.setTitle(shelvesType.getShelvesTitle())
        LogUtils.e("shelvesType", shelvesType)
        // Follows the same three-way choice as the supplier field in createObserver: transfer
        // order label, stock list label, else vendor.
        mDatabind.t2.text = when {
            shelvesType.toShelvesType() == ShelvesType.TransferOrder -> {
                StringUtils.getStr(this, R.string.wms_transfer_order)
            }
            shelvesType.toShelvesType() == ShelvesType.PrepareOrder -> {
                StringUtils.getStr(this, R.string.wms_stock_list)
            }
            else -> {
                StringUtils.getStr(this, R.string.wms_vendor)
            }
        }
    }

    private fun getEmptyDataView(): View {
        val notDataView = layoutInflater.inflate(R.layout.item_empty_layout, mDatabind.rvList, false)
        notDataView.setOnClickListener { lazyLoadData() }
        return notDataView
    }

    override fun layoutId(): Int {
        return R.layout.fragment_shelves_detail_list
    }

    override fun lazyLoadData() {
        // onResume calls this each time, so old observers are removed first. Otherwise each return
        // to the screen would add another observer and send one more request per change.
        shelvesListBeanModel.data.removeObservers(this)
        shelvesListBeanModel.data.observe(this) {
            LogUtils.e("shelvesType", shelvesType)
            reqViewModel.getOrderListByScan(
                true,
                orderSn = it?.orderSn,
                type = shelvesType
            )
        }
    }

    override fun onResume() {
        super.onResume()
        lazyLoadData()
    }

    inner class ProxyClick {

        init {
            adapter?.setOnItemClickListener { _, _, _ -> }
        }

        /** 返回 */
        fun clickBack() {
            nav().navigateUp()
        }

        /** 确定 */
        fun clickConfirm() {
            // The type is forwarded under SHELVES_TYPE, the same key this fragment reads from its
            // own arguments.
            nav().navigateAction(
                R.id.action_shelvesDetailListFragment_to_shelvesManagerFragment,
                SHELVES_TYPE to shelvesType
            )
        }
    }
}
