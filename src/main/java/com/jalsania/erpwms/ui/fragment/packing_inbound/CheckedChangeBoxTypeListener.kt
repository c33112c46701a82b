/*
 * Adapts a no-argument callback to a String callback; the string passed in is ignored and only
 * result runs.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

private class CheckedChangeBoxTypeListener(private val result: () -> Unit) : (String) -> Unit {
    override fun invoke(it: String) {
        result()
    }
}
