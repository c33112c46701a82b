/*
 * On a scan error callback, drops the message text and calls the fragment's refreshWarehouse.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

//扫描出错时刷新仓位
class ScanErrorRefreshAction(private var fragment: WarehouseAdjustFragment) : (String) -> Unit {
    override fun invoke(it: String) {
        fragment.refreshWarehouse()
    }
}
