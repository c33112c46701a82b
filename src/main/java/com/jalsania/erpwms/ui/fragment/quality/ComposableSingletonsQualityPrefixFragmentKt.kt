/*
 * Keeps one RowScope content lambda, built once in a singleton object, that shows the
 * start-quality string resource as a white 18sp, weight-500 title.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R

object `ComposableSingletons$QualityPrefixFragmentKt` {
    /**
     * Internal var, so module code may swap it; all readers share this one instance.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.wms_start_quality),
            modifier = Modifier,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight(500),
            lineHeight = 26.sp
        )
    }
}
