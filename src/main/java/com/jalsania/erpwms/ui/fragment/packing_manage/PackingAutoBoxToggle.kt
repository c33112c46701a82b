/*
 * Toggles the auto box fill flag. When the flag was on, it clears the box quantity. When it was
 * off, it fills the quantity with the queried product's unpacked count.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

/**
 * 切换自动填充装箱数量
 */
private class PackingAutoBoxToggle(private val owner: PackingFragment) : () -> Unit {
    override fun invoke() {
        owner.commonConfigViewModel.isAutoBoxFillQuantity.value?.let { value ->
            if (value) {
                owner.mViewModels.inventoryCount.set("")
            } else {
                // If no product has been queried, the quantity is left as it is.
                owner.mViewModels.queryProduct.value?.apply {
                    // Negative counts show as 0, so -3 gives "0".
                    owner.mViewModels.inventoryCount.set(
                        (if (unPackedCount < 0) 0 else unPackedCount).toString()
                    )
                }
            }
            // The new value is the inverse of the value read above.
            owner.commonConfigViewModel.isAutoBoxFillQuantity.postValue(!value)
        }
    }
}
