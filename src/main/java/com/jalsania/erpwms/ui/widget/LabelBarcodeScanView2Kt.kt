/*
 * Data-binding adapters for LabelBarcodeScanView2 that pass isEnableAutoFill and isAutoFill on to
 * the view's methods of the same names. isAutoFill is two-way: getLbAutoFill reads it back, and
 * the autoFillChanged event is raised from the view's fill-click listener.
 */
@file:JvmName("LabelBarcodeScanView2Kt")

package com.jalsania.erpwms.ui.widget

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

@BindingAdapter("isEnableAutoFill")
fun LabelBarcodeScanView2.lbEnableAutoFill(isEnableAutoFill: Boolean) {
    isEnableAutoFill(isEnableAutoFill)
}

@BindingAdapter("isAutoFill")
fun LabelBarcodeScanView2.setLbAutoFill(isAutoFill: Boolean) {
    isAutoFill(isAutoFill)
}

@InverseBindingAdapter(attribute = "isAutoFill", event = "autoFillChanged")
fun getLbAutoFill(view: LabelBarcodeScanView2?): Boolean {
    // A null view reads as false.
    return view?.isAutoFill ?: false
}

@BindingAdapter(value = ["autoFillChanged"], requireAll = false)
fun setAutoFillChangeListener(
    view: LabelBarcodeScanView2?,
    valueAttrChanged: InverseBindingListener?
) {
    view?.setOnFillClickChangeListener {
        // Each fill click makes data binding read isAutoFill again through getLbAutoFill.
        valueAttrChanged?.onChange()
    }
}

// 自动填充
@BindingAdapter("fillBody")
fun LabelBarcodeScanView2.lbFillBody(fillBody: String?) {
    // fillBody is passed on only when both flags are true; otherwise this adapter ignores the
    // bound value.
    if (isEnableAutoFill && isAutoFill) {
        setFillBody(fillBody)
    }
}
