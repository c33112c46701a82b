/*
 * Builds the SKU picker's toolbar as a function from Context to MyToolbar: full width, 48dp high,
 * titled with the select-product string, with a back action that pops the fragment's back stack.
 */
package com.jalsania.erpwms.ui.fragment.takestock

import android.content.Context
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.jalsania.common.ext.nav
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ui.widget.MyToolbar

internal class SelectSkuToolbarFactory(
    private  val fragment: TakeStockSelectSkuFragment
) : (Context) -> MyToolbar {
    override fun invoke(context: Context): MyToolbar {
        return MyToolbar(context).apply {
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(48f))
            setTitle(StringUtils.run { getStr(R.string.wms_select_product) })
            clickBackCall {
                fragment.nav().popBackStack()
            }
        }
    }
}
