/*
 * Maps integer codes 1 to 5 to picking kinds, including by-box variants of the shipping and
 * preparation lists.
 */
package com.jalsania.erpwms.data.model.enums

sealed class PickingType(val type: Int) {
    object ShippingList : PickingType(1)
    object TransferOrder : PickingType(2)
    object PreparationList : PickingType(3)
    object ShippingListByBox : PickingType(4)
    object PreparationListByBox : PickingType(5)

    companion object {
        /**
         * Null, 1 and any code outside 2..5 all return ShippingList, so an unrecognised code is
         * never rejected.
         */
        fun getPickingType(type: Int?): PickingType {
            return when (type) {
                2 -> TransferOrder
                3 -> PreparationList
                4 -> ShippingListByBox
                5 -> PreparationListByBox
                else -> ShippingList
            }
        }
    }
}
