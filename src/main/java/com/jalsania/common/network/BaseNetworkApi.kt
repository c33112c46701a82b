/*
 * Base for building Retrofit services: subclasses customize the OkHttpClient and Retrofit
 * builders, and getApi combines them for a service interface and base URL.
 */
package com.jalsania.common.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 网络请求构建基类：子类配置 OkHttpClient 与 Retrofit，getApi 按服务接口与地址创建实例。
 * The OkHttpClient is built once per instance and shared by every service it creates.
 */
abstract class BaseNetworkApi {

    /**
     * Built lazily on the first getApi, so setHttpClientBuilder runs once per instance.
     */
    private val okHttpClient: OkHttpClient by lazy {
        setHttpClientBuilder(OkHttpClient.Builder()).build()
    }

    /**
     * 创建服务接口实例
     * @param apiClass 服务接口
     * @param host 服务器地址
     */
    fun <T> getApi(apiClass: Class<T>, host: String): T {
        // A new Retrofit is built on every call, so setRetrofitBuilder runs each time. baseUrl
        // throws IllegalArgumentException for an invalid URL or one that does not end in "/".
        val builder = Retrofit.Builder()
            .baseUrl(host)
            .client(okHttpClient)
        return setRetrofitBuilder(builder).build().create(apiClass)
    }

    /**
     * 配置 OkHttpClient（拦截器、缓存、超时等）
     */
    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    /**
     * 配置 Retrofit（转换器、CallAdapter 等）
     */
    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder
}
