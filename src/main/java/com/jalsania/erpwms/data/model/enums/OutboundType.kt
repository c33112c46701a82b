/*
 * Maps integer codes 1 to 3 to a fixed set of outbound kinds, with null and unknown codes falling
 * back to ShippingList.
 */
package com.jalsania.erpwms.data.model.enums

sealed class OutboundType(var type: Int) {
    object ShippingList : OutboundType(1)
    object TransferOrder : OutboundType(2)
    object PreparationList : OutboundType(3)

    companion object {
        fun getOutboundType(type: Int?): OutboundType {
            return when (type) {
                2 -> TransferOrder
                3 -> PreparationList
                else -> ShippingList
            }
        }

        /**
         * Same mapping as getOutboundType for a non-null receiver; code 1 is matched explicitly,
         * but the else branch also yields ShippingList.
         */
        fun Int.toOutboundType(): OutboundType {
            return when (this) {
                1 -> ShippingList
                2 -> TransferOrder
                3 -> PreparationList
                else -> ShippingList
            }
        }
    }
}
