/*
 * Invoked as a no-argument function, it asks the view model to confirm shelving and hands along
 * the box-code state for the result handler.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import androidx.compose.runtime.MutableState

/**
 * 确认上架
 */
internal class ConfirmShelvesAction (
    private val fragment: WarehouseTransferBoxFragment,
    private val whbCodeDelegate: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        fragment.mViewModel.confirmShelves(ConfirmShelvesResultHandler(fragment, whbCodeDelegate))
    }
}
