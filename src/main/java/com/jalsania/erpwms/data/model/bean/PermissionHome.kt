/*
 * Holds one Boolean flag per feature entry, each defaulting to true, so an instance built without
 * arguments enables every feature.
 */
package com.jalsania.erpwms.data.model.bean

/**
 * Only receiptManager and qualityManager are var, so the other flags can change only through
 * copy().
 */
data class PermissionHome(
    var receiptManager: Boolean = true,  //是否收货（入库）管理
    val shelvesManager: Boolean = true,  //上架
    val pickingInManager: Boolean = true, // 小包入库分拣
    val bigPickManager: Boolean = true, //大包入库分拣
    val inventoryStorageQuery: Boolean = true, //入库单查询
    val inventoryCheck: Boolean = true,  //库存查询
    val inventoryAdjust: Boolean = true,  //盘库
    val inventoryStorageSwp: Boolean = true,  //库内转移
    val packingManage: Boolean = true,
    val scanOutManager: Boolean = true, //扫描出库
    var qualityManager: Boolean = true, //质检
)
