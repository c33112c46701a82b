package unnamed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * Blank gap of a fixed height, for vertical spacing.
 */
@Composable
fun SpacerHeight(size: Dp) {
    Spacer(modifier = Modifier.height(size))
}

/**
 * Blank gap of a fixed width, for horizontal spacing.
 */
@Composable
fun SpacerWidth(size: Dp) {
    Spacer(modifier = Modifier.width(size))
}
