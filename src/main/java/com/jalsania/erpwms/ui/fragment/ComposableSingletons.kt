/*
 * Holds one shared composable lambda that draws the icon_new_head mipmap as a 20dp icon with a
 * fixed tint.
 */
package com.jalsania.erpwms.ui.fragment

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.jalsania.erpwms.R

object ComposableSingletons {
    object MainFragmentKt {
        /**
         * Stored once as a val, so each caller reuses the same lambda instance; the null
         * contentDescription marks the icon as decorative.
         */
        internal val `lambda-1`: @Composable () -> Unit = {
            val modifier = Modifier.size(20.dp)
            Icon(painter = painterResource(id = R.mipmap.icon_new_head), contentDescription = null, modifier = modifier, tint = Color(color = 0xFF525966))
        }
    }
}
