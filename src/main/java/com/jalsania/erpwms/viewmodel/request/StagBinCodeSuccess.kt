/*
 * Success callback that hands the received StagBinCode list unchanged to the wrapped lambda.
 */
package com.jalsania.erpwms.viewmodel.request

import com.jalsania.erpwms.data.model.bean.StagBinCode

class StagBinCodeSuccess(private val call: (List<StagBinCode>) -> Unit) : (List<StagBinCode>) -> Unit {
    override fun invoke(it: List<StagBinCode>) {
        call.invoke(it)
    }
}
