/*
 * Immutable row of product fields; most default to "-", but imageUrl and lockNum default to empty.
 */
package com.jalsania.erpwms.data.model.bean

data class IvtWhQueryBean(
    val productName: String = "-",
    val imageUrl: String = "",
    val sku: String = "-",
    val fnsku: String = "-",
    val storeName: String = "-",
    val whNum: String = "-",
    val lockNum: String = "",
)
