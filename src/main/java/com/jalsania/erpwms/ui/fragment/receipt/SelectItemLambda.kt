/*
 * When an item is selected, the view model first handles its cached data, then the item goes into
 * the right list, the confirm button flag is set, the item's orderItemId is recorded and
 * doFocus(100L) is called on the product number label.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.databinding.FragmentExamineReceiptBinding

internal class SelectItemLambda(private val fragment: ReceiptExamineFragment) : Function1<ShelvesProductItem, Unit> {
    override fun invoke(item: ShelvesProductItem) {
        fragment.mViewModel.dealCacheData()

        fragment.setRightList(item)
        fragment.mViewModel.isConfirmButton.set(true)
        fragment.mViewModel.currentOrderItemId.set(item.orderItemId)
        (fragment.mDatabind as FragmentExamineReceiptBinding).labelProductNo.doFocus(100L)
    }

}
