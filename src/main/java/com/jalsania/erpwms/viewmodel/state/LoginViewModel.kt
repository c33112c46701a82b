/*
 * Holds the login form's state as observable fields and derives the input-border backgrounds, the
 * button background and whether submitting is allowed. The screen calls buildDefBg for the
 * starting look, changeColor when focus moves between inputs, and canSubmit after edits.
 * isSingleVisible decides whether url is also required, and buildDefBg resets it to false.
 * clearPass blanks the password after a short delay.
 */
package com.jalsania.erpwms.viewmodel.state

import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.view.BackgroundSet
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.getColorExt
import com.jalsania.erpwms.app.ext.getDp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel : BaseViewModel() {

    //user
    var username = StringObservableField("")

    //pass
    var password = StringObservableField("")

    //endPoint
    var url = StringObservableField()

    /**
     * When true, canSubmit also requires url to be non-empty.
     */
    var isSingleVisible = BooleanObservableField(false)

    var userColorLive = MutableLiveData<BackgroundSet>()
    var passColorLive = MutableLiveData<BackgroundSet>()
    var domainColorLive = MutableLiveData<BackgroundSet>()

    var btnColorLive = MutableLiveData<BackgroundSet>()

    //状态判定 能否提交
    var isCanSubmit = BooleanObservableField()

    var userFocus = BooleanObservableField(false)
    var passFocus = BooleanObservableField(false)
    var urlFocus = BooleanObservableField(false)


    /**
     * Greys all three input borders first, then posts the theme-blue button background with no
     * border and 5 dp corners.
     */
    fun buildDefBg(activity: AppCompatActivity) {
        changeColor(activity, false, false)
        val backgroundSet = BackgroundSet(
            activity.getColorExt(R.color.bg_blue_theme), 0, 0, getDp(5)
        )

        btnColorLive.postValue(backgroundSet)
        isSingleVisible.set(false)
    }

    //根据选中状态设置输入框边框颜色
    fun changeColor(activity: AppCompatActivity, userChecked: Boolean, passChecked: Boolean, domainChecked: Boolean = false) {

        // Every input gets a white fill, a 2 dp border and 4 dp corners; only the border colour
        // changes, light blue when checked and grey otherwise. domainChecked defaults to false, so
        // a call with two flags always greys the domain border.
        val userColor = BackgroundSet(
            activity.getColorExt(R.color.c_ffffff),
            if (userChecked) activity.getColorExt(R.color.c_light_blue) else activity.getColorExt(
                R.color.c_e4e4e4
            ), getDp(2), getDp(4)
        )

        val passColor = BackgroundSet(
            activity.getColorExt(R.color.c_ffffff),
            if (passChecked) activity.getColorExt(R.color.c_light_blue) else activity.getColorExt(
                R.color.c_e4e4e4
            ), getDp(2), getDp(4)
        )
        val domainColor = BackgroundSet(
            activity.getColorExt(R.color.c_ffffff),
            if (domainChecked) activity.getColorExt(R.color.c_light_blue) else activity.getColorExt(
                R.color.c_e4e4e4
            ), getDp(2), getDp(4)
        )
        // postValue lets this run from any thread; observers get the values later on the main
        // thread.
        domainColorLive.postValue(domainColor)
        userColorLive.postValue(userColor)
        passColorLive.postValue(passColor)
    }

    //判断当前提交按钮是否可以点击
    fun canSubmit() {
        // TextUtils.isEmpty counts null as empty. For example, username "a", password "b" and an
        // empty url give true when isSingleVisible is false and false when it is true.
        isCanSubmit.set(
            if (isSingleVisible.get()!!)
                !TextUtils.isEmpty(username.get()) && !TextUtils.isEmpty(password.get()) && !TextUtils.isEmpty(url.get())
            else
                !TextUtils.isEmpty(username.get()) && !TextUtils.isEmpty(password.get())
        )
    }

    //自动清除密码
    fun clearPass() {
        // The job belongs to viewModelScope, so if the view model is cleared within the 2 seconds,
        // the password is not cleared.
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                delay(2000)
                password.set("")
            }
        }
    }

    var daMainNameSuffixText = StringObservableField(".warehouse.example")

}
