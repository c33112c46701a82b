/*
 * Maps search field changes onto the view model: true stores the text in searchValue and reloads
 * with it, while false only clears searchValue and leaves any reload to the caller.
 */
package com.jalsania.erpwms.ui.fragment.receipt

internal class SearchValueChangeAction(
    private val fragment: ReceiptSelectSkuFragment,
) : (Boolean, String) -> Unit {
    override fun invoke(requestFocus: Boolean, text: String) {
        if (requestFocus) {
            fragment.mViewModel.searchValue.value = text
            fragment.doLoadData(searchText = text)
        } else {
            fragment.mViewModel.searchValue.value = ""
        }
    }
}
