/*
 * Shows a small centered progress dialog while a submission for taskId runs through
 * SubmitStaViewModel. The submission starts once when the content enters composition, and either
 * callback from the view model closes the dialog, with onSuccess also invoked on success. The
 * shown percentage is not measured but derived from the view model's jobTimes counter, which is
 * mapped to fixed steps, while an icon spins on an endless one-second loop. Leaving composition,
 * including closing through the close icon, cancels vm.staJob.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.view.Gravity
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import coil.compose.AsyncImage
import com.jalsania.common.ext.view.setDialogGravity
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseComposeDialogFragment
import com.jalsania.erpwms.viewmodel.state.SubmitStaViewModel

class SubmitStaDialogFragment(
    private val taskId: String = "",
    val onSuccess: () -> Unit = {}
) : BaseComposeDialogFragment() {
    override fun initData() {
    }

    override fun createObserver() {
    }

    override fun onStart() {
        super.onStart()
        // The two -2 arguments equal the platform's ViewGroup.LayoutParams.WRAP_CONTENT value.
        setDialogGravity(
            Gravity.CENTER,
            -2,
            -2
        )
    }

    @Composable
    override fun ComposeContent() {
        val vm by viewModels<SubmitStaViewModel>()

        // Starts at 5 so the first frame already shows 5% before any poll count arrives.
        val rotation = remember { mutableIntStateOf(5) }

        val transition = rememberInfiniteTransition()

        // Goes linearly from 0 to 360 degrees every 1000 ms with Restart, giving a steady spin
        // with no visible jump at the wrap.
        val angle by transition.animateFloat(
            initialValue = 0f,
            targetValue = 360f,
            animationSpec = infiniteRepeatable(animation = tween(durationMillis = 1000, easing = LinearEasing), repeatMode = RepeatMode.Restart)
        )

        // Keyed on Unit, so the submission starts once per entry into composition rather than on
        // every recomposition; onDispose stops the job if the dialog goes away first.
        DisposableEffect(Unit) {
            vm.submitBoxDataToSta(taskId, {
                //对接失败
                dismiss()
            }, {
                //成功
                dismiss()
                // Runs after dismiss, so the caller reacts while the dialog is already closing.
                onSuccess()
            })
            onDispose {
                vm.staJob?.cancel()
            }
        }

        // Map the job's poll count to a displayed progress percentage
        LaunchedEffect(vm.jobTimes) {
            // Only the listed counts change the value; any other count keeps the previous one. For
            // example counts 1 to 9 stay at 5%, 10 gives 10%, 11 to 14 stay at 10%, and 50 gives
            // 95%, so this mapping never shows 100%.
            rotation.intValue = when (vm.jobTimes) {
                0 -> 5
                10 -> 10
                15 -> 20
                20 -> 40
                25 -> 60
                30 -> 80
                50 -> 95
                else -> rotation.intValue
            }
        }

        Column(
            modifier = Modifier
                .width(250.dp)
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Dismissing tears down this content, which triggers the onDispose cancel of the
                // running job.
                AsyncImage(
                    model = R.drawable.ic_close,
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(alignment = Alignment.CenterEnd)
                        .clickable { dismiss() }
                )
            }
            AsyncImage(
                model = R.drawable.loading_more,
                contentDescription = null,
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .rotate(angle)
            )
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(bottom = 16.dp)
            ) {
                Text(text = "同步到亚马逊中")
                Text(text = " ${rotation.intValue}%")
            }
        }
    }
}
