/*
 * Removes the scanned product entry at the given index through the fragment.
 */
package com.jalsania.erpwms.ui.fragment.receipt

internal class RemoveScanItemAtLambda(private val fragment: ReceiptExamineFragment
) : Function1<Int, Unit> {
    override fun invoke(integer: Int) {
        fragment.removeProductScanDataItemAt(integer)
    }
}
