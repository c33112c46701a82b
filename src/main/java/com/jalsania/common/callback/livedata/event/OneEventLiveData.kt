package com.jalsania.common.callback.livedata.event

import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * 一次性事件的 LiveData（如扫码结果）：基于 [UnPeekLiveData]，不倒灌旧值；
 * 值通常包一层一次性事件对象，由第一个取用的观察者消费。
 */
class OneEventLiveData<T> : UnPeekLiveData<T>()
