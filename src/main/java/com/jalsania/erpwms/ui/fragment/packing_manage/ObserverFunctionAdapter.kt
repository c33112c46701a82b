/*
 * Wraps a (Any?) -> Unit lambda as a LiveData Observer whose equality and hash follow the wrapped
 * function, so two adapters around one lambda count as equal observers.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override val functionDelegate: Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter
                && functionDelegate == other.functionDelegate

    override fun hashCode(): Int = functionDelegate.hashCode()
}
