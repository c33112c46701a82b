/*
 * Forwards each string it receives to writeGoodProduct on the held goodProduct state.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState

class GoodProductListener(private val goodProduct: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        goodProduct.writeGoodProduct(it)
    }
}
