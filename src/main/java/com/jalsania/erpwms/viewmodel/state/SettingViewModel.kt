/*
 * Holds the observable fields behind a settings screen and runs its logout, profile loading and
 * local data wipe. loginOut calls the logout API and sets loginSuccess to true on a response code
 * of 1 or on any request failure. getUserInfo delivers the profile result through userLiveData.
 * clearAllData wipes MMKV and cache storage and marks the user logged out, without any network
 * call.
 */
package com.jalsania.erpwms.viewmodel.state

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.ext.sendHttpRequestNoCheck
import com.jalsania.common.state.ResultState
import com.jalsania.erpwms.app.content.LoginHelper
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.app.util.MmkvHelper
import com.jalsania.erpwms.data.model.bean.UserInfo

class SettingViewModel : BaseViewModel() {

    var mobile = StringObservableField("")
    var userName = StringObservableField("")
    var realname = StringObservableField()
    val headName = StringObservableField()
    var whName = StringObservableField()
    var connectSetting = StringObservableField()
    var language = StringObservableField()
    var systemSetting = StringObservableField()
    var about = StringObservableField()
    var userLiveData: MutableLiveData<ResultState<UserInfo>> = MutableLiveData()
    var doBackLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var loginSuccess = MutableLiveData<Boolean>()
    var headObservableField = StringObservableField()
    var isShowTest = BooleanObservableField(false)
    var versionName = StringObservableField(AppUtils.getAppVersionName())
    /**
     * The version code is wrapped in parentheses, so code 15 shows as "(15)".
     */
    var versionCode = StringObservableField("(" + AppUtils.getAppVersionCode() + ")")


    fun loginOut() {
        sendHttpRequestNoCheck(
            { apiService.logout() }, {
                // Only code 1 counts as success here; any other code just shows msg, and
                // loginSuccess is left unchanged.
                if (it.code == 1) {
                    loginSuccess.value = true
                } else {
                    it.msg.toast()
                }
            }, {
                // A failed logout request still counts as logged out
                loginSuccess.value = true
                // Prefers the exception's message and falls back to errorMsg when that is null or
                // empty.
                if (!TextUtils.isEmpty(it.message)) {
                    it.message?.toast()
                } else {
                    it.errorMsg.toast()
                }
            }, true
        )
    }

    fun getUserInfo() {
        sendHttpRequest({ apiService.getMyInfo() }, userLiveData, true, "")
        // Version name 2.1 gives "v2.1".
        about.set("v${AppUtils.getAppVersionName()}")
    }

    fun doBackUp() {
        // postValue lets this be called off the main thread.
        doBackLiveData.postValue(true)

    }

    fun clearAllData() {
        MmkvHelper.getInstance().clear()
        CacheUtil.clear()
        // The login flag is written after CacheUtil.clear, so the clear cannot undo it.
        CacheUtil.setIsLogin(false)
        LoginHelper.logout()
    }

}
