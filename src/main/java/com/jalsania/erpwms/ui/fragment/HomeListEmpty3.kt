/*
 * A Function0 whose invoke does nothing and returns Unit.
 */
package com.jalsania.erpwms.ui.fragment

internal class HomeListEmpty3 : Function0<Unit> {
    override fun invoke() {
    }
}
