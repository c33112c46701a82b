/*
 * Renders one selectable SKU row for the take-stock picker as a white, full-width Surface that
 * wraps ShelvesSkuItem, labelled with the item's fields. Tapping the row hands the item to the
 * fragment's shared view model and then pops the back stack, so the earlier screen gets the
 * selection through that shared model.
 */
package com.jalsania.erpwms.ui.fragment.takestock

import android.text.TextUtils
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.galvevo.core.Cxt
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.InventoryCheckDetailRsp
import com.jalsania.erpwms.ui.widget.compose.ShelvesSkuItem

/**
 * Keeps the owning fragment so the click handler can reach its shared view model and its
 * navigation.
 */
internal class SelectSkuItemRow(
    private val fragment: TakeStockSelectSkuFragment
) {

    @Composable
    operator fun invoke(index: Int, item: InventoryCheckDetailRsp.Item) {
        Surface(modifier = Modifier.fillMaxWidth(), color = Color.White, content = {
            if (!TextUtils.isEmpty(item.bookInventory)) {
                ShelvesSkuItem(
                    url = item.picUrl,
                    text = item.productName,
                    *arrayOf(
                        Cxt.getStr(R.string.wms_sku) to item.sku.setDefVal(),
                        Cxt.getStr(R.string.wms_fn_sku) to item.fnsku.setDefVal(),
                        Cxt.getStr(R.string.wms_store_desc) to item.sellerName.setDefVal(),
                        Cxt.getStr(R.string.wms_account_stock) to item.bookInventory.toString()
                            .setDefVal("0")
                    ),
                    onClick = {
                        fragment.shareViewModel.setData(item)
                        fragment.nav().popBackStack()
                    }
                )
            } else {
                ShelvesSkuItem(url = item.picUrl,
                    text = item.productName,
                    *arrayOf(
                        Cxt.getStr(R.string.wms_sku) to item.sku.setDefVal(),
                        Cxt.getStr(R.string.wms_fn_sku) to item.fnsku.setDefVal(),
                        Cxt.getStr(R.string.wms_store_desc) to item.sellerName.setDefVal(),
                    ),
                    onClick = {
                        fragment.shareViewModel.setData(item)
                        fragment.nav().popBackStack()
                    })
            }
        })
    }
}
