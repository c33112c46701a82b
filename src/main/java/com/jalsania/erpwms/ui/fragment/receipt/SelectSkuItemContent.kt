/*
 * Draws one selectable SKU row, reading selection from the shared id list and wiring clicks to a
 * new ToggleSelectionAction. Because the list is snapshot state, a toggle recomposes the row,
 * which then builds a fresh action carrying the updated isSelected.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import com.galvevo.core.Cxt
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.ui.widget.compose.ReceiptSelectableSkuItem

internal class SelectSkuItemContent(
    private val selectedOrderItemIds: SnapshotStateList<String>,
    private val selectedItemMap: SnapshotStateMap<String, ShelvesProductItem>,
) {
    @Composable
    operator fun invoke(index: Int, item: ShelvesProductItem) {
        // Rows with a zero or negative waiting quantity emit nothing, so they cannot be selected
        // even though they stay in the list.
        if (item.waitQuantity <= 0) return
        val isSelected = item.orderItemId in selectedOrderItemIds
        ReceiptSelectableSkuItem(
            url = item.picUrl,
            text = item.productName,
            isSelected = isSelected,
            canSelect = true,
            params = *arrayOf(
                Cxt.getStr(R.string.wms_sku) to item.sku.setDefVal(),
                Cxt.getStr(R.string.wms_fn_sku) to item.fnsku.setDefVal(),
                Cxt.getStr(R.string.wms_store_desc) to item.sellerName.setDefVal(),
                Cxt.getStr(R.string.wait_quantity) to item.waitQuantity.toString()
                    .setDefVal("0"),
            ),
            onClick = ToggleSelectionAction(
                isSelected = isSelected,
                selectedOrderItemIds = selectedOrderItemIds,
                item = item,
                selectedItemMap = selectedItemMap
            ),
        )
    }
}
