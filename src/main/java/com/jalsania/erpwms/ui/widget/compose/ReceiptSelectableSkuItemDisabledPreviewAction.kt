/*
 * Shared action for disabled preview items; invoking it does nothing.
 */
package com.jalsania.erpwms.ui.widget.compose

/**
 * 可选sku预览条目 无法点击
 */
object ReceiptSelectableSkuItemDisabledPreviewAction :()->Unit {
    override fun invoke() {
    }
}
