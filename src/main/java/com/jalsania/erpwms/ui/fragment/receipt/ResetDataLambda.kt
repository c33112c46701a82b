/*
 * Calls the view model's resetData when invoked and does nothing else.
 */
package com.jalsania.erpwms.ui.fragment.receipt

/**
 * 重置数据
 */
internal class ResetDataLambda(
    private val fragment: ReceiptExamineFragment
) : Function0<Unit> {
    override fun invoke() {
        fragment.mViewModel.resetData()
    }
}
