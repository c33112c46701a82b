/*
 * Holds two composable lambdas as singletons: one that draws nothing and one that draws a
 * PositionItem from a long position text, a true flag and three fixed number strings.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import androidx.compose.runtime.Composable

/**
 * 选择货位
 */
@Suppress("ObjectPropertyName")
object ComposableSingletonsSelectPositionFragmentKt {
    internal val lambda_1: @Composable () -> Unit = {}

    internal val lambda_2: @Composable () -> Unit = {
        PositionItem(
            "A-1-1aA-1-1aA-1-1aA-1-1aA-1-1aA-1-1aA-1-1aA-1-1aA-1-1aA-1-1aA-1-1aA-1-1aA-1-1aA-1-1aA-1-1aA-1-1aA-1-1aA-1-1a",
            true,
            "10000",
            "2000",
            "12000"
        )
    }
}
