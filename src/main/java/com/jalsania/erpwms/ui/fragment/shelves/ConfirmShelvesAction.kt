/*
 * Runs with no arguments: it asks the box detail view model to confirm shelving, passing a result
 * handler that clears the list and navigates once the result arrives.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalsania.erpwms.data.model.bean.BoxQueryResp
import com.jalsania.erpwms.viewmodel.state.ShelvesBoxDetailViewModel

internal class ConfirmShelvesAction(
    private val fragment: ShelvesBoxDetailFragment,
    private val boxList: SnapshotStateList<BoxQueryResp.BoxItem>
) : () -> Unit {

    override fun invoke() {
        (fragment.mViewModel as ShelvesBoxDetailViewModel).confirmShelves(
            ConfirmShelvesResultHandler(boxList, fragment)
        )
    }
}
