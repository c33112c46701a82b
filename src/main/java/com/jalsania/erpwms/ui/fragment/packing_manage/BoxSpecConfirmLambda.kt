/*
 * When invoked with a message, shows a confirm dialog titled with the box-specification string,
 * with ConfirmListenerLambda on the same fragment handling the confirm action.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import android.widget.TextView
import com.jalsania.erpwms.R
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment

internal class BoxSpecConfirmLambda(
    private val fragment: AdjustBoxFragment,
    private val view: TextView
) : Function1<String, Unit> {
    override fun invoke(message: String) {
        ConfirmDialogFragment.newInstance(fragment.getString(R.string.box_specification_info), message)
            .setConfirmListener(ConfirmListenerLambda(fragment))
            .show(fragment.childFragmentManager, view.javaClass.simpleName)
    }
}
