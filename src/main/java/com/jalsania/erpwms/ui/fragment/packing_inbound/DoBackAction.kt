/*
 * Callable wrapper that asks the fragment to go back, passing true.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

class DoBackAction(private val fragment: PackingInboundDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.doBack(true)
    }
}
