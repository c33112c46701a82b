/*
 * Hosts a Compose screen in a fragment. It draws the packing box list that another fragment stored
 * in a shared view model, passing the list and this fragment to ContentViewBody.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import android.view.View
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.erpwms.app.base.BaseFragment
import com.jalsania.erpwms.data.model.bean.PackingBoxItem
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.viewmodel.state.ShareViewModel

class PackingOrderProductFragment : BaseFragment<BaseViewModel>() {

    override fun initData() {

    }

    // 用于跨 Fragment 共享数据
    private val shareViewModel: ShareViewModel<List<PackingBoxItem>> by shareViewModels("PackingInboundDetailFragment")

    override fun getLayout(): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view lifecycle ends.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            ContentView()
        }
    }

    @Composable
    private fun ContentView() {
        // Falls back to an empty list when no shared data was set.
        val data = shareViewModel.data.value ?: mutableListOf()
        MaterialTheme {
            ContentViewBody(data, this)
        }
    }

    /**
     * Read once, on first access; false if the arguments or key are absent.
     */
    val isQuality by lazy {
        arguments?.getBoolean("is_quality") ?: false
    }
}
