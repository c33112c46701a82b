/*
 * Closed set of display languages, each carrying the string persisted under LANGUAGE_LOCAL and
 * parsed back by getLanguageType.
 */
package com.jalsania.erpwms.app.util

sealed class LanguageType(val type: String) {

    object SimplifiedChinese : LanguageType(type = "Language_SimplifiedChinese")

    object English : LanguageType(type = "Language_English")

    object Spanish : LanguageType(type = "Language_Spanish")

    object Russian : LanguageType(type = "Language_Russian")

    object Auto : LanguageType(type = "Language_Auto")
}
