/*
 * Supplies the composables for the pick-by-box finish screen. Two extension functions render the
 * labels of its continue and back-to-home buttons, and PickByBoxFinishRow lays out one row of the
 * finished box codes. The receivers only tie the label functions to PickByBoxFinishFragment;
 * neither reads anything from it.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R

/**
 * Button labels and the box code rows of [PickByBoxFinishFragment].
 */
@Composable
internal fun PickByBoxFinishFragment.finishButtonText() {
    // White text, so it is meant for a filled button; the back label below uses dark grey text.
    Text(
        text = stringResource(id = R.string.wms_continue_pick),
        color = Color.White,
        fontSize = 16.sp,
    )
}

@Composable
internal fun PickByBoxFinishFragment.backButtonText() {
    Text(
        text = stringResource(id = R.string.wms_back_home),
        color = Color(0xFF525966),
        fontSize = 16.sp,
    )
}

/**
 * One row of the finished box list: up to two box codes side by side in equal halves. A row with a
 * single code keeps the second half empty, so codes stay in two columns.
 */
@Composable
internal fun PickByBoxFinishRow(boxCodes: List<String>) {
    // The 8dp gap lies between the two halves, and both halves share the rest of the width
    // equally.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Exactly two slots are drawn: codes after the second are not shown, and an empty list
        // gives a row of two empty halves.
        for (i in 0 until 2) {
            // getOrNull turns a missing second code into null instead of throwing.
            val code = boxCodes.getOrNull(i)
            if (code != null) {
                // Long codes are cut to one line with an ellipsis, so every row keeps the same
                // height.
                Text(
                    text = code,
                    modifier = Modifier
                        .weight(1f)
                        .background(Color(0xFFF2F5FA), RoundedCornerShape(4.dp))
                        .padding(horizontal = 8.dp, vertical = 6.dp),
                    color = Color(0xFF0C0E17),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            } else {
                // An empty weighted Spacer takes the missing half, so a lone code keeps half the
                // width and stays in the left column.
                Spacer(Modifier.weight(1f))
            }
        }
    }
}
