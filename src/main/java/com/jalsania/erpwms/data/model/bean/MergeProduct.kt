/*
 * Holds one product entry as plain serializable data: identifiers, seller, good-piece counts,
 * carton dimensions kept as strings, and two nested lists of box specs and per-order items.
 */
package com.jalsania.erpwms.data.model.bean

import java.io.Serializable

data class MergeProduct(
    var sku: String = "",
    var num: Int = 0,
    var productName: String = "",
    var productId: Int = 0,
    var picUrl: String = "",
    var fnsku: String = "",
    var sellerId: String = "",
    var sellerName: String = "",
    var productGoodNum: Int = 0,
    var productBoxGoodNum: Int = 0,
    var ppsId: String = "",
    var specTitle: String = "",
    var cgBoxLength: String = "",
    var cgBoxWidth: String = "",
    var cgBoxHeight: String = "",
    var cgBoxWeight: String = "",
    var quantityPerCase: Int = 0,
    var casesNum: Int = 0,
    var specPackList: MutableList<BoxSpec> = mutableListOf<BoxSpec>(),
    val itemOrder: MutableList<ItemOrder> = mutableListOf<ItemOrder>()
) : Serializable {

    /**
     * Implements Serializable because Java serialization of the enclosing itemOrder list requires
     * it; orderType defaults to 1, while every other field defaults to zero or empty.
     */
    data class ItemOrder(
        var qcSn: String = "",
        var orderItemId: Int = 0,
        var orderType: Int = 1,
        var sku: String = "",
        var num: Int = 0,
        var productGoodNum: Int = 0,
        var productBoxGoodNum: Int = 0
    ) : Serializable
}
