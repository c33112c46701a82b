/*
 * Holds the search-box state for the shelving screen: which search mode is selected, the hint text
 * to show, and whether the input is treated as an inbound order number. initHintTxt records the
 * shelves type and sets the matching hint. changeState later reads that stored type to pick the
 * hint again, so the type should be set before switching modes.
 */
package com.jalsania.erpwms.viewmodel.state

import androidx.lifecycle.MutableLiveData

import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ui.fragment.shelves.ShelvesType

class ShelvesViewModel : BaseViewModel() {

    val selectLabel = StringObservableField(StringUtils.getStr(this, R.string.wms_documents))//代表按 采购单标签还是单号 labelHint 进行输入检索

    val labelHint =
        StringObservableField(StringUtils.getStr(this, R.string.wms_documents_hint)) //搜索框的hint 1 采购单 2调货入库 3 盘点单

    val isInboundOrder = BooleanObservableField(true) // 是否是入库单 true 是false不是

    /**
     * Starts as ShelvesType.PurchaseOrder.intKey, so changeState still has a type to use if
     * initHintTxt was never called; it is private and only read by changeState.
     */
    private var shelvesTypeLiveData: MutableLiveData<Int> =
        MutableLiveData(ShelvesType.PurchaseOrder.intKey)

    fun changeState() {
        // The mode is chosen by comparing the selected label's text with the wms_documents
        // resource string, so selectLabel must hold exactly that string to enter document mode.
        // Any other text, including null, selects SKU/FNSKU mode.
        if (selectLabel.get() == StringUtils.getStr(this, R.string.wms_documents)) {
            // Uses the same type-to-hint mapping as initHintTxt: for example, type 2 shows
            // wms_transfer_order_receipt and an unknown type falls back to wms_documents_hint.
            when (shelvesTypeLiveData.value) {
                1 -> {
                    labelHint.set(StringUtils.getStr(this, R.string.wms_documents_hint))
                }
                2 -> {
                    labelHint.set(StringUtils.getStr(this, R.string.wms_transfer_order_receipt))
                }
                3 -> {
                    labelHint.set(StringUtils.getStr(this, R.string.wms_stock_receipt))
                }
                else -> {
                    labelHint.set(StringUtils.getStr(this, R.string.wms_documents_hint))
                }
            }
            isInboundOrder.set(true)
        } else {
            // In SKU/FNSKU mode the hint does not depend on the shelves type.
            labelHint.set(StringUtils.getStr(this, R.string.wms_sku_fnsku))
            isInboundOrder.set(false)
        }
    }

    //设置扫码使用提示字段
    fun initHintTxt(shelvesType: Int) {
        // The type is stored before the hint is set, so a later changeState call restores the same
        // hint when switching back to document mode.
        this.shelvesTypeLiveData.value = shelvesType
        when (shelvesType) {
            1 -> {
                labelHint.set(StringUtils.getStr(this, R.string.wms_documents_hint))
            }
            2 -> {
                labelHint.set(StringUtils.getStr(this, R.string.wms_transfer_order_receipt))
            }
            3 -> {
                labelHint.set(StringUtils.getStr(this, R.string.wms_stock_receipt))
            }
            else -> {
                labelHint.set(StringUtils.getStr(this, R.string.wms_documents_hint))
            }
        }
    }

}
