package com.jalsania.erpwms.ui.widget.version

/**
 * 版本更新
 */

const val ARG_VERSIONBEAN = "ARG_VERSIONBEAN"
