/*
 * Ignores its string argument and calls the view model's finishReceipt, passing true.
 */
package com.jalsania.erpwms.ui.fragment.receipt

/**
 * 完成收货
 */
internal class FinishReceiptLambda(private val fragment: ReceiptExamineFragment) : Function1<String, Unit> {
    override fun invoke(string: String) {
        //完成收货
        fragment.mViewModel.finishReceipt(true)
    }
}
