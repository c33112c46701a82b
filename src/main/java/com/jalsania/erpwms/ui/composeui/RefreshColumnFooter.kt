/*
 * Passes the state's loadMoreFlag to MyRefreshFooter, with true as its second argument.
 */
package com.jalsania.erpwms.ui.composeui

import androidx.compose.runtime.Composable

@Composable
fun RefreshColumnFooter(refreshState: SmartSwipeRefreshState) {
    MyRefreshFooter(refreshState.loadMoreFlag, true)
}
