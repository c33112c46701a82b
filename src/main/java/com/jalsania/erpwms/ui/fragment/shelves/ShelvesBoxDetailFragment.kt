/*
 * Shows the contents of a shelving box as a Compose screen hosted inside a ComposeView. The screen
 * has a location-code input, a box-scan input, a total and one card per box item. When a box code
 * comes in the arguments, the screen is in single mode: initData loads that box through the view
 * model, and the bottom bar shows one confirm button. Otherwise boxes are added by scanning, and
 * two buttons are shown. ContentScreen reads the box items and the location code from the view
 * model, and scanning is done through platform EditText views embedded with AndroidView.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseFragment
import com.jalsania.erpwms.ui.theme.ColorEtx
import com.jalsania.erpwms.viewmodel.state.ShelvesBoxDetailViewModel

/**
 * Argument key for the box code; mBoxCode looks up the same literal.
 */
const val BOX_CODE = "box_code"

class ShelvesBoxDetailFragment : BaseFragment<ShelvesBoxDetailViewModel>() {
    /**
     * True only when a non-empty box code was passed; it is set in initData and read by
     * ContentScreen for item display and the bottom-bar layout.
     */
    var isSingle: Boolean = false
    private val mBoxCode by lazy { getString(arguments, "box_code") }

    override fun initData() {
        // An empty box code means multi mode, and nothing is loaded up front.
        isSingle = mBoxCode.isNotEmpty()
        if(isSingle){
            this.mViewModel.getDataByBoxCode(mBoxCode)
        }
    }


