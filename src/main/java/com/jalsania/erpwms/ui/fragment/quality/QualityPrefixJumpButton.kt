/*
 * Draws a full-width button pinned to the bottom centre of an enclosing Box, and runs the supplied
 * jump callback on each tap. The BoxScope is passed in and kept so that the BoxScope-only align
 * modifier can be built outside the Box's own content lambda.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalsania.erpwms.R
import com.jalsania.erpwms.ktx.shape
import com.jalsania.erpwms.ui.theme.ColorEtx
import com.jalsania.erpwms.ui.theme.Variables

class QualityPrefixJumpButton(private val boxScope: BoxScope, private val jump: () -> Unit) {
    @Composable
    operator fun invoke() {
        Button(
            onClick = { jump() },
            modifier = with(boxScope) {
                // Padding comes before height, so the 48dp is the button itself and the whole
                // footprint is 12+48+12 = 72dp tall and the Box width minus 32dp.
                Modifier
                    .padding(vertical = 12.dp, horizontal = 16.dp)
                    .height(48.dp)
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
            },
            colors = ButtonDefaults.buttonColors(
                contentColor = Variables.B800,
                containerColor = Variables.B600,
                disabledContentColor = ColorEtx.C005BF5.copy(alpha = 0.2f),
                disabledContainerColor = ColorEtx.C005BF5.copy(alpha = 0.2f)
            ),
            shape = 4.shape()
        ) {
            Text(text = stringResource(id = R.string.wms_add_line), fontSize = 14.sp)
        }
    }
}
