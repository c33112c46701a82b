/*
 * Shared action for preview items; invoking it does nothing.
 */
package com.jalsania.erpwms.ui.widget.compose

/**
 * 可选sku预览条目
 */
object ReceiptSelectableSkuItemPreviewAction :()->Unit {
    override fun invoke() {
    }
}
