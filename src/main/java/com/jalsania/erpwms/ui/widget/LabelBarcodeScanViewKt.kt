/*
 * The same binding adapters as for LabelBarcodeScanView2, applied to LabelBarcodeScanView.
 * isEnableAutoFill and isAutoFill are passed to the view's methods. isAutoFill binds two-way
 * through getLbAutoFill and the autoFillChanged event, which the view's fill-click listener
 * raises.
 */
@file:JvmName("LabelBarcodeScanViewKt")

package com.jalsania.erpwms.ui.widget

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

const val MIN_CLICK_DELAY_TIME = 80

@BindingAdapter("isEnableAutoFill")
fun LabelBarcodeScanView.lbEnableAutoFill(isEnableAutoFill: Boolean) {
    isEnableAutoFill(isEnableAutoFill)
}

@BindingAdapter("isAutoFill")
fun LabelBarcodeScanView.setLbAutoFill(isAutoFill: Boolean) {
    isAutoFill(isAutoFill)
}

@InverseBindingAdapter(attribute = "isAutoFill", event = "autoFillChanged")
fun getLbAutoFill(view: LabelBarcodeScanView?): Boolean {
    // A null view reads as false.
    return view?.isAutoFill ?: false
}

@BindingAdapter(value = ["autoFillChanged"], requireAll = false)
fun setAutoFillChangeListener(
    view: LabelBarcodeScanView?,
    valueAttrChanged: InverseBindingListener?
) {
    view?.setOnFillClickChangeListener {
        // Tells data binding to read isAutoFill again after each fill click.
        valueAttrChanged?.onChange()
    }
}

// 自动填充
@BindingAdapter("fillBody")
fun LabelBarcodeScanView.lbFillBody(fillBody: String?) {
    // fillBody reaches the view only when auto-fill is both enabled and on.
    if (isEnableAutoFill && isAutoFill) {
        setFillBody(fillBody)
    }
}
