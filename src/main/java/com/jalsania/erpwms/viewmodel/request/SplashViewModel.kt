/*
 * Asks the server for a new token using the cached company id and uid, falling back to empty
 * strings when no login info is cached.
 */
package com.jalsania.erpwms.viewmodel.request

import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequestNoCheck
import com.jalsania.erpwms.app.ext.showToastOnly
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.ApiUtil
import com.jalsania.erpwms.data.model.bean.RefreshTokenBean

class SplashViewModel : BaseViewModel() {
    fun refreshToken(call: (RefreshTokenBean?) -> Unit) {
        val companyId = CacheUtil.loginInfo?.companyId ?: ""
        val uid = CacheUtil.loginInfo?.uid ?: ""
        sendHttpRequestNoCheck(this, {
            ApiUtil.toJSONObject(
                "companyId" to companyId,
                "uid" to uid
            ).run { apiService.refreshToken(this) }
        }, {
            // Only code 1 hands the data to the callback; any other code toasts msg and passes
            // null, as does a request failure.
            if (it.code == 1) {
                call(it.data)
                return@sendHttpRequestNoCheck
            }
            showToastOnly(it.msg)
            call(null)
        }, {
            call(null)
        })
    }
}
