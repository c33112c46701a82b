/*
 * Shows a list of orders to pick by box, in either preparation or shipping mode, chosen by the
 * integer "pickingType" fragment argument. The fragment hosts a ComposeView that renders
 * PickByBoxListScreen, and that screen keeps its data in PickByBoxListViewModel. The screen sets
 * the view model's picking type, observes the order list and the in-progress count, and sends
 * scans, switch toggles, refreshes and load-more requests to the view model. A scan match or a row
 * tap navigates to the prefix screen with the order number and the unchanged picking type.
 * onResume reloads the first page, and the lifecycle callbacks pass their events to
 * FragmentTrackHelper.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.runtime.livedata.observeAsState
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.data.model.enums.PickingType
import com.jalsania.erpwms.ui.composeui.ScannerView
import com.jalsania.erpwms.ui.composeui.SmartRefreshWidget
import com.jalsania.erpwms.ui.composeui.Toolbar
import com.jalsania.erpwms.ui.theme.ColorEtx
import com.jalsania.erpwms.viewmodel.state.PickByBoxListViewModel
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import kotlinx.coroutines.launch

/**
 * 按箱拣货列表
 */
class PickByBoxListFragment : Fragment() {
    /**
     * Scoped to this fragment, so the composable and onResume use the same instance and its state
     * outlives a recreated view.
     */
    private val viewModel by viewModels<PickByBoxListViewModel>()

    @Composable
    fun PickByBoxListScreen() {
        // A missing argument reads as 0, and any value other than the preparation type is treated
        // as shipping. The raw integer is passed on unchanged when navigating.
        val pickingType = arguments?.getInt("pickingType", 0) ?: 0
        val isPreparation = pickingType == PickingType.PreparationListByBox.type
        // Assigned on every recomposition, so the view model's type always matches the argument
        // this screen was opened with.
        viewModel.pickingType = if (isPreparation) PickingType.PreparationListByBox else PickingType.ShippingListByBox
        val coroutineScope = rememberCoroutineScope()
        // Null until the LiveData emits its first value. The list below falls back to an empty
        // list for that case.
        val uiState = viewModel.orderListLiveData.observeAsState().value
        // Starts at 0 before the first emission so the label can be formatted right away.
        val pickingCount = viewModel.pickingCount.observeAsState(0).value
        // The switch state is saved with the view state, so a recreated view restores it.
        val isChecked = rememberSaveable { mutableStateOf(false) }

        // Stacks the toolbar, scanner, filter row and list. The list Box takes whatever height
        // remains through its weight.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorEtx.bgGlobal),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title follows the mode, and back navigates up from this screen.
            Toolbar(
                modifier = Modifier,
                title = stringResource(id = if (isPreparation) R.string.wms_prepare_picking_by_box else R.string.wms_ship_picking_by_box),
                onBack = {
                    nav().navigateUp()
                },
            )
            // The hint asks for a different number in each mode. A scan stores the text as the
            // search value and then looks up the first matching order.
            ScannerView(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp)
                    .height(48.dp),
                hintText = stringResource(if (isPreparation) R.string.wms_oversea_no else R.string.wms_ship_no),
                onScan = { text ->
                    viewModel.searchValue.set(text)
                    viewModel.searchFirstOrder { item ->
                        if (item != null) {
                            // Opens the same destination with the same arguments as tapping a row,
                            // so a scan works as a shortcut to the first match.
                            nav().navigateAction(
                                R.id.pickByBoxListFragment_to_pickByBoxPrefixFragment,
                                "orderNo" to item.orderNo,
                                "pickingType" to pickingType
                            )
                        } else {
                            // The toast is shown when the search returns no order.
                            getString(R.string.wms_search_no_result).toast()
                        }
                    }
                }

            )
            // The label takes weight 1 and ellipsizes on one line, so it shrinks first and the
            // switch group keeps its full width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 0.dp, end = 6.dp, bottom = 0.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier.Companion.weight(1F),
                    text = stringResource(id = R.string.wms_wait_allocate_unpicked_list),
                    color = Color(0xFF0B1019),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The in-progress count is formatted into the label text.
                    Text(
                        text = stringResource(
                            id = R.string.wms_only_show_picking_in_progress,
                            pickingCount!!
                        ),
                        color = Color(0xFF0B1019),
                        fontSize = 14.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                    // A toggle stores the new state, hands the flag to the view model and then
                    // reloads from the first page. Scaling to 0.6 makes the switch drawn smaller.
                    Switch(
                        checked = isChecked.value,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = Color.White,
                            checkedTrackColor = ColorEtx.c005BF5,
                            checkedBorderColor = Color.Transparent,
                            uncheckedThumbColor = Color.White,
                            uncheckedTrackColor = Color(0XFFBFC2C7),
                            uncheckedBorderColor = Color.Transparent,
                        ),
                        onCheckedChange = {
                            isChecked.value = it
                            viewModel.setIsPicking(it)
                            coroutineScope.launch {
                                // Runs after setIsPicking, so the reload already uses the new
                                // filter value. Passing true requests a refresh rather than an
                                // appended page.
                                viewModel.loadOrderList(true)
                            }
                        }, modifier = Modifier.scale(0.6f)
                    )
                }
            }

            // weight(1f) lets the list fill all the space below the filter row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // Uses an empty list until the first state arrives, so the refresh widget never
                // gets null.
                val data = uiState?.listData ?: arrayListOf()
                // Pull-to-refresh reloads with true and load-more requests the next page with
                // false. Both run in the composition's coroutine scope.
                SmartRefreshWidget(
                    modifier = Modifier
                        .fillMaxSize(),
                    dataList = data,
                    isNeedLoadMore = true,
                    onRefresh = {
                        coroutineScope.launch {
                            viewModel.loadOrderList(true)
                        }
                    },
                    onLoadMore = {
                        coroutineScope.launch {
                            viewModel.loadOrderList(false)
                        }
                    },
                ) { list ->
                    items(list.size) { index ->
                        val item = list[index]
                        // Tapping a row opens the prefix screen for that order, with the same
                        // arguments used after a scan.
                        OrderItem(
                            item = item,
                            onPickingClick = {
                                nav().navigateAction(
                                    R.id.pickByBoxListFragment_to_pickByBoxPrefixFragment,
                                    "orderNo" to item.orderNo,
                                    "pickingType" to pickingType
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Reloads the first page each time the fragment resumes, so returning from the prefix screen
     * shows the current list.
     */
    override fun onResume() {
        super.onResume()
        viewModel.loadOrderList(isRefresh = true)
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The Compose content is built in code, so the fragment needs no layout file.
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed. This ties
            // it to the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PickByBoxListScreen()
            }
        }
    }

    /**
     * This callback and the pause, view-created and visibility callbacks below each call super
     * first and then report the event to FragmentTrackHelper.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun onPause() {
        super.onPause()
        FragmentTrackHelper.trackFragmentPause(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Forwards the legacy visibility hint to the tracker as well, after the base class has
     * recorded it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

}
