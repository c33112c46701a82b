package com.jalsania.erpwms.ui.fragment.packing_inbound

/**
 * Shared key string, so writers and readers of this flag always match.
 */
const val IS_QUALITY = "is_quality"
