/*
 * Resets one row of the receipt item adapter: for the box reset view it first calls resetBoxData,
 * then for any view it sets endQuantity to 0 and refreshes that row.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import android.view.View
import com.jalsania.erpwms.R

internal class ResetAdapterBoxLambda(private val fragment: ReceiptExamineFragment,
                                     private val position: Int,
                                     private val view: View
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        fragment.receiptItemAdapter?.run {
            data?.let {
                // Does nothing when position is past the end, for example position 5 in a list of
                // 5 items.
                if (it.size > position) {
                    it[position].let { bean ->
                        if (view.id == R.id.tv_box_reset) {
                            fragment.mViewModel.resetBoxData(bean)
                        }
                        bean.endQuantity = 0
                        fragment.receiptItemAdapter?.notifyItemRangeChanged(position, 1)
                    }
                }
            }
        }
    }
}
