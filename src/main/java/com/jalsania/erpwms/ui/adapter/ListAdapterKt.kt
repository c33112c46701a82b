/*
 * Returns success only when the nullable Boolean is true; both false and null give fail.
 */
package com.jalsania.erpwms.ui.adapter

inline fun <T> Boolean?.ifElse(success: T, fail: T): T = if (this == true) success else fail
