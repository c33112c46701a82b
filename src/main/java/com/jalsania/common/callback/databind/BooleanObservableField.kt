/*
 * Non-null Boolean observable for data binding: a stored null reads back as false.
 */
package com.jalsania.common.callback.databind

import androidx.databinding.ObservableField

/**
 * 非空 Boolean 的 ObservableField：get() 不返回 null，默认值为 false。
 */
open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {

    /**
     * set(null) is still accepted; only the read maps it to false.
     */
    override fun get(): Boolean = super.get() ?: false

    /**
     * 返回字段本身，支持 Java getter 风格的写法 `vm.isXxx().get()`
     */
    operator fun invoke(): BooleanObservableField = this
}
