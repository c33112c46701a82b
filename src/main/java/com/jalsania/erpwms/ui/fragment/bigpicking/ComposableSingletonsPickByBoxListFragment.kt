/*
 * Provides one plain composable lambda with no RowScope receiver, which shows the select string
 * centered in a theme color at 16sp.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ui.theme.ColorEtx

internal object `ComposableSingletons$PickByBoxListFragmentKt` {

    /**
     * The padding sits on the Text itself, so it grows the label's own bounds. The 6dp vertical
     * padding adds 12dp to its height and the 22dp horizontal padding adds 44dp to its width.
     */
    internal val `lambda-1`: @Composable () -> Unit = {
        Text(
            text = stringResource(id = R.string.wms_select),
            color = ColorEtx.C005BF5,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(
                vertical = 6.dp,
                horizontal = 22.dp
            )
        )
    }
}
