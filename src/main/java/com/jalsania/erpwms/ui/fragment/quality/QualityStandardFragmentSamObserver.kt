/*
 * Adapts a single-argument function into a lifecycle Observer that passes each changed value
 * straight to that function. Because the function is exposed through FunctionAdapter, separate
 * wrappers around the same function compare and hash alike.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Wraps a function as an Observer; equality is based on the wrapped function.
private class QualityStandardFragmentSamObserver internal constructor(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        // The other object must be both an Observer and a FunctionAdapter, so a plain Observer is
        // never equal to this wrapper.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Hashing the delegate gives equal wrappers the same hash code, as the equals contract
     * requires.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
