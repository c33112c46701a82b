/*
 * Holds the app's fixed colours in two objects plus top-level values, which the themes and widgets
 * read directly. Several entries are one colour under two names, such as bgGlobal and BgGlobal.
 * The @get:JvmName alias gives the second name's getter a name of its own, because on the JVM both
 * properties would otherwise have the getter getBgGlobal and clash.
 */
package com.jalsania.erpwms.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * 颜色：主色蓝 #005BF5，页面背景 #F5F6F9，主文字 #0C0E17，次要文字 #777777 / #8993A3，分割线 #E9EEF7。
 */
object ColorEtx {
    /** 页面背景 */
    val bgGlobal = Color(0xFFF5F6F9)
    @get:JvmName("getBgGlobalAlias")
    val BgGlobal = bgGlobal
    val bgGlobal_0d7 = Color(0xFFF5F6F9)

    /** 主色（按钮、选中、链接） */
    val c005BF5 = Color(0xFF005BF5)
    @get:JvmName("getC005BF5Alias")
    val C005BF5 = c005BF5
    val buttonPrimary_2e71e5 = Color(0xFF2E71E5)
    val btnMain_5667ec = Color(0xFF5667EC)

    /** 文字 */
    val C0C0E17 = Color(0xFF0C0E17)
    val Block = Color(0xFF000000)
    val textMain_414757 = Color(0xFF414757)
    val C777777 = Color(0xFF777777)
    val c8993a3 = Color(0xFF8993A3)
    @get:JvmName("getC8993a3Alias")
    val C8993a3 = c8993a3

    /** 边框、分割线 */
    val Ce9eef7 = Color(0xFFE9EEF7)
    val CD9DBDE = Color(0xFFD9DBDE)

    val White = Color(0xFFFFFFFF)
}

/**
 * 设计稿变量：B = 品牌蓝色阶，N = 中性灰色阶。
 */
object Variables {
    val bg = Color(0xFFF5F6F9)
    val bg_0d7 = Color(0xFFF5F6F9)
    val B600 = Color(0xFF005BF5)
    val B800 = Color(0xFF0041B3)
    val N700 = Color(0xFF525966)
    val N111 = Color(0xFF111111)
}

/** 成功/可用（绿） */
val C_28A864 = Color(0xFF28A864)

/** 警示/不可用（橙） */
val C_F58718 = Color(0xFFF58718)

/** 主文字 */
val color0c0e17 = Color(0xFF0C0E17)
@get:JvmName("getColor0c0e17Alias")
val Color0c0e17 = color0c0e17

/** 次要文字 */
val color777 = Color(0xFF777777)
