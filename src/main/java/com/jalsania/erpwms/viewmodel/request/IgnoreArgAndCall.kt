/*
 * Turns a no-argument action into a one-argument callback that ignores its argument, which may be
 * null.
 */
package com.jalsania.erpwms.viewmodel.request

class IgnoreArgAndCall(private val call: () -> Unit): (Any?) -> Unit {
    override fun invoke(it: Any?) {
        call()
    }
}
