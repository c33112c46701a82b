/*
 * Sets the app's colours for both Material libraries. JetpackComposeTheme nests a Material3 theme
 * inside a Material theme, so widgets from either package get the brand blue and light backgrounds
 * taken from ColorEtx and Variables. The single darkTheme flag picks the light or dark palette for
 * both libraries at once, and it defaults to the system setting.
 */
package com.jalsania.erpwms.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.darkColors
import androidx.compose.material.lightColors
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** 4dp 圆角 */
val shapes_4dp = RoundedCornerShape(4.dp)

private val LightColors = lightColors(
    primary = ColorEtx.c005BF5,
    primaryVariant = Variables.B800,
    secondary = ColorEtx.c005BF5,
    background = ColorEtx.bgGlobal,
    surface = Color.White,
    onPrimary = Color.White,
    onSecondary = Color.White,
    onBackground = color0c0e17,
    onSurface = color0c0e17,
)

/**
 * The dark palettes set only the primary and secondary colours and their on-colours. Background,
 * surface and their text colours stay at the library's dark defaults.
 */
private val DarkColors = darkColors(
    primary = ColorEtx.c005BF5,
    primaryVariant = Variables.B800,
    secondary = ColorEtx.c005BF5,
    onPrimary = Color.White,
)

private val LightColorScheme = lightColorScheme(
    primary = ColorEtx.c005BF5,
    onPrimary = Color.White,
    secondary = ColorEtx.c005BF5,
    onSecondary = Color.White,
    background = ColorEtx.bgGlobal,
    onBackground = color0c0e17,
    surface = Color.White,
    onSurface = color0c0e17,
    outline = ColorEtx.Ce9eef7,
)

private val DarkColorScheme = darkColorScheme(
    primary = ColorEtx.c005BF5,
    onPrimary = Color.White,
    secondary = ColorEtx.c005BF5,
    onSecondary = Color.White,
)

/**
 * 应用主题：同时设置 Material 与 Material3 的配色（界面两种组件都有使用）。
 */
@Composable
fun JetpackComposeTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Each theme fills its own composition locals, so the two do not override each other, and
    // content runs inside both.
    MaterialTheme(colors = if (darkTheme) DarkColors else LightColors) {
        androidx.compose.material3.MaterialTheme(
            colorScheme = if (darkTheme) DarkColorScheme else LightColorScheme,
            content = content
        )
    }
}
