/*
 * Asks for confirmation before a packed record is removed, using title and tip strings read from
 * the given fragment. Confirming is handled by a RemovePackedConfirmListener built with that same
 * fragment.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.R
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.viewmodel.state.PackedListViewModel

/**
 * Des 箱内已打包列表删除记录的弹窗操作
 */
class RemovePackedDialogAction(private val fragment:BoxDetailFragment):()->Unit{
    override fun invoke() {
        //弹出确认删除弹窗
        val title = fragment.getString(R.string.remove_packed)
        val content = fragment.getString(R.string.remove_packed_tip)
        // The dialog is shown through the fragment's child manager and tagged with
        // PackedListViewModel's simple class name.
        ConfirmDialogFragment.newInstance(title, content).setConfirmListener(RemovePackedConfirmListener(fragment))
            .show(fragment.childFragmentManager, PackedListViewModel::class.simpleName)
    }
}
