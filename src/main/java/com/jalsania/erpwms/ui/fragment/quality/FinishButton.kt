/*
 * Draws a full-width finish button inside a column whose scope is handed in at construction. A
 * click is forwarded to the injected callback. The enabled flag is read from observable state
 * while composing, so the button recomposes and toggles as that state changes. Background and
 * content colours share one theme colour, shown at half alpha when disabled.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.jalsania.erpwms.ui.theme.ColorEtx

class FinishButton(
    private val columnScope: ColumnScope,
    private val finishClick: () -> Unit,
    private val enableFinish: State<Boolean>
) {
    @Composable
    operator fun invoke() {
        // apply on the stored scope makes ColumnScope's weight modifier reachable. With
        // weight(1f), the button takes a share of the column's leftover height.
        columnScope.apply {
            Button(
                onClick = {
                    finishClick.invoke()
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .weight(1f)
                    .height(48.dp),
                enabled = enableFinish.value,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = ColorEtx.C005BF5,
                    contentColor = ColorEtx.C005BF5,
                    disabledBackgroundColor = ColorEtx.C005BF5.copy(alpha = 0.5f),
                    disabledContentColor = ColorEtx.C005BF5.copy(alpha = 0.5f)
                )
            ) {
                defaultButtonContent(isFinish = true)
            }
        }
    }
}
