/*
 * Wraps a fragment as a function that hands back that same fragment on every call.
 */
package com.jalsania.erpwms.ui.fragment.quality

import androidx.fragment.app.Fragment

class FragmentOwnerProducer(
    private val viewModelsFragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return viewModelsFragment
    }
}
