/*
 * Holds a single row-scoped label for the start-pick action, white at 18sp and bold.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R

internal object `ComposableSingletons$PickByBoxPrefixFragmentKt` {

    /**
     * Unlike the other labels here, this one sets a font weight.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.wms_start_pick),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
        )
    }
}
