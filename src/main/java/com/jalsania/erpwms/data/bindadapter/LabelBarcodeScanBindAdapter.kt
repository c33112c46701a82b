/*
 * Two-way binding for three label scan widgets, each with its own attribute and event pair:
 * scanTextChange with contentAttrChanged, scanTextChangeSelect with contentAttrChangedScan, and
 * scanTextSpanner with contentAttrChanged3. For each widget, the setter writes bound text into the
 * view. The listener adapter routes the view's text callback to binding's InverseBindingListener,
 * and the inverse getter then reads the text back into the model.
 */
package com.jalsania.erpwms.data.bindadapter

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import com.jalsania.erpwms.ui.widget.LabelBarcodeScanView
import com.jalsania.erpwms.ui.widget.LabelBarcodeSelectScanView
import com.jalsania.erpwms.ui.widget.LabelBarcodeSpannerScanView
import kotlin.jvm.JvmStatic

object LabelBarcodeScanBindAdapter {

    @BindingAdapter("scanTextChange")
    @JvmStatic
    fun setLabelBarcodeScanView(view: LabelBarcodeScanView, str: CharSequence) {
        // Equal text is not written again, which ends the round trip when the model receives the
        // view's own value.
        if (view.getEditText() != str.toString()) {
            view.setEditText(str.toString())
        }
    }

    @BindingAdapter("scanTextChangeSelect")
    @JvmStatic
    fun setScanTextChangeSelect(view: LabelBarcodeSelectScanView, str: CharSequence) {
        if (view.getEditText() != str.toString()) {
            view.setEditText(str.toString())
        }
    }

    @BindingAdapter("scanTextSpanner")
    @JvmStatic
    fun setScanTextSpannerSelect(view: LabelBarcodeSpannerScanView, str: CharSequence) {
        if (view.getEditText() != str.toString()) {
            view.setEditText(str.toString())
        }
    }

    @InverseBindingAdapter(attribute = "scanTextChange", event = "contentAttrChanged")
    @JvmStatic
    fun getLabelBarcodeScanView(view: LabelBarcodeScanView): String {
        return view.getEditText()
    }

    /**
     * This event name must match the attribute of setChangeListener2, or binding never learns that
     * the select view changed.
     */
    @InverseBindingAdapter(attribute = "scanTextChangeSelect", event = "contentAttrChangedScan")
    @JvmStatic
    fun getScanTextChangeSelect(view: LabelBarcodeSelectScanView): String {
        return view.getEditText()
    }

    @InverseBindingAdapter(attribute = "scanTextSpanner", event = "contentAttrChanged3")
    @JvmStatic
    fun getScanTextSpannerSelect(view: LabelBarcodeSpannerScanView): String {
        return view.getEditText()
    }


    /**
     * contentAttrChanged is also used in BarcodeScanBindAdapter; the view type in the parameter
     * decides which adapter applies.
     */
    @BindingAdapter(value = ["contentAttrChanged"], requireAll = false)
    @JvmStatic
    fun setChangeListener(view: LabelBarcodeScanView, valueAttrChanged: InverseBindingListener?) {
        view.textChangeCallback {
            valueAttrChanged?.onChange()
        }
    }

    @BindingAdapter(value = ["contentAttrChangedScan"], requireAll = false)
    @JvmStatic
    fun setChangeListener2(
        view: LabelBarcodeSelectScanView,
        valueAttrChanged: InverseBindingListener?
    ) {
        view.textChangeCallback {
            valueAttrChanged?.onChange()
        }
    }

    @BindingAdapter(value = ["contentAttrChanged3"], requireAll = false)
    @JvmStatic
    fun setChangeListener3(
        view: LabelBarcodeSpannerScanView,
        valueAttrChanged: InverseBindingListener?
    ) {
        // When the layout has no two-way binding the listener is null, and the callback then does
        // nothing.
        view.textChangeCallback {
            valueAttrChanged?.onChange()
        }
    }
}
