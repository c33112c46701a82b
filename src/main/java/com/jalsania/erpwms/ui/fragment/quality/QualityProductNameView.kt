/*
 * Called with a Context, this creates an EllipsizeClickTextView showing the captured product name.
 * The text is black and bold at size 14, and each call returns a new view.
 */
package com.jalsania.erpwms.ui.fragment.quality

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import com.jalsania.erpwms.ui.widget.EllipsizeClickTextView

private class QualityProductNameView internal constructor(private val productName: String) :
    Function1<Context, EllipsizeClickTextView> {
    override fun invoke(it: Context): EllipsizeClickTextView {
        val tv = EllipsizeClickTextView(it)
        tv.text = productName
        tv.setTextColor(Color.parseColor("#000000"))
        // Reusing tv.typeface keeps the default family while switching it to bold.
        tv.setTypeface(tv.typeface, Typeface.BOLD)
        tv.setTextSize(14f)
        return tv
    }
}
