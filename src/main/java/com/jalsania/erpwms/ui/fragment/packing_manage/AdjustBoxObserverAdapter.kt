/*
 * Adapts a one-argument function into a LiveData Observer that forwards each value to it, with
 * equality and hash taken from the wrapped function.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class AdjustBoxObserverAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() {
            return function
        }

    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Two adapters wrapping the same function compare equal, so a fresh wrapper can match an
     * existing registration.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
