/*
 * Wraps a string callback as a Function1 that passes each barcode straight through.
 */
package com.jalsania.erpwms.ui.widget

private class BoxSpecMixColumnScanCall(
    private val scanCall: (String) -> Unit,
) : Function1<String, Unit> {
    override fun invoke(barcode: String) {
        scanCall(barcode)
    }
}
