/*
 * Closes the fragment's product list popup, and does nothing while none exists.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

//关闭产品列表弹出框
class ProductListDismissAction(private var fragment: WarehouseAdjustFragment) : () -> Unit {
    override fun invoke() {
        fragment.mProductListWindow?.dismiss()
    }

}
