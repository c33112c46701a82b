package com.jalsania.erpwms.data.bindadapter

/**
 * @function: 带返回参数, 用于判断是否执行
 */
fun interface BindingFunction<T> {
    /**
     * Its result decides whether BindingCommand runs its action.
     */
    fun call(): T
}
