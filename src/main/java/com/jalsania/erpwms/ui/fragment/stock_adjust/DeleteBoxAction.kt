/*
 * Shows a confirmation dialog before a box is removed, with the box's orderSn in the body text;
 * confirming hands off to DeleteBoxConfirmListener, which removes the item from the shared
 * snapshot list.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.BoxQueryResp.BoxItem
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment

internal class DeleteBoxAction (
    private val fragment: WarehouseTransferBoxFragment,
    private val item: BoxItem,
    private val boxList: SnapshotStateList<BoxItem>
) : () -> Unit {

    override fun invoke() {
        val msg = fragment.getString(R.string.wms_delete_box)
        // The leading space separates the box number from the message and falls inside the red
        // span.
        val codeStr = " " + item.orderSn
        val spannableString = SpannableString(msg + codeStr)
        // 提示文字为灰色，箱号为红色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#525966")),
            0,
            msg.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The red span starts where the gray one ends; e.g. a 10-character message and orderSn ABC
        // give 14 characters, gray over 0–10 and red over 10–14.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#B81C21")),
            msg.length,
            msg.length + codeStr.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val title: String = fragment.getString(R.string.wms_confirm_delete)
        val confirm: String = fragment.getString(R.string.wms_delete)
        ConfirmDialogFragment.newInstance(title, confirmText = confirm)
            .setConfirmColorType(4)
            .setBodySpannableString(spannableString)
            .setConfirmListener(DeleteBoxConfirmListener(boxList, item))
            .show(fragment.childFragmentManager, "BoxWidget")
    }
}
