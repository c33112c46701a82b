/*
 * Shows the packing-inbound title bar with white text and icons, and its click pops the fragment's
 * navigation back stack.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ui.fragment.inventory_query.Toolbar

internal class ContentColorProvider(private val fragment: PackingOrderProductFragment) {
    @Composable
    operator fun invoke() {
        // Children such as the Toolbar that read LocalContentColor draw in white.
        CompositionLocalProvider(LocalContentColor provides Color.White) {
            Toolbar(stringResource(id = R.string.wms_packing_inbound), onClick = { fragment.nav().popBackStack() })
        }
    }
}
