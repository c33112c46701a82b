/*
 * Stateless singleton callback whose invoke does nothing at all.
 */
package com.jalsania.erpwms.ui.fragment.receipt

internal object ResetAdapterNoOpLambda : Function0<Unit> {
    override fun invoke() {}
}
