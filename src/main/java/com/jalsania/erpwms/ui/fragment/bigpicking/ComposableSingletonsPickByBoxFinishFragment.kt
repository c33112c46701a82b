/*
 * Supplies two fixed row-scoped button labels, both at 16sp: continue picking in white and back
 * home in a custom color.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R

internal object `ComposableSingletons$PickByBoxFinishFragmentKt` {

    /**
     * Each val holds one lambda instance, so every reference gets the same object, and
     * stringResource reads the label from the composition's current resources.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.wms_continue_pick),
            color = Color.White,
            fontSize = 16.sp,
        )
    }

    internal val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.wms_back_home),
            color = Color(0xFF525966),
            fontSize = 16.sp,
        )
    }
}
