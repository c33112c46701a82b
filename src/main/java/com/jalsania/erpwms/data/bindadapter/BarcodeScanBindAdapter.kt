/*
 * Two-way binding of scanTextChange for BarcodeScanView: binding sets text through the setter, the
 * view's text callback triggers the contentAttrChanged listener, and binding then reads the text
 * back with the getter.
 */
package com.jalsania.erpwms.data.bindadapter

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.jalsania.erpwms.ui.widget.BarcodeScanView
import kotlin.jvm.JvmStatic

object BarcodeScanBindAdapter {

    @BindingAdapter("scanTextChange")
    @JvmStatic
    fun setBarcodeScanView(view: BarcodeScanView, str: CharSequence) {
        // Skips equal text, so a value just read back from the view is not written in again.
        if (view.getEditText() != str.toString()) {
            view.setEditText(str.toString())
        }
    }

    @InverseBindingAdapter(attribute = "scanTextChange", event = "contentAttrChanged")
    @JvmStatic
    fun getBarcodeScanView(view: BarcodeScanView): String {
        return view.getEditText()
    }

    @BindingAdapter(value = ["contentAttrChanged"], requireAll = false)
    @JvmStatic
    fun setChangeListener(view: BarcodeScanView, valueAttrChanged: InverseBindingListener?) {
        view.textChangeCallback {
            valueAttrChanged?.onChange()
        }
    }

}
