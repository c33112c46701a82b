/*
 * Runs the same check as ItemsEnableConfirmLambda: it turns isEnableConfirmClick on when any
 * item's receiptQuantity is above 0; itemList must be non-null.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import com.jalsania.erpwms.data.model.bean.ProductScanBean

internal class ScanEnableConfirmLambda(private val bean: ProductScanBean,
                                       private val fragment: ReceiptExamineFragment
): Function0<Unit> {
    override fun invoke() {
        checkItems()
    }

    private fun checkItems() {
        // An empty list sets nothing, so the flag keeps its old value.
        for (item in bean.itemList!!) {
            if (item.receiptQuantity > 0) {
                fragment.mViewModel.isEnableConfirmClick.set(true)
                return
            }
            fragment.mViewModel.isEnableConfirmClick.set(false)
        }
    }

}
