/*
 * Models the JSON body of a paged box query as Gson reads it. BoxQueryResp holds the paging
 * counters and a list of BoxItem records, and each BoxItem nests its BoxProductItem rows. Every
 * constructor parameter has a default, so Kotlin also emits a no-argument constructor. Gson can
 * use it to build instances, and any key missing from the JSON keeps its default value. The
 * classes hold no logic; they only map snake_case keys to Kotlin properties.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * total is read as an Int, but current and size are read as strings, so callers must parse them
 * before doing page arithmetic. list has no SerializedName, so Gson matches it by the property
 * name "list".
 */
data class BoxQueryResp(
    @SerializedName("total") val total: Int = 0,
    @SerializedName("current") val current: String = "",
    @SerializedName("size") val size: String = "",
    val list: List<BoxItem> = emptyList()
) {
    /**
     * One box record. The relate_* fields are typed Any, so Gson's generic object adapter fills
     * each with whatever shape the JSON holds, such as a list or a map, and numbers inside become
     * Double; callers must cast before use. productTotalQuantity and productSkuCount are taken as
     * sent and are not computed from productList. The last property keeps the JSON key box_num as
     * its Kotlin name.
     */
    data class BoxItem(
        @SerializedName("whb_id") val whbId: String = "",
        @SerializedName("wid") val wid: String = "",
        @SerializedName("ware_house_name") val wareHouseName: String = "",
        @SerializedName("whb_code_id") val whbCodeId: Int = 0,
        @SerializedName("whb_code") val whbCode: String = "",
        @SerializedName("whb_type") val whbType: Int = 0,
        @SerializedName("whb_code_name") val whbCodeName: String = "",
        @SerializedName("shipment_box_sn") val shipmentBoxSn: String = "",
        @SerializedName("order_sn") val orderSn: String = "",
        @SerializedName("order_id") val orderId: String = "",
        @SerializedName("custom_order_sn") val customOrderSn: String = "",
        @SerializedName("creator_uid") val creatorUid: String = "",
        @SerializedName("creator_name") val creatorName: String = "",
        @SerializedName("box_type") val boxType: Int = 0,
        @SerializedName("box_type_text") val boxTypeText: String = "",
        @SerializedName("relate_lock_sn_list") val relateLockSnList: Any = Any(),
        @SerializedName("relate_supplier_name_list") val relateSupplierNameList: Any = Any(),
        @SerializedName("relate_purchase_order_sn_list") val relatePurchaseOrderSnList: Any = Any(),
        @SerializedName("relate_purchase_qc_sn_list") val relatePurchaseQcSnList: Any = Any(),
        @SerializedName("relate_inbound_sn_list") val relateInboundSnList: Any = Any(),
        @SerializedName("relate_purchase_delivery_sn_list") val relatePurchaseDeliverySnList: Any = Any(),
        @SerializedName("relate_shipment_order_sn_list") val relateShipmentOrderSnList: Any = Any(),
        @SerializedName("relate_overseas_order_list") val relateOverseasOrderList: Any = Any(),
        @SerializedName("relate_packing_task_list") val relatePackingTaskList: Any = Any(),
        @SerializedName("box_status") val boxStatus: Int = 0,
        @SerializedName("box_status_text") val boxStatusText: String = "",
        @SerializedName("pps_id") val ppsId: String = "",
        @SerializedName("cg_box_length") val cgBoxLength: String = "",
        @SerializedName("cg_box_width") val cgBoxWidth: String = "",
        @SerializedName("cg_box_height") val cgBoxHeight: String = "",
        @SerializedName("cg_box_weight") val cgBoxWeight: String = "",
        @SerializedName("gmt_create") val gmtCreate: String = "",
        @SerializedName("product_total_quantity") val productTotalQuantity: Int = 0,
        @SerializedName("product_sku_count") val productSkuCount: Int = 0,
        @SerializedName("product_list") val productList: List<BoxProductItem> = emptyList(),
        @SerializedName("box_num") val box_num: Int = 0
    )

    /**
     * One product row nested in a box. mskuList maps a JSON array of strings and stays empty when
     * the key is absent. productTotal is an Int count taken from the server as sent.
     */
    data class BoxProductItem(
        @SerializedName("order_id") val orderId: String = "",
        @SerializedName("product_id") val productId: String = "",
        @SerializedName("pic_url") val picUrl: String = "",
        @SerializedName("sku") val sku: String = "",
        @SerializedName("product_name") val productName: String = "",
        @SerializedName("fnsku") val fnsku: String = "",
        @SerializedName("msku_list") val mskuList: List<String> = emptyList(),
        @SerializedName("seller_id") val sellerId: String = "",
        @SerializedName("seller_name") val sellerName: String = "",
        @SerializedName("country_name") val countryName: String = "",
        @SerializedName("product_total") val productTotal: Int = 0
    )
}
