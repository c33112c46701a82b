/*
 * Draws a 40dp round button face: a black circle at 40% opacity with a 24dp white icon centred in
 * it, which leaves 8dp of background around the icon on every side. The caller's modifier comes
 * first, so a size set there takes precedence over the 40dp. contentDescription is null, so
 * accessibility services do not announce the icon itself.
 */
package com.jalsania.erpwms.ui.fragment.quality.camera

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * White icon on a round, half-transparent dark background, so it stays visible over a photo or
 * the camera preview. The enclosing IconButton handles the click.
 */
@Composable
fun ButtonWithBackground(@DrawableRes icon: Int, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(40.dp)
            .background(Color.Black.copy(alpha = 0.4f), CircleShape),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = Color.White
        )
    }
}
