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
         host = "https://downloads.example"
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


private const val HOST = "http://10.49.0.29:16322"
