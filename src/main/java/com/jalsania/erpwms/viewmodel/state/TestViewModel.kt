/*
 * Holds a button flag and two text fields as observable state, starting as false and empty.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.StringObservableField

class TestViewModel : BaseViewModel() {
    val btnStatus = BooleanObservableField(false)
    val textField = StringObservableField()
    val barcodeChange = StringObservableField()
}
