/*
 * Defines the numeric codes the backend puts in its "code" field, and a check that decides which
 * codes end the login session. loginException is called by MyHttpResponseInterceptor for every
 * response whose code is not the success code. When it returns true, that caller clears the cached
 * login state and opens the login screen.
 */
package com.jalsania.erpwms.app.network

import com.blankj.utilcode.util.LogUtils
import com.jalsania.erpwms.app.ext.toastLoginError

interface APICode {

    companion object {

        /**
         * Returns true for -1, 100007, 100006, -999 and 8003, which the interceptor treats as a
         * forced logout. For -9, 100001 and 100008 it shows msg but returns false, so the user
         * stays logged in. A null msg only skips the toast and never changes the result.
         */
        fun loginException(code: Int, msg: String?): Boolean {
            LogUtils.e("loginException", code)
            when (code) {
                LOGIN_CHECK_ERROR,
                TOKEN_EXPIRED,
                USER_INFO_CHANGE_ERROR,
                FRONT_LOGIN_ERROR

                    -> {
                    msg?.let {
                        toastLoginError(it)
                    }
                    return true
                }

                // Ends the session like the group above, but without any toast.
                8003 -> return true //前台登录失败

                USER_STATUS_ERROR,
                BUSINESS_USER_NO_MATCH_ERROR,
                USER_NOT_EXISTS
                    -> {
                    msg?.let {
                        toastLoginError(it)
                    }
                    return false
                }

                else -> {}
            }

            return false

        }

        /**
         * ApiResponse and LoginResponse treat this value as success, not OK (200).
         */
        const val FRONT_OK: Int = 1
        //前台错误码，常规错误提示
        const val FRONT_ERROR: Int = 0 //前台错误

        const val FRONT_LOGIN_ERROR: Int = -999 //前台登录失败 非重新获取token返回的状态码 账号禁用、不存在、密码错误
        const val LOGIN_CHECK_ERROR: Int = -1 //前台登录失败 出现
        const val LOGIN_CAPTURE_ERROR: Int = -8 //前台登录失败 验证码错误
        const val USER_STATUS_ERROR: Int = -9//账号禁用或不存在
        const val BUSINESS_USER_NO_MATCH_ERROR: Int = 100001 // 商业账号不存在

        const val USER_INFO_CHANGE_ERROR: Int = 100006// 用户信息变化，修改密码、移除子账号
        const val USER_NOT_EXISTS: Int = 100008// 用户不存在
        const val TOKEN_EXPIRED: Int = 100007 //前台登录失败 需要刷新token 登录超时
        const val OK: Int = 200
        const val BAD_REQUEST: Int = 400 //参数错误
        const val UNAUTHORIZED: Int = 401 // 没有授权的账号
        const val FORBIDDEN: Int = 403 //登录已过期或被踢下线
        const val METHOD_NOT_ALLOWED: Int = 405 //请求的方法有问题
        const val REQUEST_TIMEOUT: Int = 408 //请求超时
        const val URI_TOO_LONG: Int = 414 //url长度过长

        const val UNSUPPORTED_MEDIA_TYPE: Int = 415 //非法请求 类型错误
        const val TOO_MANY_REQUESTS: Int = 429 //请求过多 并发太多
        const val MISSING_REQ_HEADER: Int = 445 //重复登录要抛出的异常
        const val CONNECT_EXCEPTION: Int = 530 //连接错误
        const val INTERNAL_SERVER_ERROR: Int = 500 //服务器内部错误，
        const val BAD_GATEWAY: Int = 502 //网关错误，请求地址不存在
        const val GATEWAY_TIMEOUT: Int = 504 //网关超时
        const val DATABASE_EXCEPTION: Int = 551 //数据库异常，请联系管理员，如频繁出现请提供给管理员进行分析
        const val SQL_EXCEPTION: Int = 552 //SQL异常，请联系管理员，如频繁出现请提供给管理员进行分析
        const val NULL_POINTER_EXCEPTION: Int = 550 //空指针异常，系统内部异常，请重试

        const val FAIL: Int = 330
    }
}
