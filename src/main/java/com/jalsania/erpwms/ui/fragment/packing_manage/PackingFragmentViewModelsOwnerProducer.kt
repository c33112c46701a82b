/*
 * Returns the same fragment passed at construction, every time it is invoked.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import androidx.fragment.app.Fragment

class PackingFragmentViewModelsOwnerProducer(private val fragment: Fragment) : () -> Fragment{
    override fun invoke(): Fragment {
        return fragment
    }
}
