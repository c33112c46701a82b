/*
 * Builds a LabelBarcodeScanView2 for the given Context on each invocation, passing the
 * constructor's hint, label, auto-clear flag and callbacks into the new view.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import android.content.Context
import com.jalsania.erpwms.ui.widget.LabelBarcodeScanView2

class LabelBarcodeScanViewCreator(
    private val hint: String,
    private val label: String,
    private val autoClear:Boolean,
    private val textChangeCall: ((String) -> Unit)?=null,
    private val scanCall: (String) -> Unit
) : Function1<Context, LabelBarcodeScanView2> {
    override fun invoke(context: Context): LabelBarcodeScanView2 {
        return LabelBarcodeScanView2(context).apply {
            this.setEditTextHint(hint)
            setLabelText(label)
            isAutoClearText(autoClear)
            setScanListener {
                scanCall(it)
            }
            // When textChangeCall is null, textChangeCallback is never called, so only scans are
            // passed back to the caller.
            textChangeCall?.let {
                textChangeCallback(it)
            }
            setLabelTextWidth(57)
        }
    }
}
