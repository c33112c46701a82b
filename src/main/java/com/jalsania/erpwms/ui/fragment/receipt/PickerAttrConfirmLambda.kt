/*
 * On confirm, stores pop as the inventory attribute, then empties the scan-mode selection, the
 * right goods list and the scanned product data, and clears isShowByScan.
 */
package com.jalsania.erpwms.ui.fragment.receipt

internal class PickerAttrConfirmLambda(
    private val fragment: ReceiptExamineFragment,
    private val pop: String
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.mViewModel.inventoryAttribute.set(pop)
        fragment.selectedSkuListForScanMode = emptyList()
        fragment.rightGoodsItemListAdapter?.setList(emptyList())
        fragment.mViewModel.cleanProductScanData()
        fragment.mViewModel.isShowByScan.set(false)
    }
}
