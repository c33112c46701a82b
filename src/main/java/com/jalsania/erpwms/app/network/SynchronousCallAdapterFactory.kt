/*
 * Lets a Retrofit interface method return its body type directly, running the call on the calling
 * thread and handing back the body.
 */
package com.jalsania.erpwms.app.network

import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit

/**
 * Retrofit 调用适配：接口方法直接声明返回实体（非 Call、非 suspend）时同步执行并返回响应体；
 * 返回 Call 的方法（包括 suspend 方法）交给 Retrofit 默认适配器处理。
 */
class SynchronousCallAdapterFactory private constructor() : CallAdapter.Factory() {

    companion object {
        fun create(): SynchronousCallAdapterFactory = SynchronousCallAdapterFactory()
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) == Call::class.java) {
            return null
        }
        // Every return type other than Call is claimed here, so call adapter factories registered
        // after this one are never asked about it.
        return object : CallAdapter<Any?, Any?> {
            override fun responseType(): Type = returnType

            override fun adapt(call: Call<Any?>): Any? {
                // execute blocks until the response arrives, so such methods must be called off
                // the main thread.
                val response = call.execute()
                if (!response.isSuccessful) {
                    // Non-2xx responses throw HttpException; a 2xx reply with no body returns
                    // null.
                    throw HttpException(response)
                }
                return response.body()
            }
        }
    }
}
