/*
 * Builds the Compose screen for one inventory-query setting: a toolbar whose back action pops the
 * fragment's navigation stack, and one row holding a switch. The switch starts from
 * InventorySettingFragment.status, kept in remembered state, and each toggle updates that state
 * and forwards the new value to the optional onClick callback. Toolbar and MySwitch wrap classic
 * Android views through AndroidView, so each view is built once in its factory and later changes
 * reach it only through update. DefaultPreview renders the screen without a fragment.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import com.galvevo.core.Cxt
import com.kyleduo.switchbutton.SwitchButton
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ktx.SpacerH
import com.jalsania.erpwms.ktx.SpacerW
import com.jalsania.erpwms.ui.theme.ColorEtx
import com.jalsania.erpwms.ui.theme.JetpackComposeTheme
import com.jalsania.erpwms.ui.widget.MyToolbar
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

@SuppressLint("ResourceType")
@Preview
@Composable
fun Content(
    fragment: Fragment?,
    onClick: ((Boolean) -> Unit)? = null,
) {
    // The state is seeded from status only on first composition; later changes to status are not
    // read again while this composable stays composed.
    var switchState by remember {
        mutableStateOf(InventorySettingFragment.status)
    }
    Surface(
        color = ComposeColor(0xFFF5F6F9)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The fragment is nullable because the preview passes null, so back does nothing when
            // there is no fragment.
            Toolbar(text = stringResource(R.string.wms_setting), onClick = {
                fragment?.nav()?.popBackStack()
            })
            SpacerH(8.dp)
            Surface(
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(40.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    SpacerW(16.dp)
                    Text(
                        text = stringResource(id = R.string.wms_query_0_inventory_positions),
                        fontSize = 14.sp,
                        color = ColorEtx.C0C0E17
                    )
                    // The weighted spacer takes all leftover width, pushing the switch to the
                    // row's end.
                    Spacer(modifier = Modifier.weight(1f))
                    // MySwitch reads checked only in its factory and its update block is empty, so
                    // writing switchState does not push a value back into the view; the view keeps
                    // its own checked state.
                    MySwitch(
                        modifier = Modifier.padding(end = 16.dp), checked = switchState,
                        onClick = {
                            switchState = it
                            onClick?.invoke(it)
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun Toolbar(
    text: String,
    onClick: () -> Unit,
) {
    // The factory runs once; update refreshes the title and the back callback, so a new onClick
    // replaces the first one.
    AndroidView(factory = { ctx ->
        MyToolbar(ctx)
            .apply {
                setTitle(text)
            }
    },
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth(),
        update = {
            it.setTitle(text)
            it.clickBackCall {
                onClick()
            }
        }
    )
}

/**
 * Box stacks its children, so content is drawn over the end of the toolbar, 15dp in from the edge.
 */
@Composable
fun Toolbar(
    text: String,
    onClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Box(
        contentAlignment = Alignment.CenterStart
    ) {
        Toolbar(text = text, onClick = onClick)
        Surface(
            modifier = Modifier
                .align(alignment = Alignment.CenterEnd)
                .padding(end = 15.dp)
        ) {
            content()
        }
    }
}

@SuppressLint("ResourceType")
@Composable
fun MySwitch(
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    onClick: (Boolean) -> Unit,
) {
    AndroidView(factory = { ctx ->
        val view = LayoutInflater.from(ctx).inflate(R.layout.item_switch_buttom_layout, null)
        val switchButton: SwitchButton = view.findViewById(R.id.switchButton)
        switchButton.isChecked = checked
        switchButton.setBackColor(
            if (switchButton.isChecked) {
                ColorStateList.valueOf(Cxt.getColor(R.color.c_0867e8))
            } else {
                ColorStateList.valueOf(Color.parseColor("#BFC2C7"))
            }
        )
        switchButton.setOnCheckedChangeListener { view, isChecked ->
            switchButton.setBackColor(
                if (isChecked) {
                    ColorStateList.valueOf(Cxt.getColor(R.color.c_0867e8))
                } else {
                    ColorStateList.valueOf(Color.parseColor("#BFC2C7"))
                }
            )
            onClick(isChecked)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        view
    },
        modifier = modifier,
        update = {
        }
    )
}

@Preview(showBackground = true)
@Composable
fun DefaultPreview() {
    JetpackComposeTheme(false) {
        // Passing null for the fragment makes the toolbar's back action a no-op in the preview.
        Content(null)
    }
}
