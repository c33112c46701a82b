/*
 * Passes the given index straight to removeProductScanDataItemAt, the same as
 * RemoveScanItemAtLambda.
 */
package com.jalsania.erpwms.ui.fragment.receipt

/**
 * 删除扫描数据中指定位置的条目
 *
 * @param fragment
 */
internal class RemoveScanItemLambda(private val fragment: ReceiptExamineFragment
) : Function1<Int, Unit> {
    override fun invoke(integer: Int) {
        fragment.removeProductScanDataItemAt(integer)
    }
}
