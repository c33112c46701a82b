/*
 * Passes the state's refreshFlag to MyRefreshHeader, with true as its second argument.
 */
package com.jalsania.erpwms.ui.composeui

import androidx.compose.runtime.Composable

@Composable
fun RefreshColumnHeader(refreshState: SmartSwipeRefreshState) {
    MyRefreshHeader(refreshState.refreshFlag, true)
}
