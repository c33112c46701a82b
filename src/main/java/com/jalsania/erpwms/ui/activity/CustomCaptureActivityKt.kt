/*
 * Declares a top-level string key constant named SCAN_RESULT for this package.
 */
package com.jalsania.erpwms.ui.activity

const val SCAN_RESULT = "SCAN_RESULT"
