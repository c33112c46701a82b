/*
 * Generic view model that exposes one value of type T as read-only LiveData; setData drops null,
 * so observers keep the last non-null value.
 */
package com.jalsania.erpwms.viewmodel.state

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalsania.common.base.viewmodel.BaseViewModel

class ShareViewModel<T> : BaseViewModel() {
    private var _mData = MutableLiveData<T>()

    val data: LiveData<T>
        get() = _mData

    fun setData(data: T?) {
        if (data != null) {
            _mData.postValue(data)
        }
    }
}
