/*
 * Forwards each string it receives to writeBadProduct on the held badProduct state.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState

class BadProductListener(private val badProduct: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        badProduct.writeBadProduct(it)
    }
}
