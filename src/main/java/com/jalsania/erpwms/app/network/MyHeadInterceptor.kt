/*
 * OkHttp interceptor that adds a JSON Content-Type and an Origin header built from the stored
 * domain name. When login info is cached, it also adds the company id, zid, uid and token headers.
 * Only then does the request proceed.
 */
package com.jalsania.erpwms.app.network

import com.jalsania.erpwms.app.content.AppContent
import com.jalsania.erpwms.app.util.CacheUtil

import okhttp3.Interceptor
import okhttp3.Response

/**
 * 设置请求头信息
 */
class MyHeadInterceptor : Interceptor {
    private fun getFullDaMainName(): String {
        val doMainName = AppContent.getDoMainName()
        return "https://${doMainName.ifEmpty { "erp" }}.erp-host.example"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val orgRequest = chain.request()
        val requestBuilder = orgRequest.newBuilder()
        requestBuilder.addHeader("Content-Type", "application/json;charset=UTF-8").build()
        requestBuilder.addHeader("Origin", getFullDaMainName()).build()

        // With no cached login, none of the four headers are added. A null field is sent as an
        // empty value rather than left out.
        CacheUtil.getLoginInfo()?.apply {
            requestBuilder.addHeader("X-AK-Company-Id", companyId ?: "").build()
            requestBuilder.addHeader("X-AK-Zid", zid ?: "").build()
            requestBuilder.addHeader("AK-UID", uid ?: "").build()
            requestBuilder.addHeader("auth-token", token ?: "").build()
        }

        val request = requestBuilder.build()

        return chain.proceed(request)

    }
}
