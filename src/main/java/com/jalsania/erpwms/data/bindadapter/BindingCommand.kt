/*
 * Wraps a handler for binding, either a no-argument BindingAction or a BindingConsumer taking a T,
 * optionally gated by a BindingFunction<Boolean>. Each execute overload runs only its own kind of
 * handler, and only if the gate allows it. Calling the overload that does not match the
 * constructor used does nothing.
 */
package com.jalsania.erpwms.data.bindadapter

/**
 * @function:  BindingCommand<T>(view点击)
 */
class BindingCommand<T> {
    var execute: BindingAction? = null
    private var consumer: BindingConsumer<T>? = null
    private var canExecute0: BindingFunction<Boolean>? = null

    /**
     * 无参
     */
    constructor(execute: BindingAction) {
        this.execute = execute
    }

    /**
     * 带参
     */
    constructor(execute: BindingConsumer<T>) {
        consumer = execute
    }

    /**
     * 无参, 可判断是否执行
     */
    constructor(execute: BindingAction, canExecute0: BindingFunction<Boolean>) {
        this.execute = execute
        this.canExecute0 = canExecute0
    }

    /**
     * 带参, 可判断是否执行, 带参数
     */
    constructor(execute: BindingConsumer<T>, canExecute0: BindingFunction<Boolean>) {
        consumer = execute
        this.canExecute0 = canExecute0
    }

    fun execute() {
        if (execute != null && canExecute0()) {
            execute?.call()
        }
    }

    fun execute(parameter: T) {
        if (consumer != null && canExecute0()) {
            consumer?.call(parameter)
        }
    }

    /**
     * 获取执行是否可用
     *
     * @return isEnable 是否可用回调
     */
    private fun canExecute0(): Boolean {
        // With no gate, execution is always allowed.
        return if (canExecute0 == null) {
            true
        } else canExecute0?.call() ?: false
    }
}
