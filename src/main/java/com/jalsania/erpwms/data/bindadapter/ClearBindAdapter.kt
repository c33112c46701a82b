/*
 * Two-way binding of clearText for ClearEditText: binding writes text through the setter, and when
 * the view's text callback fires, the contentAttrChanged listener tells binding to read it back
 * through the getter.
 */
package com.jalsania.erpwms.data.bindadapter

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.jalsania.erpwms.ui.widget.ClearEditText
import kotlin.jvm.JvmStatic

object ClearBindAdapter {

    @BindingAdapter("clearText")
    @JvmStatic
    fun setClearText(view: ClearEditText, str: CharSequence) {
        // Writes only on change, so unchanged text is not reset.
        if (view.text != str.toString()) {
            view.text = str.toString()
        }
    }

    @InverseBindingAdapter(attribute = "clearText", event = "contentAttrChanged")
    @JvmStatic
    fun getClearText(view: ClearEditText): String {
        return view.text
    }

    @BindingAdapter(
        value = ["contentAttrChanged"],
        requireAll = false
    )
    @JvmStatic
    fun setChangeListener(
        view: ClearEditText,
        valueAttrChanged: InverseBindingListener?
    ) {
        // The listener may be null when no two-way binding is set, and then the callback does
        // nothing.
        view.textChangeCallback {
            valueAttrChanged?.onChange()
        }
    }

}
