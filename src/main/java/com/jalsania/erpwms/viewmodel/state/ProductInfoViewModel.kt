/*
 * Holds the text fields shown for one product. setProductName overwrites all five at once, so any
 * argument left out sets its field to an empty string rather than to the "-" placeholder most
 * fields start with.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.StringObservableField

class ProductInfoViewModel : BaseViewModel() {

    val productName = StringObservableField("-")
    val url = StringObservableField("-")
    val sku = StringObservableField()
    val fnsku = StringObservableField("-")
    val storeName = StringObservableField("-")

    fun setProductName(
        productName: String = "",
        url: String = "",
        sku: String = "",
        fnsku: String = "",
        storeName: String = "",
    ) {
        this.productName.set(productName)
        this.url.set(url)
        this.sku.set(sku)
        this.fnsku.set(fnsku)
        this.storeName.set(storeName)
    }
}
