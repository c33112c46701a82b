/*
 * Translates text in the background and passes the result to a callback, using the original text
 * whenever translation is skipped or fails. A translation cached in MMKV is used first. Only when
 * none is cached is the text posted to the server's api/translate/content endpoint, and the reply
 * is then cached and returned.
 */
package com.jalsania.erpwms.app.network

import android.text.TextUtils
import com.blankj.utilcode.util.LogUtils
import com.google.gson.JsonObject
import com.jalsania.erpwms.app.util.LanguageType
import com.jalsania.erpwms.app.util.MmkvHelper
import com.jalsania.erpwms.app.util.getLanguageType
import com.jalsania.erpwms.data.model.bean.TranslateResp
import java.util.Locale
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.toFlow
import rxhttp.wrapper.param.RxHttp

object TranslateHelper {
    const val URL_TEST = "https://translate-test.example/api/translate/content"

    const val URL_MASTER = "https://translate-prod.example/api/translate/content"


    /**
     * 翻译
     */
    fun String.translateMsg(call: (String) -> Unit) {
        val curContent = this
        //读取当前地区设置的语言，进行翻译
        val localLanguage = MmkvHelper.instance.getString("LANGUAGE_LOCAL")
        val languageType = getLanguageType(localLanguage)
        val locale = Locale.getDefault()
        // If any of these checks holds, the text is returned unchanged on the caller's thread and
        // no coroutine starts. A stored Simplified Chinese setting counts as needing no
        // translation.
        if (TextUtils.isEmpty(localLanguage) ||
            TextUtils.isEmpty(curContent) ||
            languageType == LanguageType.SimplifiedChinese ||
            locale.language == "" ||
            !containsChinese(curContent)
        ) {
            call(curContent)
            return
        }
        // Any exception in the coroutine, such as a network or parse failure, ends up here, so the
        // caller still receives the original text.
        val coroutineExceptionHandler =
            object : AbstractCoroutineContextElement(
                CoroutineExceptionHandler.Key
            ), CoroutineExceptionHandler {
                override fun handleException(context: CoroutineContext, throwable: Throwable) {
                    call(curContent)
                    LogUtils.e(throwable.message)
                }
            }
        // The key joins the language type and the full text, so each language keeps its own cached
        // result for the same text.
        val key = "${languageType}_${curContent}"
        //启动协程
        CoroutineScope(coroutineExceptionHandler).launch {
            // The scope has no dispatcher, so this coroutine runs on Dispatchers.Default and the
            // callback is called off the main thread.
            val content = MmkvHelper.instance.getString(key)
            if (!TextUtils.isEmpty(content)) {
                call(content)
                return@launch
            }
            //发送请求获取数据
            RxHttp
                .postJson(serverUrl("api/translate/content"))
                .addAll(
                    JsonObject().apply {
                        addProperty("language", "Chinese")
                        addProperty("targetLanguage", "English")
                        addProperty("content", curContent)
                    }
                )
                .toAwait<TranslateResp>()
                .toFlow()
                .collect {
                    val code = it.code
                    var content = it.content ?: ""
                    // A code other than 200 falls back to the original text. A 200 reply with null
                    // content gives an empty string.
                    if (code != 200) {
                        content = curContent
                    }
                    // A result containing "[" is returned but not cached. The fallback from a
                    // non-200 reply is cached like a real translation.
                    if (!content.contains("[")) {
                        //保存当前翻译
                        MmkvHelper.instance.putString(key, content)
                    }
                    //回调结果
                    call(content.trimStart(*charArrayOf()).trimEnd(*charArrayOf()))
                }
        }
    }

    fun containsChinese(str: String): Boolean {
        val regex = Regex("")
        return str.matches(regex)
    }
}
