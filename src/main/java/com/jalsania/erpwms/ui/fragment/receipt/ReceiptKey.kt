/*
 * Maps the integer receipt type passed between screens to one of four singleton keys, each of
 * which carries its int value as intKey.
 */
package com.jalsania.erpwms.ui.fragment.receipt

sealed class ReceiptKey(var intKey: Int) {
    companion object {
        /**
         * Any value other than 1 to 4, for example 0 or 7, falls back to PurchaseOrder.
         */
        fun Int.toReceiptKey(): ReceiptKey {
            return when (this) {
                1 -> PurchaseOrder
                2 -> ReceiptOrder
                3 -> TransferOrder
                4 -> PrepareOrder
                else -> PurchaseOrder
            }
        }

        /**
         * Call form `ReceiptKey.toReceiptKey(type)`; same mapping as [Int.toReceiptKey].
         */
        @JvmName("toReceiptKeyOf")
        fun toReceiptKey(key: Int): ReceiptKey = key.toReceiptKey()
    }

    //采购单
    object PurchaseOrder : ReceiptKey(1)

    //收货单
    object ReceiptOrder : ReceiptKey(2)

    //调拨单
    object TransferOrder : ReceiptKey(3)

    //备货单
    object PrepareOrder : ReceiptKey(4)
}
