/*
 * Lets Kotlin code read the field as a plain Int, with no null checks at call sites.
 */
package com.jalsania.common.callback.databind

import androidx.databinding.ObservableField

/**
 * 非空 Int 的 ObservableField：get() 不返回 null，默认值为 0。
 */
open class IntObservableField(value: Int = 0) : ObservableField<Int>(value) {

    override fun get(): Int = super.get() ?: 0
}
