/*
 * Serializable page of data with paging fields. isEmpty casts data to a List, isRefresh treats
 * offset zero as the first page, and hasMore is the inverse of over.
 */
package com.jalsania.erpwms.data.model.bean

import java.io.Serializable

data class ApiPagerResponse<T>(
    var data: T, var curPage : Int, var offset : Int, var over : Boolean, var pageCount : Int,
    var size : Int, var total : Int
) : Serializable {
    /**
     * 判断是否为空
     */
    fun isEmpty(): Boolean {
        return (data as List<*>).size == 0
    }

    /**
     * 判断是否刷新
     */
    fun isRefresh(): Boolean {
        return offset == 0
    }

    /**
     * 判断是否有更多
     */
    fun hasMore(): Boolean {
        return !over
    }
}
