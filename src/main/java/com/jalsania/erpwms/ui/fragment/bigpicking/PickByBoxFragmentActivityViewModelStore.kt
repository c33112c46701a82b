/*
 * Lambda that returns the host activity's view model store, so view models are shared with that
 * activity.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class PickByBoxFragmentActivityViewModelStore(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Throws if the fragment is detached.
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
