package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 质检商品实体
 */
data class QualityItem(

    @SerializedName("country_name")
    val countryName: String = "",

    @SerializedName("create_time")
    val createTime: String = "",

    @SerializedName("fnsku")
    val fnsku: String = "",

    @SerializedName("is_urgent")
    val isUrgent: Int = 0,

    @SerializedName("order_sn")
    val orderSn: String = "",

    @SerializedName("pic_url")
    val picUrl: String = "",

    @SerializedName("product_id")
    val productId: Int = 0,

    @SerializedName("product_name")
    val productName: String = "",

    @SerializedName("product_receive_num")
    val productReceiveNum: Int = 0,

    @SerializedName("qc_method")
    val qcMethod: Int = 0,

    @SerializedName("qc_sn")
    val qcSn: String = "",

    @SerializedName("order_item_id")
    var orderItemId: Int = 0,

    @SerializedName("order_type")
    val orderType: Int = 1,

    @SerializedName("qc_standard")
    val qcStandard: List<QcStandard> = emptyList(),

    @SerializedName("image")
    val image: List<Image> = emptyList(),

    @SerializedName("seller_id")
    val sellerId: String = "",

    @SerializedName("seller_name")
    val sellerName: String = "",

    @SerializedName("sku")
    val sku: String = "",

    @SerializedName("source_custom_order_sn")
    var sourceCustomOrderSn: String = "",

    @SerializedName("pps_id")
    var ppsId: String = "",

    @SerializedName("spec_title")
    var specTitle: String = "",

    @SerializedName("cg_box_length")
    var cgBoxLength: String = "",

    @SerializedName("cg_box_width")
    var cgBoxWidth: String = "",

    @SerializedName("cg_box_height")
    var cgBoxHeight: String = "",

    @SerializedName("cg_box_weight")
    var cgBoxWeight: String = "",

    @SerializedName("quantity_per_case")
    var quantityPerCase: Int = 0,

    @SerializedName("cases_num")
    var casesNum: Int = 0,

    // ========== 箱规列表 ==========
    @SerializedName("spec_pack_list")
    var specPackList: List<BoxSpec> = emptyList(),
) : Serializable {

    /** 质检规则 */
    data class QcStandard(
        @SerializedName("pqs_id")
        val pqsId: Int = 0,
        @SerializedName("qc_content")
        val qcContent: String = "",
        @SerializedName("qc_item")
        val qcItem: String = ""
    ) : Serializable

    /** 图片 */
    data class Image(
        @SerializedName("file_id")
        val fileId: Int = 0,

        @SerializedName("name")
        val name: String = "",

        @SerializedName("url")
        val url: String = ""
    ) : Serializable
}
