package com.jalsania.erpwms.ui.fragment.inventory_query

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.galvevo.core.Cxt
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.ui.widget.compose.ShelvesSkuItem

/**
 * Draws one SKU row; tapping it ends the selection. Called from a lambda: a class implementing a
 * @Composable function type keeps an invoke the Compose compiler does not transform.
 */
internal class SelectSkuItemContent(private val fragment: InventorySelectSkuFragment) {
    @Composable
    operator fun invoke(
        index: Int, item: ShelvesProductItem
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = Color.White
        ) {

            ShelvesSkuItem(
                url = item.picUrl,
                text = item.productName,
                *arrayOf(
                    Cxt.getStr(R.string.wms_sku) to item.sku.setDefVal(),//产品sku
                    Cxt.getStr(R.string.wms_fn_sku) to item.fnsku.setDefVal(),//产品fnSku
                    Cxt.getStr(R.string.wms_store_desc) to item.sellerName.setDefVal(),//店铺
                    stringResource(R.string.wms_stock_label1) to item.total,               //实际库存
                    stringResource(R.string.wms_available_quantity_style1) to item.goodNum          //可用库存
                ),
                onClick = {
                    fragment.shareViewModel.setData(item)
                    fragment.nav().popBackStack()
                }
            )
        }
    }
}
