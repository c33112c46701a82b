/*
 * Holds one composable lambda as a singleton that draws the localized confirm text in white at
 * 18sp, weight 500 and 26sp line height; its RowScope receiver means it can only be invoked where
 * a row scope is supplied.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R

@Suppress("ObjectPropertyName")
object ComposableSingletonsWarehouseTransferBoxFragmentKt {
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.wms_confirm),
            Modifier,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight(500),
            lineHeight = 26.sp
        )
    }
}
