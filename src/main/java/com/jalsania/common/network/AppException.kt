/*
 * Exception that request failures end as, built either from a server code and message or from a
 * local Error entry and its cause.
 */
package com.jalsania.common.network

/**
 * 请求失败的统一异常：业务码 [errCode]、提示 [errorMsg]、调试信息 [errorLog]。
 * [message] 与 [errorMsg] 相同。
 */
class AppException : Exception {

    var errorMsg: String
    var errCode: Int = 0
    var errorLog: String?
    var throwable: Throwable? = null

    constructor(errCode: Int, error: String?, errorLog: String? = "", throwable: Throwable? = null) : super(error) {
        // A null error gives the default text, and errorLog falls back to errorMsg, so with a null
        // log both read the same.
        this.errorMsg = error ?: "请求失败，请稍后再试"
        this.errCode = errCode
        this.errorLog = errorLog ?: this.errorMsg
        this.throwable = throwable
    }

    /**
     * errCode and errorMsg come from the Error entry; errorLog is the cause's message and may be
     * null.
     */
    constructor(error: Error, e: Throwable?) : super(error.getValue(), e) {
        errCode = error.getKey()
        errorMsg = error.getValue()
        errorLog = e?.message
        throwable = e
    }
}
