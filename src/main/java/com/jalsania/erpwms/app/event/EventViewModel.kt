package com.jalsania.erpwms.app.event

import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.livedata.event.EventLiveData
import com.jalsania.common.callback.livedata.event.OneEventLiveData

/**
 * 通过shareViewModel共享数据
 */
class EventViewModel : BaseViewModel() {
    // 定义一个 1 对 N 通知的 Observer 的 Event 事件....具体看EventLiveData的作用和用法
    val todoEvent = EventLiveData<Boolean>()
    /**
     * Each scan is wrapped in OneTimeEvent, so only the first observer that calls call() or get()
     * receives it. Later observers get nothing.
     */
    val scanEvent = OneEventLiveData<OneTimeEvent<String>>() // 扫码事件
    /**
     * Follows the same one-shot rule as scanEvent.
     */
    val enterEvent = OneEventLiveData<OneTimeEvent<String>>()
}
