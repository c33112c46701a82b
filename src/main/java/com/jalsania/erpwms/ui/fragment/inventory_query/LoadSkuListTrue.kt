/*
 * Adapts loadSkuList(true) to the suspend callback SkuLoadableList takes as loadMoreTrueCall.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

internal class LoadSkuListTrue(private val fragment: InventorySelectSkuFragment) :
    suspend () -> Unit {
    override suspend fun invoke() {
        fragment.mViewModel.loadSkuList(true)
    }
}
