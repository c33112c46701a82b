/*
 * Holds one composable lambda that draws an empty box 2dp wide and 50dp tall, created once when
 * the object initialises.
 */
package com.jalsania.erpwms.ui.widget.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsSelectSKUKt{
    internal val lambda_1: @Composable () -> Unit = {
        //占位条目
        Box(Modifier.size(2.dp,50.dp))
    }
}
