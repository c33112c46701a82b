/*
 * Defines the three bottom bar button labels of PickByBoxFragment as extension composables, each
 * showing one string resource at 18sp. The receiver is not read; it only limits where the labels
 * can be called.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R

/**
 * Labels of the bottom bar buttons of [PickByBoxFragment]: reset is dark text on a white button,
 * save and finish are white text on coloured buttons.
 */
@Composable
internal fun PickByBoxFragment.resetButtonText() {
    // Dark grey is used here because the reset button is white.
    Text(
        text = stringResource(id = R.string.wms_reset),
        color = Color(0xFF33363C),
        fontSize = 18.sp,
    )
}

@Composable
internal fun PickByBoxFragment.saveButtonText() {
    // Saves without finishing, as the wms_save_temp resource name suggests.
    Text(
        text = stringResource(id = R.string.wms_save_temp),
        color = Color.White,
        fontSize = 18.sp,
    )
}

@Composable
internal fun PickByBoxFragment.finishButtonText() {
    Text(
        text = stringResource(id = R.string.wms_finish_picking_action),
        color = Color.White,
        fontSize = 18.sp,
    )
}
