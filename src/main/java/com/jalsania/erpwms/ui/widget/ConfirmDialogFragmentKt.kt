/*
 * Argument keys shared by ConfirmDialogFragment.newInstance and its initView.
 */
package com.jalsania.erpwms.ui.widget

internal const val TITLE = "TITLE"
internal const val HINT_TEXT = "HINT_TEXT"
internal const val LEFT_TEXT = "LEFT_TEXT"
internal const val RIGHT_TEXT = "RIGHT_TEXT"
