/*
 * Holds one composable lambda that draws nothing.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import androidx.compose.runtime.Composable

internal object ComposableSingletonsPackingOrderProductFragmentKt {

    val `lambda-1`: @Composable () -> Unit = {
    }
}
