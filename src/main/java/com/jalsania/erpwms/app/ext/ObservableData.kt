/*
 * A LiveData that also keeps its value in data: set stores it and notify2 publishes it, with
 * setValue on the main thread or postValue otherwise, so set works from any thread. The
 * constructor publishes the initial value. focused and disabled are lazily created Boolean flags
 * that start false.
 */
package com.jalsania.erpwms.app.ext

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ObservableData<T>(private var data: T) : LiveData<T>() {

    val focused: ObservableData<Boolean> by lazy { ObservableData<Boolean>(false) }
    val disabled: ObservableData<Boolean> by lazy { ObservableData<Boolean>(false) }


    init {
        notify2()
    }


    fun set(data: T) {
        this.data = data
        notify2()
    }

    /**
     * Returns the stored field, which is already current before a posted value is delivered.
     */
    fun get(): T {
        return data
    }

    fun notify2() {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            super.setValue(data)
        } else {
            super.postValue(data)
        }
    }

    context(LifecycleOwner)
    fun observeOwner(observer: Observer<in T>) {
        super.observe(this@LifecycleOwner, observer)
    }

    /** Same as above with the owner passed explicitly, the form the callers use. */
    @JvmName("observeOwnerOf")
    fun observeOwner(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, observer)
    }


    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(observer)
    }
}
