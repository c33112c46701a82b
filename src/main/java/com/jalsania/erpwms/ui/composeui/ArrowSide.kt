/*
 * Lists the four sides, Top, Bottom, Left and Right, a bubble's pointer may face.
 */
package com.jalsania.erpwms.ui.composeui

/**
 * 气泡三角形方向
 */
enum class ArrowSide {
    Top, Bottom, Left, Right
}
