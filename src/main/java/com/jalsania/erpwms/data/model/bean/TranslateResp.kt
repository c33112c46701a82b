package com.jalsania.erpwms.data.model.bean

// 翻译返回实体类
data class TranslateResp(
    val code: Int = 0,
    val message: String? = "",
    val content: String? = "",
)
