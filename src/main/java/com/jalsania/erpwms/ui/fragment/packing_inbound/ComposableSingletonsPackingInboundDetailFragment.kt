/*
 * Holds fixed composable lambdas for the packing inbound detail screen: a hint bubble about box
 * code generation, an "add box spec" link label and the submit button label. Each is kept as a val
 * on an object, so every use shares one lambda instance.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.CaretScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R

internal object ComposableSingletonsPackingInboundDetailFragmentKt {

    /**
     * The tooltip text states that box codes cannot be edited once generated, along with the
     * default pattern and an example. The 12dp outer padding spaces the bubble, the 0xCC alpha
     * gives about 80% opaque black, and the 8dp inner padding insets the text.
     */
    val `lambda-1`: @Composable CaretScope.() -> Unit = {
        Text(
            text = "① 箱码生成后不支持修改\n② 自动生成时默认按规则生成：\n【BOX+年+月+日+5位数字递增】\n示例-BOX2025102000001",
            modifier = Modifier
                .padding(12.dp)
                .background(
                    color = Color(0xCC000000),
                    shape = RoundedCornerShape(size = 4.dp)
                )
                .padding(8.dp),
            color = Color.White,
            fontSize = 12.sp
        )
    }

    /**
     * The label is fully opaque blue, so it reads as a tappable link inside the row.
     */
    val `lambda-2`: @Composable RowScope.() -> Unit = {
        Text(
            text = "+ 添加箱规",
            fontSize = 14.sp,
            color = Color(0xFF005BF5)
        )
    }

    /**
     * The text comes from a string resource, so it follows the app's locale; weight 500 sets
     * medium boldness.
     */
    val `lambda-3`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.submit_packing),
            modifier = Modifier,
            fontSize = 18.sp,
            lineHeight = 26.sp,
            color = Color.White,
            fontWeight = FontWeight(weight = 500)
        )
    }
}
