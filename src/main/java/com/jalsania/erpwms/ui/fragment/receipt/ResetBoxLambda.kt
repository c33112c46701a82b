/*
 * Resets one row of the goods list adapter in the same way as ResetAdapterBoxLambda, and after a
 * box reset recomputes the receipt quantity of each scanned item from its first spec pack. The
 * view's id decides both the resetBoxData call and the recompute; any other view only sets
 * endQuantity to 0 and refreshes the row.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import android.view.View
import com.jalsania.erpwms.R
import com.jalsania.erpwms.viewmodel.state.ReceiptExamineViewModel

internal class ResetBoxLambda(
    private val fragment: ReceiptExamineFragment,
    private val position: Int,
    private val view: View
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.goodsItemListAdapter?.run {
            data?.let {
                if (it.size > position) {
                    it[position].let { bean ->
                        if (view.id == R.id.tv_box_reset) {
                            fragment.mViewModel.resetBoxData(bean)
                        }
                        bean.endQuantity = 0
                        fragment.goodsItemListAdapter?.notifyItemRangeChanged(position, 1)

                        if (view.id == R.id.tv_box_reset) {
                            (fragment.mViewModel as ReceiptExamineViewModel).productScanData.value?.let { item ->
                                item.itemList?.forEach { item1 ->
                                    val pack1 = item1.poiSpecPackList?.firstOrNull()
                                    if (pack1 != null) {
                                        // Example: 12 per case, 3 cases and 5 remaining give 12 ×
                                        // 3 + 5 = 41; items with no spec pack keep their current
                                        // quantity.
                                        item1.receiptQuantity =
                                            pack1.quantityPerCase * pack1.casesNum + pack1.remainingQuantity
                                    }

                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
