/*
 * Renders DeleteWidget through Compose inside a plain Android View, so XML layouts can use it. Its
 * delete action is forwarded to a callback set with setOnDeleteCall.
 */
package com.jalsania.erpwms.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.AbstractComposeView

/**
 * Description: 默认了删除的样式UI
 */
class DeleteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    private var onDeleteCall: (() -> Unit)? = null

    @Composable
    override fun Content() {
        DeleteWidget {
            // The field is read when the action fires, so a callback set after composition still
            // applies. Nothing happens if no callback was set.
            onDeleteCall?.invoke()
        }
    }
    fun setOnDeleteCall(call: () -> Unit) {
        onDeleteCall = call
    }
}
