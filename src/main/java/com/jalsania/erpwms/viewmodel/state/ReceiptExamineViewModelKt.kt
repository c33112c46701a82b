/*
 * Defines receipt examination key constants and helpers for orderItemId values that may end in "$"
 * plus a good (1) or bad (2) marker. getOrderItemCatId builds such an id, getOrderItemIdOrigin
 * strips the marker, resolveTransferBinType recovers the type and resolveTransferWaitQuantity
 * gives the outstanding count for it. The last functions are parameter-style forms of the
 * extensions with distinct JVM names.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import kotlin.ranges.coerceAtLeast

const val RECEIPT_EXAMINE_INFO: String = "receipt_examine_info"

const val RECEIPT_EXAMINE_TYPE: String = "receipt_examine_type"

/**
 * 良品不良品各自对应的ID添加的类型标识,1为良品,2为不良品
 */
const val RECEIPT_BOX_TYPE: String = "receipt_box_type"

/**
 * 良品不良品是否可用
 */
const val RECEIPT_BOX_TYPE_VALID: String = "receipt_box_type_valid"

/**
 * Keeps the text before the first "$", so "A12$2" gives "A12"; an id without "$" is returned
 * whole.
 */
fun ShelvesProductItem.getOrderItemIdOrigin(): String {
    val index = orderItemId.indexOf("$")

    return if (index != -1) {
        orderItemId.substring(0, index)
    } else {
        orderItemId
    }
}

fun ShelvesProductItem.getOrderItemCatId(): String {
    // Builds the origin id plus "$" and binType when that is 1 or 2, else 0, so "A12$1" with
    // binType 2 gives "A12$2" and with a null binType gives "A12$0".
    return "${orderItemId.getOrderItemIdOrigin()}$${binType.takeIf { it == 1 || it == 2 } ?: 0}"
}

/**
 * 通过ID获取对应数据源中原始ID
 */
fun String.getOrderItemIdOrigin(): String {
    val index = this.indexOf("$")

    return if (index != -1) {
        //调拨ID与服务器返回的相比，多带了1或者2[对应良品不良品]
        this.substring(0, index)
    } else {
        //其他类型直接使用
        this
    }
}

// binType不是1或2时，从orderItemId最后一个$后的后缀解析
fun ShelvesProductItem.resolveTransferBinType(defaultBinType: Int = 1): Int {
    return when {
        binType == 1 || binType == 2 -> binType ?: defaultBinType
        else -> {
            // Uses the last "$" and needs at least one character after it; a missing, non-numeric
            // or other suffix falls back to defaultBinType, so "A12$5" gives 1.
            val suffixIndex = orderItemId.lastIndexOf("$")
            val suffix = orderItemId
                .takeIf { suffixIndex != -1 && suffixIndex < it.length - 1 }
                ?.substring(suffixIndex + 1)
                ?.toIntOrNull()
            when (suffix) {
                1, 2 -> suffix ?: defaultBinType
                else -> defaultBinType
            }
        }
    }
}

internal fun ShelvesProductItem.resolveTransferWaitQuantity(targetBinType: Int): Int {
    return when (targetBinType) {
        // Remaining good or bad quantity is never negative, so 5 planned and 7 received gives 0.
        1 -> (productGoodNum - receivedGoodNum).coerceAtLeast(0)
        2 -> (productBadNum - receivedBadNum).coerceAtLeast(0)
        else -> waitQuantity
    }
}

/**
 * 参数式写法，与上面对应的扩展函数相同。
 */
@JvmName("getOrderItemIdOriginOf")
fun getOrderItemIdOrigin(item: ShelvesProductItem): String = item.getOrderItemIdOrigin()

@JvmName("getOrderItemIdOriginOf")
fun getOrderItemIdOrigin(orderItemId: String): String = orderItemId.getOrderItemIdOrigin()

@JvmName("getOrderItemCatIdOf")
fun getOrderItemCatId(item: ShelvesProductItem): String = item.getOrderItemCatId()

@JvmName("resolveTransferBinTypeOf")
fun resolveTransferBinType(item: ShelvesProductItem, defaultBinType: Int = 1): Int =
    item.resolveTransferBinType(defaultBinType)

@JvmName("resolveTransferWaitQuantityOf")
fun resolveTransferWaitQuantity(item: ShelvesProductItem, targetBinType: Int): Int =
    item.resolveTransferWaitQuantity(targetBinType)
