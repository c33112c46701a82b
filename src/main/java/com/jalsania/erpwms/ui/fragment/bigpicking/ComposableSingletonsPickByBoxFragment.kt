/*
 * Holds three row-scoped button labels, all at 18sp, for the reset, save-temporarily and
 * finish-picking actions. Reset uses a dark custom color, while the other two labels are white.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R

internal object `ComposableSingletons$PickByBoxFragmentKt` {

    /**
     * The RowScope receiver lets these lambdas be passed wherever a component's content slot is
     * declared as a row extension.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.wms_reset),
            color = Color(0xFF33363C),
            fontSize = 18.sp,
        )
    }

    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.wms_save_temp),
            color = Color.White,
            fontSize = 18.sp,
        )
    }

    /**
     * Like lambda-2, this label is white, so it stays readable only on a darker container.
     */
    internal val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.wms_finish_picking_action),
            color = Color.White,
            fontSize = 18.sp,
        )
    }
}
