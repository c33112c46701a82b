/*
 * Queries one shelves product through the fragment and passes a fallback that toasts an error
 * saying the current warehouse lacks this product.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem

class QueryProductAction(
    private val fragment: InventoryQueryFragment,
    private val item: ShelvesProductItem
) : () -> Unit {
    override fun invoke() {
        fragment.queryProduct(item) {
            "错误：当前仓库不存在该产品，请检查".toast()
        }
    }
}
