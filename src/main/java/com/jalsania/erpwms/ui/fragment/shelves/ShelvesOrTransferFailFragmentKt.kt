/*
 * Argument bundle keys shared by this fragment and the screens that open it.
 */
package com.jalsania.erpwms.ui.fragment.shelves

const val ERROR_DATA = "ERROR_DATA"
const val IS_TRANSFER = "IS_TRANSFER"
const val IS_SINGLE = "IS_SINGLE"
