/*
 * Defines the Bundle keys that FailBoxFragment reads its arguments from.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

/**
 * 失败页面
 */
const val ERROR_DATA = "ERROR_DATA"
const val IS_TRANSFER = "IS_TRANSFER"
//是否直接返回两页
const val IS_SINGLE  = "IS_SINGLE"
