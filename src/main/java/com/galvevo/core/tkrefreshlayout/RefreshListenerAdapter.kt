package com.galvevo.core.tkrefreshlayout

/**
 * Receives the refresh and load-more requests of a [TwinklingRefreshLayout]. Both do nothing by
 * default; override what you need. Each request stays open until the layout's finishRefreshing
 * or finishLoadmore is called.
 */
abstract class RefreshListenerAdapter {

    /** The header was pulled past its height and released. Called on the main thread. */
    open fun onRefresh(refreshLayout: TwinklingRefreshLayout) {}

    /** The content was pulled up past the footer height and released. Called on the main thread. */
    open fun onLoadMore(refreshLayout: TwinklingRefreshLayout) {}
}
