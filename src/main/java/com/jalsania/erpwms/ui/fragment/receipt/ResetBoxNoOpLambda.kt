/*
 * Singleton whose invoke is empty, so calling it has no effect.
 */
package com.jalsania.erpwms.ui.fragment.receipt

internal object ResetBoxNoOpLambda : Function0<Unit> {
    override fun invoke() {}
}
