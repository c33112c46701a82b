/*
 * Size-change callback that writes half the measured width, converted to dp, into shared state and
 * logs both the pixel and the dp values.
 */
package com.jalsania.erpwms.ui.fragment

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize

import com.blankj.utilcode.util.LogUtils

class SurfaceSizeLogger(
    private val density: Density,
    private val surfaceWidthDp: MutableState<Dp>
) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        // Each entry takes half of the measured surface width
        surfaceWidthDp.value = with(density) { (size.width / 2).toDp() }
        LogUtils.d("Surface宽度", "宽度(像素): ${size.width} | 宽度(dp): ${surfaceWidthDp.value}")
    }
}
