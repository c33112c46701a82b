/*
 * Difference-check dialog callback that discards the string result and runs the supplied action.
 */
package com.jalsania.erpwms.ui.fragment.quality

/**
 * 差异检查提示弹窗回调
 */
class DiffCheckHintsBackDialogCallback(
    private val call: () -> Unit
) : Function1<String, Unit> {

    override fun invoke(value: String) {
        call.invoke()
    }
}
