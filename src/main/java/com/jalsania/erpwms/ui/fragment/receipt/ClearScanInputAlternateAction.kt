/*
 * Does the same as ClearScanInputAction: it empties the labelProductNo edit text, then sets
 * barcodeChange to an empty string.
 */
package com.jalsania.erpwms.ui.fragment.receipt

/**
 * 收货检查：清空扫码输入
 */
internal class ClearScanInputAlternateAction(
    private val fragment: ReceiptExamineFragment
) : () -> Unit {
    override fun invoke() {
        fragment.mDatabind.labelProductNo.setEditText("")
        fragment.mViewModel.barcodeChange.set("")
    }
}
