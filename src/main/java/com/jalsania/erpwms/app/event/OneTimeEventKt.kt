@file:JvmName("OneTimeEventKt")

package com.jalsania.erpwms.app.event

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.kunminx.architecture.ui.callback.UnPeekLiveData

/**
 * 创建一个一次性事件从给定的值。
 */
fun <T> T.oneOff(): OneTimeEvent<T> = OneTimeEvent(this)


/**
 * just post once to post event to UnPeekLiveData .
 */
fun <T> UnPeekLiveData<OneTimeEvent<T>>.postOneOff(someOneOff: T) {
    // postValue can be called from any thread. If several posts happen before the main thread
    // runs, only the last one is delivered.
    postValue(someOneOff.oneOff())
}

/**
 * String-only overload with the same behaviour as the generic one.
 */
fun UnPeekLiveData<OneTimeEvent<String>>.postOneOff(someOneOff: String) {
    postValue(someOneOff.oneOff())
}

/**
 * Same as [postOneOff] on the live data, called with the live data as the first argument.
 */
@JvmName("postOneOffOf")
fun postOneOff(liveData: UnPeekLiveData<OneTimeEvent<String>>, someOneOff: String) {
    liveData.postOneOff(someOneOff)
}

fun UnPeekLiveData<OneTimeEvent<String>>.postOneOffEvent(someOneOff: String) {
    // Logs every posted value at verbose level before it is sent.
    LogUtils.v("postOneOffEvent",someOneOff)
    postValue(someOneOff.oneOff())
}


/**
 * just post once to post event to MutableLiveData .
 */
fun <T> MutableLiveData<OneTimeEvent<T>>.postOneOff(someOneOff: T) {
    postValue(someOneOff.oneOff())
}
