/*
 * Builds a MyToolbar from a Context as a full-width 48 dp bar titled with the select-product
 * string. Its back action pops the fragment's navigation back stack.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import android.content.Context
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.jalsania.common.ext.nav
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ui.widget.MyToolbar

class SelectSkuToolbarFactory(private val fragment: TransferSelectSkuFragment) : (Context) -> MyToolbar {
    override fun invoke(context: Context): MyToolbar {
        return MyToolbar(context).apply {
            // dp2px converts 48 dp to pixels for the current screen density.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(48f))
            setTitle(StringUtils.getStr(this, R.string.wms_select_product))
            clickBackCall {
                fragment.nav().popBackStack()
            }
        }
    }
}
