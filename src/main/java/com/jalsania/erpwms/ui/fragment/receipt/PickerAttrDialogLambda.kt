/*
 * Resets the arrow icon's rotation to 0 and shows a cancel/confirm dialog about switching
 * inventory attributes, with its texts read from string resources through StringUtils.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.databinding.FragmentExamineReceiptBinding
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment

internal class PickerAttrDialogLambda(private val fragment: ReceiptExamineFragment
) : Function1<String, Unit> {
    override fun invoke(pop: String) {
        (fragment.mDatabind as FragmentExamineReceiptBinding).ivArrow.rotation = 0f
        // The picked pop value is handed only to PickerAttrConfirmLambda, so the attribute and the
        // lists change only when the confirm listener fires; the dialog is shown in the child
        // fragment manager under the tag "pickerAttr".
        ConfirmDialogFragment.newInstance(
            StringUtils.getStr(fragment, R.string.wms_switch_inventory_attributes),
            StringUtils.getStr(fragment, R.string.wms_switch_inventory_attributes_desc),
            StringUtils.getStr(fragment, R.string.wms_cancel),
            StringUtils.getStr(fragment, R.string.wms_confirm)
        ).setConfirmListener(PickerAttrConfirmLambda(fragment, pop))
            .show(fragment.childFragmentManager, "pickerAttr")
    }

}
