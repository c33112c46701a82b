/*
 * Styles a title TextView with a fixed hex color, a font sized by getDp(20) with second argument
 * 1, and the packing manage string as its text.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.widget.TextView
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.color
import com.jalsania.erpwms.app.ext.font
import com.jalsania.erpwms.app.ext.getDp

private object PackingTitleStyle : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.color("#0C0E17")
        textView.font(textView.getDp(20), 1)
        textView.setText(R.string.packing_manage)
    }
}
