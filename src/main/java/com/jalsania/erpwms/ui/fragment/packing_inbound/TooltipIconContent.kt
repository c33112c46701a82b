/*
 * Draws a 16dp tinted tips icon that toggles the given tooltip: a tap hides it when it is visible
 * and otherwise shows it.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ktx.clickableExt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
class TooltipIconContent(
    private val tooltipState: TooltipState,
    private val scope: CoroutineScope,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
            painter = painterResource(R.drawable.icon_tips),
            contentDescription = "箱码提示",
            modifier = Modifier
                .size(16.dp)
                .clickableExt {
                    // isVisible is read at tap time, so a second tap on an open tooltip closes it
                    // instead of showing it again.
                    if (tooltipState.isVisible) {
                        tooltipState.dismiss()
                    } else {
                        // show() suspends, so it runs in the supplied coroutine scope, because the
                        // click handler itself cannot suspend.
                        scope.launch { tooltipState.show() }
                    }
                },
            tint = Color(0xFFABB5C7),
        )
    }
}
