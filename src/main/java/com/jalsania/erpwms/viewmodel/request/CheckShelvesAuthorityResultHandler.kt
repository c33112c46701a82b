/*
 * Reads the shelf-management map. An empty map calls back false with no toast, and status "1"
 * calls back true. Any other status, including a missing status key, toasts the wms_shelves_hint2
 * string resolved through the view model and calls back false.
 */
package com.jalsania.erpwms.viewmodel.request

import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toast

class CheckShelvesAuthorityResultHandler(
    private val call: (Boolean) -> Unit,
    private val viewModel: RequestShelvesViewModel,
) : (Map<String, String>) -> Unit {
    override fun invoke(it: Map<String, String>) = if (it.isNotEmpty()) {
        if (it["status"] == "1") {
            call(true)
        } else {
            toast(StringUtils.getStr(viewModel, R.string.wms_shelves_hint2))
            call(false)
        }
    } else {
        call(false)
    }
}
