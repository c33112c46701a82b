package com.jalsania.erpwms.ui.fragment.shelves

/**
 * Shared tag string; every user must reference this same constant.
 */
const val PRODUCT_CODE_TAG = "PRODUCT_CODE_TAG"
