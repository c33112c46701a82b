/*
 * Composable tooltip trigger, a 16dp tip icon that hides the tooltip on click when it is visible
 * and shows it otherwise.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.layout.size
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

/**
 * 提示图标Composable
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class PutAwayPackagingTooltipIcon(
    private val tooltipState: TooltipState,
    private val scope: CoroutineScope
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The contentDescription gives accessibility services a label for the icon.
        Icon(
            painter = painterResource(id = R.drawable.icon_tips),
            contentDescription = "箱码提示",
            modifier = Modifier
                .size(16.dp)
                .clickableExt(onClick = {
                    if (tooltipState.isVisible) {
                        tooltipState.dismiss()
                    } else {
                        // show is a suspend function, so it is launched in the supplied scope
                        // because the click lambda cannot suspend. The dismiss branch needs no
                        // coroutine.
                        scope.launch { tooltipState.show() }
                    }
                }),
            tint = Color(0xFFABB5C7)
        )
    }
}
