/*
 * Sends a SensorsUtils track event, then calls checkSubmitPacking with a confirm-dialog callback
 * and a direct submit callback; the string argument is unused.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.app.util.SensorsUtils

internal class PackingFragmentInitDataCheckAction(private val fragment : PackingFragment) : (String) -> Unit {
    override fun invoke(it: String) {
      SensorsUtils.track("装箱任务数")
        fragment.mViewModels.checkSubmitPacking(PackingFragmentInitDataConfirmDialog(fragment),PackingFragmentInitDataSubmitAction(fragment))
    }

}
