/*
 * Adapts loadSkuList(false) to the suspend callback SkuLoadableList takes as loadMoreFalseCall.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

internal class LoadSkuListFalse(private val fragment: InventorySelectSkuFragment) :
    suspend () -> Unit {
    override suspend fun invoke() {
        fragment.mViewModel.loadSkuList(false)
    }
}
