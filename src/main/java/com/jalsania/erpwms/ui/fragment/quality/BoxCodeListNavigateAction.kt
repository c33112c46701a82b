/*
 * Callback that navigates from the quality detail screen to the quality finish screen, handing
 * over the received box codes under "box_code_list".
 */
package com.jalsania.erpwms.ui.fragment.quality

import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.erpwms.R

/**
 * 箱码列表导航回调
 */
class BoxCodeListNavigateAction(
    private val fragment: QualityDetailFragment
) : Function1<List<String>, Unit> {

    override fun invoke(value: List<String>) {
        fragment.nav().navigateAction(
            R.id.qualityDetailFragment_to_qualityFinishFragment,
            "box_code_list" to value)
    }
}
