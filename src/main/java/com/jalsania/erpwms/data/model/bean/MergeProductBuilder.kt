package com.jalsania.erpwms.data.model.bean

/**
 * Accumulator per merge key, used by mergeProductsByKey (PackingBoxRespKt.kt); baseProduct can be
 * reassigned and itemOrders grows in place.
 */
internal data class MergeProductBuilder(
    var baseProduct: Product,
    val itemOrders: MutableList<MergeProduct.ItemOrder>
)
