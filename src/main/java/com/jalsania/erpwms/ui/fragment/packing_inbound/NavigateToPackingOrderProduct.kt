/*
 * Navigates along the detail-to-order-product action with the fragment's navigator, passing
 * fragment.isQuality under the key is_quality, read at click time.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R

class NavigateToPackingOrderProduct(
    private val fragment: PackingInboundDetailFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.nav().navigateAction(
            R.id.packingInboundDetailFragment_to_packingOrderProductFragment,
            "is_quality" to fragment.isQuality
        )
    }
}
