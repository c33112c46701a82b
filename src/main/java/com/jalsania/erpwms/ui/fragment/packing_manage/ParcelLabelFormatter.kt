/*
 * Builds a product's label from the fragment's parcel string resource followed directly by its
 * shipmentNumber, with no separator.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.ProductModel

class ParcelLabelFormatter(
    private val fragment: AdjustBoxFragment
) : (ProductModel) -> CharSequence {
    override fun invoke(it: ProductModel): CharSequence {
        return fragment.getString(R.string.parcel) + it.shipmentNumber
    }
}
