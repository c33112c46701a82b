package com.jalsania.erpwms.data.bindadapter

/**
 * @function: 带T回调, 用于分发行为
 */
fun interface BindingConsumer<T> {
    /**
     * Receives the value passed to BindingCommand.execute(parameter).
     */
    fun call(t: T)
}
