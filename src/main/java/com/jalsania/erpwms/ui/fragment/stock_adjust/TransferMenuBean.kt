/*
 * Menu entry holding a TransferType, rId, label and isClick flag, which defaults to true.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

data class TransferMenuBean(val type: TransferType, var rId: Int, val label: String, var isClick: Boolean = true)
