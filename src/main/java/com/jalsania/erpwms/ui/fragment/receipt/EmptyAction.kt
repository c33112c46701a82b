/*
 * A single shared no-op callback for any place that needs a () -> Unit.
 */
package com.jalsania.erpwms.ui.fragment.receipt

/**
 * 空操作
 */
internal object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
