/*
 * A bottom-sheet dialog lists quality items, lets the user page through more results for the same
 * code, and hands the tapped item back to the caller before closing. The constructor's items fill
 * the shown list once, when the content is first composed. Refresh replaces that list and
 * load-more appends to it, both through QualityViewModel.searchListByPage with the stored code.
 * searchType is written into the view model on first composition. A tap only reports the item if a
 * listener was set beforehand; otherwise the dialog just closes.
 */
package com.jalsania.erpwms.ui.fragment.quality

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.blankj.utilcode.util.ScreenUtils
import com.jalsania.common.ext.view.setDialogGravity
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseComposeDialogFragment
import com.jalsania.erpwms.data.model.bean.QualityItem
import com.jalsania.erpwms.ktx.clickableExt
import com.jalsania.erpwms.ui.composeui.SmartRefreshWidget
import com.jalsania.erpwms.viewmodel.state.QualityViewModel

import unnamed.SpacerWidth

class QualitySelectFragment(
    val code: String = "",
    val searchType: Int = 0,
    val items: List<QualityItem> = emptyList()
) : BaseComposeDialogFragment() {


    /**
     * Stays null until setOnItemClickListener is called, so a tap without a listener only closes
     * the dialog.
     */
    private var onItemClickListener: ((QualityItem) -> Unit)? = null

    fun setOnItemClickListener(onItemClickListener: (QualityItem) -> Unit) {
        this.onItemClickListener = onItemClickListener
    }


    /**
     * Sizing happens after super.onStart so the dialog's window exists; for example, a 2000 px
     * screen gives a 1700 px sheet, since 2000 × 0.85 = 1700.
     */
    override fun onStart() {
        super.onStart()
        // Bottom sheet taking 85% of the screen height
        setDialogGravity(Gravity.BOTTOM, height = (ScreenUtils.getScreenHeight() * 0.85f).toInt())
    }

    override fun initData() {
    }

    override fun createObserver() {
    }

    @Composable
    override fun ComposeContent() {
        val viewModel: QualityViewModel = viewModel()

        // This is the list actually rendered by the rows below. It is remembered so that refresh
        // and load-more changes survive recomposition.
        val searchList = remember { mutableStateListOf<QualityItem>() }
        // Wrapping items this way lets the effect below read the latest value instead of the one
        // captured when the effect started.
        val dataItem by rememberUpdatedState(newValue = items)
        // The Unit key makes this run once per entry into composition, so later recompositions do
        // not reseed the list or reset shelvesTypeLiveData.
        LaunchedEffect(Unit) {
            searchList.clear()
            searchList.addAll(dataItem)
            viewModel.shelvesTypeLiveData = searchType
        }


        BoxWithConstraints(
            Modifier
                .heightIn(min = 300.dp)
                .background(
                    Color.White,
                    RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp),
                )
        ) {
            Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .height(48.dp), Arrangement.Start, Alignment.CenterVertically
                ) {
                    SpacerWidth(space = 10.dp)
                    Icon(
                        painter = painterResource(id = R.mipmap.ic_left2), contentDescription = null, modifier = Modifier
                            .padding(horizontal = 10.dp, vertical = 8.dp)
                            .size(28.dp)
                            .clickableExt { dismiss() }, tint = Color(0xFF8993A3)
                    )
                    Text(
                        text = stringResource(id = R.string.wms_find_res),
                        color = Color.Black,
                        fontSize = 16.sp,
                        lineHeight = 24.sp,
                    )
                }
                // Refresh passes true and clears searchList before adding the returned page.
                // Load-more passes false and only appends, so earlier rows stay in place.
                SmartRefreshWidget(
                    modifier = Modifier.weight(1f),
                    dataList = items,
                    onRefresh = {
                        viewModel.searchListByPage(code, true, call = {
                            searchList.clear()
                            searchList.addAll(it)
                        })
                    },
                    onLoadMore = {
                        viewModel.searchListByPage(code, false, call = {
                            searchList.addAll(it)
                        })
                    }
                ) {
                    // Each row invokes the listener and then dismisses, so the caller receives the
                    // item before the dialog closes.
                    itemsIndexed(searchList) { index, item ->
                        QualityItemWidget(
                            modifier = Modifier.clickable {
                                onItemClickListener?.invoke(item)
                                dismiss()
                            },
                            item = item,
                        )
                        // The bound comes from items, not searchList. With 3 items, rows 0 and 1
                        // get a divider and row 2 does not; with a single item, no row gets one.
                        if (items.size > 1 && index < items.size - 1) {
                            HorizontalDivider(color = Color(0xFFE9EEF7))
                        }
                    }
                }
            }
        }
    }
}
