package com.jalsania.erpwms.ui.fragment.packing_manage

/**
 * Returns the negation of its input, so false gives true.
 */
private object PackingInvertFilter : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return !value
    }
}
