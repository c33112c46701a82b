/*
 * Click action that moves from the quality detail screen to the quality standard screen, using the
 * fragment's nav() helper with the detail-to-standard action id.
 */
package com.jalsania.erpwms.ui.fragment.quality

import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R

internal class OnQualityStandardClick(private val fragment: QualityDetailFragment) : () -> Unit  {
    override fun invoke() {
        fragment.nav().navigateAction(R.id.qualityDetailFragment_to_qualityStandardFragment)
    }
}
