/*
 * Lays out one row of the sampling form: a fixed-width label, a numeric input for the sampled
 * defective quantity, and the current qualification rate. Values are read through the read
 * helpers. Changes go to a SamplingBadQtyLambda built from all six states, so that handler, not
 * this composable, updates the other values when the quantity changes.
 */
package com.jalsania.erpwms.ui.fragment.quality

import android.text.TextUtils
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ktx.toIntEtx
import unnamed.SpacerWidth

@Composable
internal fun SamplingSummaryRow(
    samplingTotalBadQty: MutableState<String>,
    samplingTotalQty: MutableState<String>,
    qualifiedRate: MutableState<String>,
    badProduct: MutableState<String>,
    goodProduct: MutableState<String>,
    qualityTotalQty: MutableState<String>
    ) {
    Row(
        Modifier
            .fillMaxWidth()
            .heightIn(min = 40.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SpacerWidth(12.dp)
        // A fixed 85dp box with end alignment keeps the label flush against the input whatever the
        // label's length.
        Box(
            modifier = Modifier
                .width(85.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            Text(
                stringResource(R.string.wms_sampling_defective_quantity),
                color = Color(0xFF525966),
                fontSize = 14.sp,
                lineHeight = 20.sp,
            )
        }
        SpacerWidth(12.dp)
        EditTextWidget(
            modifier = Modifier.weight(1f),
            text = readSamplingTotalBadQty(samplingTotalBadQty),
            hint = stringResource(R.string.wms_please_input_num),
            fontSize = 18.sp,
            color = Color(0xFF000000),
            enabled = !TextUtils.isEmpty(readSamplingTotalQty(samplingTotalQty)),
            maxNumber = readSamplingTotalQty(samplingTotalQty).toIntEtx(),
            errorHint = stringResource(R.string.wms_sampling_defective_quantity_hint1),
            keyboardType = KeyboardType.Number,
            onValueChange = remember(samplingTotalBadQty, samplingTotalQty, qualifiedRate, badProduct, goodProduct, qualityTotalQty) {
                // qualityTotalQty is passed before goodProduct, unlike this function's parameter
                // order; keep that order unless the constructor changes.
                SamplingBadQtyLambda(
                    samplingTotalBadQty,
                    samplingTotalQty,
                    qualifiedRate,
                    badProduct, qualityTotalQty, goodProduct)
            },
        )
        Text(stringResource(R.string.wms_qualification_rate),color = Color(0xFF7777777), fontSize = 14.sp, lineHeight = 20.sp )
        // The rate is only displayed here; it changes through the state that the handler above
        // writes.
        Text(readQualifiedRate(qualifiedRate).setDefVal(), fontSize = 14.sp, lineHeight = 20.sp, color = Color(0xFF000000))

        SpacerWidth(12.dp)
    }
}
