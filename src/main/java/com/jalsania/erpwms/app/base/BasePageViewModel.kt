/*
 * Keeps page number, page size and offset for paged loading; a subclass calls pageState before a
 * request and dataSize with its results.
 */
package com.jalsania.erpwms.app.base

import com.jalsania.common.base.viewmodel.BaseViewModel

/**
 * 分页BaseViewModel
 * */
abstract class BasePageViewModel : BaseViewModel() {

    var page = 1
    var pageSize = 20
    var offset = 0

    private var dataSize = 0

    private fun pageReset() {
        page = 1
        offset = 0
    }

    private fun pageAdd() {
        page++
        offset = dataSize
    }

    abstract fun loadData(isRefresh: Boolean = true)

    fun pageState(isRefresh: Boolean) {
        if (isRefresh) pageReset() else pageAdd()
    }

    /**
     * Example: a refresh returning 20 rows sets the count to 20, and the next pageState(false)
     * gives page 2, offset 20. An empty load-more keeps the count.
     */
    fun dataSize(isRefresh: Boolean, dataSize: MutableList<*>?) {
        if (dataSize.isNullOrEmpty()) {
            if (isRefresh) this.dataSize = 0
        } else this.dataSize = if (isRefresh) dataSize.size else this.dataSize + dataSize.size
    }

}
