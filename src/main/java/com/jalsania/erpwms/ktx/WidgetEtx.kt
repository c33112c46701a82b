/*
 * Composable text helpers that wrap Compose's material Text with a fixed normal font weight, a
 * 14.sp default size and the color0c0e17 default color. Callers choose between wrapping text with
 * an optional line cap and single-line text that ends in an ellipsis.
 */
package com.jalsania.erpwms.ktx

import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.ui.theme.color0c0e17

/**
 * A maxLines of Int.MAX_VALUE leaves the wrapped text with no practical line limit.
 */
@Composable
fun CustomText(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 14.sp,
    color: Color = color0c0e17,
    maxLines: Int = Int.MAX_VALUE
) {
    Text(modifier = modifier, text = text, fontSize = fontSize, color = color, fontWeight = FontWeight.Normal, maxLines = maxLines)
}

/**
 * Renders exactly like CustomText when given the same arguments.
 */
@Composable
fun TextSimple(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 14.sp,
    color: Color = color0c0e17,
    maxLines: Int = Int.MAX_VALUE
) {
    Text(modifier = modifier, text = text, fontSize = fontSize, color = color, fontWeight = FontWeight.Normal, maxLines = maxLines)
}

@Composable
fun TextSingleLine(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 14.sp,
    color: Color = color0c0e17,
) {
    // Text wider than the space given by modifier is cut to one line and ends in an ellipsis.
    Text(
        modifier = modifier,
        text = text,
        fontSize = fontSize,
        color = color,
        fontWeight = FontWeight.Normal,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * This overload takes a style instead of a color. The default style is read from the material3
 * theme during composition.
 */
@Composable
fun TextSingleLine(
    modifier: Modifier = Modifier,
    text: String,
    fontSize: TextUnit = 14.sp,
    style: TextStyle = MaterialTheme.typography.bodyMedium
) {
    // The explicit fontSize and fontWeight take precedence over the sizes and weights inside the
    // style.
    Text(
        modifier = modifier,
        text = text,
        fontSize = fontSize,
        fontWeight = FontWeight.Normal,
        style = style,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
