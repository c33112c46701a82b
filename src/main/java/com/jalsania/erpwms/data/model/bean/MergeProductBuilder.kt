package com.jalsania.erpwms.data.model.bean

/**
 * Visible only in this file; baseProduct can be reassigned and itemOrders grows in place.
 */
private data class MergeProductBuilder(
    var baseProduct: Product,
    val itemOrders: MutableList<MergeProduct.ItemOrder>
)
