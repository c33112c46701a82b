/*
 * Holds one MutableLiveData per string key, created on first use by either setData or getData, so
 * observers can subscribe before any value is set.
 */
package com.jalsania.erpwms.app.event

import androidx.lifecycle.MutableLiveData

object LiveDataBus {
    private val dataMap = mutableMapOf<String, MutableLiveData<Any>>()

    fun setData(key: String, value: Any): LiveDataBus {
        var liveData = dataMap[key]
        if (liveData == null) {
            liveData = MutableLiveData()
            dataMap[key] = liveData
        }
        // Setting value directly must happen on the main thread.
        liveData.value = value
        return this
    }

    fun <T> getData(key: String): MutableLiveData<T> {
        var liveData = dataMap[key]
        if (liveData == null) {
            liveData = MutableLiveData()
            dataMap[key] = liveData
        }
        return liveData as MutableLiveData<T>
    }

}
