/*
 * Holds a product's identity, seller and counts as a serializable record; productTempNum is
 * Compose state starting at 1, so composables reading it recompose when it changes.
 */
package com.jalsania.erpwms.data.model.bean

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import java.io.Serializable

data class MixProduct(
    var sku: String = "",
    var productName: String = "",
    var productId: Int = 0,
    var picUrl: String = "",
    var fnsku: String = "",
    var sellerId: String = "",
    var sellerName: String = "",
    var productGoodNum: Int = 0,
    var productTempNum: MutableState<Int> = mutableIntStateOf(1),
    ) : Serializable
