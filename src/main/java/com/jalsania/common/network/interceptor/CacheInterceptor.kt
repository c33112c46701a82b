/*
 * When the device looks offline, the request is rewritten to be answered from OkHttp's cache only,
 * and the response is stamped with a max-stale of day days. Online requests and responses pass
 * through untouched. Connectivity is read from the global appContext through ConnectivityManager.
 */
package com.jalsania.common.network.interceptor

import android.content.Context
import android.net.ConnectivityManager
import com.jalsania.common.base.appContext
import com.jalsania.common.base.isAppContextReady
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 缓存拦截器：无网络时强制读取缓存，缓存最多保留 [day] 天。
 * With a network the request goes out unchanged. OkHttp caches GET responses only.
 */
class CacheInterceptor(var day: Int = 7) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Checked once per call so that the request rewrite and the response rewrite always agree.
        val online = isNetworkAvailable()
        if (!online) {
            request = request.newBuilder()
                .cacheControl(CacheControl.FORCE_CACHE)
                .build()
        }
        val response = chain.proceed(request)
        if (online) return response
        // This is the number of seconds in day days: the default 7 gives 60*60*24*7 = 604800.
        val maxStale = 60 * 60 * 24 * day
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
            .build()
    }

    /**
     * Unknown states (no Application yet, no permission) count as online.
     */
    private fun isNetworkAvailable(): Boolean {
        if (!isAppContextReady()) return true
        return try {
            val manager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return true
            @Suppress("DEPRECATION")
            manager.activeNetworkInfo?.isConnected == true
        } catch (e: SecurityException) {
            true
        }
    }
}
