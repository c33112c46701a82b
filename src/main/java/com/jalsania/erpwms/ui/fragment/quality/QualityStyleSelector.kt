/*
 * Lays out one 40 dp row for picking a quality style. The row holds a fixed-width label, a
 * tappable trigger that shows the current style name with a down arrow, a flexible gap, and an
 * underlined link to the inspection standards. A DropdownMenu below the row opens and closes
 * according to the caller-owned expanded state. This class only reads that state and hands it to
 * the dismiss handler. It never sets it to true itself, so opening the menu depends on what
 * clickSpanner or other outside code does. Menu entries come from QualityStyleMenuContent, which
 * receives dropdownMenuClick and qualityStyle unchanged.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ktx.clickableExt
import com.jalsania.erpwms.ui.theme.ColorEtx
import unnamed.SpacerWidth

internal class QualityStyleSelector(
    private val expanded: MutableState<Boolean>,
    private val clickSpanner: () -> Unit,
    private val onClick: () -> Unit,
    private val qualityStyleName: State<String>,
    private val dropdownMenuClick: (Int) -> Unit,
    private val qualityStyle: MutableState<Int>
) : @Composable (() -> Unit) {
    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SpacerWidth(12.dp)
            // The label box is a fixed 85 dp wide with its text aligned to the end, so the trigger
            // always starts at 12 + 85 + 12 = 109 dp, whatever the length of the translated label.
            Box(
                modifier = Modifier.width(85.dp),
                contentAlignment = Alignment.CenterEnd
            ) {
                Text(
                    text = stringResource(R.string.wms_quality_style),
                    color = Color(0xFF525966), fontSize = 14.sp,
                    lineHeight = 20.sp
                )
            }
            // The trigger row after this gap keeps its click handler through remember keyed on
            // clickSpanner. The same handler instance survives recompositions and is rebuilt only
            // when a different callback is passed in.
            SpacerWidth(12.dp)
            //trigger
            Row(
                modifier = Modifier
                    .height(40.dp)
                    .clickableExt(onClick = remember(clickSpanner) { SpannerClickHandler(clickSpanner) }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // This value is read during composition, so a change to qualityStyleName
                // recomposes the trigger and shows the new name.
                Text(
                    text = qualityStyleName.value,
                    color = Color.Black, fontSize = 18.sp,
                    lineHeight = 26.sp
                )
                SpacerWidth(4.dp)
                Icon(
                    painter = painterResource(R.mipmap.ic_down),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = Color(0xFF8993A3)
                )
            }
            // The weight of 1f takes all leftover width, which pushes the link to the far end,
            // before the 16 dp trailing spacer.
            Spacer(modifier = Modifier.weight(1f))
            val text = buildAnnotatedString {
                // The underline span covers the whole resource string, so the entire link text is
                // underlined.
                withStyle(style = SpanStyle(textDecoration = TextDecoration.Underline)) {
                    append(
                        stringResource(R.string.wms_quality_inspection_standards)
                    )
                }
            }
            Text(
                text = text,
                modifier = Modifier
                    .clickable(onClick = remember(onClick) { OnClickHandler(onClick) }),
                color = ColorEtx.C005BF5,
                fontSize = 14.sp,
                lineHeight = 26.2.sp
            )
            SpacerWidth(16.dp)
            //menu
        }
        // The menu is declared after the Row rather than inside it. Its x offset of 85 dp equals
        // the label box width.
        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = remember(expanded) { DismissMenuHandler(expanded) },
            modifier = Modifier.background(Color.White),
            offset = DpOffset(
                85.dp, 0.dp
            ),
            content = QualityStyleMenuContent(dropdownMenuClick, qualityStyle)
        )
    }

}
