package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Blank gap of a fixed height, for vertical spacing. Callers name the gap size, dp or height.
 */
@Composable
fun SpacerHeight(size: Dp = 8.dp, dp: Dp = size, height: Dp = dp) {
    Spacer(modifier = Modifier.height(height))
}

/**
 * Blank gap of a fixed width, for horizontal spacing. Callers name the gap size, dp or space.
 */
@Composable
fun SpacerWidth(size: Dp = 8.dp, dp: Dp = size, space: Dp = dp) {
    Spacer(modifier = Modifier.width(space))
}

/**
 * Blank gap of this width, for horizontal spacing (`8.dp.SpacerWidth()`).
 */
@Composable
fun Dp.SpacerWidth() {
    Spacer(modifier = Modifier.width(this))
}
