package com.jalsania.erpwms.ui.fragment.packing_manage

/**
 * Returns the negation of its input, so true gives false.
 */
private object PackingInvertEnabled : (Boolean) -> Boolean {
    override fun invoke(value: Boolean): Boolean {
        return !value
    }
}
