package com.jalsania.erpwms.ui.widget

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.jalsania.erpwms.app.ext.afterTextChange

@BindingAdapter("lc_labelText")
fun LabInputClearView.lcLabelText(text: String) {
    this.setLabelText(text)
}

@BindingAdapter("lc_bodyText")
fun LabInputClearView.lcBodyText(text: String) {
    this.setBodyText(text)
}

@BindingAdapter(requireAll = false,value = ["bodyTextChangeEvent"])
fun setBodTextChangeListener(view: LabInputClearView?, valueAttrChanged: InverseBindingListener?){
     // onChange tells data binding to read the value back through getLcBodyText after each edit.
     // It is skipped when no two-way binding is attached.
     view?.getEtText()?.afterTextChange {
         if (valueAttrChanged!=null){
             valueAttrChanged.onChange()
         }
     }
}

/**
 * Makes lc_bodyText two-way and pairs with bodyTextChangeEvent. A null view reads as "".
 */
@InverseBindingAdapter(attribute = "lc_bodyText",event = "bodyTextChangeEvent")
fun getLcBodyText(view:LabInputClearView?):String{
    return view?.getBodyText()?:""
}


@BindingAdapter("lc_labelRightText")
fun LabInputClearView.lcLabelRightText(text: String) {
    this.setLabelRightText(text)
}

@BindingAdapter("lc_rightBody")
fun LabInputClearView.lcRightBody(text: String) {
    this.setRightBody(text)
}

@BindingAdapter("lc_isAutoFill")
fun LabInputClearView.setLbAutoFill(autoFill: Boolean) {
    this.isAutoFill(autoFill)
}

/**
 * Makes lc_isAutoFill two-way and pairs with lfAutoFillChanged. A null view reads as false.
 */
@InverseBindingAdapter(attribute = "lc_isAutoFill",event = "lfAutoFillChanged")
fun getLcAutoFill(view: LabInputClearView?):Boolean{
    return view?.getAutoFill() ?:false
}

@BindingAdapter(requireAll = false,value = ["lfAutoFillChanged"])
fun setLcAutoFillChangeListener(view: LabInputClearView?, valueAttrChanged: InverseBindingListener?){
    // Fires the inverse binding whenever the auto-fill state changes.
    view?.setOnFillChangeListener {
        if (valueAttrChanged!=null){
            valueAttrChanged.onChange()
        }
    }
}


@BindingAdapter("lc_fillBody")
fun LabInputClearView.lcAutoBody(text: String) {
    this.setFillBody(text)
}

@BindingAdapter("lc_isEnableAutoFill")
fun LabInputClearView.lcEnableAutoFill(enable: Boolean) {
    this.isEnableFill(enable)
}

@BindingAdapter("lc_enableInput")
fun LabInputClearView.lcEnableInput(enable: Boolean) {
    this.isEnableInput(enable)
}

@BindingAdapter("lc_doFocus")
fun LabInputClearView.lcDoFocus(focus: Boolean = true) {
    this.doFocus(focus)
}
