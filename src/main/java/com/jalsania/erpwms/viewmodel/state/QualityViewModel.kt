package com.jalsania.erpwms.viewmodel.state

/**
 * Top-level keys shared through this package by import.
 */
const val IS_BOX_PUSH_OPEN = "is_box_push_open"
const val IS_ONLY_GOODS_ITEM = "is_only_goods_item"
const val IS_PRINT_AFTER_COMMIT = "is_print_after_commit"
