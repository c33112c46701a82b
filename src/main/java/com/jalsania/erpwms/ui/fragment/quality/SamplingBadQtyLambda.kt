/*
 * Handles a newly typed sampling bad quantity by storing it, then deriving the qualified rate, the
 * bad product count and the good product count into the Compose states passed in by the caller.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState

import com.jalsania.erpwms.app.util.MathUtils
import com.jalsania.erpwms.ktx.roundToIntString
import com.jalsania.erpwms.ktx.toIntEtx

internal class SamplingBadQtyLambda(
    private val samplingTotalBadQty: MutableState<String>,
    private val samplingTotalQty: MutableState<String>,
    private val qualifiedRate: MutableState<String>,
    private val badProduct: MutableState<String>,
    private val qualityTotalQty: MutableState<String>,
    private val goodProduct: MutableState<String>
) : (String) -> Unit {

    override fun invoke(it: String) {
        // Written first because every later step reads the bad quantity back from this state.
        samplingTotalBadQty.value = it
        qualifiedRate.value = MathUtils.multiply(
            MathUtils.divide(
                "${samplingTotalQty.value
                    .toIntEtx() - samplingTotalBadQty.value.toIntEtx()}",
                samplingTotalQty.value
            ), 100
        ) + "%"
        badProduct.value = "${samplingTotalBadQty.value.toIntEtx()}"

        // For example, a quality total of 200 with 5 bad gives 195.
        goodProduct.value =
            "${qualityTotalQty.value.toIntEtx() - badProduct.value
                .toIntEtx()}".roundToIntString()
    }

}
