/*
 * Applies a one-step change to a row's packed count, mutating mData's item in place. It stores the
 * result through the packing view model and mirrors it into the row's text state. When out-packing
 * is not open, a result above the item's unpacked count is capped at that count with a toast. A
 * result of zero or less stores 0 and clears the text.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import androidx.compose.runtime.MutableState
import com.blankj.utilcode.util.LogUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.data.model.bean.ProductModel

class PackedCountChangeHandler(
    private val mData: List<ProductModel>,
    private val fragment: CurrentPackedListFragment,
    private val currentItem: ProductModel,
    private val textFieldDelegate: MutableState<String>
) : (Int, Boolean) -> Unit {
    override fun invoke(index: Int, isAdd: Boolean) {
        // Indexes outside mData are ignored without any update.
        if (mData.size > index) {
            val item = mData[index]
            // Starts from mData's current value. For example, packedCount 3 gives 4 on add and 2
            // on remove.
            val newValue = if (isAdd) item.packedCount + 1 else item.packedCount - 1
            if (newValue > 0) {
                item.apply {
                    if (!fragment.mPackingViewModel.isOpenOutPacking()) {
                        // The limit comes from currentItem, the item captured when the handler was
                        // built. With unPackedCount 5 and newValue 6, it shows a toast, stores 5
                        // and sets the text to 5.
                        if (newValue > currentItem.unPackedCount) {
                            fragment.getString(R.string.packing_count_more_than_wait_packing_count, currentItem.fnsku)
                                .toast()
                            packedCount = currentItem.unPackedCount
                            fragment.mPackingViewModel.updateItem(index, item)
                            textFieldDelegate.setTextField(currentItem.unPackedCount.toString())
                        } else {
                            packedCount = if (newValue < 0) 0 else newValue
                            fragment.mPackingViewModel.updateItem(index, this)
                            textFieldDelegate.setTextField(newValue.toString())
                        }
                    } else {
                        packedCount = if (newValue < 0) 0 else newValue
                        fragment.mPackingViewModel.updateItem(index, this)
                        textFieldDelegate.setTextField(newValue.toString())
                    }

                }
                LogUtils.e("newValue", newValue)
            } else {
                // Removing from 1 gives 0, which stores 0 and leaves the field empty rather than
                // showing "0".
                item.apply {
                    packedCount = if (newValue < 0) 0 else newValue
                    fragment.mPackingViewModel.updateItem(index, this)
                    textFieldDelegate.setTextField("")
                }
            }
        }
    }
}
