/*
 * Provides the three one-line hints shown at the bottom of a list: a small spinner with a loading
 * label, a "no more data" label and a load-failed label. All three share one grey colour and the
 * same centred 48dp row, so they can replace each other without the list jumping.
 */
package com.jalsania.erpwms.ui.composeui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R

/**
 * 列表底部提示：加载中 / 没有更多数据 / 加载失败
 */
object AppListTipWidget {

    /**
     * Shared by the spinner and every label so all three hints look alike.
     */
    private val TipColor = Color(0xFFABB5C7)

    @Composable
    fun LoadingView() {
        TipRow {
            // A 16dp spinner with a 2dp stroke matches the 12sp text beside it.
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = TipColor,
                strokeWidth = 2.dp
            )
            Spacer(modifier = Modifier.width(8.dp))
            // The loading label is a literal string here, while NoMoreDataView reads a string
            // resource.
            Text(text = "加载中...", color = TipColor, fontSize = 12.sp)
        }
    }

    @Composable
    fun NoMoreDataView() {
        TipRow {
            Text(text = stringResource(R.string.wms_no_more_data), color = TipColor, fontSize = 12.sp)
        }
    }

    @Composable
    fun ErrorView() {
        TipRow {
            Text(text = "加载失败，请上拉重试", color = TipColor, fontSize = 12.sp)
        }
    }

    /**
     * The fixed 48dp height equals FooterHeight in SmartSwipeRefresh, where LoadingView and
     * ErrorView fill the footer box.
     */
    @Composable
    private fun TipRow(content: @Composable () -> Unit) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Children are laid out horizontally and centred both ways, so the spinner and its
            // label stay side by side.
            content()
        }
    }
}
