/*
 * Runs when the quality check is finished. It reads the entered counts and rejects entries whose
 * good plus bad exceeds the checked total. It then asks the fragment to validate the box list,
 * stores the unchecked remainder, and hands every field to the fragment's extracted after a
 * confirmation hint. All values are read through QualityDetailScreen helpers from the shared
 * Compose states passed in, so they reflect what the screen holds at click time. The remainder
 * must be written before the branch, because both the branch choice and the submitted value come
 * from it.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue

import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toastOptError
import com.jalsania.erpwms.data.model.bean.WareHouseBox
import com.jalsania.erpwms.ktx.toIntEtx

class FinishClickAction(
    private val fragment: QualityDetailFragment,
    private val boxSpecList: SnapshotStateList<WareHouseBox>,
    private val goodProduct: MutableState<String>,
    private val badProduct: MutableState<String>,
    private val qualityTotalQty: MutableState<String>,
    private val notQuality: MutableState<String>,
    private val qualityStyle: MutableState<Int>,
    private val imagePath: SnapshotStateList<Pair<String, String>>,
    private val qualifiedRate: MutableState<String>,
    private val qcSn: MutableState<String>,
    private val remark: MutableState<TextFieldValue>,
    private val samplingTotalQty: MutableState<String>,
    private val samplingTotalBadQty: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        val goodProductInt = QualityDetailScreen.readGoodProduct(goodProduct).toIntEtx()
        val badProductInt = QualityDetailScreen.readBadProduct(badProduct).toIntEtx()
        val qualityTotalQtyInt = QualityDetailScreen.readQualityTotalQty(
            qualityTotalQty
        ).toIntEtx()
        // Example: good 8, bad 3 and total 10 give 11 > 10, so an error toast appears and nothing
        // is validated or submitted; a sum equal to the total passes.
        if (goodProductInt + badProductInt > qualityTotalQtyInt) {
            val string = fragment.requireContext().getString(R.string.wms_qc_error_hin1)

            toastOptError(string)
            return
        }

        // Box validation gets the same parsed good and total counts checked above; on failure it
        // returns before notQuality is touched.
        if (!fragment.validateWareHouseBoxList(boxSpecList.toList(), goodProductInt, qualityTotalQtyInt)) {
            return
        }

        // notQuality = total − good − bad, computed from fresh reads; good 8, bad 1 and total 10
        // store "1".
        QualityDetailScreen.setNotQuality(
            notQuality,
            (
                    QualityDetailScreen.readQualityTotalQty(qualityTotalQty)
                        .toIntEtx() - QualityDetailScreen.readGoodProduct(goodProduct)
                        .toIntEtx() - QualityDetailScreen.readBadProduct(badProduct)
                        .toIntEtx()
                    ).toString()
        )
        val notQualityInt = QualityDetailScreen.readNotQuality(notQuality).toIntEtx()
        // The difference hint is used only for style 2 with a positive remainder; a zero remainder
        // or any other style goes to the plain hint.
        if (notQualityInt > 0 && QualityDetailScreen.readQualityStyle(qualityStyle) == 2) {
            // extracted runs only if the hint invokes this callback; the hint receives the
            // remainder count, 1 in the example above.
            fragment.doDiffCheckHints(notQualityInt) {

                fragment.extracted(
                    QualityDetailScreen.readQualityTotalQty(
                        qualityTotalQty
                    ),
                    QualityDetailScreen.readGoodProduct(goodProduct),
                    QualityDetailScreen.readBadProduct(badProduct),
                    QualityDetailScreen.readNotQuality(notQuality),
                    QualityDetailScreen.readQualifiedRate(qualifiedRate),
                    QualityDetailScreen.readQcSn(qcSn),
                    QualityDetailScreen.readQualityStyle(qualityStyle),
                    QualityDetailScreen.readRemark(remark),
                    QualityDetailScreen.readSamplingTotalQty(
                        samplingTotalQty
                    ),
                    QualityDetailScreen.readSamplingTotalBadQty(
                        samplingTotalBadQty
                    ),
                    imagePath,
                    boxSpecList
                )

            }
        } else {
            // Same submission as the other branch; only the hint shown beforehand differs.
            fragment.doCheckHints {
                fragment.extracted(
                    QualityDetailScreen.readQualityTotalQty(
                        qualityTotalQty
                    ),
                    QualityDetailScreen.readGoodProduct(goodProduct),
                    QualityDetailScreen.readBadProduct(badProduct),
                    QualityDetailScreen.readNotQuality(notQuality),
                    QualityDetailScreen.readQualifiedRate(qualifiedRate),
                    QualityDetailScreen.readQcSn(qcSn),
                    QualityDetailScreen.readQualityStyle(qualityStyle),
                    QualityDetailScreen.readRemark(remark),
                    QualityDetailScreen.readSamplingTotalQty(
                        samplingTotalQty
                    ),
                    QualityDetailScreen.readSamplingTotalBadQty(
                        samplingTotalBadQty
                    ),
                    imagePath,
                    boxSpecList
                )

            }
        }
    }
}
