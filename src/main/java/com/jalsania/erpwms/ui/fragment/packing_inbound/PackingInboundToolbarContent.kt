/*
 * Draws the packing inbound toolbar with a title from string resources, a ToolbarBackAction for
 * the navigation icon, and a TipsTextRow in the trailing lambda.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ui.fragment.inventory_query.Toolbar
import com.jalsania.erpwms.ui.widget.TipsTextRow

class PackingInboundToolbarContent(
    private val fragment: PackingInboundDetailFragment,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // White becomes the default content color for everything inside, so the title and the tips
        // row use it unless they set their own color.
        CompositionLocalProvider(LocalContentColor provides Color.White) {
            Toolbar(
                title = stringResource(R.string.wms_packing_inbound),
                onNavigationIconClick = ToolbarBackAction(fragment),
            ) {
                TipsTextRow(fragmentManager = fragment.childFragmentManager)
            }
        }
    }
}
