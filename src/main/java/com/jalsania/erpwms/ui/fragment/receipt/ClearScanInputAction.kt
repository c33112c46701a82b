/*
 * Empties the labelProductNo edit text and resets the view model's barcodeChange value to an empty
 * string.
 */
package com.jalsania.erpwms.ui.fragment.receipt

/**
 * 收货检查：清空扫码输入
 */
internal class ClearScanInputAction(
    private val fragment: ReceiptExamineFragment
) : () -> Unit {
    override fun invoke() {
        fragment.mDatabind.labelProductNo.setEditText("")
        fragment.mViewModel.barcodeChange.set("")
    }
}
