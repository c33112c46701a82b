/*
 * Applies one page of list results to a BaseQuickAdapter and closes the SmartRefreshLayout's
 * refresh or load-more state.
 */
package com.jalsania.erpwms.app.ext

import com.chad.library.adapter.base.BaseQuickAdapter
import com.jalsania.erpwms.app.network.stateCallback.ListDataUiState
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * 分页列表结果写入适配器并结束刷新/加载：
 * 刷新时替换数据，加载更多时追加；没有更多时关闭上拉加载；失败时提示错误信息。
 */
fun <T> parseData(data: ListDataUiState<T>, refreshLayout: SmartRefreshLayout, adapter: BaseQuickAdapter<T, *>?) {
    if (data.isSuccess) {
        if (data.isRefresh) {
            adapter?.setList(data.listData)
            refreshLayout.finishRefresh()
        } else {
            // A null adapter drops the data, but the layout is still finished.
            adapter?.addData(data.listData)
            refreshLayout.finishLoadMore()
        }
        if (data.hasMore) {
            // Re-enables load-more after an earlier last page, for example when a refresh brings
            // more pages back.
            refreshLayout.setNoMoreData(false)
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData()
        }
    } else {
        // A blank errMessage shows no toast; the layout is still finished with a failure flag.
        data.errMessage.toast()
        if (data.isRefresh) {
            refreshLayout.finishRefresh(false)
        } else {
            refreshLayout.finishLoadMore(false)
        }
    }
}

/**
 * The JvmName avoids a clash: both forms compile to a static parseData with the same three
 * parameters.
 */
@JvmName("parseDataInto")
fun <T> ListDataUiState<T>.parseData(refreshLayout: SmartRefreshLayout, adapter: BaseQuickAdapter<T, *>?) =
    parseData(this, refreshLayout, adapter)
