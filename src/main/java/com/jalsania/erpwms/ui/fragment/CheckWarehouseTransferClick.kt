/*
 * Starts MainViewModel's warehouse-transfer check on click, handing the result to
 * WarehouseTransferResultHandler.
 */
package com.jalsania.erpwms.ui.fragment

import com.jalsania.erpwms.viewmodel.state.MainViewModel

class CheckWarehouseTransferClick(private val fragment: MainFragment) : () -> Unit {
    override fun invoke() { (fragment.mViewModel as MainViewModel).checkWarehouseTransfer(WarehouseTransferResultHandler(fragment)) }
}
