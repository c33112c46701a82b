/*
 * Builds the warehouse app's home screen in Compose. onCreateView returns a ComposeView that hosts
 * HomeList. HomeList shows a toolbar with the current warehouse name, then up to three bordered
 * groups of menu tiles, each shown according to permission flags from
 * viewModel.permissionListState. Tapping a tile navigates to a feature screen. The warehouse name
 * reaches the toolbar through appViewModel.appWhName, which lazyLoadData and onResume refill from
 * CacheUtil. Separately, onViewCreated asks the view model to check for a new release, and
 * createObserver turns a reported version into a non-cancelable dialog that opens the download
 * page.
 */
package com.jalsania.erpwms.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.lifecycle.viewmodel.compose.viewModel
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.appViewModel
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.PermissionHome
import com.jalsania.erpwms.databinding.FragmentMainBinding
import com.jalsania.erpwms.ktx.defaultTheme
import com.jalsania.erpwms.ktx.getString
import com.jalsania.erpwms.ui.activity.BaseWebActivity
import com.jalsania.erpwms.ui.activity.SelectWhActivity
import com.jalsania.erpwms.ui.composeui.EmptyPerimary
import com.jalsania.erpwms.ui.composeui.SmartRefreshColumn
import com.jalsania.erpwms.ui.theme.JetpackComposeTheme
import com.jalsania.erpwms.ui.theme.shapes_4dp
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.ui.widget.compose.LifecycleEffect
import com.jalsania.erpwms.viewmodel.state.MainViewModel

/**
 * 首页
 */
class MainFragment : BaseWmsFragment<MainViewModel, FragmentMainBinding>() {

    /**
     * Overrides the base class's layout hook. What actually appears on screen comes from the
     * ComposeView returned by onCreateView.
     */
    override fun layoutId() = R.layout.fragment_main


    /**
     * The fragment's whole view is this ComposeView, so the binding layout above contributes
     * nothing visible. requireContext() means this must only run while the fragment is attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Dispose of the Composition when the view's LifecycleOwner is destroyed
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        // setContent runs once for this view. Later changes to the state HomeList reads cause
        // recomposition rather than another setContent call.
        setContent {
            HomeList()
        }
    }


    /**
     * Left empty because every widget is declared in the Compose tree set up in onCreateView.
     */
    override fun initView(savedInstanceState: Bundle?) {
    }

    /**
     * postValue delivers the cached name to observers on the main thread, so the toolbar text
     * changes on a later frame, not inside this call.
     */
    override fun lazyLoadData() {
        appViewModel.appWhName.postValue(CacheUtil.getWhNameCache())
    }

    /**
     * Returns 50 as the lazy-load timing value the base class reads.
     */
    override fun lazyLoadTime(): Long = 50L

    /**
     * Runs on every resume, not only the first. A warehouse name written to the cache while
     * another screen, such as SelectWhActivity, was on top therefore shows up when the user comes
     * back.
     */
    override fun onResume() {
        super.onResume()
        appViewModel.appWhName.postValue(CacheUtil.getWhNameCache())
        defaultTheme()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the version check once per view creation. Its result arrives asynchronously
        // through mViewModel.newVersion, which createObserver handles.
        mViewModel.checkReleaseNewVersion()
    }

    override fun createObserver() {
        // Each emitted value is read by string keys: buildVersion, updateContent and
        // buildUpdateUrl. The message joins the first two with a newline, so "2.1" and "Fixes"
        // become the single format argument "2.1\nFixes".
        mViewModel.newVersion.observe(this, Observer {
            val message = getString(
                R.string.wms_discovering_the_latest_version_1,
                it.getString("buildVersion") + "\n" +
                        it.getString("updateContent")
            )
            // Arguments are title, message, cancel label and confirm label, in that order. The
            // confirm listener captures the same emitted object, so the URL it opens always
            // matches the version shown.
            ConfirmDialogFragment.newInstance(
                StringUtils.getStr(this, R.string.wms_version_update),
                message,
                StringUtils.getStr(this, R.string.wms_cancel),
                getString(R.string.wms_jump_download)
            )
                .setConfirmListener { _ ->
                    // 下载安装
                    BaseWebActivity.start(this.requireContext(), it.getString("buildUpdateUrl"))
                }.apply {
                    // With isCancelable false, back presses and outside taps do nothing; only the
                    // dialog's buttons close it. The dialog is attached to childFragmentManager,
                    // tagged with this class's simple name.
                    isCancelable = false
                    show(this@MainFragment.childFragmentManager, this@MainFragment.javaClass.simpleName)
                }
        })
    }

