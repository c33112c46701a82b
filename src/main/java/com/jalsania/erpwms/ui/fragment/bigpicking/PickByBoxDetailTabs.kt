/*
 * Draws one Tab per title and marks as selected the tab whose index equals the pager's current
 * page. Clicking a tab launches a coroutine in the given scope that animates the pager to that
 * page, so the highlight follows the pager's page rather than the click itself.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class PickByBoxDetailTabs(
    private val tabs: List<String>,
    private val pagerState: PagerState,
    private val scope: CoroutineScope,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Tab index and page index are matched one to one, so titles must be listed in page order.
        tabs.forEachIndexed { index, title ->
            Tab(
                selected = pagerState.currentPage == index,
                onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                text = {
                    // Selected tab is drawn darker than the others
                    Text(
                        text = title,
                        color = if (pagerState.currentPage == index) Color(0xFF0B1019) else Color(0xFF888C94),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                    )
                },
            )
        }
    }
}
