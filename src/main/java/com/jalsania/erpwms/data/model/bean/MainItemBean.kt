package com.jalsania.erpwms.data.model.bean

import androidx.annotation.DrawableRes

/**
 * 首页菜单项：图标、名称；数字类型的菜单显示未读数量代替图标。
 */
data class MainItemBean(
    @DrawableRes val imageUrl: Int = 0,
    val text: String = "",
    val isNumType: Boolean = false,
    val unreadNum: Int = 0
)
