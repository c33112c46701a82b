/*
 * Returns unPackedCount minus packedCount as text, floored at 0: 5 and 8 give "0", while 8 and 5
 * give "3".
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.ProductModel

/**
 * 绑定 剩余装箱数
 */
private object ProductRemainingText : (ProductModel) -> String {
    override fun invoke(it: ProductModel): String {
        return "${if (it.unPackedCount - it.packedCount < 0) "0" else it.unPackedCount - it.packedCount}"
    }
}
