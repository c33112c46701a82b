/*
 * Shows the picking entry menu as a Compose screen inside a fragment, with picking types split
 * into a by-product section and a by-box section, each laid out as a two-column grid.
 * buildPickingMenus builds the entries from PermissionUtils flags, and refreshLists copies them
 * into two snapshot lists that drive recomposition; entries whose isClick is false are hidden. If
 * the cached permission list is empty on first composition, mainViewModel.getPermissionList is
 * called and the lists are rebuilt in its callback; the empty-state action does the same. Tapping
 * an entry navigates to the big-picking list or the pick-by-box list, passing the type code, and
 * the by-box header opens a tips dialog whose status words are colored.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.ktx.shape
import unnamed.SpacerHeight
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.enums.PickingType
import com.jalsania.erpwms.ktx.clickableExt
import com.jalsania.erpwms.ui.composeui.EmptyPerimary
import com.jalsania.erpwms.ui.composeui.Toolbar
import com.jalsania.erpwms.ui.theme.ColorEtx
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.viewmodel.state.MainViewModel
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import unnamed.SpacerWidth

/**
 * 拣货菜单项
 */
@Composable
fun <T> PickerItemWidget(modifier: Modifier = Modifier, item: PickerMenuBean<T>) {
    // White surface with a 1 dp light border, using the shape returned by shape(4).
    val shape = shape(4)
    val shapeBorder = BorderStroke(1.dp, Color(0xFFE9EEF7))
    Surface(
        modifier = modifier,
        shape = shape,
        color = Color.White,
        border = shapeBorder
    ) {
        // The 27 dp spacers above and below frame a 64 dp icon and a one-line label, so cards in
        // the same row come out the same height.
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            SpacerHeight(27.dp)
            // item.rId must be a drawable or mipmap resource id that painterResource can load; the
            // icon is decorative, so it has no content description.
            Image(painter = painterResource(item.rId), contentDescription = null, modifier = Modifier.size(64.dp))
            SpacerHeight(8.dp)
            // The label is cut to one line with an ellipsis, so a long string never makes the card
            // taller.
            Text(
                item.label,
                modifier = Modifier.padding(horizontal = 8.dp),
                color = Color.Black,
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            SpacerHeight(27.dp)
        }
    }
}

/**
 * Fragment that hosts the Compose menu and reports lifecycle and visibility events to the
 * analytics helper.
 */
class PickingEnterFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns a ComposeView instead of inflating a layout; the strategy disposes the
        // composition when the view tree's lifecycle owner is destroyed, not when the view
        // detaches.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MaterialTheme {
                    PickingEnterScreen()
                }
            }
        }
    }

    @Composable
    fun PickingEnterScreen() {
        // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so
        // recompositions share it.
        val mainViewModel: MainViewModel = viewModel()
        // remember keeps these snapshot lists across recompositions; clearing and refilling them
        // in refreshLists is what triggers a redraw.
        val byProductList = remember { mutableStateListOf<PickerMenuBean<PickingType>>() }
        val byBoxList = remember { mutableStateListOf<PickerMenuBean<PickingType>>() }

        // Replaces the contents of both lists rather than the list objects, so the remembered
        // references and their readers stay valid.
        fun refreshLists() {
            val (productMenus, boxMenus) = buildPickingMenus()
            byProductList.clear()
            byProductList.addAll(productMenus)
            byBoxList.clear()
            byBoxList.addAll(boxMenus)
        }

        // Runs once when the screen enters composition. The first refresh shows any cached
        // permissions at once; without it, the screen would show the empty state until a fetch
        // returned. The fetch happens only when PermissionUtils.list is empty.
        LaunchedEffect(Unit) {
            refreshLists()
            if (com.jalsania.erpwms.viewmodel.state.PermissionUtils.list.isEmpty()) {
                mainViewModel.getPermissionList { refreshLists() }
            }
        }

        // Recomputed on every recomposition. Example: by-product flags true, false, false and
        // by-box flags false, false give hasPermissionByProduct true and hasPermissionByBox false,
        // so only the by-product header and one card are drawn.
        val hasPermissionByProduct = byProductList.any { it.isClick }
        val hasPermissionByBox = byBoxList.any { it.isClick }
        val hasAnyPermission = hasPermissionByProduct || hasPermissionByBox

        // Keyed on the fragment, so the same lambda is reused across recompositions; nav() is
        // resolved only when a card is tapped.
        val onItemClick: (PickerMenuBean<PickingType>) -> Unit = remember(this) {
            { picker: PickerMenuBean<PickingType> ->
                when (picker.pickingType) {
                    // The three by-product types open the big-picking list; the type's code is
                    // passed under the pickingType key.
                    PickingType.ShippingList,
                    PickingType.TransferOrder,
                    PickingType.PreparationList -> {
                        nav().navigateAction(
                            R.id.pickingEnterFragment_to_bigPickingListFragment,
                            "pickingType" to picker.pickingType.type
                        )
                    }

                    // By-box types open a separate list screen under the same argument key; any
                    // other type does nothing.
                    PickingType.ShippingListByBox,
                    PickingType.PreparationListByBox -> {
                        nav().navigateAction(
                            R.id.pickingEnterFragment_to_pickByBoxListFragment,
                            "pickingType" to picker.pickingType.type
                        )
                    }

                    else -> { }
                }
            }
        }

        // Page background with the toolbar on top; the remaining height goes to either the empty
        // state or the scrolling menu.
        Surface(color = ColorEtx.bgGlobal) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Remembered per fragment so no new lambda is made on each recomposition;
                // navigateUp moves back up the navigation graph.
                val onBack: () -> Unit = remember(this@PickingEnterFragment) { { nav().navigateUp() } }
                Toolbar(
                    modifier = Modifier,
                    title = stringResource(R.string.wms_picking_management),
                    onBack = onBack
                )

                // When neither section has a visible entry, the lambda given to EmptyPerimary
                // fetches permissions again and rebuilds the lists. The screen switches to the
                // menu once any flag is true.
                if (!hasAnyPermission) {
                    EmptyPerimary(modifier = Modifier.fillMaxWidth().weight(1f)) {
                        mainViewModel.getPermissionList {
                            refreshLists()
                        }
                    }
                } else {
                    // weight(1f) is applied before verticalScroll, which gives the scroll
                    // container a bounded height under the toolbar.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .verticalScroll(rememberScrollState())
                            .padding(start = 16.dp, end = 16.dp, top = 8.dp)
                    ) {
                        if (hasPermissionByProduct) {
                            SectionHeader(StringUtils.getStr(this@PickingEnterFragment, R.string.wms_picking_by_product))
                            // Only entries with isClick true reach the grid, so hidden types leave
                            // no empty cells.
                            PickingGrid(
                                byProductList.filter { it.isClick },
                                onItemClick
                            )
                            SpacerHeight(16.dp)
                        }
                        if (hasPermissionByBox) {
                            // Only the by-box header shows the tips icon, and only its tap opens
                            // the dialog; the lambda is remembered per fragment.
                            SectionHeader(
                                StringUtils.getStr(this@PickingEnterFragment, R.string.wms_picking_by_box),
                                showTipsIcon = true,
                                tipClick = remember(this@PickingEnterFragment) {
                                    {
                                        // Built on each tap, so it reads the current string and
                                        // color resources.
                                        val bodyText = buildPickByBoxTipsBodyText()
                                        // The dialog is built with isShowCancel(false) and shown
                                        // on childFragmentManager, so it is owned by this fragment
                                        // and removed with it.
                                        ConfirmDialogFragment.newInstance(
                                            StringUtils.getStr(
                                                this@PickingEnterFragment,
                                                R.string.wms_pick_by_box_dialog_title
                                            ),
                                            confirmText = StringUtils.getStr(
                                                this@PickingEnterFragment,
                                                R.string.wms_got_it
                                            ),
                                        )
                                            .setBodySpannableString(bodyText)
                                            .isShowCancel(false)
                                            .show(
                                                childFragmentManager,
                                                "PickingEnterFragment"
                                            )
                                    }
                                }
                            )
                            // The same filtering and grid as the by-product section, sharing one
                            // click handler.
                            PickingGrid(
                                byBoxList.filter { it.isClick },
                                onItemClick
                            )
                            SpacerHeight(16.dp)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads each PermissionUtils flag at call time, so calling it again after permissions load
     * gives fresh isClick values. Ship and preparation entries reuse the same label strings in
     * both groups; only the section header tells them apart. The pair holds by-product entries
     * first and by-box entries second.
     */
    private fun buildPickingMenus(): Pair<List<PickerMenuBean<PickingType>>, List<PickerMenuBean<PickingType>>> {
        val byProduct = listOf<PickerMenuBean<PickingType>>(
            PickerMenuBean(
                PickingType.ShippingList,
                R.mipmap.ic_picker_ship_by_product,
                StringUtils.getStr(this@PickingEnterFragment, R.string.wms_ship_picking),
                com.jalsania.erpwms.viewmodel.state.PermissionUtils.isBigPickingShip(),
            ),
            PickerMenuBean(
                PickingType.TransferOrder,
                R.mipmap.ic_bigpciker_transfer_by_product,
                StringUtils.getStr(this@PickingEnterFragment, R.string.wms_transfer_picking),
                com.jalsania.erpwms.viewmodel.state.PermissionUtils.isBigPickingTransfer(),
            ),
            PickerMenuBean(
                PickingType.PreparationList,
                R.mipmap.ic_beihuo_pick_by_product,
                StringUtils.getStr(this@PickingEnterFragment, R.string.wms_prepare_picking),
                com.jalsania.erpwms.viewmodel.state.PermissionUtils.isBigPickingStockingList(),
            )
        )
        val byBox = listOf<PickerMenuBean<PickingType>>(
            PickerMenuBean(
                PickingType.ShippingListByBox,
                R.mipmap.ic_picker_ship_by_box,
                StringUtils.getStr(this@PickingEnterFragment, R.string.wms_ship_picking),
                com.jalsania.erpwms.viewmodel.state.PermissionUtils.isBigPickingShipByBox(),
            ),
            PickerMenuBean(
                PickingType.PreparationListByBox,
                R.mipmap.ic_beihuo_pick_by_box,
                StringUtils.getStr(this@PickingEnterFragment, R.string.wms_prepare_picking),
                com.jalsania.erpwms.viewmodel.state.PermissionUtils.isBigPickingStockingListByBox(),
            )
        )
        return Pair(byProduct, byBox)
    }

    /**
     * Fills the dialog template with three status words, then colors every occurrence of each
     * word. Example: if the formatted text contains the unpicked word twice, both copies get a
     * span.
     */
    fun buildPickByBoxTipsBodyText(): SpannableString {
        val wait = StringUtils.getStr(this@PickingEnterFragment, R.string.wms_status_wait_allocate)
        val unpick = StringUtils.getStr(this@PickingEnterFragment, R.string.wms_status_unpicked)
        val other = StringUtils.getStr(this@PickingEnterFragment, R.string.wms_status_other)
        val full = getString(
            R.string.wms_pick_by_box_dialog_text,
            wait, unpick, other
        )
        // ContextCompat resolves the resource to a color int; requireContext throws if the
        // fragment is not attached.
        val color = ContextCompat.getColor(requireContext(), R.color.c_light_blue)
        return SpannableString(full).apply {
            setKeywordColor(wait, color)
            setKeywordColor(unpick, color)
            setKeywordColor(other, color)
        }
    }

    /**
     * Adds a ForegroundColorSpan over each non-overlapping, case-sensitive occurrence, scanning
     * forward from the end of the previous match.
     */
    private fun SpannableString.setKeywordColor(keyword: String, color: Int) {
        // Without this guard, an empty keyword would match at the same index with end equal to
        // start, and the loop would never move forward.
        if (keyword.isBlank()) return
        // Example: keyword "ab" in "ab ab" gives spans 0..2 and 3..5; indexOf from 5 then returns
        // -1 and the loop stops.
        var start = indexOf(keyword, 0)
        while (start >= 0) {
            val end = start + keyword.length
            // EXCLUSIVE_EXCLUSIVE stops a span from widening over text inserted at its edges.
            setSpan(
                ForegroundColorSpan(color),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            start = indexOf(keyword, end)
        }
    }

    /**
     * When showTipsIcon is false, the row is not clickable, so the default no-op tipClick is never
     * called.
     */
    @Composable
    private fun SectionHeader(
        title: String,
        showTipsIcon: Boolean = false,
        tipClick: () -> Unit = {},
    ) {
        Row(
            modifier = Modifier.clickable(
                enabled = showTipsIcon,
                onClick = tipClick
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(title, fontSize = 16.sp, color = Color(0xFF333333))
            if (showTipsIcon) {
                SpacerWidth(2.dp)
                Image(
                    painter = painterResource(R.drawable.icon_tips),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
    }

    /**
     * Lays out items two per row, each card weighted 1 so the pair shares the width with 16 dp
     * between them. Example: three items chunk into [a, b] and [c]. The second row adds a weighted
     * Spacer, so c stays at half width instead of filling the row. An empty list draws nothing.
     */
    @Composable
    private fun PickingGrid(
        items: List<PickerMenuBean<PickingType>>,
        onItemClick: (PickerMenuBean<PickingType>) -> Unit,
    ) {
        items.chunked(2).forEach { chunk ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Each card sits in a weighted Surface with the page background, and the click is
                // attached to the card through clickableExt.
                chunk.forEach { picker ->
                    Surface(
                        modifier = Modifier.weight(1f),
                        color = ColorEtx.bgGlobal,
                    ) {
                        PickerItemWidget(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickableExt {
                                    onItemClick(picker)
                                },
                            item = picker
                        )
                    }
                }
                if (chunk.size == 1) {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }

    /**
     * Each lifecycle override calls super first, then reports the event for this fragment to the
     * analytics helper.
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

    /**
     * Passes the ComposeView and the saved state to the helper.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * The user-visible hint is forwarded to the helper in the same way.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
