/*
 * Works like ResetDataLambda: invoking it calls the view model's resetData.
 */
package com.jalsania.erpwms.ui.fragment.receipt

/**
 * 重置数据
 */
internal class ResetDataOnDismissLambda(
    private val fragment: ReceiptExamineFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.mViewModel.resetData()
    }
}