    /**
     * Decides between an empty state and the menu groups. A group is shown only if at least one of
     * its flags is true, and the empty state appears only when all three groups would be hidden.
     */
    @Composable
    fun HomeList(viewModel: MainViewModel = viewModel()) {
        // observeAsState yields null until appWhName holds a value. The empty-string fallback
        // makes Toolbar hide the name and the switch icon.
        val whName = appViewModel.appWhName.observeAsState().value ?: ""
        // This permission object supplies every flag tested below. Each tile's visibility depends
        // only on its own flag.
        val permisionState = viewModel.permissionListState
        val permisionData = appViewModel.appWhName.observeAsState().value ?: ""
        LaunchedEffect(Unit, permisionData) {
        }
        // Permission data is requested through refreshData when LifecycleEffect fires its onCreate
        // callback. The retry button of the empty state calls the same method.
        LifecycleEffect(onCreate = {
            viewModel.refreshData()
        }, onResume = {
        })
        // The three group flags repeat, term for term, the conditions at the Receipt, Bigpicking
        // and WhManager calls below. If a flag is added to a group, both places must change
        // together, or the empty state and the groups can disagree.
        var isAnyReceiptVisible =
            permisionState.receiptManager || permisionState.shelvesManager || permisionState.pickingInManager || permisionState.qualityManager
        var isAnyBigpickingVisible =
            permisionState.bigPickManager || permisionState.scanOutManager
        var isAnyWhManagerVisible = permisionState.inventoryStorageQuery ||
                permisionState.inventoryCheck ||
                permisionState.inventoryAdjust ||
                permisionState.inventoryStorageSwp ||
                permisionState.packingManage
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(start = 0.dp, end = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The second argument opens the warehouse picker activity, and the third navigates to
            // the settings fragment. Toolbar wires them to the name area and the logo
            // respectively.
            Toolbar(whName, {
                startActivity(
                    Intent(activity, SelectWhActivity::class.java)
                )
            }, {
                nav().navigateAction(R.id.action_navigation_main_to_settingFragment)
            })
            // weight(1f) lets the empty view take all the height left under the toolbar.
            if (!(isAnyReceiptVisible || isAnyBigpickingVisible || isAnyWhManagerVisible)) {
                EmptyPerimary(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    onClickErrorBtn = viewModel::refreshData
                )
            } else {
                // Refresh and load-more are both disabled and the item list is empty, so this is
                // used only as a container for the groups passed in its content block.
                SmartRefreshColumn(
                    modifier = Modifier.weight(1f),
                    emptyList<Any>(),
                    enableRefresh = false,
                    enableLoadMore = false,
                    onRefresh = viewModel::refreshData,
                    onLoagmore = { },
                ) {
                    // This guard is what keeps the list inside Receipt non-empty. Receipt reads
                    // chunked[0] without checking, and its four tile flags are exactly the four
                    // tested here.
                    if (permisionState.receiptManager || permisionState.shelvesManager || permisionState.pickingInManager || permisionState.qualityManager) {
                        Receipt(permisionState)
                    }
                    // Bigpicking shows at most two tiles, one for each of these flags.
                    if (permisionState.bigPickManager || permisionState.scanOutManager) {
                        Bigpicking(permisionState)
                    }
                    // Tests the five flags that WhManager turns into its five possible tiles.
                    if (permisionState.inventoryStorageQuery || permisionState.inventoryCheck || permisionState.inventoryAdjust || permisionState.inventoryStorageSwp || permisionState.packingManage) {
                        WhManager(permisionState)
                    }
                }
            }
        }
    }

