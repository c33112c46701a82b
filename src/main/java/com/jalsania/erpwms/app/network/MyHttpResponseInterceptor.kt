/*
 * Reads every response body as JSON and checks its business "code". When the code differs from
 * successCode, the body is replaced with one holding only code and msg. If APICode.loginException
 * also reports that code as session-ending, the interceptor opens LoginActivity and wipes the
 * cached login data. A matching code gets a new body rebuilt from the same text. Any exception is
 * logged and reported, and the untouched response is returned.
 */
package com.jalsania.erpwms.app.network

import android.content.Intent

import com.galvevo.core.Cxt
import com.jalsania.erpwms.app.content.LoginHelper
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.app.util.MmkvHelper
import com.jalsania.erpwms.ui.activity.LoginActivity
import com.tencent.bugly.crashreport.CrashReport

import java.nio.charset.Charset

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

import org.json.JSONObject

class MyHttpResponseInterceptor(private val successCode: Int = 200) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val srcResponse = chain.proceed(chain.request())
        var resultResponse = srcResponse
        try {
            val source = srcResponse.body()?.source()
            // Buffers the whole body so the cloned buffer holds the full text. The original source
            // stays unread.
            source?.request(Long.MAX_VALUE)
            val buffer = source?.buffer()?.clone()
            var charset: Charset = Charset.forName("UTF-8")
            val contentType = srcResponse.body()?.contentType()
            // A charset in Content-Type replaces the UTF-8 default.
            contentType?.charset(charset)?.let { charset = it }
            val respJson = buffer?.readString(charset)
            // A missing or non-JSON body throws here and ends in the catch.
            val jsonObject = JSONObject(respJson)
            // 读取业务状态码
            val respCode = jsonObject.optInt("code")
            // optInt gives 0 when "code" is missing, so such a body counts as a mismatch. For
            // example, code 100007 with successCode 200 produces {"code":100007,"msg":...}, and
            // data is dropped.
            if (respCode != successCode) {
                // 对响应报文进行修改包装
                val msg = jsonObject.optString("msg")
                val newJsonObject = JSONObject()
                newJsonObject.put("code", respCode)
                newJsonObject.put("msg", msg)

                // loginException also shows msg as a toast for login codes.
                if (isTokenExpired(respCode, msg)) {  // 通过api里面的常量判断登录信息是否过期
                    // 清除个人信息，跳转登录
                    val intent = Intent(Cxt.get(), LoginActivity::class.java).apply {
                        // Needed because the activity is started from a context that is not an
                        // Activity.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    Cxt.get().startActivity(intent)
                    MmkvHelper.getInstance().clear()
                    CacheUtil.clear()
                    CacheUtil.setIsLogin(false)
                    LoginHelper.logout()
                }

                val responseBody = ResponseBody.create(
                    srcResponse.body()?.contentType(),
                    newJsonObject.toString()
                )
                resultResponse = srcResponse.newBuilder()
                    .body(responseBody).build()
            } else {
                // 恢复响应报文
                val responseBody =
                    ResponseBody.create(srcResponse.body()?.contentType(), respJson ?: "")
                resultResponse = srcResponse.newBuilder()
                    .body(responseBody).build()
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // resultResponse is still srcResponse here, so callers receive the unmodified reply.
            CrashReport.postCatchedException(e)
        }
        return resultResponse
    }

    private fun isTokenExpired(code: Int, msg: String): Boolean {
        return APICode.loginException(code, msg)
    }

}
