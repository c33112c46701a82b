package com.jalsania.erpwms.viewmodel.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.state.ResultState
import com.jalsania.erpwms.data.model.bean.VersionBean
import kotlinx.coroutines.launch

class AboutViewModel : BaseViewModel() {

    /**
     * Both version fields are read once, when the view model is created.
     */
    var versionName = StringObservableField(AppUtils.getAppVersionName())
    /**
     * Wrapped in parentheses so the code reads as a suffix, e.g. version code 42 shows as "(42)".
     */
    var versionCode = StringObservableField("(${AppUtils.getAppVersionCode()})")

    var versionLiveData = MutableLiveData<ResultState<VersionBean>>()


    fun checkVersion() {
        // The launched coroutine currently does no work
        viewModelScope.launch {
        }
    }
}
