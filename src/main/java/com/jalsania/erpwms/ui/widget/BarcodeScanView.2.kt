package com.jalsania.erpwms.ui.widget

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.tencent.bugly.crashreport.CrashReport

/**
 * onEnter runs for every editor action, matched or not; only the return value differs: true
 * consumes the event.
 */
inline fun EditText.setOnEnterListener(crossinline onEnter: () -> Unit) {
    setOnEditorActionListener { _, actionId, event ->
        try {
            when {
                //回车按下或任一输入法动作都视为扫码结束
                (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT
                        || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_UNSPECIFIED -> {
                    onEnter()
                    true
                }
                else -> {
                    // Unmatched actions still trigger onEnter, then return false so the default
                    // editor handling also runs.
                    onEnter()
                    //如果某设备扫码时 没有进入以上逻辑，那么即时上报咯
                    CrashReport.postCatchedException(Exception("扫码回车异常:actionId:$actionId,keyCode:${event?.keyCode}"))
                    false
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown by onEnter are reported and swallowed; the event is left
            // unconsumed.
            CrashReport.postCatchedException(e)
            false
        }
    }
}
