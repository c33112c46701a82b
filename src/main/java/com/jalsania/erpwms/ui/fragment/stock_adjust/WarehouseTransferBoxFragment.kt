/*
 * Runs a Compose screen for moving boxes into a warehouse bin. A box code from the fragment
 * arguments fixes a single box; without one, the user scans boxes one at a time. The user also
 * scans a bin code. The item list and the bin code are state owned by the view model. Scans either
 * call getDataByBoxCode or write the bin code state. The item rows and the Finish button's enabled
 * state are read from that state. Finish is handed the bin code state, and each item row gets a
 * delete action.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.widget.doAfterTextChanged
import com.jalsania.erpwms.ui.widget.BoxWidget

import com.jalsania.common.ext.nav
import com.jalsania.erpwms.app.base.BaseFragment
import com.jalsania.erpwms.ui.theme.ColorEtx
import com.jalsania.erpwms.viewmodel.state.WarehouseBoxDetailViewModel

class WarehouseTransferBoxFragment : BaseFragment<WarehouseBoxDetailViewModel>() {

    /**
     * Read lazily from the "box_code" argument. An empty value puts the screen into multi-box
     * scanning.
     */
    private val mBoxCode: String by lazy { getString(arguments, "box_code") }
    /**
     * Chooses between the fixed-box layout and the scan-any-box layout, and is also passed to
     * every BoxWidget.
     */
    var isSingle: Boolean = false

    override fun initData() {
        isSingle = mBoxCode.isNotEmpty()
        if (isSingle) {
            // In single mode, the preset box's data is loaded up front. Multi mode loads data on
            // each box scan instead.
            mViewModel.getDataByBoxCode(mBoxCode)
        }
    }

    override fun getLayout(): View {
        val context = requireContext()
        return ComposeView(context).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so the Compose
            // content lives and dies with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ContentScreen()
            }
        }
    }

    @Composable
    private fun ContentScreen() {
        val boxItemList = remember { mViewModel.boxItemList }
        // Delegating to the view model's state means assigning whbCode inside a scan callback
        // writes straight into the view model.
        var whbCode by remember { mViewModel.whbCode }
        val scrollState = rememberScrollState()
        // Finishing needs scanned items and a target bin
        val enableFinish by remember {
            // derivedStateOf recomputes only when the list or the bin code changes. For example,
            // one scanned item with an empty bin gives false, and Finish stays disabled.
            derivedStateOf { boxItemList.isNotEmpty() && whbCode.isNotEmpty() }
        }
        Surface(modifier = Modifier.fillMaxSize(), color = ColorEtx.bgGlobal) {
            Column(modifier = Modifier.fillMaxSize()) {
                TopAppBar(
                    title = {},
                    navigationIcon = {
                        IconButton(onClick = { nav().navigateUp() }) {
                            Icon(Icons.Default.ArrowBack, contentDescription = null)
                        }
                    }
                )
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScroll(scrollState)
                        .padding(start = 16.dp)
                ) {
                    // The single layout shows the box code as fixed text, so only the bin can be
                    // scanned.
                    if (isSingle) {
                        TextRow("Box code", mBoxCode)
                        LabelBarcodeScanView("Bin", "Scan bin code", scanCall = { whbCode = it })
                    } else {
                        // Each scanned box code triggers a fresh load for that box through the
                        // view model.
                        LabelBarcodeScanView(
                            "Box code", "Scan box code",
                            scanCall = { mViewModel.getDataByBoxCode(it) }
                        )
                        LabelBarcodeScanView("Bin", "Scan bin code", scanCall = { whbCode = it })
                    }
                    TextRow("Items", boxItemList.size.toString())
                    boxItemList.forEach {
                        // Each row's delete action is bound to its own item and to the shared list
                        // it belongs to.
                        BoxWidget(item = it, isSingle = isSingle, onDeletedCall = DeleteBoxAction(this@WarehouseTransferBoxFragment, it, boxItemList))
                    }
                }
                // The state object is passed rather than the local string. This keeps the action
                // from being built around a bin code value copied at composition time.
                Button(
                    onClick = ConfirmShelvesAction(this@WarehouseTransferBoxFragment, mViewModel.whbCode),
                    enabled = enableFinish,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    Text("Finish")
                }
            }
        }
    }

    @Composable
    private fun LabelBarcodeScanView(
        label: String,
        hint: String,
        autoClear: Boolean = true,
        textChangeCall: (String) -> Unit = {},
        scanCall: (String) -> Unit
    ) {
        // The factory runs once and update is empty. The label, hint and callbacks captured when
        // the view is first created are therefore never refreshed on recomposition.
        AndroidView(
            factory = { context ->
                LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    addView(TextView(context).apply { text = label })
                    addView(
                        EditText(context).apply {
                            this.hint = hint
                            isSingleLine = true
                            // textChangeCall defaults to a no-op, and none of the callers here
                            // supply one.
                            doAfterTextChanged { textChangeCall(it?.toString().orEmpty()) }
                            setOnEditorActionListener { view, _, event ->
                                // A hardware Enter comes again on key-up once key-down is consumed;
                                // only key-down scans.
                                if (event != null && event.action != KeyEvent.ACTION_DOWN) return@setOnEditorActionListener true
                                // A scan is the whole field text at the editor action. For
                                // example, a scanner that types B01 and then Enter produces
                                // scanCall("B01"), and the field is then cleared because autoClear
                                // defaults to true. Empty text is passed through as well.
                                scanCall(view.text.toString())
                                if (autoClear) {
                                    view.text = ""
                                }
                                // Returning true consumes the action, so the default editor
                                // handling does not run.
                                true
                            }
                        },
                        LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
                    )
                }
            },
            modifier = Modifier
                .height(39.dp)
                .fillMaxWidth()
                .padding(end = 16.dp),
            update = {}
        )
    }

    @Composable
    private fun TextRow(label: String, value: String) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(39.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 57dp, right-aligned label column keeps values lined up across rows.
            Text(
                label,
                modifier = Modifier
                    .padding(end = 12.dp)
                    .width(57.dp),
                color = Color(0xFF707987),
                fontSize = 14.sp,
                textAlign = TextAlign.End
            )
            Text(
                value,
                color = Color(0xFF0C0E17),
                fontSize = 18.sp,
                textAlign = TextAlign.Start
            )
        }
    }

}
