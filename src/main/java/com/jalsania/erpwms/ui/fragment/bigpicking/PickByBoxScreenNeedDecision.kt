package com.jalsania.erpwms.ui.fragment.bigpicking

private class PickByBoxScreenNeedDecision(
    private val needDecision: Pair<Boolean, Boolean>?,
    private val fragment: PickByBoxFragment,
    private val isOversea: Boolean
) {
    operator fun invoke() {
        if (needDecision?.first == true) {
            fragment.showMismatchDialog(
                isOversea = isOversea,
                isExecuteTempSave = needDecision.second
            )
            // Cleared with value, not postValue, right after the dialog is shown, so the same pair
            // cannot reopen it.
            fragment.detailViewModel.needDecisionLiveData.value = null
        }
    }
}

/** Shows the mismatch dialog when the view model asks for a decision; null is ignored. */
internal fun handleNeedDecision(needDecision: Pair<Boolean, Boolean>?, fragment: PickByBoxFragment, isOversea: Boolean) =
    PickByBoxScreenNeedDecision(needDecision, fragment, isOversea)()
