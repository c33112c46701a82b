package com.jalsania.erpwms.ui.composeui

/**
 * 下拉刷新数据类
 * @property isFinishing 是否结束动画，默认为 true
 * @property isRefresh 是否刷新成功，默认为 true
 */
data class SmartSwipeRefreshAnimateFinishing(
    /**
     * 是否结束动画。默认为 true。
     */
    val isFinishing:Boolean = true,
    /**
     * 是否刷新成功。默认为 true。
     */
    val isRefresh:Boolean = true
)
