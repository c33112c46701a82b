/*
 * Renders a quality prefix screen in Compose from a set of saveable state holders. The holders are
 * created first, then a one-time launched effect passes them to loadQualityPrefix, which fills
 * them in; each write recomposes the rows that read it. The layout stacks a header, order status,
 * link and style rows, then product info, with a bottom bar pinned over the column. The view
 * supplies resource strings and the fragment drives loading and both handlers.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.QualityItem
import com.jalsania.erpwms.ui.theme.ColorEtx

import unnamed.SpacerHeight

/**
 * The view resolves the default style label and is handed on to the loader; the fragment goes to
 * the header, both handlers and the loader.
 */
internal class  QualityPrefixContent (private val view: ComposeView,private val fragment: QualityPrefixFragment) {

    @Composable
    fun Content() {

            MaterialTheme {
                val lifecycleOwner = LocalLifecycleOwner.current
                // rememberSaveable restores a saved value after recreation and runs the init
                // function only when none exists, so loaded data survives rotation.
                val orderSn = rememberSaveable { initOrderSn() }
                val orderSnLink = rememberSaveable { initOrderSnLink() }
                val orderSnLinkStar = rememberSaveable { initOrderSnLinkStar() }
                // Starts as the full inspection label; loadQualityPrefix receives this state and
                // may replace it.
                val qualityStyleState =
                    rememberSaveable {
                        mutableStateOf(
                            StringUtils.getStr(
                                view,
                                R.string.wms_full_inspection
                            )
                        )
                    }
                val qualityItemState = rememberSaveable { initQualityItem() }
                val clickHandler = onClickHandler(fragment)
                val jumpHandler = jumpHandler(fragment)

                // Keyed on Unit, the load starts once per entry into composition and is not
                // restarted by recompositions caused by its own state writes.
                LaunchedEffect(Unit) {
                    loadQualityPrefix(
                        fragment = fragment,
                        lifecycleOwner = lifecycleOwner,
                        view = view,
                        orderSnState = orderSn,
                        orderSnLinkState = orderSnLink,
                        orderSnLinkStarState = orderSnLinkStar,
                        qualityStyleState = qualityStyleState,
                        qualityItemState = qualityItemState
                    )
                }
                // A Box lets the bottom bar be aligned to the bottom edge independently of the
                // column stacked above it.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color = ColorEtx.bgGlobal),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // White surfaces over the global background let the 8 dp spacers show that
                        // background as gaps between sections.
                        Surface(color = Color.White) {
                            qualityHeader(fragment)
                        }
                        SpacerHeight(8.dp)
                        Surface(color = Color.White) {
                            qualityStatus(orderSn)
                        }
                        // Dividers separate the status, link and style rows inside the white
                        // block.
                        Divider(color = Color(0xFFE9EEF7))
                        Surface(color = Color.White) {
                            qualityLinkRow(orderSnLinkStar)
                        }
                        Divider(color = Color(0xFFE9EEF7))
                        Surface(color = Color.White) {
                            qualityStyleRow(clickHandler, qualityStyleState)
                        }
                        Divider(color = Color(0xFFE9EEF7))
                        SpacerHeight(8.dp)
                        Text(
                            text = stringResource(id = R.string.wms_product_info),
                            modifier = Modifier
                                .padding(
                                    start = 16.dp,
                                    top = 12.dp
                                ),
                            color = Color(0xff000000),
                            fontSize = 16.sp,
                            fontWeight = FontWeight(500),
                            lineHeight = 24.sp
                        )
                        SpacerHeight(8.dp)
                        // The product block appears only once the loaded item is non-null; until
                        // then the heading shows with nothing below it.
                        qualityItemState.value?.let { qualityItem ->
                            QualityProductFix(modifier = Modifier, item = qualityItem)
                        }
                    }
                    // Declared after the column, so it draws on top of any column content that
                    // reaches the bottom.
                    Surface(modifier = Modifier.align(Alignment.BottomCenter), color = Color.White) {
                        qualityBottomBar(jumpHandler)
                    }
                }
            }
        }





}
