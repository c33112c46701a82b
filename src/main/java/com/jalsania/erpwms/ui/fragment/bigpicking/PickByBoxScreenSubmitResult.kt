/*
 * Reacts to a submit result pair: first true navigates to finish with true and clears data;
 * otherwise second true flushes the pick flow detail.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

private class PickByBoxScreenSubmitResult(
    private val submitResult: Pair<Boolean, Boolean>?,
    private val fragment: PickByBoxFragment
) {
    operator fun invoke() {
        if (submitResult?.first == true) {
            // 提交成功
            fragment.navigateToFinish(true)
            fragment.detailViewModel.clearData()
        } else if (submitResult?.second == true) {
            fragment.detailViewModel.flushPickFlowDetail()
            // The posted null reaches observers later and matches neither branch, so the flush
            // runs once per result.
            fragment.detailViewModel.submitResultLiveData.postValue(null)
        }
    }
}

/** Handles the submit result observed by [PickByBoxFragment.PickByBoxScreen]. */
internal fun handleSubmitResult(submitResult: Pair<Boolean, Boolean>?, fragment: PickByBoxFragment) =
    PickByBoxScreenSubmitResult(submitResult, fragment)()
