/*
 * Handles a list of staging bin codes by navigating from the inventory query page to the temporary
 * storage detail page.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.SerializableMap
import com.jalsania.erpwms.data.model.bean.StagBinCode
import com.jalsania.erpwms.data.model.bean.StagBinCodeEvent

internal class ToShelvesPageCallback(
    val fragment: InventoryQueryFragment
) : Function1<List<StagBinCode>, Unit> {
    override fun invoke(list: List<StagBinCode>) {

        // The fragment's warehouse, product and edit data are read when invoke runs, not when the
        // callback is constructed; the list and map are wrapped in StagBinCodeEvent and
        // SerializableMap.
        fragment.nav().navigateAction(
            R.id.action_inventoryQueryFragment_to_shelvesTempStorageDetailFragment,
            "tempStorage" to fragment.mCurrentWarehouseCode,
            "productCode" to fragment.mCurrentProductCode,
            "stagBinCodeEvent" to StagBinCodeEvent(list),
            "detail" to SerializableMap(fragment.mCurrentEditData),
        )
    }
}
