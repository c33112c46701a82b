/*
 * A popup lifecycle callback whose show and dismiss hooks only call the SimpleCallback defaults.
 */
package com.jalsania.erpwms.ui.widget

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

class PackingInboundMixCardPopupCallback internal constructor() : SimpleCallback() {
    override fun onShow(popupView: BasePopupView?) {
        super.onShow(popupView)
    }

    override fun onDismiss(popupView: BasePopupView?) {
        super.onDismiss(popupView)
    }
}
