/*
 * Closed set of stock-adjust transfer kinds, each carrying an integer key: Product is 1, Box is 2.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

sealed class TransferType(var intKey:Int) {
    data object Product:TransferType(1)
    data object Box:TransferType(2)
}
