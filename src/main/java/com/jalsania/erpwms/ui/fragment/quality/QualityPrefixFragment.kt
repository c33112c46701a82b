/*
 * Hosts the quality inspection prefix screen as a Compose UI inside a Fragment. On first
 * composition it subscribes to the shared view model's quality item and copies selected fields
 * into remembered Compose state, keeping the whole item as well. Rendering is handed to
 * QualityPrefixContent. Each lifecycle and visibility callback calls its super method first, then
 * reports the event to the analytics FragmentTrackHelper.
 */
package com.jalsania.erpwms.ui.fragment.quality

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.QualityItem
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.fragment.inventory_query.Toolbar
import com.jalsania.erpwms.viewmodel.state.ShareViewModel
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper

class QualityPrefixFragment : Fragment() {

    /**
     * Obtained through shareViewModels with the key string passed here; its data is the only input
     * the composition below observes.
     */
    val shareViewModel by shareViewModels<ShareViewModel<QualityItem>>("QualityPrefixFragment")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the destruction of the view tree's lifecycle
            // owner rather than to window detach.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // remember keeps these values across recompositions; they start empty until the
                // first non-null emission arrives.
                var orderSn by remember { mutableStateOf("") }
                var orderSnLink by remember { mutableStateOf("") }
                var orderSnLinkStar by remember { mutableStateOf("") }
                var qualityStyle by remember { mutableStateOf("") }

                var qualityItem by remember { mutableStateOf(QualityItem()) }
                val ow = LocalLifecycleOwner.current
                // The Unit key runs this block once per composition, so the observer is registered
                // a single time and is removed when the lifecycle owner ow is destroyed.
                LaunchedEffect(Unit) {
                    // Mirror the shared quality item into the local states
                    shareViewModel.data.observe(ow) {
                        // A null item is skipped, so the fields keep their previous values.
                        if (it == null) return@observe
                        orderSn = it.qcSn.setDefVal()
                        orderSnLink = it.orderSn.setDefVal()
                        // Example: when sourceCustomOrderSn is null or "", TextUtils.isEmpty is
                        // true and the star field takes orderSn instead.
                        orderSnLinkStar =
                            if (!TextUtils.isEmpty(it.sourceCustomOrderSn)) it.sourceCustomOrderSn else it.orderSn.setDefVal()
                        // Only a qcMethod of 1 picks the sampling label; any other value,
                        // including 0, picks the full inspection label.
                        qualityStyle = StringUtils.getStr(
                            this@apply,
                            if (it.qcMethod == 1) R.string.wms_sampling_inspection else R.string.wms_full_inspection
                        )
                        qualityItem = it
                    }
                }
                QualityPrefixContent(this@apply, this@QualityPrefixFragment).Content()
            }
        }
    }

    /**
     * Calls super first so the Fragment's own hidden state is updated before the event is tracked.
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

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
