/*
 * Confirm action of the mismatch dialog: it flushes the pick flow detail only when temp save was
 * requested, otherwise does nothing.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

private class PickByBoxFragmentMismatchDialogAction(
    private val isExecuteTempSave: Boolean,
    private val fragment: PickByBoxFragment
) : () -> Unit {
    override fun invoke() {
        if (isExecuteTempSave) {
            fragment.detailViewModel.flushPickFlowDetail()
        }
    }

}
