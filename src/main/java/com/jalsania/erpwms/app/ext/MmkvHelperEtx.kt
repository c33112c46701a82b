/*
 * Stores any receiver object in MmkvHelper's shared instance under the given key.
 */
package com.jalsania.erpwms.app.ext

import com.jalsania.erpwms.app.util.MmkvHelper

fun <T> T.cache(key: String) {
    MmkvHelper.getInstance().putObject(key, this)
}
