/*
 * Persists the given Boolean under "isEnableBoxFillQuantity" through MmkvHelper; a null argument
 * throws NullPointerException.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.app.util.MmkvHelper

internal object PackingFragmentEnableBoxFillSaver : (Boolean?) -> Unit {
  override fun invoke(checked: Boolean?) {
    MmkvHelper.getInstance().putBoolean("isEnableBoxFillQuantity", checked!!)
  }
}
