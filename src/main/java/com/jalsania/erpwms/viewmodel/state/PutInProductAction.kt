/*
 * Action object taking no arguments whose invoke does nothing when called.
 */
package com.jalsania.erpwms.viewmodel.state

object PutInProductAction : () -> Unit {
    override fun invoke() {
    }
}
