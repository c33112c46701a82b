/*
 * Compose placeholders for screens with no data, no permissions or pending content. EmptyView
 * shows a passive centered "no data" image and caption. EmptyPerimary shows a permission message
 * whose image and texts all run one retry callback. The remaining functions wrap one of these, or
 * three skeleton rows, in a Surface with a given background, and several are previews.
 */
package com.jalsania.erpwms.ui.composeui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ktx.SpacerH
import com.jalsania.erpwms.ktx.clickableExt
import com.jalsania.erpwms.ktx.shape
import com.jalsania.erpwms.ui.theme.Variables

/**
 * Fills the parent's width and height and centers a 120dp image above a gray caption; it takes no
 * callbacks, so nothing in it reacts to taps.
 */
@Composable
fun EmptyView(){
    Column(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight(),
        verticalArrangement =  Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.mipmap.empty),
            contentDescription = stringResource(id = R.string.wms_no_data_available),
            modifier = Modifier.size(120.dp)
        )
        Spacer(modifier=Modifier.height(12.dp))
        Text(text = stringResource(id = R.string.wms_no_order2), color = Color(0xFFABB5C7), fontSize = 12.sp)
    }
}

/**
 * Defaults chain: retryAction falls back to onClickErrorBtn, which falls back to call, which
 * defaults to a no-op. Passing only call makes every tap run it, and passing retryAction overrides
 * both. Size comes only from modifier.
 */
@Composable
fun EmptyPerimary(modifier: Modifier=Modifier,call:()->Unit={},
                  onClickErrorBtn:()->Unit=call,retryAction:()->Unit=onClickErrorBtn){
    Column(modifier=modifier,
        verticalArrangement =  Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.mipmap.empty),
            contentDescription = stringResource(id = R.string.wms_no_permissions),
            modifier = Modifier
                .size(120.dp)
                .clickableExt { retryAction() }
        )
        Spacer(modifier=Modifier.height(12.dp))
        Text(text = stringResource(id = R.string.wms_pda_no_permissions_hint1), modifier =Modifier.clickableExt { retryAction() },
            color = Color(0xFFABB5C7), fontSize = 12.sp)
        SpacerH(10.dp)
        Text(text = stringResource(id = R.string.wms_no_permissions_hint2), modifier =Modifier.clickableExt { retryAction() },
            color = Color(0xFFABB5C7), fontSize = 12.sp)
        // When the column is taller than its content, this trailing spacer shifts the centered
        // group upward.
        SpacerH(50.dp)
    }
}

@Composable
fun EmptyTableList(){
    Surface(modifier = Modifier,
        color=Variables.bg
    ) {
        EmptyView()
    }
}

/**
 * Shows the permission placeholder rather than EmptyView, and passes no callback, so taps do
 * nothing.
 */
@Composable
fun EmptyChart(){
    Surface(modifier = Modifier,
        color=Variables.bg
    ) {
        EmptyPerimary()
    }
}

/**
 * Stacks three SkeletonListScreen rows inside a white Surface clipped to 10.shape().
 */
@Composable
fun SkeletonItems(){
    Surface(modifier = Modifier,
        color=Color.White,
        shape=10.shape()
    ) {
        Column {
            SkeletonListScreen()
            SkeletonListScreen()
            SkeletonListScreen()
        }
    }
}

/**
 * Each preview uses EmptyPerimary's defaults, so taps do nothing; the previews differ only in
 * background color.
 */
@Preview
@Composable
fun EmptyTable(){
    Surface(modifier = Modifier,
        color=Color.White
    ) {
        EmptyPerimary()
    }
}

@Preview
@Composable
fun EmptyPicker(){
    Surface(modifier = Modifier,
        color=Variables.bg
    ) {
        EmptyPerimary()
    }
}

@Preview
@Composable
fun EmptyList(){
    Surface(modifier = Modifier,
        color=Variables.bg
    ) {
        EmptyPerimary()
    }
}

@Preview
@Composable
private fun EmptyViewPreview() {
    EmptyPerimary()
}
