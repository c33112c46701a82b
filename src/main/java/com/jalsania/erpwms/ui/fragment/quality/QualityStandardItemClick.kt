/*
 * Image-click handler that ignores both arguments, so image taps do nothing.
 */
package com.jalsania.erpwms.ui.fragment.quality

internal val QualityStandardItemClick: (Int, String) -> Unit = { index, item ->
    // 图片点击不做处理
}
