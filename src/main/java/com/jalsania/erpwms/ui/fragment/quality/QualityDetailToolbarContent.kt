/*
 * Renders the quality detail toolbar with the quality-management title; its back action calls the
 * fragment's doBack with true.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ui.fragment.inventory_query.Toolbar

@Composable
internal fun QualityDetailToolbarContent(fragment: QualityDetailFragment) {
    // Content inside reads white from LocalContentColor unless it sets its own color.
    CompositionLocalProvider(
        LocalContentColor provides Color.White
    ) {
        Toolbar(stringResource(id = R.string.wms_quality_management)) {
            fragment.doBack(true)
        }
    }
}
