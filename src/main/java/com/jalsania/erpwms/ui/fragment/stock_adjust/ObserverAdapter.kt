/*
 * Wraps a function as an Observer; equality and hash come from the wrapped function, so two
 * adapters around the same function compare equal.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

//把函数包装成LiveData的观察者
class ObserverAdapter(private var function: (T: Any?) -> Unit)
    : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean{
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }
    override fun getFunctionDelegate(): Function<*> {
        return function
    }
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
    /**
     * Each change is passed straight to the function, null included.
     */
    override fun onChanged(value: Any?) {
        function(value)
    }
}
