/*
 * Shows a confirm dialog titled with the box specification string, using the given text as its
 * message. Confirming saves the packing through PackingSaveListener.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.widget.TextView
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment

/**
 * 弹出箱规对话框
 */
private class PackingBoxSpecDialog(private val fragment: PackingFragment, private val textView: TextView) : (String) -> Unit {
    override fun invoke(it: String) {
        // The dialog is tagged with the TextView's class simple name.
        ConfirmDialogFragment.newInstance(fragment.getString(R.string.box_specification_info), it)
            .setConfirmListener(PackingSaveListener(fragment))
            .show(fragment.childFragmentManager, textView.javaClass.simpleName)
    }
}
