/*
 * Suspend function object that calls the fragment view model's loadSkuList with true.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

class ReloadSkuListTrue(val fragment: TransferSelectSkuFragment) : (suspend () -> Unit) {
    override suspend operator fun invoke() {
        fragment.mViewModel.loadSkuList(true)
    }
}
