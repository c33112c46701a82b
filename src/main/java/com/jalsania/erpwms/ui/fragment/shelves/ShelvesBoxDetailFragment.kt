package com.jalsania.erpwms.ui.fragment.shelves

/**
 * Shared key; writers and readers must use this exact value.
 */
const val BOX_CODE = "box_code"
