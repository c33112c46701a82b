/*
 * Success callback that passes the received map straight to the wrapped lambda.
 */
package com.jalsania.erpwms.viewmodel.request

class FinishShelfSuccess(private val call: (Map<String, Int>) -> Unit) : (Map<String, Int>) -> Unit {
    override fun invoke(it: Map<String, Int>) {
        call.invoke(it)
    }
}
