@file:JvmName("NetworkApiKt")

package com.jalsania.erpwms.app.network

import kotlin.LazyThreadSafetyMode

/**
 * 网络请求接口
 */
 val apiService: ApiService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(
        apiClass = ApiService::class.java,
        host = HOST
    )
}

/**
 * 升级网络请求接口
 */
 val downService: ApiUpdateService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
     NetworkApi.INSTANCE.getApi(
         apiClass = ApiUpdateService::class.java,
         host = Url.updateUrl.ifBlank { ApiUpdateService.SERVER_URL }
     )
}

/**
 * 网络请求接口
 */
 val apiShelvesService: ApiShelvesService by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(
        apiClass = ApiShelvesService::class.java,
        host = HOST
    )
}


/**
 * Server base URL, from [Url.baseUrl] (set at start from the system property `wms.server`).
 */
private val HOST: String get() = serverUrl("")

/** Absolute URL of [path] on the configured server (local default when none is set). */
fun serverUrl(path: String): String =
    Url.baseUrl.ifBlank { "http://127.0.0.1:8080" }.trimEnd('/') + "/" + path.trimStart('/')

@JvmName("apiServiceInstance")
fun getApiService(): ApiService = apiService

@JvmName("apiShelvesServiceInstance")
fun getApiShelvesService(): ApiShelvesService = apiShelvesService
