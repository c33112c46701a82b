/*
 * Reports whether a product-by-scan call succeeded. Code 1 calls back true; any other code calls
 * back false with a scan-error toast. Only the code is read; the returned ShelvesProductItem list
 * is ignored here.
 */
package com.jalsania.erpwms.viewmodel.request

import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.network.ApiResponse
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem

class CheckProductByScanResultHandler(
    private val call: (Boolean) -> Unit
): (ApiResponse<List<ShelvesProductItem>>)->Unit{
    override fun invoke(it: ApiResponse<List<ShelvesProductItem>>) {
        if (it.code == 1) {
            call(true)
        }else{
            call(false)
            toastScanError(it.msg)
        }
    }
}
