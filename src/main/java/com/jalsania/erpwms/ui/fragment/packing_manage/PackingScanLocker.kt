/*
 * Locks input by disabling the scan view, the number field and the box quantity field, then clears
 * the quantity's focus and calls notify2.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.ui.widget.BarcodeScanView

private class PackingScanLocker(
    private val scanView: BarcodeScanView,
    private val fragment: PackingFragment,
) : () -> Unit {
    override fun invoke() {
        //禁用扫描框
        scanView.setDisable(true)
        // This step is skipped when mNumber is null.
        fragment.mNumber?.isEnabled = false
        //禁用装箱数量
        fragment.mViewModels.inventoryCount.disabled.set(true)
        //清除装箱数量焦点
        fragment.mViewModels.inventoryCount.focused.set(false)
        // Called only after both the disabled and focused flags are set.
        fragment.mViewModels.inventoryCount.notify2()
    }
}
