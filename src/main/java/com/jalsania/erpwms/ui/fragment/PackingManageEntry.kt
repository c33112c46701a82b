/*
 * Compose entry tile for packing management: an icon above a one-line label, each of which opens
 * the packing task list when tapped. The icon's column takes its width from shared MutableState,
 * so writing that state recomposes the tile at the new width.
 */
package com.jalsania.erpwms.ui.fragment

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.jalsania.erpwms.R
import com.jalsania.erpwms.ktx.clickableExt
import com.jalsania.erpwms.ui.theme.Color0c0e17

import unnamed.SpacerHeight

class PackingManageEntry(
    private val fragment: MainFragment,
    private val surfaceWidthDp: MutableState<Dp>
) {
    @Composable
    fun Content() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reading surfaceWidthDp.value here subscribes this composable to the state, so the
            // tappable icon area resizes whenever the state is written, for example by
            // SurfaceSizeLogger.
            Column(
                modifier = Modifier.width(surfaceWidthDp.value).clickableExt(onClick = PackingIconClick(fragment)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Stays a fixed 36 dp and is centered however wide the column becomes.
                Image(
                    painter = painterResource(R.mipmap.ic_packing_manage),
                    contentDescription = null,
                    modifier = Modifier.size(36.dp).align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.Fit
                )
            }
            SpacerHeight(5.dp)
            // The label sits outside the sized column, so it needs its own click handler; it leads
            // to the same destination as the icon.
            Text(
                text = stringResource(R.string.packing_manage),
                color = Color0c0e17,
                fontSize = 14.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.clickableExt(onClick = PackingTextClick(fragment))
            )
        }
    }
}
