/*
 * Each call returns a new Observer that ignores every value.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import androidx.lifecycle.Observer

//选择仓库的观察者，不做处理
object SelectWarehouseObserverFactory : () -> Observer<Int> {
    override fun invoke() = Observer<Int> {}
}
