/*
 * Sets the view model's isEnableConfirmClick flag from the bean's items, turning it on when any
 * item has a receiptQuantity above 0; itemList must be non-null.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import com.jalsania.erpwms.data.model.bean.ProductScanBean

/**
 * 有收货数量大于0的条目时提交按钮可点击
 */
internal class ItemsEnableConfirmLambda(private val bean: ProductScanBean,
                                        private val fragment: ReceiptExamineFragment
): Function0<Unit> {
    override fun invoke() {
        checkItems()
    }

    private fun checkItems() {
        // The loop returns on the first positive quantity, and each zero item before it sets
        // false; an empty list sets nothing, so the flag keeps its old value.
        for (item in bean.itemList!!) {
            if (item.receiptQuantity > 0) {
                fragment.mViewModel.isEnableConfirmClick.set(true)
                return
            }
            fragment.mViewModel.isEnableConfirmClick.set(false)
        }
    }

}
