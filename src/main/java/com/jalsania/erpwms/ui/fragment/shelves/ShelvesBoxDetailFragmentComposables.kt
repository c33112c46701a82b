package com.jalsania.erpwms.ui.fragment.shelves

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R

// Content of the confirm button: white "confirm" label
internal val confirmButtonText: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.wms_confirm),
        modifier = Modifier,
        color = Color.White,
        fontSize = 18.sp,
        fontWeight = FontWeight(500),
        lineHeight = 26.sp
    )
}
