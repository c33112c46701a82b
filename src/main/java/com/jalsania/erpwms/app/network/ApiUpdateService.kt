/*
 * Declares one suspend GET that fetches an update JSON file. The JSONObject goes on the request as
 * a Retrofit @Tag and is never sent to the server.
 */
package com.jalsania.erpwms.app.network

import org.json.JSONObject

import retrofit2.http.Tag
import retrofit2.http.GET

/**
 * 接口服务
 */
interface ApiUpdateService {

    companion object {
        const val SERVER_URL = "https://update-storage.example"
    }

    @GET("加固包/erp/api/update/pdaUpdateJson.json")
    suspend fun checkVersionUpdate(@Tag param: JSONObject) : ApiResponse<Any>
}
