package com.jalsania.erpwms.ui.fragment.quality

/**
 * Argument key for the box code string list that QualityFinishFragment reads.
 */
const val BOX_CODE_LIST = "box_code_list"
