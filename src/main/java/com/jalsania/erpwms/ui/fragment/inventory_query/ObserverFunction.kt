/*
 * Adapts a plain function into a LiveData Observer, forwarding each changed value unchanged.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import androidx.lifecycle.Observer

internal class ObserverFunction(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) = function(t)
}
