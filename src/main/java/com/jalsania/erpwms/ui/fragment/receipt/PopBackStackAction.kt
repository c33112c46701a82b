/*
 * Adapts the fragment's navigation pop-back into a no-argument callback, used as the toolbar's
 * back handler.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import com.jalsania.common.ext.nav

internal class PopBackStackAction(
    private val fragment: ReceiptSelectSkuFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.nav().popBackStack()
    }
}
