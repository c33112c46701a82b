/*
 * Builds the screen's title bar as a classic MyToolbar view embedded in Compose through
 * AndroidView. The factory runs when AndroidView creates the view and gives it a full-width 48dp
 * height, the select-product title and a back action that pops the fragment's back stack.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import android.content.Context
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.blankj.utilcode.util.SizeUtils
import com.jalsania.common.ext.nav
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ui.widget.MyToolbar

@Composable
internal fun Toolbar(fragment: InventorySelectSkuFragment) {
    AndroidView(
        modifier = Modifier.fillMaxWidth(),
        factory = SelectSkuToolbarFactory(fragment)
    )
}

internal class SelectSkuToolbarFactory(private val fragment: InventorySelectSkuFragment) :
    (Context) -> MyToolbar {
    override fun invoke(context: Context): MyToolbar {
        return MyToolbar(context).apply {
            // dp2px converts 48dp to pixels for the current display density, since LayoutParams
            // take pixels.
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(48f)
            )
            setTitle(StringUtils.getStr(this, R.string.wms_select_product))
            clickBackCall {
                fragment.nav().popBackStack()
            }
        }
    }
}
