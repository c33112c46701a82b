/*
 * Keeps four Compose content lambdas as fields of one object, so each is built once and every
 * reader shares it: an empty content, a white 18sp title from a string resource, a dark rounded
 * tooltip stating the box-code rules, and a blue 14sp label. The fields are internal vars, so
 * module code can replace them.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.CaretScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R

object `ComposableSingletons$QualityDetailFragmentKt` {
    /**
     * Draws nothing when invoked.
     */
    internal var lambda_1: @Composable () -> Unit = {}

    /**
     * Needs a RowScope receiver; the title is read with stringResource during composition, so it
     * follows the current configuration's language.
     */
    internal var lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.wms_complete_quality),
            modifier = Modifier,
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight(500),
            lineHeight = 26.sp
        )
    }

    // Tooltip content describing the box code rules
    @OptIn(ExperimentalMaterial3Api::class)
    internal var lambda_3: @Composable CaretScope.() -> Unit = {
        Text(
            text = "① 箱码生成后不支持修改\n② 自动生成时默认按规则生成：\n【BOX+年+月+日+5位数字递增】\n示例-BOX2025102000001",
            modifier = Modifier
                .padding(12.dp)
                .background(
                    color = Color(0xCC000000),
                    shape = RoundedCornerShape(4.dp)
                )
                .padding(8.dp),
            color = Color.White,
            fontSize = 12.sp
        )
    }

    /**
     * The label is a literal rather than a string resource, so it does not change with the app
     * language.
     */
    internal var lambda_4: @Composable RowScope.() -> Unit = {
        Text(
            text = "+ 添加箱规",
            color = Color(0xFF005BF5),
            fontSize = 14.sp
        )
    }
}
