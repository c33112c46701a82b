/*
 * Shows the products already packed, read from the PackingViewModel shared under the key
 * "PackingFragment", in a Compose view. The screen only reads currentPackedProductList, and it
 * calls notify2 on that list and on queryProduct. It is left either by system back, through
 * onBackPressedCallback registered in onCreate, or by the NavigateBackAction given to
 * PackedListContent. Both paths notify the two LiveData and pop the back stack, but only
 * NavigateBackAction also calls updateData. Label and LabelValueWidget build one-line label/value
 * rows that differ only in the value's color.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.gyf.immersionbar.ImmersionBar
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseFragment
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.theme.Variables
import com.jalsania.erpwms.viewmodel.state.CurrentPackedListViewModel
import com.jalsania.erpwms.viewmodel.state.PackingViewModel

class CurrentPackedListFragment : BaseFragment<CurrentPackedListViewModel>() {

    /**
     * Public so NavigateBackAction can use it; obtained through shareViewModels with the key
     * "PackingFragment" rather than being this fragment's own ViewModel.
     */
    val mPackingViewModel: PackingViewModel by shareViewModels("PackingFragment")

    /**
     * Created enabled; registered with this fragment as lifecycle owner, so it intercepts back
     * only while the fragment is started and is removed when the fragment is destroyed.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            mPackingViewModel.currentPackedProductList.notify2()
            //刷新数据
            mPackingViewModel.queryProduct.notify2()
            nav().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so white system bars with dark status icons are restored
        // whenever this screen returns to the front.
        ImmersionBar.with(this, false)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.white)
            .init()
    }

    override fun getLayout(): View = ComposeView(requireContext()).apply {
        // Keeps the composition alive until the fragment's view lifecycle is destroyed, not merely
        // when the view is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            // Null until the LiveData holds a value, which is why the list passed below falls back
            // to empty.
            val data by mPackingViewModel.currentPackedProductList.observeAsState()
            Surface(color = Color(0xFFF5F6F9)) {
                PackedListContent(
                    onNavigateBack = NavigateBackAction(this@CurrentPackedListFragment),
                    data = data ?: emptyList(),
                )
            }
        }
    }


    override fun initData() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    /**
     *文本组件
     */
    @Composable
    fun Label(
        @StringRes stringId: Int,
        value: String
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = stringId),
                color = Variables.N700,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The weighted spacer takes the leftover width and pushes the value to the right edge,
            // while each text is cut to one ellipsized line.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = value,
                color = Variables.N700,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

    @Composable
    fun LabelValueWidget(@StringRes stringId: Int, value: String) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = stringId),
                color = Variables.N700,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = value,
                color = Variables.N111,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }

}
