/*
 * Shared constants for scan types, the stored language key and environment codes.
 */
package com.jalsania.erpwms.data.model.enums

object CodeMaster {
    //扫码类型
    const val NONE_TYPE = 1
    const val PRODUCT_TYPE = 2
    const val FNSKU_TYPE = 3

    //默认语言
    const val LANGUAGE_LOCAL="LANGUAGE_LOCAL"

    const val ENV_DEV = 1
    const val ENV_TEST = 2
    const val ENV_RELEASE = 4
}
