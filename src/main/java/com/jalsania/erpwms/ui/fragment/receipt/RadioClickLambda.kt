/*
 * Sets box mode on the view model, clears apply info and scanned product data, then gives the same
 * flag to both list adapters when they exist.
 */
package com.jalsania.erpwms.ui.fragment.receipt

internal class RadioClickLambda(private val fragment: ReceiptExamineFragment,
                                private val isBox: Boolean): Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.mViewModel.setBoxModel(isBox)
        fragment.mViewModel.cleanApplyInfo()
        fragment.mViewModel.cleanProductScanData()
        fragment.receiptItemAdapter?.run {
            isBoxModel = isBox
            // Rebinds every row from 0 to itemCount so each row shows the new mode.
            notifyItemRangeChanged(0, itemCount)
        }
        fragment.goodsItemListAdapter?.run {
            isBoxModel = isBox
            notifyItemRangeChanged(0, itemCount)
        }
    }
}
