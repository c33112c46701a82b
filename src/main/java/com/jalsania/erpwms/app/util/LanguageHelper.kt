/*
 * Keeps the app's display language as one string under LANGUAGE_LOCAL in the MmkvHelper store and
 * applies it through LanguageUtils. String.getLanguageType turns the stored string back into a
 * LanguageType and falls back to Auto, and every reader here goes through it. switchLanguage
 * applies a locale and then saves the choice, initLanguage reapplies or seeds the saved value, and
 * getLanguageLocale only reads it back as a Locale without applying anything.
 */
package com.jalsania.erpwms.app.util

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.SelectLanBean
import java.util.Locale

object LanguageHelper {

    /**
     * Labels are resolved once, when this object is first initialized, so they stay in whatever
     * language was active then. The value codes are not LanguageType.type strings, so
     * getLanguageType maps each of them to Auto.
     */
    val languageList = listOf(
        SelectLanBean(desc = StringUtils.getStr(R.string.setting_language_auto), value = "auto"),
        SelectLanBean(desc = StringUtils.getStr(R.string.setting_language_english), value = "en"),
        SelectLanBean(desc = StringUtils.getStr(R.string.setting_simplified_chinese), value = "zh"),
        SelectLanBean(desc = StringUtils.getStr(R.string.setting_traditional_chinese), value = "tw")
    )

    /**
     * Both ignore their receiver and build a new locale on each call; the other methods construct
     * the same locales inline.
     */
    fun Locale.Spanish(): Locale = Locale("es", "ES")
    fun Locale.Russian(): Locale = Locale("ru", "RU")

    /**
     * 获取文本展示的语言
     */
    fun getLanguageLocale(): Locale {
        // A missing key reads as Auto. Auto and any unrecognized string fall through to the device
        // default, so Language_Russian gives ru_RU while Language_Auto gives Locale.getDefault().
        val languageType = (MmkvHelper.getInstance().getString("LANGUAGE_LOCAL")
            ?: LanguageType.Auto.type).getLanguageType()
        return if (languageType == LanguageType.SimplifiedChinese) {
            Locale.SIMPLIFIED_CHINESE
        } else if (languageType == LanguageType.Spanish) {
            Locale("es", "ES")
        } else if (languageType == LanguageType.Russian) {
            Locale("ru", "RU")
        } else if (languageType == LanguageType.English) {
            Locale.ENGLISH
        } else {
            Locale.getDefault()
        }
    }

    /**
     * 初始化语言
     */
    fun initLanguage(context: Context) {
        // The !! means the key must already hold a value; only an empty string reaches the
        // first-install branch.
        val spLanguage = MmkvHelper.getInstance().getString("LANGUAGE_LOCAL")
        val languageType = spLanguage!!.getLanguageType()
        if (!TextUtils.isEmpty(spLanguage)) {
            // Only Simplified Chinese is applied as such; every other stored type, including
            // Spanish, Russian and Auto, applies en-US. For example, Language_Spanish applies
            // en-US and saves Language_Spanish again, while an unknown string is rewritten as
            // Language_Auto.
            if (spLanguage.getLanguageType() == LanguageType.SimplifiedChinese) {
                //切换指定语言
                LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE, false)
            } else {
                //切换指定语言
                LanguageUtils.applyLanguage(Locale("en", "US"), false)
            }

            //切换指定语言后更新存储的语言
            MmkvHelper.getInstance().putString("LANGUAGE_LOCAL", languageType.type)
            LogUtils.e("LanguageCurrentLocal", spLanguage)
        } else {
            //第一次安装获取手机当前语言
            val locale: Locale = Locale.getDefault()
            LogUtils.e("LanguageCurrentLocal", locale.language)

            // Only the language part is compared, so any zh locale, whether zh_CN or zh_TW, maps
            // to Simplified Chinese; everything else becomes English.
            if (locale.language == "zh") {
                //切换指定语言
                LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE, false)
                //切换指定语言后更新存储的语言
                MmkvHelper.getInstance()
                    .putString("LANGUAGE_LOCAL", LanguageType.SimplifiedChinese.type)
            } else {
                //切换指定语言
                LanguageUtils.applyLanguage(Locale("en", "US"), false)
                MmkvHelper.getInstance().putString("LANGUAGE_LOCAL", LanguageType.English.type)
            }
        }
    }

    /**
     * 切换语言
     */
    fun switchLanguage(type: LanguageType) {
        when (type) {
            LanguageType.SimplifiedChinese -> {
                LanguageUtils.applyLanguage(Locale.SIMPLIFIED_CHINESE, false)
            }

            LanguageType.Spanish -> {
                LanguageUtils.applyLanguage(Locale("es", "ES"), false)
            }

            LanguageType.Russian -> {
                LanguageUtils.applyLanguage(Locale("ru", "RU"), false)
            }

            LanguageType.English -> {
                LanguageUtils.applyLanguage(Locale("en", "US"), false)
            }

            else -> {
                // Auto lands here and follows the system locale instead of a fixed one.
                LanguageUtils.applySystemLanguage(false)
            }
        }
        // Saved after applying, so getLanguageLocale and the next initLanguage see this type.
        MmkvHelper.getInstance().putString("LANGUAGE_LOCAL", type.type)
    }


}

/** Function form of [String.getLanguageType]; null reads as Auto. */
@JvmName("languageTypeOf")
fun getLanguageType(type: String?): LanguageType = (type ?: "").getLanguageType()

/**
 * Exact, case-sensitive match on the type strings; empty or any other text maps to Auto.
 */
fun String.getLanguageType(): LanguageType {
    return when (this) {
        LanguageType.English.type -> {
            LanguageType.English
        }

        LanguageType.SimplifiedChinese.type -> {
            LanguageType.SimplifiedChinese
        }

        LanguageType.Auto.type -> {
            LanguageType.Auto
        }

        LanguageType.Spanish.type -> {
            LanguageType.Spanish
        }

        LanguageType.Russian.type -> {
            LanguageType.Russian
        }

        else -> {
            LanguageType.Auto
        }
    }
}
