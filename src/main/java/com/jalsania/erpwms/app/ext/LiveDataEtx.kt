/*
 * Shorthands for LiveData: they read the current value, with a string default, and write via
 * postValue.
 */
package com.jalsania.erpwms.app.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> LiveData<T>.get(): T? {
    return this.value
}

fun LiveData<String>.get(def: String = ""): String {
    return this.value ?: def
}

fun <T> MutableLiveData<T>.set(t: T) {
    this.postValue(t)
}
