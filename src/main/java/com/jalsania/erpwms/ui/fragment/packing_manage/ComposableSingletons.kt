/*
 * Holds a composable lambda in a singleton, so one shared instance renders the white fill label
 * with small padding.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ktx.TextSimple

/**
 * The holder itself has no state beyond its nested objects.
 */
object ComposableSingletons {
    /**
     * lambda_1 is a var, so reassigning it changes the label for every reader of this object.
     */
    object PackingFragmentKt {
        // White "fill" label with small padding
        internal var lambda_1: @Composable () -> Unit = {
            val text = stringResource(R.string.wms_fill)
            TextSimple(
                Modifier.padding(horizontal = 4.dp, vertical = 2.dp),
                text,
                color = Color.White
            )
        }
    }
}
