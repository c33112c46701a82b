/*
 * Logs every HTTP exchange to logcat and hands a copy of it to LocalNetRecordIO. intercept logs
 * the request first, then times chain.proceed. It then either logs the response or, on
 * IOException, logs the failure and rethrows it so callers still see the error. Both paths pass
 * record the same body strings that were printed. Text request bodies are read in full; response
 * bodies are read up to MAX_BODY_BYTES.
 */
package com.jalsania.common.network.interceptor.logging

import android.util.Log
import com.galvevo.net.log.CaptureBean
import com.galvevo.net.log.LocalNetRecordIO
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

/**
 * 网络日志拦截器：用 android.util.Log 打印请求（方法、地址、请求头、文本请求体）
 * 与响应（状态码、耗时、文本响应体）。二进制内容只打印长度。
 * Each exchange is also kept in the network request log ([LocalNetRecordIO]).
 */
class LogInterceptor(private val tag: String = "HttpLog") : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBody = logRequest(request)
        // Wall-clock time is stored as the request time. Duration comes from the separate nanoTime
        // start, which clock changes do not affect.
        val sentAt = System.currentTimeMillis()
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            Log.e(tag, "<-- HTTP FAILED: ${request.method()} ${request.url()} : $e")
            // A failed call has no response, so record gets null, which it stores as code 0 and
            // empty headers, plus the exception text as error.
            record(request, requestBody, null, "", sentAt, TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start), e.toString())
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        val responseBody = logResponse(response, tookMs)
        record(request, requestBody, response, responseBody, sentAt, tookMs, "")
        return response
    }

    /** Each request also goes to the app's network request log (NetRequestRecordActivity). */
    private fun record(
        request: Request, requestBody: String, response: Response?, responseBody: String,
        sentAt: Long, tookMs: Long, error: String
    ) {
        LocalNetRecordIO.record(
            CaptureBean.Data(
                url = request.url().toString(),
                method = request.method(),
                requestHeaders = request.headers().toString(),
                requestBody = requestBody,
                responseCode = response?.code() ?: 0,
                responseHeaders = response?.headers()?.toString() ?: "",
                responseBody = responseBody,
                requestTime = sentAt,
                duration = tookMs,
                error = error
            )
        )
    }

    /** Logs the request; returns its body as logged. */
    private fun logRequest(request: Request): String {
        // Stays empty when there is no body, so record then receives an empty string rather than a
        // placeholder.
        var bodyText = ""
        val text = StringBuilder()
        text.append("--> ").append(request.method()).append(' ').append(request.url()).append('\n')
        text.append(request.headers().toString())
        val body = request.body()
        if (body != null) {
            val contentType = body.contentType()
            if (isPlainText(contentType)) {
                val buffer = Buffer()
                // The whole body is serialised into a memory buffer to read it. The unchanged
                // request is what chain.proceed sends afterwards.
                body.writeTo(buffer)
                bodyText = buffer.readString(charsetOf(contentType))
            } else {
                // OkHttp reports contentLength as -1 when the length is unknown.
                bodyText = "(binary body, " + body.contentLength() + " bytes)"
            }
            text.append(bodyText)
        }
        log(text.toString())
        return bodyText
    }

    /** Logs the response; returns its body as logged. */
    private fun logResponse(response: Response, tookMs: Long): String {
        var bodyText = ""
        val text = StringBuilder()
        text.append("<-- ").append(response.code()).append(' ').append(response.message())
            .append(' ').append(response.request().url()).append(" (").append(tookMs).append("ms)\n")
        // Text responses longer than MAX_BODY_BYTES appear cut at 1 MiB, both in logcat and in the
        // record.
        val body = response.body()
        if (body != null) {
            val contentType = body.contentType()
            if (isPlainText(contentType)) {
                // peekBody leaves the body unread for the next consumer.
                bodyText = response.peekBody(MAX_BODY_BYTES).string()
            } else {
                bodyText = "(binary body, " + body.contentLength() + " bytes)"
            }
            text.append(bodyText)
        }
        log(text.toString())
        return bodyText
    }

    /**
     * logcat cuts long lines, so the text is printed in pieces.
     */
    private fun log(text: String) {
        // Prints the text in LOG_CHUNK pieces. A 7000-character text gives substrings 0–3000,
        // 3000–6000 and 6000–7000, so no character is lost or repeated.
        var index = 0
        while (index < text.length) {
            val end = minOf(index + LOG_CHUNK, text.length)
            Log.d(tag, text.substring(index, end))
            index = end
        }
    }

    /**
     * Decides whether a body is printed as text; a missing content type counts as text. For
     * example, application/json; charset=utf-8 matches through its json subtype, while image/png
     * falls to the binary branch.
     */
    private fun isPlainText(contentType: MediaType?): Boolean {
        if (contentType == null) return true
        val type = contentType.type().lowercase()
        val subtype = contentType.subtype().lowercase()
        return type == "text" || subtype.contains("json") || subtype.contains("xml") ||
            subtype.contains("html") || subtype.contains("x-www-form-urlencoded") || subtype.contains("plain")
    }

    /**
     * Uses the charset named in the content type, otherwise UTF-8.
     */
    private fun charsetOf(contentType: MediaType?): Charset =
        contentType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8

    private companion object {
        const val MAX_BODY_BYTES = 1024L * 1024L
        const val LOG_CHUNK = 3000
    }
}
