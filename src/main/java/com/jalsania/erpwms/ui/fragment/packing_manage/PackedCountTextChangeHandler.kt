/*
 * Handles typed text for a row's packed count. It parses the text, then stores a copy of
 * currentItem with the new count through the view model. Finally it writes the parsed number back
 * to the text state. Empty text stores 0 but keeps the field empty. If parseInt throws on
 * non-numeric or out-of-range text, the exception is caught and printed, and nothing is stored.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import androidx.compose.runtime.MutableState
import com.blankj.utilcode.util.LogUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.data.model.bean.ProductModel

class PackedCountTextChangeHandler(
    private val fragment: CurrentPackedListFragment,
    private val index: Int,
    private val currentItem: ProductModel,
    private val textFieldDelegate: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        LogUtils.e("textChanged", text)
        try {
            if (text.isNotEmpty()) {
                // With out-packing open there is no upper limit on the typed count.
                if (fragment.mPackingViewModel.isOpenOutPacking()) {
                    // Parsing normalizes the text, so "07" is stored as 7 and the field then shows
                    // "7".
                    if (Integer.parseInt(text) == 0) {
                        fragment.mPackingViewModel.updateItem(index, currentItem.copy(packedCount = 0))
                        textFieldDelegate.setTextField("0")
                    } else {
                        fragment.mPackingViewModel.updateItem(index, currentItem.copy(packedCount = Integer.parseInt(text)))
                        textFieldDelegate.setTextField(Integer.parseInt(text).toString())
                    }
                } else if (Integer.parseInt(text) == 0) {
                    fragment.mPackingViewModel.updateItem(index, currentItem.copy(packedCount = 0))
                    textFieldDelegate.setTextField("0")
                } else if (Integer.parseInt(text) > currentItem.unPackedCount) {
                    fragment.getString(R.string.packing_count_more_than_wait_packing_count, currentItem.fnsku)
                        .toast()
                    fragment.mPackingViewModel.updateItem(index, currentItem.copy(packedCount = currentItem.unPackedCount))
                    textFieldDelegate.setTextField(currentItem.unPackedCount.toString())
                } else {
                    fragment.mPackingViewModel.updateItem(index, currentItem.copy(packedCount = Integer.parseInt(text)))
                    textFieldDelegate.setTextField(Integer.parseInt(text).toString())
                }
            } else {
                // The field stays empty rather than showing "0", so TextFieldDecorator's hint can
                // appear.
                fragment.mPackingViewModel.updateItem(index, currentItem.copy(packedCount = 0))
                textFieldDelegate.setTextField("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
