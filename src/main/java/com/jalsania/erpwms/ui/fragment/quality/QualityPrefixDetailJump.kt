/*
 * Action that, when invoked, asks the held QualityPrefixFragment's navigator to follow the
 * prefix-to-detail navigation action.
 */
package com.jalsania.erpwms.ui.fragment.quality

import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R

class QualityPrefixDetailJump(private val fragment: QualityPrefixFragment) : () -> Unit {
    override fun invoke() {
        fragment.nav().navigateAction(R.id.qualityPrefixFragment_to_qualityDetailFragment)
    }
}
