/*
 * Draws the white next-step label, whose text is the wms_next_step string formatted with the
 * number of entries in photoList.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.jalsania.erpwms.R

internal class NextStepLabel(
    private val photoList: SnapshotStateList<String>,
) {
    @Composable
    operator fun invoke() {
        // Reading photoList.size inside the composable makes the label recompose whenever a photo
        // is added or removed, so the count stays current.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            text = stringResource(R.string.wms_next_step, photoList.size),
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight(500)
        )
    }
}
