/*
 * On each call, logs per-SKU counts from the fragment's product list, then reloads the list layout
 * with the shipment product list that AdjustBoxViewModel builds from that same list.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.blankj.utilcode.util.LogUtils
import com.jalsania.erpwms.app.ext.ListLayout
import com.jalsania.erpwms.data.model.bean.ProductModel
import com.jalsania.erpwms.viewmodel.state.AdjustBoxViewModel

class ProductListRefresher(
    private val fragment: AdjustBoxFragment,
    private val listLayout: ListLayout<ProductModel>
) : (ProductModel) -> Unit {

    override fun invoke(it: ProductModel) {
        // Log total, taken-out and remaining counts per SKU before refreshing the list
        val sb = StringBuilder()
        // Remaining is total minus taken out: 3 box-packed plus 2 packed with 1 taken out logs
        // total 5 and remaining 4.
        fragment.mProductListViewModel.productList.forEach { model ->
            sb.append(model.sku)
                .append("->")
                .append("总数：" + (model.boxPackedCount + model.packedCount))
                .append("取出：" + model.takeOutCount)
                .append("剩余：" + (model.boxPackedCount + model.packedCount - model.takeOutCount))
                .append("\n")
        }
        LogUtils.e("ListLayout", sb)
        // The cast throws ClassCastException unless the fragment's mViewModel is an
        // AdjustBoxViewModel.
        listLayout.setData(
            (fragment.mViewModel as AdjustBoxViewModel).getShipmentProductList(
                fragment.mProductListViewModel.productList
            )
        )
    }

}
