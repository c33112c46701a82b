/*
 * Holds one receipt menu entry, whose isClick flag defaults to true.
 */
package com.jalsania.erpwms.ui.fragment.receipt

data class ReceiptMenuBean(
    val receiptKey: ReceiptKey,
    var rId: Int,
    val label: String,
    var isClick: Boolean = true
)
