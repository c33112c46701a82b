/*
 * Receipt kinds, each carrying an integer code from 1 to 4.
 */
package com.jalsania.erpwms.data.model.enums

enum class ReceiptType(val type:Int) {

    PURCHASE(1),            // 采购入库
    RECEIPT(2),             // 收货单
    TRANSFER(3),            // 调拨单
    PREPARE(4) ;
}
