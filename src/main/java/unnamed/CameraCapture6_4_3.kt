/*
 * Draws a 20dp white flash icon. Its image follows the flash-mode state: FLASH_MODE_OFF shows the
 * light-off drawable, and any other value shows the light-on one.
 */
package unnamed

import androidx.camera.core.ImageCapture
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.jalsania.erpwms.R

internal class CameraCapture6_4_3(private val flashMode: MutableState<Int>) {
    @Composable
    operator fun invoke() {
        // Reading flashMode.value inside a composable subscribes it, so the icon recomposes
        // whenever the mode changes.
        Icon(
            painter = painterResource(id = if (flashMode.value == ImageCapture.FLASH_MODE_OFF) R.drawable.ic_light_off else R.drawable.ic_light_on),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = Color.White
        )
    }
}
