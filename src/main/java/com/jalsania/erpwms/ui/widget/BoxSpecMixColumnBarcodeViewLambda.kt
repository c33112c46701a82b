/*
 * Holds a file-private callback that takes a LabelBarcodeScanView2 and does nothing.
 */
package com.jalsania.erpwms.ui.widget

private val boxSpecMixColumnBarcodeViewLambda: (LabelBarcodeScanView2) -> Unit = {

}
