/*
 * Builds the toolbar view that AndroidView embeds at the top of the screen, with the
 * select-product title and a back handler that pops the fragment's back stack.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import android.content.Context
import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ui.widget.MyToolbar

internal class ToolbarFactory(
    private val fragment: ReceiptSelectSkuFragment,
) : (Context) -> MyToolbar {
    override fun invoke(context: Context): MyToolbar {
        return MyToolbar(context).also {
            // Full width with a fixed 48dp height, which SizeUtils.dp2px converts to pixels.
            it.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                SizeUtils.dp2px(48f)
            )
            it.setTitle(StringUtils.getStr(it, R.string.wms_select_product))
            it.clickBackCall(PopBackStackAction(fragment))
        }
    }
}
