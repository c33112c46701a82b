package com.jalsania.erpwms.ui.fragment.stock_adjust

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Surface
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
 * Renders one ShelvesProductItem row; tapping it returns the item to the previous screen. Called
 * from a lambda: a class implementing a @Composable function type keeps an invoke the Compose
 * compiler does not transform.
 */
class SelectSkuItem(private val fragment: TransferSelectSkuFragment) {
    @androidx.compose.runtime.Composable
    operator fun invoke(index: Int, item: ShelvesProductItem) {
        Surface(
            modifier = Modifier.fillMaxWidth(), color = Color.White
        ) {
            // Label/value pairs appear in this order; text fields pass through setDefVal,
            // quantities are shown unchanged.
            ShelvesSkuItem(item.picUrl, item.productName, *arrayOf(
                Cxt.getStr(R.string.wms_sku) to item.sku.setDefVal(),
                Cxt.getStr(R.string.wms_fn_sku) to item.fnsku.setDefVal(),
                Cxt.getStr(R.string.wms_store_desc) to item.sellerName.setDefVal(),
                stringResource(R.string.wms_stock_label1) to item.total,
                stringResource(R.string.wms_available_quantity_style1) to item.goodNum,
            ), onClick = {
                fragment.shareViewModel.setData(item)
                fragment.nav().popBackStack()
            })
        }
    }
}
