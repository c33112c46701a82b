/*
 * Wraps a one-argument lambda as a LiveData Observer, so wrappers around the same lambda count as
 * one observer.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Adapts a plain function to a LiveData Observer, comparing by the wrapped function.
internal class FunctionObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {

    public override fun getFunctionDelegate(): Function<*> = this.function

    public override fun equals(other: Any?): Boolean {
        // Equal only to another observer adapter whose delegate equals ours; hashCode uses the
        // same delegate, so equal wrappers hash alike.
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return functionDelegate == other.functionDelegate
    }

    public override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    public override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
