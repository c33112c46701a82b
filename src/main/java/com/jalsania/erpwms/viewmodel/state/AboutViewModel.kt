/*
 * Shows the installed app's version name and code for binding, and checks a remote service for a
 * newer release. checkVersion runs the service call on the IO dispatcher inside viewModelScope. On
 * failure it reports the error through paresException. On success it wraps the response code,
 * message and converted VersionBean into an ApiResponse and passes it to paresResult.
 * toVersionBean reads the payload field by field and swaps in the update-required code when the
 * server's build code is higher.
 */
package com.jalsania.erpwms.viewmodel.state

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.AppUtils
import com.google.gson.Gson
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.state.ResultState
import com.jalsania.common.state.paresException
import com.jalsania.common.state.paresResult
import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.app.network.downService
import com.jalsania.erpwms.data.model.bean.VersionBean
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class AboutViewModel : BaseViewModel() {

    var versionName = StringObservableField(AppUtils.getAppVersionName())
    /**
     * The code is wrapped in parentheses, so an installed code of 12 displays as "(12)".
     */
    var versionCode = StringObservableField("(${AppUtils.getAppVersionCode()})")

    var versionLiveData = MutableLiveData<ResultState<VersionBean>>()


    /**
     * 检查更新：取发布的版本信息（buildVersion、buildVersionCode、updateContent、buildUpdateUrl），
     * 转成 [VersionBean] 写入 [versionLiveData]；比当前安装新时 code 为 426（需要更新）。
     */
    fun checkVersion() {
        viewModelScope.launch {
            val response = try {
                withContext(Dispatchers.IO) { downService.checkVersionUpdate(JSONObject()) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                versionLiveData.paresException(e)
                // No response exists here, so the coroutine returns before reaching paresResult.
                return@launch
            }
            versionLiveData.paresResult(ApiResponse(response.code, response.msg, toVersionBean(response.code, response.data)))
        }
    }

    private fun toVersionBean(code: Int, data: Any?): VersionBean {
        // Gson turns any payload type back into JSON text. Null data yields an empty object, so
        // the optString fields read "" and the optLong fields read 0.
        val json = data?.let { JSONObject(Gson().toJson(it)) } ?: JSONObject()
        val info = VersionBean.VersionInfo(
            changelog = json.optString("updateContent"),
            url = json.optString("buildUpdateUrl"),
            versionCode = json.optLong("buildVersionCode").toString(),
            versionName = json.optString("buildVersion"),
            // 可选更新：用户可以跳过
            updateMode = 0
        )
        // For example, a server build code of 15 against an installed code of 12 counts as newer
        // and gives code 426. A missing field reads as 0.
        val newer = json.optLong("buildVersionCode") > AppUtils.getAppVersionCode()
        // If the release is not newer, the server's own response code passes through unchanged.
        return VersionBean(code = if (newer) NEED_UPDATE else code, versionInfo = info)
    }

    private companion object {
        /** VersionBean.isNeedUpdate 认定的“需要更新”码 */
        const val NEED_UPDATE = 426
    }
}
