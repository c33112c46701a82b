/*
 * Turns a scanned code into a ProductScanBean using only the given rows. The bean holds a new list
 * that the caller may change without affecting items.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import com.jalsania.erpwms.data.model.bean.ProductScanBean
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem

/**
 * 备货单在本地单据明细中按条码查找商品，不请求服务器。
 */
object BeanFactory {

    /**
     * 取出 SKU 或 FNSKU 与 [barcode] 相同（不区分大小写、忽略首尾空白）的明细行，按单据中的顺序。
     * type 与界面的 viewType 一致：只匹配到一行为 1，否则为 2。isSuccess 为 false，由调用方决定。
     */
    fun findItemsAndDetermineType(barcode: String, items: List<ShelvesProductItem>): ProductScanBean {
        val code = barcode.trim()
        // A blank or whitespace-only code matches nothing, which gives an empty list and type 2.
        val matched = if (code.isEmpty()) {
            mutableListOf()
        } else {
            items.filter {
                it.sku.equals(code, ignoreCase = true) || it.fnsku.equals(code, ignoreCase = true)
            }.toMutableList()
        }
        return ProductScanBean(
            isSuccess = false,
            itemList = matched,
            type = if (matched.size == 1) 1 else 2
        )
    }
}
