/*
 * A second shared callback with an empty body.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

internal object NoOpActionB : () -> Unit {
    override fun invoke() {}
}