    /**
     * Collects one deferred tile per granted flag in a fixed order: receipt, quality, packing
     * inbound, shelves. It then lays them out in rows of at most three, and only the first two
     * rows are ever drawn. Since there are four possible tiles, no third row can arise.
     */
    @OptIn(ExperimentalFoundationApi::class, ExperimentalLayoutApi::class)
    @Composable
    fun Receipt(
        checkPermission: PermissionHome = PermissionHome()
    ) {
        // Each tile is stored as a lambda taking a Modifier, so the row that draws it can pass the
        // weight and padding that only exist inside the row's scope.
        val list = mutableListOf<@Composable (Modifier) -> Unit>()
        if (checkPermission.receiptManager) {
            list.add {modifier ->
                MenuItem(StringUtils.getStr(this, R.string.wms_receipt_manager), R.mipmap.icon_recipt_manager,modifier=modifier, click = {
                    nav().navigateAction(R.id.action_navigation_main_to_receiptInModeSelection2)
                })

            }
        }
        if (checkPermission.qualityManager) {
            list.add {modifier ->
                MenuItem(stringResource(R.string.wms_quality_management), R.drawable.ic_quality,modifier=modifier,  click = {
                    nav().navigateAction(R.id.action_navigation_main_to_qualityFragment)
                })
            }
        }

        if (checkPermission.pickingInManager) {
            list.add {modifier ->
                MenuItem(
                    stringResource(R.string.wms_packing_inbound),
                    R.drawable.ic_packing_inbound,modifier=modifier,
                    click = {
                        nav().navigateAction(R.id.packerIntbound)
                    })
            }

        }

        if (checkPermission.shelvesManager) {
            list.add {modifier ->

                MenuItem(stringResource(R.string.wms_listing_management), R.mipmap.icon_shelves,modifier=modifier,
                    click = {
                        nav().navigateAction(R.id.action_navigation_main_to_shelvesManagerInFragment)

                    })
            }

        }

        // chunked(3) splits the tiles into rows. With all four flags set, the result is [[receipt,
        // quality, packing inbound], [shelves]]; with two flags, it is a single row of two.
        var chunked = list.chunked(3)
        var padding = 16.dp
        var modifier = Modifier
            .fillMaxWidth() // occupy full width of Column
            .padding(start = padding, end = padding) // horizontal margin
        // The inner 1.dp padding keeps the white content from painting over the 1.dp border drawn
        // around the card.
        Surface(
            modifier = modifier
                .border(
                    1.dp,
                    Color(0xFFE9EEF7),
                    shapes_4dp
                )
                .padding(1.dp)
        ) {
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(start = padding, end = padding),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                FlowRow(horizontalArrangement = Arrangement.SpaceEvenly) {
                    // Calling each stored lambda here emits its tile straight into the FlowRow, so
                    // the mapped list holds only Unit results. weight(1f, true) splits the row
                    // width equally among the tiles, and basicMarquee scrolls any tile wider than
                    // its share, starting after 200 ms and repeating indefinitely.
                    var pales = chunked[0]
                        .mapIndexed { index, it ->
                            it(
                                Modifier
                                    .weight(1f, true)
                                    .padding(start = padding, end = padding)
                                    .basicMarquee(
                                        Int.MAX_VALUE,
                                        initialDelayMillis = 200
                                    )
                            )
                        }
                    Row {
                        pales
                    }
                }
                // A second row exists only when more than three tiles were collected, which here
                // means all four flags are set.
                if (chunked.size > 1) {
                    FlowRow(horizontalArrangement = Arrangement.SpaceEvenly) {
                        var pales = chunked[1]
                            .mapIndexed { index, it ->
                                it(
                                    Modifier
                                        .weight(1f, true)
                                        .padding(start = padding, end = padding)
                                        .basicMarquee(
                                            Int.MAX_VALUE,
                                            initialDelayMillis = 200
                                        )
                                )
                            }
                        Row {
                            pales
                        }
                    }
                }

            }
        }

    }


    /**
     * Draws a bordered card of fixed 92.dp height holding up to two tiles side by side, outbound
     * picking first and scan outbound second.
     */
    @Composable
    fun Bigpicking(
        checkPermission: PermissionHome = PermissionHome()
    ) {
        var padding = 16.dp

        Surface(
            modifier = Modifier
                .fillMaxWidth() // occupy full width of Column
                .padding(start = padding, end = padding) // horizontal margin
                .border(
                    1.dp,
                    Color(0xFFE9EEF7),
                    shapes_4dp
                )
                .padding(1.dp)
                .height(92.dp)
        ) {
            Row() {
                // fill = false gives each tile at most an equal share of the width while letting
                // it be narrower. A lone tile therefore sits at the start instead of stretching
                // across the card.
                val modifier = Modifier.weight(1f, fill = false)
                if (checkPermission.bigPickManager) {
                    MenuItem(
                        stringResource(id = R.string.wms_bio_pick_outbound),
                        R.drawable.ic_pick_in,
                        modifier = modifier,
                        click = {
                            nav().navigateAction(R.id.navigation_outHouse)
                        }
                    )
                }
                if (!checkPermission.scanOutManager && !checkPermission.bigPickManager) {
                    Spacer(modifier = Modifier.weight(1f))
                }
                if (checkPermission.scanOutManager) {
                    MenuItem(
                        stringResource(id = R.string.wms_scan_the_seal),
                        R.mipmap.icon_scan_outHouse,
                        modifier = modifier,
                        click = {
                            nav().navigateAction(R.id.navigation_scanOutHouse)
                        })
                }
            }

        }
    }

    /**
     * Lays out up to five inventory tiles in a FlowRow in fixed order: storage query, check,
     * adjust, transfer, packing. Tiles that do not fit the width wrap onto a new line.
     */
    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun WhManager(
        checkPermission: PermissionHome = PermissionHome()
    ) {
        var padding = 16.dp
        Surface(
            modifier = Modifier
                .fillMaxWidth() // occupy full width of Column
                .padding(start = padding, end = padding) // horizontal margin
                .border(
                    1.dp,
                    Color(0xFFE9EEF7),
                    shapes_4dp
                )
                .padding(1.dp)
        ) {
            FlowRow(horizontalArrangement = Arrangement.SpaceEvenly) {
                // weight is only available inside the FlowRow scope, which is why this modifier is
                // built here. Every tile shares the same equal weight plus 16.dp horizontal
                // padding.
                val modifier = Modifier
                    .weight(1f)
                    .padding(start = padding, end = padding)
                if (checkPermission.inventoryStorageQuery) {
                    MenuItem(
                        stringResource(R.string.wms_inventory_storage),
                        R.drawable.ic_inventory_query,
                        modifier = modifier,
                        click = {
                            nav().navigateAction(R.id.navigation_stockinquire)
                        }
                    )
                }
                if (checkPermission.inventoryCheck) {
                    MenuItem(
                        stringResource(R.string.wms_inventory_check),
                        R.drawable.ic_inventory_check,
                        modifier = modifier,
                        click = {
                            nav().navigateAction(R.id.navigation_inventoryCheck)
                        }
                    )
                }
                if (checkPermission.inventoryAdjust) {
                    MenuItem(
                        stringResource(R.string.wms_inventory_checkout),
                        R.drawable.ic_inventory_adjust,
                        modifier = modifier,
                        click = {
                            nav().navigateAction(R.id.action_navigation_main_to_transferFragment)
                        }
                    )
                }
                if (checkPermission.inventoryStorageSwp) {
                    MenuItem(
                        stringResource(R.string.wms_inventory_transfers),
                        R.drawable.ic_storage_swp,
                        modifier = modifier,
                        click = {
                            nav().navigateAction(R.id.action_navigation_main_to_storageSwpFragment)
                        }
                    )
                }
                if (checkPermission.packingManage) {
                    MenuItem(
                        stringResource(R.string.wms_packing_management),
                        R.drawable.ic_packing,
                        modifier = modifier,
                        click = {
                            nav().navigateAction(R.id.navigation_packer_out_list)
                        }
                    )
                }

            }

        }
    }

    @Composable
    private fun SurfaceItem() {
    }

    /**
     * One menu tile: a white clickable Surface with a 32.dp icon above a blue 10.sp label. The
     * image argument is a drawable or mipmap resource id passed to painterResource.
     */
    @OptIn(ExperimentalMaterialApi::class, ExperimentalFoundationApi::class)
    @Composable
    fun MenuItem(
        name: String,
        image: Int,
        modifier: Modifier = Modifier,
        click: (() -> Unit)? = null
    ) {
        // When click is null, the Surface still reacts to taps but nothing happens.
        Surface(onClick = {
            click?.let { it() }
        }, modifier = modifier, color = Color.White) {
            Column(
                modifier = Modifier
                    .background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Image(
                    modifier = Modifier.size(32.dp),
                    painter = painterResource(image),
                    contentDescription = "图标"
                )
                // Keeping the label to one line and adding basicMarquee makes long names scroll
                // sideways instead of wrapping or growing the tile.
                Text(
                    maxLines = 1,
                    text = name,
                    fontSize = 10.sp,
                    color = Color(0xFF5B9DD9),
                    modifier = Modifier.basicMarquee(
                        Int.MAX_VALUE,
                        initialDelayMillis = 200
                    )
                )
            }
        }

    }

    /**
     * A white bar 56.dp tall with two tap targets. The round logo calls userCall, and everything
     * to its right calls call.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun Toolbar(whName: String, call: (() -> Unit), userCall: () -> Unit) {
        Surface(
            modifier = Modifier
                .height(56.dp)
                .fillMaxWidth(), color = Color.White
        ) {
            val padding: Dp = 16.dp
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // clip comes before clickable in the chain, so both the image and the press
                // indication are cut to a circle.
                Image(
                    modifier = Modifier
                        .padding(start = padding)
                        .size(36.dp)
                        .clip(CircleShape)
                        .clickable {
                            userCall?.invoke()
                        },
                    painter = painterResource(R.mipmap.ic_logo),
                    contentDescription = "logo"
                )
                // weight(1f) makes the name area fill all the width after the logo. It stays
                // tappable even when the name is empty and nothing is drawn inside it.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .padding(start = 0.dp, end = padding)
                        .clickable {
                            call?.invoke()
                        },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The name and the switch icon appear only for a non-empty name, so the ""
                    // fallback in HomeList hides both together.
                    if (whName.length != 0) {
                        Text(
                            whName,
                            color = Color.Black,
                            fontSize = 12.sp,
                            modifier = Modifier.basicMarquee(
                                Int.MAX_VALUE,
                                initialDelayMillis = 200
                            )
                        )
                        Image(
                            modifier = Modifier.size(16.dp),
                            painter = painterResource(R.mipmap.icon_switch),
                            contentDescription = "切换"
                        )
                    }
                }
            }
        }


    }


    @Preview(showBackground = true)
    @Composable
    fun DefaultPreview() {
        JetpackComposeTheme(false) {
            HomeList()
        }
    }
}
