package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 盘点任务bean
 */
data class InventoryCheck(
    @SerializedName("check_type") var checkType: Int = 0, //盘点类型
    @SerializedName("check_type_text") var checkTypeText: String = "", //盘点类型文本
    @SerializedName("create_time") var createTime: String = "",
    @SerializedName("inventory_num") var inventoryNum: Long = 0, //已盘点sku数量
    @SerializedName("order_sn") var orderSn: String = "", //盘点单号
    @SerializedName("status") var status: Int = 0, //盘点任务状态
    @SerializedName("status_text") var statusText: String = "", //盘点任务状态文本
    @SerializedName("total_num") var totalNum: Long = 0 //总共sku数量
)
