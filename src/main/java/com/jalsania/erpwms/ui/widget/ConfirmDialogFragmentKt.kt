package com.jalsania.erpwms.ui.widget

/**
 * Bundle keys for the four strings newInstance stores and initView reads.
 */
private const val TITLE = "TITLE"
private const val HINT_TEXT = "HINT_TEXT"
private const val LEFT_TEXT = "LEFT_TEXT"
private const val RIGHT_TEXT = "RIGHT_TEXT"
