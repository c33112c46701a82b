package com.jalsania.common.base

import android.app.Application

/**
 * 获取全局 Application（同 [appContext]）。
 */
fun getAppContext(): Application = appContext
