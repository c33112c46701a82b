/*
 * Lambda that returns the host activity's default view model factory, for activity-scoped view
 * models.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class PickByBoxFragmentActivityViewModelFactory(private val thisActivityViewModels: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Throws if the fragment is not attached to an activity.
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
