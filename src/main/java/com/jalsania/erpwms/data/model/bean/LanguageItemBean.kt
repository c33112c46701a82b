package com.jalsania.erpwms.data.model.bean

import java.io.Serializable

/**
 * 语言
 */
data class LanguageItemBean(
    val name: String = "",
    val id: Int = 0,
    val isChecked: Boolean = false
) : Serializable
