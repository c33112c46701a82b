/*
 * Draws one row with a fixed label, the current text of the qualityStyle state and an underlined
 * link at the far right that calls onClick. The row reads qualityStyle.value during composition,
 * so a change to that state made elsewhere recomposes it with the new text.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalsania.erpwms.R
import com.jalsania.erpwms.ui.theme.ColorEtx

import unnamed.SpacerWidth

//质检类型
class QualityPrefixStyleRow(private val onClick: () -> Unit, private val qualityStyle: MutableState<String>) {
    @Composable
    operator fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 40.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SpacerWidth(12.dp)
            // The fixed 85dp box with end alignment right-aligns the label against the value, so
            // the value always starts 12+85+12 = 109dp from the row's left edge, whatever the
            // label's length.
            Box(
                modifier = Modifier.width(85.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                Text(
                    text = stringResource(id = R.string.wms_quality_style),
                    fontSize = 14.sp,
                    lineHeight = 20.sp,
                    color = Color(0xFF525966)
                )
            }
            SpacerWidth(12.dp)
            // Reading .value here subscribes this composable to the state, so the displayed text
            // follows later assignments.
            Text(
                text = qualityStyle.value,
                fontSize = 18.sp,
                lineHeight = 26.sp,
                color = Color.Black
            )
            // Weight is a RowScope modifier that takes all the width left over, which pushes the
            // link to the right edge and leaves 16dp after it.
            Spacer(modifier = Modifier.weight(1f))
            // The click handler is attached only to this text, so taps elsewhere in the row do
            // nothing.
            Text(
                modifier = Modifier.clickable { onClick() },
                text = buildAnnotatedString {
                    withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                        append(
                            stringResource(
                                id = R.string.wms_quality_inspection_standards
                            )
                        )
                    }
                },
                color = ColorEtx.C005BF5,
                fontSize = 14.sp,
                lineHeight = 26.2.sp
            )
            SpacerWidth(16.dp)
        }
    }
}
