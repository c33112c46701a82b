/*
 * Reloads the first page with no search text by using doLoadData's defaults.
 */
package com.jalsania.erpwms.ui.fragment.receipt

internal suspend fun ReceiptSelectSkuFragment.reloadSkuList() {
    doLoadData()
}
