package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 打包任务列表数据
 * [number]打包单号 √
 * [relateNumber]关联单号 √
 * [id]打包单id √
 * [statusName]打包状态名称 √
 * [status]打包状态 √
 * [createTime] 创建时间 √
 * [productType] 货物种数 √
 * [packingCount]总打包数 √
 * [sendCount] 总发货数 √
 * [boxType]编辑类型 (1按箱打包 2按货打包)
 */

data class TaskModel(
    @SerializedName("task_sn")
    var number: String = "",
    @SerializedName("relate_sn")
    var relateNumber: String = "",
    @SerializedName("pt_id")
    var id: String = "",
    @SerializedName("status_name")
    var statusName: String = "",
    @SerializedName("task_status")
    var status: Int = 1, // 0新建 1已下发 2执行中 3已完成 4已取消
    @SerializedName("create_time")
    var createTime: String = "",
    @SerializedName("product_num")
    var productType: Int = 0,//sku种数
    @SerializedName("total_packed_num")
    var packingCount: Int = 0,
    @SerializedName("total_send_num")
    var sendCount: Int = 0,
    @SerializedName("edit_box_type")
    var boxType: Int = 0, //1按箱打包 2按货打包
    @SerializedName("is_custom_id")
    var isCustomId: Int = 0,//0否1是 不为1时需要扫描托盘号
    @SerializedName("relate_sn_type")
    var relateNumberType: Int = 0,//0 系统生成 1用户录入
    @SerializedName("relate_box_type")
    var relateBoxType: Int = 0,// 箱子类型 0默认 1用户盒子 2新箱子

) : Serializable {
}
