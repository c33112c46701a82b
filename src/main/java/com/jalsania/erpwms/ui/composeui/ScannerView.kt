/*
 * Wraps the view-based BarcodeScanView for Compose. Each scan result goes to the latest onScan.
 * The widget registers itself with ScannerFocusRegistry when created and again whenever it gains
 * focus. The view is built once; hint, height and auto-clear are pushed to it on recomposition.
 */
package com.jalsania.erpwms.ui.composeui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.jalsania.erpwms.ui.widget.BarcodeScanView

/**
 * 扫码输入框（[BarcodeScanView]）：扫码枪 / 回车 / 相机扫码的结果交给 [onScan]，随后清空输入框。
 * 控件登记到 [ScannerFocusRegistry]，页面按键时可把焦点拉回这里。
 *
 * @param hint / [hintText] 提示文字（两个名字同义）
 * @param editHeight 输入框高度（dp），为空时用布局默认高度
 */
@Composable
fun ScannerView(
    modifier: Modifier = Modifier,
    hint: String? = null,
    editHeight: Float? = null,
    hintText: String? = hint,
    autoClear: Boolean = true,
    onScan: (value: String) -> Unit
) {
    // The factory lambda runs only once, so it calls through this holder to reach the newest
    // onScan, not the one from the first composition.
    val currentOnScan by rememberUpdatedState(onScan)
    // factory runs once per view instance, while update runs after creation and on each
    // recomposition that changes its inputs.
    AndroidView(
        factory = { context ->
            BarcodeScanView(context).apply {
                isAutoClearText(autoClear)
                setScanListener { currentOnScan(it) }
                // Every focus change is reported, but the registry's current view is replaced only
                // on gaining focus.
                focusCallback { focused ->
                    ScannerFocusRegistry.updateFocusState(focused)
                    if (focused) ScannerFocusRegistry.set(this)
                }
                // Registered right away, so the registry points at this scanner even before it has
                // ever had focus.
                ScannerFocusRegistry.set(this)
                doFocus(300L)
            }
        },
        modifier = modifier,
        update = { view ->
            hintText?.let { view.setEditTextHint(it) }
            editHeight?.let { view.setEditHeight(it) }
            view.isAutoClearText(autoClear)
        }
    )
}
