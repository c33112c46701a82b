package com.jalsania.erpwms.ui.fragment.takestock

/**
 * Key text for this screen; anything looking it up must use the same string.
 */
const val TAKE_STOCK_DETAIL = "takestockdetail"
