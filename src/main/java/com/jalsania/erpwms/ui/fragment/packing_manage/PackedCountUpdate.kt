/*
 * Sets a Compose text state to one product's packedCount string on each run call.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import androidx.compose.runtime.MutableState
import com.jalsania.erpwms.data.model.bean.ProductModel

 class PackedCountUpdate(private val data: List<ProductModel>, private val index: Int, private val textField: MutableState<String>) {
    fun run() {
        // An index outside data throws when run is called, not at construction.
        textField.value = data[index].packedCount.toString()
    }
}
