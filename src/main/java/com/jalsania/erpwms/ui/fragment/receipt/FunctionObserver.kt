/*
 * Adapts a Kotlin function to an androidx Observer whose equality and hash code come from the
 * wrapped function, so two wrappers of one function compare equal.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import androidx.lifecycle.Observer

/**
 * 适用于Kotlin的[Observer]接口函数实现
 */
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) = function(t)
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionObserver && function == other.function
    override fun hashCode(): Int = function.hashCode()
}
