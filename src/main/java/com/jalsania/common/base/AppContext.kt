package com.jalsania.common.base

import android.app.Application

/**
 * 全局 Application，由 App 的 Application.onCreate 赋值：`appContext = this`。
 */
lateinit var appContext: Application

/**
 * True once the Application has assigned [appContext].
 */
internal fun isAppContextReady(): Boolean = ::appContext.isInitialized
