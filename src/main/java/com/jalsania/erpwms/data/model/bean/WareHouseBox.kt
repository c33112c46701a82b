package com.jalsania.erpwms.data.model.bean

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Description: 采购箱
 */
data class WareHouseBox(
    var casesNum: Int = 0,
    var cgBoxLength: String = "",
    var cgBoxWidth: String = "",
    var cgBoxHeight: String = "",
    var cgBoxWeight: String = "",
    var ppsId: String = "", //外箱规格fba id  1：FBA外箱规格、0：箱规
    var specTitle: String = "", //外箱规格title
    //json pps_flood_info 1-规格 2-FBA规格 | 库存规格 json_index
    var boxType: String = "1",
    val tempBoxCodes: SnapshotStateList<String> = mutableStateListOf<String>(),
    var customOrderSn: String = "", //客户订单号

    var tempQuantityPerCase: Int = 0, //单箱数量

    var isExpand: MutableState<Boolean> = mutableStateOf(true),
    var productList: List<MixProduct> = mutableStateListOf<MixProduct>(),
)
