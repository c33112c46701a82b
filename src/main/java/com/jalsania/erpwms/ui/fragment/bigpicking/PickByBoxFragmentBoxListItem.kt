/*
 * Renders one lazy list row by looking up the box at the given index and drawing its card with the
 * oversea flag.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.jalsania.erpwms.data.model.bean.WareHouseBoxItem

private class PickByBoxFragmentBoxListItem(
    private val items: List<WareHouseBoxItem>,
    private val fragment: PickByBoxFragment,
    private val isOversea: Boolean
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        i: Int
    ) {
        // The index must fall within items, which holds when the list's count equals items.size.
        val item = items[i]
        fragment.BoxItemCard(
            item = item,
            isOversea = isOversea
        )
    }

}
