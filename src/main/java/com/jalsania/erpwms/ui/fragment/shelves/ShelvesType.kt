/*
 * Fixed set of shelving order types, each holding the integer key that screens pass in their
 * arguments.
 */
package com.jalsania.erpwms.ui.fragment.shelves

/**
 * 上架单类型
 */
sealed class ShelvesType(var intKey: Int) {
    object PurchaseOrder : ShelvesType(1)

    object TransferOrder : ShelvesType(2)

    object PrepareOrder : ShelvesType(3)

    // 暂未开发
    object TempStorageOrder : ShelvesType(4)

    // 暂未开发
    object Other : ShelvesType(5)

    object BoxOrder : ShelvesType(6)


    companion object {
        /**
         * Only keys 1, 2 and 3 map to their own type; any other value, including 4, 5 and 6, gives
         * PurchaseOrder.
         */
        fun Int.toShelvesType(): ShelvesType {
            return when (this) {
                1 -> PurchaseOrder
                2 -> TransferOrder
                3 -> PrepareOrder
                else -> PurchaseOrder
            }
        }
    }
}
