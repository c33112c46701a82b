/*
 * Composable body for one row of the packed-product list. It casts the row's entry to ProductModel
 * and keeps the row's count text in remembered state. It then passes that state and a remembered
 * PackedCountChangeHandler to PackedListItemContent inside a white Surface. items and mData are
 * both read at the same index, so the two lists must stay aligned.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.jalsania.erpwms.data.model.bean.ProductModel

class IndexedItemContent(
    private val items: List<Any?>,
    private val mData: List<ProductModel>,
    private val fragment: CurrentPackedListFragment
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index] as ProductModel
        // Seeded once from mData. After that, only the effect below or the handlers change it.
        val textFieldDelegate = remember {
            mutableStateOf(mData[index].packedCount.toString())
        }
        // Runs again whenever this item's packedCount changes, passing mData, the index and the
        // text state to syncPackedCount.
        LaunchedEffect(
            item.packedCount
        ) {
            syncPackedCount(mData, index, textFieldDelegate)
        }
        // remember has no key, so the handler keeps the item from this slot's first composition.
        // Callers read it from the state when they run.
        val onClickAddDelegate = remember {
            mutableStateOf<(Int, Boolean) -> Unit>(
                PackedCountChangeHandler(
                    mData,
                    fragment,
                    item,
                    textFieldDelegate
                )
            )
        }
        Surface(
            color = Color.White,
            content = {
                PackedListItemContent(
                    item,
                    fragment,
                    index,
                    onClickAddDelegate,
                    textFieldDelegate
                )
            }
        )

    }
}
