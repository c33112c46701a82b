package com.jalsania.erpwms.viewmodel.state

/**
 * Changing this string value, not the constant's name, changes the key it stands for.
 */
private const val FIRST_SHOW_UID = "FIRST_SHOW_UID"

private const val IS_QUALITY_TYPE = "is_quality_type"
