/*
 * Draws the packing-inbound section of a quality detail screen as a Compose card whose state all
 * lives in holders passed in from outside. The class keeps the box list, the switch flag, the
 * box-code mode and the tooltip state, and invoke reads them on each composition and writes them
 * back from click handlers, so every change shows up through recomposition. Turning the switch off
 * empties the box list and hides everything below the header row. While it is on, a radio pair
 * picks the box-code mode, each box is drawn by BoxSpecColumn, and a button appends an empty box.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.PlainTooltip
import androidx.compose.material3.TooltipBox
import androidx.compose.material3.TooltipDefaults
import androidx.compose.material3.TooltipState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.QualityItem
import com.jalsania.erpwms.data.model.bean.WareHouseBox
import com.jalsania.erpwms.data.model.bean.toPoiSpecPack
import com.jalsania.erpwms.ktx.clickableExt
import com.jalsania.erpwms.ui.fragment.inventory_query.MySwitch
import com.jalsania.erpwms.ui.widget.BoxSpecColumn
import com.jalsania.erpwms.ui.widget.TipsTextRow

import unnamed.SpacerHeight
import unnamed.SpacerWidth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds references to state owned by the caller and creates no state of its own, so several
 * compositions of this card share the same list and flags.
 */
@OptIn(ExperimentalMaterial3Api::class)
class PutAwayPackagingCardLambda internal constructor(
    private val boxSpecList: SnapshotStateList<WareHouseBox>,
    private val fragment: QualityDetailFragment,
    private val isTurnOn: MutableState<Boolean>,
    private val tooltipState: TooltipState,
    private val scope: CoroutineScope,
    private val isManualInputBoxCode: MutableState<Boolean>,
    private val qualityItem: QualityItem,
    private val isPreBoxType: MutableState<Boolean>,
) {
    /**
     * The columnScope argument is not read. Layout comes only from the Column built here, and the
     * state fields drive which parts appear.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        Column(Modifier.padding(horizontal = 16.dp, vertical = 12.dp).fillMaxWidth(), Arrangement.Top, Alignment.Start) {
            Row(Modifier.fillMaxWidth(), Arrangement.Start, Alignment.CenterVertically) {
                Text(text = stringResource(R.string.wms_packing_inbound), modifier = Modifier.padding(end = 8.dp), color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.W500, lineHeight = 24.sp)
                // The tips row sits beside the title only while packing inbound is on. It uses the
                // fragment's child fragment manager, so the fragment must be attached when this
                // composes.
                if (isTurnOn.value) {
                    TipsTextRow(childFragmentManager = this@PutAwayPackagingCardLambda.fragment.childFragmentManager)
                }
                Spacer(Modifier.weight(1f))
                // Switching off clears boxSpecList as well as the flag. For example, two entered
                // boxes drop to zero, and switching back on starts with an empty list until the
                // add button is used.
                MySwitch(Modifier.size(40.dp, 24.dp), isTurnOn.value, { checked ->
                    isTurnOn.value = checked
                    if (!checked) {
                        boxSpecList.clear()
                    }
                })
            }
            // With packing inbound switched off only the switch row is shown
            if (!isTurnOn.value) {
                // Column is inline, so this return leaves invoke itself. The rest of the card is
                // then skipped for this composition pass and reappears once the flag becomes true.
                return
            }
            Spacer(Modifier.height(16.dp))
            Row(Modifier.fillMaxWidth().height(26.dp), Arrangement.Start, Alignment.CenterVertically) {
                SpacerWidth(11.dp)
                // The tooltip opens only on tap. tooltipState.show suspends, so it is launched on
                // the supplied scope instead of being called from the click handler.
                TooltipBox(
                    positionProvider = TooltipDefaults.rememberPlainTooltipPositionProvider(),
                    tooltip = {
                        PlainTooltip {
                            Text(text = stringResource(R.string.wms_box_code_tips))
                        }
                    },
                    state = this@PutAwayPackagingCardLambda.tooltipState,
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Info,
                        contentDescription = null,
                        modifier = Modifier.clickableExt(onClick = {
                            scope.launch { tooltipState.show() }
                        })
                    )
                }
                Text(text = "箱码", modifier = Modifier.padding(start = 2.dp), color = Color(0xFF333333), fontSize = 14.sp)
                SpacerWidth(20.dp)
                // First option: box codes generated automatically
                Image(painter = if (!isManualInputBoxCode.value) {
                    painterResource(R.drawable.radio_checked)
                } else {
                    painterResource(R.drawable.radio_unchecked)
                }, contentDescription = "null", modifier = Modifier.size(16.dp).clickableExt(onClick = remember {
                    { isManualInputBoxCode.value = false }
                }))
                Text(text = "自动生成", modifier = Modifier.padding(start = 4.dp), color = Color(0xFF333333), fontSize = 14.sp)
                SpacerWidth(20.dp)
                // Second option: box codes entered manually
                Image(painter = if (isManualInputBoxCode.value) {
                    painterResource(R.drawable.radio_checked)
                } else {
                    painterResource(R.drawable.radio_unchecked)
                }, contentDescription = "null", modifier = Modifier.size(16.dp).clickableExt(onClick = remember {
                    { isManualInputBoxCode.value = true }
                }))
                Text(text = "手动录入", modifier = Modifier.padding(start = 4.dp), color = Color(0xFF333333), fontSize = 14.sp)
            }
            Spacer(Modifier.height(7.dp))
            HorizontalDivider(color = Color(0xFFD8DFEB))
            Spacer(Modifier.height(12.dp))
            // Boxes are drawn in list order and the position is passed as index, so the first box
            // gets 0. Adding or removing an entry recomposes this loop because the list is
            // snapshot state.
            boxSpecList.forEachIndexed { index, spec ->
                BoxSpecColumn(this@PutAwayPackagingCardLambda.isPreBoxType.value, this@PutAwayPackagingCardLambda.isManualInputBoxCode.value, index, spec, this@PutAwayPackagingCardLambda.qualityItem.toPoiSpecPack(), this@PutAwayPackagingCardLambda.qualityItem.specPackList, onDeletedCall = remember(boxSpecList) {
                    BoxSpecRemoveAction(boxSpecList)
                })
                SpacerHeight(20.dp)
            }
            OutlinedButton(
                onClick = remember(boxSpecList) {
                    { boxSpecList.add(WareHouseBox()) }
                },
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(4.dp),
                border = BorderStroke(width = 1.dp, color = Color(0xFF005BF5)),
            ) {
                Text(text = stringResource(R.string.wms_add_box))
            }
        }
    }
}
