/*
 * Holds the form state for shelving a product: inbound order, product code, position, quantity,
 * and flags for showing the suggested position and quantity. checkIsClick enables the finish
 * button from the fields, and clearData resets the entry fields.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.StringObservableField

class ShelvesManagerViewModel: BaseViewModel() {
    // 建议上架仓位
    var suggestWareHouse = StringObservableField()
    // 入库单号
    var inboundOrder = StringObservableField()
    // 商品编码
    var productCode = StringObservableField()
    // 仓位
    var wareHouse = StringObservableField()
    // 上架数量
    var shelvesNum = StringObservableField()
    // 待上架数量
    var waitNum = StringObservableField()
    // 是否显示建议仓位
    var isShowSuggestWh = BooleanObservableField(false)
    // 是否显示上架数量
    var isShowShelvesNum = BooleanObservableField(false)
    // 数量是否可输入不带小数
    var isNoDotVisible = BooleanObservableField(false)
    // 完成上架按钮是否可点击
    var isCanClick = BooleanObservableField(false)

    /**
     * 校验信息是否填写
     */
    fun checkIsClick() {
        // The button is enabled only when product code, position and shelving quantity are all
        // non-null and non-empty; the inbound order and waiting quantity are not checked.
        isCanClick.set(
            !(productCode.get().isNullOrEmpty() || wareHouse.get().isNullOrEmpty() || shelvesNum.get().isNullOrEmpty())
        )
    }

    /**
     * 清空数据
     */
    fun clearData() {
        // Resets only the entry fields; suggested position, inbound order and all visibility flags
        // keep their values.
        productCode.set("")
        wareHouse.set("")
        shelvesNum.set("")
        waitNum.set("")
    }
}
