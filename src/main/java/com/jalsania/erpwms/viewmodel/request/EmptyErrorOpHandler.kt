/*
 * Does nothing with the ErrorOpBean it receives, acting as a no-op error callback.
 */
package com.jalsania.erpwms.viewmodel.request

import com.jalsania.erpwms.data.model.bean.ErrorOpBean

object EmptyErrorOpHandler: (ErrorOpBean) -> Unit {
    override fun invoke(it: ErrorOpBean) {

    }
}
