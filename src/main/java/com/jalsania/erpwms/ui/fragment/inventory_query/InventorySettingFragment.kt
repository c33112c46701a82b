/*
 * Hosts a Compose settings screen for a single persisted boolean stored in MMKV under
 * "ADJUST_BOX_STATUS". The companion's saveStatus and status read and write that key directly, so
 * other code can use the flag without a fragment instance. The UI writes through saveStatus each
 * time its callback fires. The lifecycle overrides only forward events to the Sensors Data
 * FragmentTrackHelper.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.jalsania.erpwms.app.util.MmkvHelper
import com.jalsania.erpwms.ui.theme.JetpackComposeTheme
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

class InventorySettingFragment : Fragment() {
    companion object {
        /**
         * Writes to storage on every call; the key string must stay identical to the one status
         * reads.
         */
        fun saveStatus(switchState: Boolean) {
            MmkvHelper.getInstance().putBoolean("ADJUST_BOX_STATUS", switchState)
        }

        /**
         * A computed getter, so it re-reads storage on each access and sees the latest saveStatus;
         * it is false when the key was never written.
         */
        val status: Boolean
            get() = MmkvHelper.getInstance().getBoolean("ADJUST_BOX_STATUS", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                JetpackComposeTheme(false) {
                    // Content receives this fragment and a callback, and each boolean the callback
                    // gets is persisted immediately through saveStatus.
                    Content(this@InventorySettingFragment) {
                        saveStatus(it)
                    }
                }

            }
        }
    }

    /**
     * Each tracking override calls super first and then reports the same event to
     * FragmentTrackHelper.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onResume() {
        super.onResume()
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
