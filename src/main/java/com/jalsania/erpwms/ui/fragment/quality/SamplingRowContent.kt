/*
 * Draws one form row for entering the sampling quantity, made of a fixed-width label, a numeric
 * input capped at the quality total, and the resulting sampling proportion. Each edit clamps the
 * value, clears the bad quantity and recomputes the proportion and the qualified rate. All of this
 * goes through MutableState fields shared with the caller, so the displayed values recompose after
 * every change.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.util.MathUtils
import com.jalsania.erpwms.ktx.toIntEtx

import unnamed.SpacerWidth

/**
 * Used as a composable lambda. The five states belong to the caller and are both read and written
 * here.
 */
internal class SamplingRowContent(
    private val samplingTotalQty: MutableState<String>,
    private val qualityTotalQty: MutableState<String>,
    private val samplingTotalBadQty: MutableState<String>,
    private val samplingRatio: MutableState<String>,
    private val qualifiedRate: MutableState<String>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 40.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            SpacerWidth(12.dp)
            // The fixed 85 dp box right-aligns the label so that it sits flush against the input
            // field.
            Box(modifier = Modifier.width(85.dp), contentAlignment = Alignment.CenterEnd) {
                Text(
                    text = stringResource(id = R.string.wms_sampling_quantity),
                    color = Color(0xFF525966),
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
            }
            SpacerWidth(12.dp)
            // maxNumber and errorHint give the field the quality total as its upper bound. The
            // trailing lambda receives each new text.
            EditTextWidget(

                Modifier
                    .weight(1f),
                samplingTotalQty.value,
                stringResource(id = R.string.wms_please_input_num),
                18.sp,
                Color.Black,
                maxNumber = qualityTotalQty.value.toIntEtx(),
                errorHint = stringResource(id = R.string.wms_the_sampling_quantity_hint1),
                keyboardType = KeyboardType.Number
            ) {
                // If the typed sampling quantity is above the quality total, the quality
                // total is written back instead of the typed text.
                if (it.toIntEtx() >
                    qualityTotalQty.value.toIntEtx()
                ) {
                    // For example, with a quality total of 200, typing 250 stores "200".
                    samplingTotalQty.value = qualityTotalQty.value
                } else {
                    samplingTotalQty.value = it
                }
                // A bad count entered for an earlier sampling quantity no longer applies, so it is
                // discarded before the rates are recomputed.
                samplingTotalBadQty.value = ""

                // Sampling quantity as a percentage of the quality total; 50 sampled out of 200
                // gives 25 before the percent sign.
                samplingRatio.value = MathUtils.multiply(
                    MathUtils.divide(
                        samplingTotalQty.value,
                        qualityTotalQty.value
                    ), "100"
                ) + "%"
                // Uses MathUtils.calculateGrowthRate instead of the divide and multiply used by
                // SamplingBadQtyLambda, and reads the bad quantity after the reset above.
                qualifiedRate.value = MathUtils.calculateGrowthRate(
                    "${samplingTotalQty.value
                        .toIntEtx() - samplingTotalBadQty.value.toIntEtx()}",
                    samplingTotalQty.value
                ) + "%"

            }
            Text(
                text = stringResource(id = R.string.wms_proportion),
                color = Color(0xFF7777777),
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
            // Shows the ratio computed in the input callback; reading samplingRatio.value here
            // makes the row recompose when it changes.
            Text(
                text = samplingRatio.value,
                color = Color.Black,
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
            SpacerWidth(12.dp)
        }
    }

}
