/*
 * A no-argument callback object whose invocation does nothing.
 */
package com.jalsania.erpwms.ui.widget

internal object BoxSpecColumnAction : () -> Unit {
    override fun invoke() {
    }
}
