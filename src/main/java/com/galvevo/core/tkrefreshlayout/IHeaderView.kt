package com.galvevo.core.tkrefreshlayout

import android.view.View

/**
 * A header that [TwinklingRefreshLayout] shows above its content while it is pulled down.
 */
interface IHeaderView {

    /** The view put into the layout's header area. */
    fun getView(): View

    /**
     * The content is pulled down; [fraction] is the pulled distance over the header height
     * (1 or more means releasing now starts a refresh).
     */
    fun onPullingDown(fraction: Float)

    /** A refresh has started. */
    fun startAnim()

    /** The refresh is finished; the header is about to close. */
    fun onFinish()

    /** The header has closed and starts over. */
    fun reset()
}
