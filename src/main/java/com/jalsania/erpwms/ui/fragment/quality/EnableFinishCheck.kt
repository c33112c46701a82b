/*
 * Decides whether the finish action on the quality screen is enabled by checking that the required
 * quantity fields hold non-empty text, where the required set depends on the quality style.
 */
package com.jalsania.erpwms.ui.fragment.quality

import android.text.TextUtils
import androidx.compose.runtime.MutableState

class EnableFinishCheck(
    private val qualityStyle: MutableState<Int>,
    private val goodProduct: MutableState<String>,
    private val badProduct: MutableState<String>,
    private val samplingTotalQty: MutableState<String>,
    private val samplingTotalBadQty: MutableState<String>
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Style 2 needs only the good and bad counts; any other style also needs both sampling
        // totals, so a blank sampling field keeps the result false.
        return if (QualityDetailScreen.readQualityStyle(qualityStyle) == 2) {
            TextUtils.isEmpty(QualityDetailScreen.readGoodProduct(goodProduct)).not() &&
                    TextUtils.isEmpty(
                        QualityDetailScreen.readBadProduct(badProduct)
                    ).not()
        } else {
            TextUtils.isEmpty(
                QualityDetailScreen.readSamplingTotalQty(samplingTotalQty)
            ).not() &&
            TextUtils.isEmpty(
                QualityDetailScreen.readSamplingTotalBadQty(samplingTotalBadQty)
            ).not() &&
            TextUtils.isEmpty(QualityDetailScreen.readGoodProduct(goodProduct))
                .not() &&
                    TextUtils.isEmpty(QualityDetailScreen.readBadProduct(badProduct))
                .not()
        }
    }
}
