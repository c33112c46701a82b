/*
 * Sets endQuantity to zero on the goods row at a fixed position, ignoring the string argument,
 * then calls checkConfirmClick on the fragment.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import com.jalsania.erpwms.data.model.bean.ShelvesProductItem

/**
 * 收货检查：清空实收数量
 */
internal class ClearEndQuantityAction(
    private val fragment: ReceiptExamineFragment,
    private val position: Int
) : (String) -> Unit {
    override fun invoke(it: String) {
        val data: List<ShelvesProductItem>? = fragment.rightGoodsItemListAdapter?.data
        if (data != null && data.size > position) {
            fragment.rightGoodsItemListAdapter?.getItem(position)?.endQuantity = 0
            fragment.rightGoodsItemListAdapter?.notifyItemRangeChanged(position, 1)
        }
        // This runs even when the position is out of range or the adapter is null.
        fragment.checkConfirmClick()
    }
}
