/*
 * Handles Searcher input: when ready, it posts the text and reloads with true; otherwise it clears
 * the stored search.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import android.annotation.SuppressLint

internal class SelectSkuSearchCallback(private val fragment: InventorySelectSkuFragment) :
    (Boolean, String) -> Unit {

    @SuppressLint("NullSafeMutableLiveData")
    override fun invoke(readyToSearch: Boolean, content: String) {
        if (readyToSearch) {
            fragment.mViewModel.searchValue.postValue(content)
            fragment.mViewModel.loadSkuList(true)
        } else {
            // Clearing resets only the text; the current list stays until the next search or load.
            fragment.mViewModel.searchValue.postValue("")
        }
    }
}
