/*
 * Builds a parcel label by putting the fragment's parcel string resource directly before the
 * product's shipmentNumber, with no separator added between them.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.ProductModel

class ParcelNumberLabel(private val fragment: BoxDetailFragment) : (ProductModel) -> CharSequence {
    override fun invoke(it: ProductModel): CharSequence {
        return fragment.getString(R.string.parcel) + it.shipmentNumber
    }
}
