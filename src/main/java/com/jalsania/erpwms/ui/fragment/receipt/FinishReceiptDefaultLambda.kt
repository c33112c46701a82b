/*
 * Ignores its string argument and calls the view model's no-argument finishReceipt.
 */
package com.jalsania.erpwms.ui.fragment.receipt

internal class FinishReceiptDefaultLambda(private val fragment: ReceiptExamineFragment) : Function1<String, Unit> {
    override fun invoke(string: String) {
        //完成收货
        fragment.mViewModel.finishReceipt()
    }
}
