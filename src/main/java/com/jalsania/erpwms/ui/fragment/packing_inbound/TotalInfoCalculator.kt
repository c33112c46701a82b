/*
 * Computes the totals row from the box-spec lists, the merged products and the mode flag as
 * (product kinds, good quantity not yet boxed, (packed quantity, packed boxes)), the same figures
 * the fragment derives inline.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalsania.erpwms.data.model.bean.MergeProduct
import com.jalsania.erpwms.data.model.bean.WareHouseBox

private class TotalInfoCalculator(
    private val allBoxSpecList: SnapshotStateList<SnapshotStateList<WareHouseBox>>,
    private val productMergeList: SnapshotStateList<MergeProduct>,
    private val isMixBoxTypeDelegate: MutableState<Boolean>
) : () -> Triple<Int, Int, Pair<Int, Int>> {
    override fun invoke(): Triple<Int, Int, Pair<Int, Int>> {
        val packedBox = allBoxSpecList.sumOf {
            it.sumOf {
                it.casesNum
            }
        }
        // Mixed mode multiplies each spec's box count by the sum of its products' temporary
        // quantities, so 4 boxes holding 2 + 3 give 20. Single mode uses casesNum ×
        // tempQuantityPerCase.
        val packedQuantity = if (isMixBoxType) {
            allBoxSpecList.sumOf { boxSpecs ->
                boxSpecs.sumOf { boxSpec ->
                    boxSpec.casesNum * boxSpec.productList.sumOf { product -> product.productTempNum.value }
                }
            }
        } else {
            allBoxSpecList.sumOf { boxSpecs ->
                boxSpecs.sumOf { boxSpec ->
                    boxSpec.casesNum * boxSpec.tempQuantityPerCase
                }
            }
        }
        // Good quantity minus already-boxed quantity, summed over the products: 50 − 10 and 20 − 5
        // give 55.
        val remainNum = productMergeList.sumOf { product ->
            product.productGoodNum - product.productBoxGoodNum
        }
        val totalType = productMergeList.size
        return Triple(totalType, remainNum, packedQuantity to packedBox)
    }

    /**
     * 是否启用混规格装箱
     */
    private inline val isMixBoxType get() = isMixBoxTypeDelegate.value
}
