/*
 * Pairs a list of items with a mutable refresh status, Other by default.
 */
package com.jalsania.erpwms.ui.composeui

data class SmartUiState<T>(
    var refreshStatus: RefreshStatus = RefreshStatus.Other,
    val data: List<T>
)
