/*
 * Builds and shows a delete confirmation dialog for one box. The body is the localized prompt
 * followed by the box's orderSn, each part coloured by its own span. Confirming hands off to
 * BoxDeleteConfirmed, which removes that item from the shared list.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.jalsania.erpwms.R
import com.jalsania.erpwms.data.model.bean.BoxQueryResp
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment

internal class ShowDeleteBoxDialog(
    private val fragment: ShelvesBoxDetailFragment,
    private val item: BoxQueryResp.BoxItem,
    private val boxList: SnapshotStateList<BoxQueryResp.BoxItem>
) : () -> Unit {
    override fun invoke() {
        // 创建不同的text
        val content: String = fragment.getString(R.string.wms_delete_box)
        // The leading space separates the order number from the prompt and counts toward the
        // second span's length.
        val boxSn: String = " " + item.orderSn
        val str1 = SpannableString(content + boxSn)

        // 设置字体颜色
        str1.setSpan(
            ForegroundColorSpan(Color.parseColor("#525966")),
            0,
            content.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This span starts where the first ends. A 6-character prompt with " A1" gives spans 0–6
        // and 6–9.
        str1.setSpan(
            ForegroundColorSpan(Color.parseColor("#B81C21")),
            content.length,
            content.length + boxSn.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ConfirmDialogFragment.newInstance(
            fragment.getString(R.string.wms_confirm_delete),
            confirmText = fragment.getString(R.string.wms_delete)
        )
            .setConfirmColorType(4)
            .setBodySpannableString(str1)
            .setConfirmListener(
                BoxDeleteConfirmed(boxList, item)
            )
            .show(fragment.childFragmentManager, "BoxWidget")
    }
}
