/*
 * Row click callback that calls the handler read from the shared state with its fixed index and
 * false, which means one step down.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import androidx.compose.runtime.MutableState

class DecrementPackedCount(
    private val index: Int,
    private val onClickAddDelegate: MutableState<(Int, Boolean) -> Unit>
) : () -> Unit {
    override fun invoke() {
        getOnClickAdd(onClickAddDelegate).invoke(index, false)
    }

}
