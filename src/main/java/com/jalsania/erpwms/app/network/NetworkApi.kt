/*
 * Supplies the app's single NetworkApi instance and fills in the two builder hooks of
 * BaseNetworkApi. The OkHttp hook adds a disk cache, connection retry, four interceptors and
 * timeouts. The Retrofit hook adds a synchronous call adapter, a Gson converter and a logger for
 * Gson parse failures. Each hook changes and returns the builder it receives.
 */
package com.jalsania.erpwms.app.network

import com.blankj.utilcode.util.LogUtils
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonToken
import com.hjq.gson.factory.GsonFactory
import com.hjq.gson.factory.ParseExceptionCallback
import com.jalsania.common.base.appContext
import com.jalsania.common.network.BaseNetworkApi
import com.jalsania.common.network.interceptor.CacheInterceptor
import com.jalsania.common.network.interceptor.logging.LogInterceptor

import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
创建Retrofit
 */
class NetworkApi : BaseNetworkApi() {


    companion object {
        /**
         * Created on first access under a lock, so callers arriving together on first use share
         * one instance.
         */
        val INSTANCE: NetworkApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
    }

    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        // Responses are cached in a cxk_cache folder in the app cache directory, capped at 1024 *
        // 1024 * 10 = 10,485,760 bytes.
        builder.cache(Cache(File(appContext.cacheDir, "cxk_cache"), 1024 * 1024 * 10))
        builder.retryOnConnectionFailure(true)
        // Interceptors see the request in the order they are added, starting with this header
        // interceptor, and see the response in reverse order. MyHttpResponseInterceptor therefore
        // handles the response first, using 1 as its success code.
        builder.addInterceptor(MyHeadInterceptor())
        builder.addInterceptor(CacheInterceptor())
        builder.addInterceptor(LogInterceptor())
        builder.addInterceptor(MyHttpResponseInterceptor(successCode = 1))
        builder.connectTimeout(15, TimeUnit.SECONDS)
        builder.readTimeout(30, TimeUnit.SECONDS)
        builder.writeTimeout(30, TimeUnit.SECONDS)
        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        // 设置Json转换器
        builder.addCallAdapterFactory(SynchronousCallAdapterFactory.create())
        builder.addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))
        // This callback is set on GsonFactory itself rather than on this builder, so it covers
        // every user of that shared Gson. Object failures are logged as errors, while list and map
        // item failures are logged only at verbose level.
        GsonFactory.setParseExceptionCallback(object : ParseExceptionCallback {
            override fun onParseObjectException(
                typeToken: TypeToken<*>?,
                fieldName: String?,
                jsonToken: JsonToken?,
            ) {
                LogUtils.e("onParseObjectException", typeToken, fieldName, jsonToken)
            }

            override fun onParseListItemException(
                typeToken: TypeToken<*>?,
                fieldName: String?,
                jsonToken: JsonToken?,
            ) {
                LogUtils.v("onParseListItemException", typeToken, fieldName, jsonToken)
            }

            override fun onParseMapItemException(
                typeToken: TypeToken<*>?,
                fieldName: String?,
                mapItemName: String?,
                jsonToken: JsonToken?,
            ) {
                LogUtils.v("onParseMapItemException", typeToken, fieldName, mapItemName, jsonToken)
            }
        })
        return builder
    }
}
