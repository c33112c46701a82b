/*
 * Carries the outcome of a stock-in tally scan or label print, together with the tally's item list
 * and whether it is new (type 1) or edited (type 2). Only item_list has an explicit JSON name. The
 * overrides compare and hash all six constructor properties.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 入库理货
 *
 * 2.type == 1:新建理货 type == 2:编辑理货
 *
 * 集合通用
 */
data class ProductScanBean(
    var isSuccess: Boolean,/** 是否入库成功or打印标签成功*/
    var isNotUpdate: Boolean = false,/** 打印标签时 查询理货单详情接口失败but扫描接口成功*/
    @SerializedName("item_list")
    var itemList: MutableList<ShelvesProductItem>,
    var type: Int = 1,
    var isCacheData: Boolean = false,/** 是否编辑保存数据 */
    var orderSnId: String = "",/** 保存编辑理货id */
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductScanBean) return false

        if (isSuccess != other.isSuccess) return false
        if (isNotUpdate != other.isNotUpdate) return false
        // Compares the lists element by element through ShelvesProductItem equality, so order and
        // size both matter.
        if (itemList != other.itemList) return false
        if (type != other.type) return false
        if (isCacheData != other.isCacheData) return false
        if (orderSnId != other.orderSnId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isSuccess.hashCode()
        result = 31 * result + isNotUpdate.hashCode()
        // Because the list is mutable and part of the hash, changing it while the bean is a map
        // key or set member makes it unfindable.
        result = 31 * result + itemList.hashCode()
        result = 31 * result + type
        result = 31 * result + isCacheData.hashCode()
        result = 31 * result + orderSnId.hashCode()
        return result
    }
}
