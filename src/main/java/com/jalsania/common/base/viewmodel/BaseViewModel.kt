/*
 * Gives every ViewModel a loadingChange holder with two event LiveData carrying show and dismiss
 * requests, which BaseVmFragment observes.
 */
package com.jalsania.common.base.viewmodel

import androidx.lifecycle.ViewModel
import com.jalsania.common.callback.livedata.event.EventLiveData

/**
 * ViewModel 基类：通过 [loadingChange] 通知界面显示/隐藏加载框。
 */
open class BaseViewModel : ViewModel() {

    /**
     * Created lazily on first access, together with its two LiveData, which are also lazy.
     */
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    /**
     * 加载框事件。showDialog 携带提示文字，dismissDialog 关闭加载框。
     * Both are events: an observer registered later does not receive an earlier value.
     */
    inner class UiLoadingChange {
        // 显示加载框
        val showDialog by lazy { EventLiveData<String>() }

        // 隐藏加载框
        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
