/*
 * Holds data-bound fields for the stock adjustment detail screen, covering the scanned product's
 * code, warehouse, adjust count, product details and stock figures. Every field is an observable
 * field with no logic.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.StringObservableField

class StockAdjustDetailViewModel : BaseViewModel() {
    var productCode = StringObservableField()
    var wareHouse = StringObservableField()
    var adjustNum = StringObservableField()
    /**
     * Starts true, so the product info is shown until it is turned off.
     */
    var isShowProductInfo = BooleanObservableField(true)

    var picUrl = StringObservableField()
    var productName = StringObservableField()
    var sku = StringObservableField()
    var sellerName = StringObservableField()
    var fnsku = StringObservableField()

    /**
     * Starts false until it is set elsewhere.
     */
    var isCanClick = BooleanObservableField(false)
    var whCode = StringObservableField()
    var lock = StringObservableField()
    var unLock = StringObservableField()
    var stockQt = StringObservableField()

}
