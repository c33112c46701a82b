/*
 * Shows a scrollable list of stock positions inside a data-binding layout. initView binds the view
 * model and a ProxyClick to the layout, then fills the layout's ComposeView with a LazyColumn that
 * draws one PositionItem per entry of mViewModel.selectPositionState.state. PositionItem lays out
 * a title row with a rounded status tag, a line of three label/value pairs, and a 1dp divider. A
 * single Boolean picks both the tag's color and its wording, so the two always agree.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import android.os.Bundle
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.databinding.FragmentSelectPositionBinding
import com.jalsania.erpwms.viewmodel.request.SelectStockWhViewModel
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.ui.theme.C_28A864
import com.jalsania.erpwms.ui.theme.C_F58718
import com.jalsania.erpwms.ui.theme.JetpackComposeTheme
import com.jalsania.erpwms.ui.theme.color0c0e17
import com.jalsania.erpwms.ui.theme.color777

class SelectPositionFragment : BaseWmsFragment<SelectStockWhViewModel, FragmentSelectPositionBinding>() {
    override fun layoutId(): Int {
        return R.layout.fragment_select_position
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Both variables have to be set before the layout's binding expressions can reach the view
        // model or the click handlers, and a new ProxyClick is created on each initView call.
        mDatabind.vm = mViewModel
        mDatabind.click = ProxyClick()

        mDatabind.composeView.apply {
            // Keeps the composition until the view tree's lifecycle is destroyed, so it follows
            // the fragment's view rather than window attach and detach, and is released when the
            // fragment's view is torn down.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                LazyColumn {
                    // Each bean is mapped by position: stock becomes the title, isCanUse the
                    // status flag, then unlock, lock and stockNum fill the three value slots in
                    // that order. No key is given to items, so rows are identified by their index
                    // in the list.
                    items(mViewModel.selectPositionState.state) { bean ->
                        PositionItem(bean.stock, bean.isCanUse, bean.unlock, bean.lock, bean.stockNum)
                    }
                }
            }
        }
    }

    override fun createObserver() {

    }

    override fun lazyLoadData() {

    }

    inner class ProxyClick {
        fun clickBack() {

        }
    }
}

/**
 * Draws one position row. When state is true the tag uses C_28A864 and wms_can_use, and when it is
 * false it uses C_F58718 and wms_temporary_storage. The unlock, lock and stock strings are shown
 * as given, and an empty one still takes the 20dp minimum width of its slot.
 */
@Composable
fun PositionItem(
    text: String,
    state: Boolean,
    unlock: String,
    lock: String,
    stock: String
) {
    // Recomputed whenever state changes, so the color and text follow the current state.
    val stateColor = remember(state) {
        if (state) {
            C_28A864
        } else {
            C_F58718
        }
    }
    // The text comes from StringUtils rather than stringResource, and remember runs that lookup
    // once per state value instead of on every recomposition.
    val stateText = remember(state) {
        if (state) {
            StringUtils.getStr(R.string.wms_can_use)
        } else {
            StringUtils.getStr(R.string.wms_temporary_storage)
        }
    }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Recomputed whenever text changes, so the row shows the current name.
            val title = remember(text) {
                text
            }
            // Together with the tag's weight(2f, false), this caps the title at 6/8 of the row
            // width without stretching it. On a 360dp row the title gets at most 270dp, padding
            // included, and a longer name is cut to one line with an ellipsis.
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 16.dp, top = 13.dp)
                    .defaultMinSize(minWidth = 20.dp, minHeight = 24.dp)
                    .weight(6f, false),
                text = title,
                color = color0c0e17,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            // Rounded status tag, outlined in the status color
            Text(
                text = stateText,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 4.dp, top = 10.dp, end = 15.dp)
                    .weight(2f, false)
                    .border(width = 1.dp, color = stateColor, shape = RoundedCornerShape(100.dp))
                    .padding(start = 8.dp, top = 3.dp, end = 8.dp, bottom = 3.dp) ,
                color = stateColor,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
        // Each label and value starts at the previous element's end, and all of them share
        // lockLabel's top and bottom, so the six texts form one line centered on the first label.
        ConstraintLayout(modifier = Modifier) {
            // lockNum displays the unlock argument next to the wms_unlock_qt label, and unlockNum
            // displays the lock argument next to the wms_lock_size label.
            val (lockLabel, lockNum, unlockLabel, unlockNum, wmsStockLabel, wmsStockNum) = createRefs()
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .defaultMinSize(minWidth = 20.dp, minHeight = 24.dp)
                    .constrainAs(lockLabel) {
                        top.linkTo(parent.top, 4.dp)
                        // The 16dp start margin matches the title's start padding, so this line
                        // lines up under the name, and the 4dp top margin separates it from the
                        // title row.
                        start.linkTo(parent.start, 16.dp)
                    },
                text = stringResource(id = R.string.wms_unlock_qt),
                color = color777,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .defaultMinSize(minWidth = 20.dp, minHeight = 24.dp)
                    .constrainAs(lockNum) {
                        // With no margin, the value follows its label directly, and linking both
                        // top and bottom to the label centers it on the label's height.
                        top.linkTo(lockLabel.top)
                        start.linkTo(lockLabel.end)
                        bottom.linkTo(lockLabel.bottom)
                    },
                text = unlock,
                color = color0c0e17,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .defaultMinSize(minWidth = 20.dp, minHeight = 24.dp)
                    .constrainAs(unlockLabel) {
                        top.linkTo(lockLabel.top)
                        // This 16dp margin is the gap between one label/value pair and the next,
                        // and the stock-count pair repeats the same pattern starting from
                        // unlockNum.
                        start.linkTo(lockNum.end, 16.dp)
                        bottom.linkTo(lockLabel.bottom)
                    },
                text = stringResource(id = R.string.wms_lock_size),
                color = color777,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .defaultMinSize(minWidth = 20.dp, minHeight = 24.dp)
                    .constrainAs(unlockNum) {
                        top.linkTo(lockLabel.top)
                        start.linkTo(unlockLabel.end)
                        bottom.linkTo(lockLabel.bottom)
                    },
                text = lock,
                color = color0c0e17,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .defaultMinSize(minWidth = 20.dp, minHeight = 24.dp)
                    .constrainAs(wmsStockLabel) {
                        top.linkTo(lockLabel.top)
                        start.linkTo(unlockNum.end, 16.dp)
                        bottom.linkTo(lockLabel.bottom)
                    },
                text = stringResource(id = R.string.wms_stock_count),
                color = color777,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .defaultMinSize(minWidth = 20.dp, minHeight = 24.dp)
                    .constrainAs(wmsStockNum) {
                        top.linkTo(lockLabel.top)
                        start.linkTo(wmsStockLabel.end)
                        bottom.linkTo(lockLabel.bottom)
                    },
                text = stock,
                color = color0c0e17,
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1
            )
        }
        // Divider line below the item
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = Color(0xFFE9EEF7)
        ) {

        }
    }
}

/**
 * The theme is given empty content, so this preview shows only a blank background in a Pixel 4
 * frame and no PositionItem.
 */
@Preview(showBackground = true, device = Devices.PIXEL_4)
@Composable
fun DefaultPreview() {
    JetpackComposeTheme(false) {
    }
}
