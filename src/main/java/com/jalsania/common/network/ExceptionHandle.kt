/*
 * Maps any Throwable raised by a request to an AppException, so callers handle a single error
 * type.
 */
package com.jalsania.common.network

import com.google.gson.JsonParseException
import com.google.gson.stream.MalformedJsonException
import org.json.JSONException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.text.ParseException
import javax.net.ssl.SSLException

/**
 * 把请求过程中的异常统一转换为 [AppException]
 */
object ExceptionHandle {

    /**
     * Branches are tried in order. An existing AppException, such as a failed business result,
     * passes through unchanged; HTTP status errors count as network errors; anything not listed
     * becomes UNKNOWN with the cause attached.
     */
    fun handleException(e: Throwable?): AppException = when (e) {
        // A null input still yields an UNKNOWN AppException, with no cause.
        null -> AppException(Error.UNKNOWN, null)
        is AppException -> e
        is HttpException -> AppException(Error.NETWORK_ERROR, e)
        is JsonParseException, is JSONException, is ParseException, is MalformedJsonException ->
            AppException(Error.PARSE_ERROR, e)
        is SocketTimeoutException -> AppException(Error.TIMEOUT_ERROR, e)
        is UnknownHostException, is ConnectException -> AppException(Error.NETWORK_ERROR, e)
        is SSLException -> AppException(Error.SSL_ERROR, e)
        else -> AppException(Error.UNKNOWN, e)
    }
}
