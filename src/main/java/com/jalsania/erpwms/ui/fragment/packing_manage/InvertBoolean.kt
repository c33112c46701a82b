/*
 * Function object that returns the logical negation of its Boolean argument.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

object InvertBoolean : (Boolean) -> Boolean {
    override fun invoke(it: Boolean) = !it
}
