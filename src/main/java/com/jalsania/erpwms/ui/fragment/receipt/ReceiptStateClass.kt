/*
 * Wraps ReceiptState in a classic Android View so that view-based layouts can host the badge.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView

/**
 * 描述：能否使用ui状态
 */
class ReceiptStateClass @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AbstractComposeView(context, attrs) {
    /**
     * Backed by Compose state, so assigning it from view code recomposes the badge; it starts
     * false, showing the orange badge until set.
     */
    var isCanUse by mutableStateOf(false)

    @Composable
    override fun Content() {
        ReceiptState(isCanUse)
    }
}
