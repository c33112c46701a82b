package com.jalsania.erpwms.viewmodel.request

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData

import com.galvevo.core.tools.CommonTools
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.ext.sendHttpRequestNoCheck
import com.jalsania.common.ext.util.isEmpty
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.showToastOnly
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.AESUtils
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.LoginResp

import org.json.JSONObject

/**
 * Logs in with two chained requests. The first fetches a secret key. The second sends the account,
 * the password encrypted under that key, the device uuid and auto_login, and posts the response to
 * loginResult. Failures at either step only show toasts.
 */
class RequestLoginRegisterViewModel : BaseViewModel() {

    var loginResult = MutableLiveData<LoginResp>()

    /**
     * 登录请求
     * @param account String
     * @param pwd String
     */
    fun doLogin(account: String, pwd: String) {
        // pwd here is encrypted with AESUtils' default key and is overwritten once the server key
        // arrives.
        val requestJson = ApiUtil.toJSONObject(
            "account" to account,
            "pwd" to AESUtils.encrypt(pwd),
            "uuid" to CommonTools.getUuId(),
            "auto_login" to "1"
        )

        sendHttpRequest({ apiService.getLoginSecretKey(JSONObject()) }, {
            // With an empty key response the login request is never sent; only a toast appears.
            if (it.isEmpty()) {
                StringUtils.getStr(R.string.wms_failed_to_obtain_encryption_key).showToastOnly()
                return@sendHttpRequest
            }
            // Re-encrypts the password with the returned secretKey and adds secretId from the same
            // response.
            requestJson.put("pwd", AESUtils.encrypt(pwd, it?.secretKey ?: ""))
            requestJson.put("secretId", it?.secretId)
            sendHttpRequestNoCheck(
                { apiService.login(requestJson) },
                {
                    loginResult.value = it
                },
                {
                    // An errorMsg containing the input-code text is shown as the account-locked
                    // message. Otherwise a non-empty message wins over errorMsg.
                    if (it.errorMsg.contains(StringUtils.getStr(R.string.wms_input_code)))
                        StringUtils.getStr(this@RequestLoginRegisterViewModel,R.string.wms_account_locked).showToastOnly()
                    else if (!TextUtils.isEmpty(it.message))
                        it.message?.showToastOnly()
                    else
                        it.errorMsg.showToastOnly()
                },
                isIm = true,
            )
        }, {
            it.errorMsg.showToastOnly()
        }, isIm = true)
    }
}
