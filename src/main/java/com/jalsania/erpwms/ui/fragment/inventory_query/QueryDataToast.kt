package com.jalsania.erpwms.ui.fragment.inventory_query

import com.jalsania.erpwms.app.ext.toast

/**
 * Callback that toasts that the product is absent from this warehouse.
 */
internal object QueryDataToast: () -> Unit {
    override fun invoke() {
        "错误：当前仓库不存在该产品，请检查".toast()
    }
}