    @SuppressLint("UnrememberedMutableState")
    @Composable
    private fun ContentScreen(){
        // remember keeps the same view-model list and location-code holder across recompositions
        // instead of looking them up again.
        val list = remember {
            mViewModel.boxItemList
        }
        val whbCodeState = remember{ mViewModel.whbCode }
        val scrollState = rememberScrollState(0)
        // The confirm button is enabled only when at least one box item is listed and a location
        // code has been typed or scanned; for example, two items with an empty code keep it
        // disabled.
        val enableFinish  by remember {
            derivedStateOf { list.size > 0 && whbCodeState.value.isNotEmpty()}
        }


        Surface(modifier = Modifier.fillMaxSize(), color = ColorEtx.bgGlobal_0d7) {
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                val (toolbar,content,bottomBar) = createRefs()
                TitleBar(
                    title = "箱子详情",
                    isSubTitle = false,
                    modifier = Modifier
                        .constrainAs(toolbar) {
                            top.linkTo(parent.top)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                        }
                        .fillMaxWidth(),
                    navigationContentDescription = "返回",
                    navigationIcon = { ToolbarIcon(
                        imageRes = R.drawable.ic_back,
                        contentDescription = "返回",
                        onClick = { nav().navigateUp() }
                    ) },
                    actions = {},
                )
                
                // The content area fills the space between the toolbar and the bottom bar; the
                // empty slot stands in when the list has no items.
                StatusPage(isEmpty = list.isEmpty(), empty = {
                    ShelfEmptyScreen(icon = R.drawable.xlg_icon_empty, message = "暂无数据",)
                }, modifier = Modifier.constrainAs(content) {
                    top.linkTo(toolbar.bottom)
                    bottom.linkTo(bottomBar.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }.fillMaxSize()){
                    Column(modifier = Modifier.fillMaxSize()) {
                        // Location-code row: both typing and scanning write into whbCode, which
                        // drives enableFinish. autoClear is off so the code stays visible after a
                        // scan.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp, 16.dp),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "库区编码", fontSize = 14.sp, color = ColorEtx.textMain_414757)
                            Spacer(modifier = Modifier.width(4.dp))
                            Text(text = "*", fontSize = 14.sp, color = Color.Red)
                            LabelBarcodeScanView(
                                label = "",
                                hint = "",
                                textChangeCall = { whbCodeState.value = it},
                                autoClear = false,
                                scanCall = { whbCodeState.value = it},
                            )
                        }

                        // Each done action on this field requests the scanned box's data from the
                        // view model; the default autoClear empties the field for the next scan.
                        LabelBarcodeScanView(
                            label = "",
                            hint = "",
                            scanCall = { mViewModel.getDataByBoxCode(it) },
                        )

                        // Adds up box_num across all items; for example, items with 3 and 2 show
                        // 5. A box_num that is not a valid integer makes toInt throw during
                        // composition.
                        val skuTotal = list.sumOf { it.box_num.toInt() }
                        TextRow("箱子数量",skuTotal.toString())

                        // weight(1f) gives the scrolling card list whatever height is left below
                        // the inputs and the total.
                        Column(modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(scrollState).padding(10.dp)) {
                            list.forEach {
                                // Each card gets the single-mode flag and a delete handler built
                                // for that item and the shared list.
                                ShelfShowItem(it, isSingle, ShowDeleteBoxDialog(this@ShelvesBoxDetailFragment, it, list))
                                Spacer(modifier = Modifier.height(10.dp))
                            }
                        }
                    }
                }

                Row(
                    modifier = Modifier
                        .constrainAs(bottomBar){
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            // The bottom bar sits 10 dp above the bottom edge of the parent.
                            bottom.linkTo(parent.bottom, 10.dp,)
                        }
                        .fillMaxWidth()
                        .padding(20.dp, 10.dp),
                    horizontalArrangement = if (isSingle) Arrangement.End else Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    if (!isSingle){
                        MIButton(
                            onClick = {},
                            enabled = true,
                            buttonHeight = 48.dp,
                            shape = RoundedCornerShape(13.dp),
                            modifier = Modifier.width(80.dp),
                            backgroundColor = ColorEtx.White,
                            borderColor = ColorEtx.buttonPrimary_2e71e5
                        ) {
                            Text("新增SKU", fontSize = 16.sp, color = ColorEtx.buttonPrimary_2e71e5)
                        }
                        Spacer(modifier = Modifier.width(15.dp))

                        // Gated by enableFinish. The single-mode button below has no enabled
                        // argument of its own.
                        MIButton(
                            onClick = ConfirmShelvesAction(this@ShelvesBoxDetailFragment, list),
                            enabled = enableFinish,
                            shape = RoundedCornerShape(13.dp),
                            modifier = Modifier.width(80.dp),
                            content = confirmButtonText
                        )
                    }else{
                        AMButton(
                            onClick = ConfirmShelvesAction(this@ShelvesBoxDetailFragment, list),
                            buttonHeight = 48.dp,
                            shape = RoundedCornerShape(13.dp),
                            modifier = Modifier.fillMaxWidth(0.5f),
                            backgroundColor = ColorEtx.btnMain_5667ec,
                            content = confirmButtonText
                        )
                    }
                }
            }
        }
    }

    override fun getLayout(): View {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, rather than
            // when the view is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ContentScreen()
            }
        }
    }

    /**
     * Builds an EditText inside a LinearLayout, once, in the factory. Because update does nothing,
     * the callbacks captured at first composition stay in use, and state changes are never written
     * back into the field.
     */
    @Composable
    private fun LabelBarcodeScanView(
        label: String,
        hint: String,
        textChangeCall: (String) -> Unit = {},
        autoClear: Boolean = true,
        scanCall: (String) -> Unit,
    ) {
        AndroidView(
            factory = { context ->
                val input = EditText(context).apply {
                    this.hint = hint
                    isSingleLine = true
                    imeOptions = EditorInfo.IME_ACTION_DONE
                }
                LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    addView(TextView(context).apply { text = label })
                    // A zero width with weight 1 lets the input take all of the row's width left
                    // after the label.
                    addView(input, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
                    // a finished scan arrives as the done action
                    input.setOnEditorActionListener { view, _, event ->
                        // A hardware Enter comes again on key-up once key-down is consumed; only
                        // key-down scans.
                        if (event != null && event.action != KeyEvent.ACTION_DOWN) return@setOnEditorActionListener true
                        // Passes the raw text untrimmed; an empty field still calls scanCall with
                        // "".
                        scanCall(view.text.toString())
                        // Clearing the field also fires doAfterTextChanged, so textChangeCall
                        // receives "" right after each auto-cleared scan.
                        if (autoClear) view.text = ""
                        // Returning true consumes the action, so the IME does not run its default
                        // done behaviour.
                        true
                    }
                    // Runs on every edit, typed or programmatic; a null Editable is reported as
                    // "".
                    input.doAfterTextChanged { textChangeCall(it?.toString().orEmpty()) }
                }
            },
            modifier = Modifier
                .height(39.dp)
                .fillMaxWidth()
                .padding(end = 16.dp),
            update = {}
        )
    }


    /**
     * Label/value row: the label is right-aligned in a fixed 57 dp column with 12 dp end padding,
     * so values in stacked rows line up.
     */
    @Composable
    private fun TextRow(label: String,value:String) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(39.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = label,
                modifier = Modifier.padding(0.dp,0.dp,12.dp,0.dp).width(57.dp),
                fontSize = 14.sp, color = Color(0xFF707987),
                textAlign = TextAlign.End
            )

            Text(
                text = value,
                fontSize = 18.sp, color = Color(0xFF0C0E17),
                textAlign = TextAlign.Start
            )

        }
    }
}
