/*
 * Both overrides only call super, so this popup callback behaves exactly like SimpleCallback on
 * show and on dismiss.
 */
package com.jalsania.erpwms.ui.fragment.receipt

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class PopupShowDismissCallback : SimpleCallback() {
    override fun onShow(popupView: BasePopupView) {
        super.onShow(popupView)
    }

    override fun onDismiss(popupView: BasePopupView) {
        super.onDismiss(popupView)
    }
}
