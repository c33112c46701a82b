/*
 * Wraps a value so it is handed out once: the first call or get consumes it, and later calls do
 * nothing or return null.
 */
package com.jalsania.erpwms.app.event

/**
 * @Description: 把数据包装一下，just once 方式！
 * 这样可以避免多个地方视图同时观察事件变更，多次消费。。
 * 确保同一个时间消费方回调只执行一次。。
 */
class OneTimeEvent<T>(private val event: T) {
    private var flag = true
    fun call(func: (event: T) -> Unit) {
        if (flag) {
            flag = false
            func(event)
        }
    }
    fun get(): T? {
        return if (flag) {
            flag = false
            return event
        } else null
    }
}
