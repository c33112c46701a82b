/*
 * Turns dismissing the given dialog into a no-argument function for callbacks.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import com.jalsania.erpwms.app.util.BaseDialogFragment

internal class BoxDismissAction(private val dialog: BaseDialogFragment) : () -> Unit {
    override fun invoke() = dialog.dismiss()
}
