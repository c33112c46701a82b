package com.jalsania.erpwms.ui.fragment.inventory_query

/**
 * Callback that does nothing, for places needing a () -> Unit.
 */
internal object QueryProductNoOp : () -> Unit {
    override fun invoke() = Unit
}
