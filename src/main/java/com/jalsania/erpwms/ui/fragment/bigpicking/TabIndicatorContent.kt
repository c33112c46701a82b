/*
 * Draws the tab-row indicator under the tab at the pager's current page, inset by 8 dp on each
 * side and coloured ColorEtx.C005BF5.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalsania.erpwms.ui.theme.ColorEtx

internal class TabIndicatorContent(
    private val pagerState: PagerState,
) : @Composable (List<TabPosition>) -> Unit {
    @Composable
    override fun invoke(tabPositions: List<TabPosition>) {
        TabRowDefaults.Indicator(
            modifier = with(TabRowDefaults) {
                // tabPositions needs an entry for currentPage, or this lookup throws.
                Modifier
                    .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                    .padding(horizontal = 8.dp)
            },
            color = ColorEtx.C005BF5,
        )
    }
}
