/*
 * On an error callback, ignores the message and calls the fragment's refreshWarehouse.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

//出错时刷新仓位
class ErrorRefreshAction(private var fragment: WarehouseAdjustFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.refreshWarehouse()
    }
}
