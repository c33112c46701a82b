/*
 * Lets Kotlin code read the field as a plain String, with no null checks at call sites.
 */
package com.jalsania.common.callback.databind

import androidx.databinding.ObservableField

/**
 * 非空 String 的 ObservableField：get() 不返回 null，默认值为 ""。
 */
open class StringObservableField(value: String = "") : ObservableField<String>(value) {

    override fun get(): String = super.get() ?: ""
}
