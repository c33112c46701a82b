/*
 * Handles the result of the shelving confirmation. It empties the box list, then opens the failure
 * screen when the returned ErrorBean carries errors, or the finish screen otherwise. The
 * fragment's isSingle flag is passed either way.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.ext.util.isEmpty
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.BoxQueryResp
import com.jalsania.erpwms.data.model.bean.ErrorBean

internal class ConfirmShelvesResultHandler(
    private val boxList: SnapshotStateList<BoxQueryResp.BoxItem>,
    private val fragment: ShelvesBoxDetailFragment,
) : (ErrorBean) -> Unit {

    override fun invoke(it: ErrorBean) {
        // Clearing first leaves the list empty whichever screen follows.
        boxList.clear()
        // The failure route needs both isEmpty() to be false and errorList to have entries; if
        // either test fails, the code goes to the finish screen.
        if (!it.isEmpty() && it.errorList.isNotEmpty()) {
            // 跳转至上架异常界面
            fragment.nav().navigateAction(
                R.id.action_shelvesBoxDetailFragment_to_failFragment, arrayOf(
                    "ERROR_DATA" to it,
                    "IS_SINGLE" to fragment.isSingle,
                    "IS_TRANSFER" to false
                )
            )
        } else {
            // 跳转至上架完成界面
            fragment.nav().navigateAction(
                R.id.action_shelvesBoxDetailFragment_to_shelvesFinishFragment, arrayOf(
                    "isTempStorage" to true,
                    "IS_SINGLE" to fragment.isSingle
                )
            )
        }
    }
}
