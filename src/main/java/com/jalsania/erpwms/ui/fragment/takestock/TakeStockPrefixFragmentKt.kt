/*
 * Argument key under which the order number reaches the prefix screen.
 */
package com.jalsania.erpwms.ui.fragment.takestock

const val ORDER_SN = "orderSn"
