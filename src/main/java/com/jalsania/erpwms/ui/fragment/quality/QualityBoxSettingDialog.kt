/*
 * Shows a bottom-anchored settings sheet where the user flips one quality-check option, then hands
 * both option values back through a callback. newInstance stores the starting values in the
 * fragment arguments, the lazy fields read them, and ContentView copies them into Compose state.
 * onStart reshapes the dialog window, and save reports the current state and closes.
 */
package com.jalsania.erpwms.ui.fragment.quality

import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ktx.clickableExt
import com.jalsania.erpwms.ui.fragment.inventory_query.MySwitch
import com.jalsania.erpwms.ui.fragment.inventory_query.Toolbar
import unnamed.SpacerHeight

class QualityBoxSettingDialog : DialogFragment() {

    /**
     * Bundle.getBoolean yields false for a missing key, so the true fallback applies only when no
     * arguments bundle is set at all.
     */
    private val initIsOnlyGoods: Boolean by lazy { arguments?.getBoolean("is_only_goods_item") ?: true }
    private val initIsPrintAfterCommit: Boolean by lazy { arguments?.getBoolean("is_print_after_commit") ?: true }

    /**
     * Held only in memory, so a dialog rebuilt by the system has no callback and save just
     * dismisses.
     */
    private var callBack: ((Boolean, Boolean) -> Unit)? = null
    fun setOnSaveCallback(callBack: (Boolean, Boolean) -> Unit) {
        this.callBack = callBack
    }

    override fun onStart() {
        super.onStart()

        // From API 30 the window content may draw behind the system bars; earlier versions keep
        // the default fitting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            dialog?.window?.setDecorFitsSystemWindows(false)
        }
        // With no dialog window the layout changes are skipped.
        val window = dialog?.window ?: return
        val windowParams: WindowManager.LayoutParams = window.attributes
        windowParams.apply {
            gravity = Gravity.BOTTOM
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window.attributes = windowParams
        // Transparent so only the Surface's rounded top corners show, not the default dialog
        // frame.
        window.setBackgroundDrawable(resources.getDrawable(R.color.transparent, null))
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ContentView()
            }
        }
    }

    @Composable
    private fun ContentView() {
        // remember is not saved state, so a recreated view starts again from the argument value.
        var isOnlyGoods by remember { mutableStateOf(initIsOnlyGoods) }
        // No control here changes this value, so it is returned exactly as it came in.
        var isPrintAfterCommit by remember { mutableStateOf(initIsPrintAfterCommit) }
        Surface(
            shape = RoundedCornerShape(
                topStart = 16.dp,
                topEnd = 16.dp,
                bottomEnd = 0.dp,
                bottomStart = 0.dp
            ),
            color = Color(0xFFF0F2F5)
        ) {
            Column {
                Toolbar(stringResource(id = R.string.wms_setting)) {
                    dismiss()
                }
                // The switch value passed to the lambda is ignored and the state is inverted
                // instead, which gives the same result for a two-state switch.
                SettingSwitchItem(title = "仅按良品", "开与品控条码实时校验[产品总数], 当开时, 使良品数一致; 关闭时, 默认为不良品和水品", isOnlyGoods) {
                    isOnlyGoods = !isOnlyGoods
                }
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 24.dp)
                        .background(Color(0xFF005BF5), RoundedCornerShape(4.dp))
                        .fillMaxWidth()
                        .height(48.dp)
                        .clickableExt {
                            // Reports the latest state before dismissing; the null-safe call still
                            // lets save close the dialog when no callback was registered.
                            callBack?.invoke(isOnlyGoods, isPrintAfterCommit)
                            dismiss()
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(id = R.string.save), color = Color.White,
                        fontSize = 18.sp, fontWeight = FontWeight.W500
                    )
                }
            }
        }
    }

    /**
     * The switch is driven entirely by initialChecked, so it only moves when the caller updates
     * its own state in onCheckedChange.
     */
    @Composable
    fun SettingSwitchItem(title: String, content: String = "", initialChecked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .background(Color.White, RoundedCornerShape(4.dp))
                .padding(12.dp)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = title, color = Color(0xFF0F0F0F), fontSize = 14.sp, lineHeight = 20.sp
                )
                // The weighted spacer pushes the switch to the row end, leaving SpaceBetween no
                // free space to distribute.
                Spacer(Modifier.weight(1f))
                MySwitch(
                    Modifier.size(40.dp, 24.dp), checked = initialChecked, onClick = { onCheckedChange(it) }
                )
            }
            // With the default empty content only the title row is drawn, without the gap or
            // description.
            if (content.isNotEmpty()) {
                SpacerHeight(8.dp)
                Text(
                    text = content, color = Color(0xFF8993A3), fontSize = 14.sp, lineHeight = 20.sp
                )
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            isOnlyGoods: Boolean, isPrintAfterCommit: Boolean
        ) = QualityBoxSettingDialog().apply {
            // Keys must match those read by the lazy fields; arguments survive fragment
            // recreation, unlike constructor parameters.
            arguments = Bundle().apply {
                putBoolean("is_only_goods_item", isOnlyGoods)
                putBoolean("is_print_after_commit", isPrintAfterCommit)
            }
        }
    }
}
