/*
 * Reacts to search input: a true flag posts the text to searchValue and reloads with true, while
 * false clears searchValue without reloading.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

class SearchChangeHandler(private val fragment: TransferSelectSkuFragment) : ((Boolean, String) -> Unit) {
    override fun invoke(search: Boolean, text: String) {
        if (search) {
            fragment.mViewModel.searchValue.postValue(text)
            fragment.mViewModel.loadSkuList(true)
        } else {
            fragment.mViewModel.searchValue.postValue("")
        }
    }
}
