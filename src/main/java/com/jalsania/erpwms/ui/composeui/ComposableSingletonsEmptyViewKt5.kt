/*
 * Stacks a placeholder layout from top to bottom along the start edge. It shows a Variables.bg
 * surface around lambda_6, then SpacerHeight with 8dp, then a full-width white surface around
 * lambda_7 that takes its height from its content. Five full-width white rows of fixed height
 * follow, holding lambda_8 through lambda_12. Each Surface supplies only colour and size; the
 * content comes from the ComposableSingletonsEmptyViewKt lambdas, called in this fixed order.
 */
package com.jalsania.erpwms.ui.composeui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jalsania.erpwms.ui.theme.Variables
import unnamed.SpacerHeight

internal object ComposableSingletonsEmptyViewKt5 {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Without fillMaxWidth, this surface is only as wide as the content of lambda_6.
            Surface(
                color = Variables.bg
            ) {
                ComposableSingletonsEmptyViewKt.lambda_6()
            }

            SpacerHeight(8.dp)

            Surface(
                modifier = Modifier.fillMaxWidth(),
                color = Color.White
            ) {
                ComposableSingletonsEmptyViewKt.lambda_7()
            }

            // The five rows share this value so they keep one height; 44dp equals a padded bar
            // slot of 12+20+12 dp.
            val rowHeight = 44.dp
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(rowHeight),
                color = Color.White
            ) {
                ComposableSingletonsEmptyViewKt.lambda_8()
            }

            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(rowHeight),
                color = Color.White
            ) {
                ComposableSingletonsEmptyViewKt.lambda_9()
            }

            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(rowHeight),
                color = Color.White
            ) {
                ComposableSingletonsEmptyViewKt.lambda_10()
            }

            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(rowHeight),
                color = Color.White
            ) {
                ComposableSingletonsEmptyViewKt.lambda_11()
            }

            // This is the last row, so the rows add 5 × 44 = 220dp below the first two surfaces
            // and the spacer.
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(rowHeight),
                color = Color.White
            ) {
                ComposableSingletonsEmptyViewKt.lambda_12()
            }
        }
    }
}
