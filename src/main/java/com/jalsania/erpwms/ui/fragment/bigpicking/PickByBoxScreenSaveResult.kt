/*
 * Reacts to a temp-save result: on success it navigates to the finish screen with false and clears
 * the view model data; false or null does nothing.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

private class PickByBoxScreenSaveResult(
    private val saveResult: Boolean?,
    private val fragment: PickByBoxFragment
) {
    operator fun invoke() {
        if (saveResult == true) {
            // 保存成功
            fragment.navigateToFinish(false)
            fragment.detailViewModel.clearData()
        }
    }
}

/** Handles the temp-save result observed by [PickByBoxFragment.PickByBoxScreen]. */
internal fun handleTempSaveResult(saveResult: Boolean?, fragment: PickByBoxFragment) =
    PickByBoxScreenSaveResult(saveResult, fragment)()
