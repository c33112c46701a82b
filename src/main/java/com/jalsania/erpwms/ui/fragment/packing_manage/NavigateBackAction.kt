/*
 * Back action for CurrentPackedListFragment: calls notify2 on the shared list and queryProduct
 * LiveData, then updateData, and only after these pops the back stack.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.common.ext.nav

/**
 * 导航返回实现
 */
internal class NavigateBackAction(
    private val fragment: CurrentPackedListFragment
) : () -> Unit {
    override fun invoke() {
        // 触发数据刷新通知
        fragment.mPackingViewModel.currentPackedProductList.notify2()
        fragment.mPackingViewModel.queryProduct.notify2()

        // 执行其他刷新操作
        fragment.mPackingViewModel.updateData()

        // 导航返回
        fragment.nav().popBackStack()
    }
}
