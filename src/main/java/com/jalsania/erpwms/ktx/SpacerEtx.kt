/*
 * SpacerH sets only the height and SpacerW only the width, so each gives a fixed gap along one
 * axis; sprW passes its argument to SpacerW unchanged.
 */
package com.jalsania.erpwms.ktx

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * 竖向间隔
 */
@Composable
fun SpacerH(space: Dp) {
    Spacer(modifier = Modifier.height(space))
}

/**
 * 横向间隔
 */
@Composable
fun SpacerW(space: Dp) {
    Spacer(modifier = Modifier.width(space))
}

/**
 * 横向间隔（简写）
 */
@Composable
fun sprW(space: Dp) = SpacerW(space)
