/*
 * Loads the next page by calling doLoadData with isRefresh false and no search text.
 */
package com.jalsania.erpwms.ui.fragment.receipt

internal suspend fun ReceiptSelectSkuFragment.reloadSkuListNotRefresh() {
    doLoadData(isRefresh = false)
}
