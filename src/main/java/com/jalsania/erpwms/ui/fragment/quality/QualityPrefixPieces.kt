/*
 * Fills the pre-inspection quality screen from the item that a shared view model publishes. The
 * init functions create the states, and loadQualityPrefix observes the shared item and writes its
 * fields into those states. The composables then read the same states to draw the header, the
 * order rows, the inspection-style row and the bottom bar. The caller must create each state once
 * and pass that one instance both to the loader and to the rows. Until the first non-null item
 * arrives, the rows show whatever value the state classes start with.
 */
package com.jalsania.erpwms.ui.fragment.quality

import android.text.TextUtils
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleOwner
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.QualityItem
import com.jalsania.erpwms.ui.fragment.inventory_query.Toolbar

/*
 * Pieces of QualityPrefixContent: the initial states, the click handlers, the loader and the rows.
 */

internal fun initOrderSn(): MutableState<String> = OrderSnState()
/**
 * Each init function constructs a new state object on every call, so two calls give two
 * independent states that do not see each other's writes.
 */
internal fun initOrderSnLink(): MutableState<String> = OrderSnLinkState()
internal fun initOrderSnLinkStar(): MutableState<String> = OrderSnLinkStarState()
internal fun initQualityItem(): MutableState<QualityItem?> = QualityItemState()

/** The inspection standards link. */
internal fun onClickHandler(fragment: QualityPrefixFragment): () -> Unit = QualityPrefixStandardJump(fragment)

/** The bottom button: on to the detail screen. */
internal fun jumpHandler(fragment: QualityPrefixFragment): () -> Unit = QualityPrefixDetailJump(fragment)

/**
 * Mirrors the shared quality item into the prefix states for as long as [lifecycleOwner] lives. A
 * null item is ignored; a non-empty sourceCustomOrderSn is shown instead of orderSn; qcMethod 1 is
 * sampling, every other value full inspection.
 */
internal fun loadQualityPrefix(
    fragment: QualityPrefixFragment,
    lifecycleOwner: LifecycleOwner,
    view: ComposeView,
    orderSnState: MutableState<String>,
    orderSnLinkState: MutableState<String>,
    orderSnLinkStarState: MutableState<String>,
    qualityStyleState: MutableState<String>,
    qualityItemState: MutableState<QualityItem?>
) {
    // observe is tied to lifecycleOwner: values arrive only while it is at least started, the
    // latest value is delivered again when it becomes active, and the observer is removed on
    // destroy. Calling this twice with one owner registers two observers.
    fragment.shareViewModel.data.observe(lifecycleOwner) {
        // A null item leaves the values from the previous item on screen.
        if (it == null) return@observe
        orderSnState.value = it.qcSn.setDefVal()
        orderSnLinkState.value = it.orderSn.setDefVal()
        // For example, sourceCustomOrderSn "C-1" with orderSn "O-9" shows "C-1", while a null or
        // empty sourceCustomOrderSn shows "O-9". TextUtils.isEmpty is true for both null and "".
        orderSnLinkStarState.value =
            if (!TextUtils.isEmpty(it.sourceCustomOrderSn)) it.sourceCustomOrderSn else it.orderSn.setDefVal()
        // The text is resolved from string resources through the view, so the style row holds a
        // ready label rather than the code. For example, qcMethod 1 gives the sampling string and
        // 2 gives full inspection.
        qualityStyleState.value = StringUtils.getStr(
            view,
            if (it.qcMethod == 1) R.string.wms_sampling_inspection else R.string.wms_full_inspection
        )
        qualityItemState.value = it
    }
}

@Composable
internal fun qualityHeader(fragment: QualityPrefixFragment) {
    // Children of the toolbar that read LocalContentColor draw in white.
    CompositionLocalProvider(LocalContentColor provides Color.White) {
        Toolbar(stringResource(R.string.wms_quality_management)) {
            // Back removes this screen from the navigation back stack.
            fragment.nav().popBackStack()
        }
    }
}

@Composable
internal fun qualityStatus(orderSn: MutableState<String>) {
    QualityInfoRow(stringResource(R.string.wms_quality_orders_no), orderSn.value)
}

@Composable
internal fun qualityLinkRow(orderSnLinkStar: MutableState<String>) {
    // This row reads the star state, which holds the custom source number when there is one and
    // the order number otherwise.
    QualityInfoRow("关联单号", orderSnLinkStar.value)
}

@Composable
internal fun qualityStyleRow(onClick: () -> Unit, qualityStyle: MutableState<String>) {
    // The style row object is created on every recomposition and invoked at once.
    QualityPrefixStyleRow(onClick, qualityStyle).invoke()
}

@Composable
internal fun qualityBottomBar(jump: () -> Unit) {
    // The box is passed to the button as its scope, so the button is placed inside this full-width
    // 72dp bar.
    Box(modifier = Modifier.fillMaxWidth().height(72.dp)) {
        QualityPrefixJumpButton(this, jump).invoke()
    }
}
