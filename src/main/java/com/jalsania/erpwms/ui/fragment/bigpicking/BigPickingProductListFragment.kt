/*
 * Shows the still-unpicked products of a wave picking task and sends the tapped row's index back
 * to the previous screen. The list comes from the serialized arguments when that list is
 * non-empty. Otherwise lazyLoadData asks the view model for it, picking both the request and the
 * key argument by picking type, and createObserver feeds the response into bindProductList.
 * Tapping a row that still has a waiting quantity posts a fragment result and navigates up.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.data.model.bean.ShipProductItem
import com.jalsania.erpwms.data.model.enums.PickingType
import com.jalsania.erpwms.databinding.FragmentBigPickingProductListBinding
import com.jalsania.erpwms.ui.adapter.BigPickingProductListAdapter
import com.jalsania.erpwms.viewmodel.state.BigPickDetailViewModel

/**
 * 波次拣货 - 产品列表页面
 *
 * 优先使用上游传入的产品列表，否则按拣货类型请求接口获取数据，
 * 点击某条产品后将索引回传给上一级页面并返回。
 */
class BigPickingProductListFragment : BaseWmsFragment<BigPickDetailViewModel, FragmentBigPickingProductListBinding>() {

    companion object {
        const val ARG_PICK_PRODUCT_LIST = "pick_product_list"
    }

    private var adapter: BigPickingProductListAdapter? = null

    private val pickingType: PickingType by lazy {
        // A missing arguments bundle or a missing key both fall back to the ShippingList type.
        PickingType.getPickingType(arguments?.getInt("pickingType", PickingType.ShippingList.type) ?: PickingType.ShippingList.type)
    }

    private val shipmentSn: String? by lazy {
        arguments?.getString("shipmentSn")
    }

    private val orderSn: String? by lazy {
        arguments?.getString("orderSn")
    }

    @Suppress("UNCHECKED_CAST")
    private val passedProductList: List<ShipProductItem> by lazy {
        // A missing or differently typed argument yields null through the safe cast, so the list
        // becomes empty and lazyLoadData falls back to a request.
        val list = arguments?.getSerializable(ARG_PICK_PRODUCT_LIST) as? ArrayList<ShipProductItem>
        list?.toList() ?: emptyList()
    }

    private var allProducts: List<ShipProductItem> = emptyList()

    override fun layoutId(): Int = R.layout.fragment_big_picking_product_list

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.click = ProxyClick()

        mViewModel.pickingType.value = pickingType

        adapter = BigPickingProductListAdapter(pickingType)
        mDatabind.rvList.init(this, adapter, false)
        adapter?.setOnItemClickListener { _, _, position ->
            val item = adapter?.data?.getOrNull(position) ?: return@setOnItemClickListener
            if (item.waitNum <= 0) {
                getString(R.string.wms_product_picked_done_tip).toast()
                return@setOnItemClickListener
            }
            // position indexes the adapter's filtered rows, not allProducts. With products A
            // (waitNum 0) and B (waitNum 2), tapping B sends 0, not its index 1 in the full list.
            setFragmentResult("big_pick_select_product_line", bundleOf(
                "pick_index" to position
            ))
            nav().navigateUp()
        }
    }

    override fun createObserver() {
        mViewModel.scanShipmentOrderWhbCodeLiveData.observe(this) {
            // 复用 BigPickDetailViewModel 的接口，结果直接填充本页列表
            bindProductList(it.list)
        }
    }

    override fun lazyLoadData() {
        // 如果上游已传入产品列表，直接渲染，不再请求接口
        if (passedProductList.isNotEmpty()) {
            bindProductList(passedProductList)
            return
        }
        when (pickingType) {
            PickingType.ShippingList -> {
                // A null or blank shipmentSn sends no request, so the list stays empty.
                shipmentSn?.takeIf { it.isNotBlank() }?.let { mViewModel.getScanShipmentOrderWhbCode(it) }
            }
            PickingType.PreparationList -> {
                orderSn?.takeIf { it.isNotBlank() }?.let { mViewModel.loadData(it) }
            }
            else -> {
                orderSn?.takeIf { it.isNotBlank() }?.let { mViewModel.getScanShipmentOrderWhbCode(it) }
            }
        }
    }

    /** 将产品列表渲染到列表并更新产品总数 */
    private fun bindProductList(sourceList: List<ShipProductItem>) {
        allProducts = sourceList
        // 仅展示未拣商品
        val data = sourceList.filter { it.waitNum > 0 }
        adapter?.setList(data)
        // The count covers every product, fully picked ones included. Five products with two fully
        // picked show three rows and a count of five.
        mDatabind.tvSummary.text = getString(R.string.wms_product_list_count_fmt, allProducts.size)
    }

    inner class ProxyClick {
        fun clickBack() {
            nav().navigateUp()
        }
    }
}
