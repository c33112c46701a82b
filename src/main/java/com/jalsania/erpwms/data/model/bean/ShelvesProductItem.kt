/*
 * Holds one product line of a shelving task as Gson builds it from JSON, with each SerializedName
 * giving the JSON key for its property. Properties without an annotation are matched by their own
 * names. The whole object is Java-serializable, which also needs every object inside its lists to
 * be serializable. The only method copies part of the line into an inventory-check item.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also makes a no-arg constructor and Gson
 * can use it, leaving keys absent from the JSON at these defaults. Note that
 * productAlreadyShelfNum is read from the camelCase key productAlreadyShelfNumTotal, unlike the
 * snake_case keys around it.
 */
data class ShelvesProductItem(
    @SerializedName("fnsku") var fnsku: String = "",//fnsku码
    @SerializedName("sku_identifier") var skuIdentifier: String = "",//自定义Sku变形？
    @SerializedName("item_id") var itemId: String = "0",//料号
    @SerializedName("pic_url") var picUrl: String = "",//产品图片
    @SerializedName("product_name") var productName: String = "",//产品名称
    @SerializedName("product_shelf_num") var productShelfNum: Long = 0,//应到货:已上架
    @SerializedName("productAlreadyShelfNumTotal") var productAlreadyShelfNum: Long = 0,//已上架数量
    @SerializedName("seller_id") var sellerId: String = "0",//店铺ID
    @SerializedName("seller_name") var sellerName: String = "",//店铺名称
    @SerializedName("country_name") var countryName: String = "",//站点名称
    @SerializedName("sku") var sku: String = "",//SKU
    @SerializedName("whb_code_good") var whbCodeGood: List<String> = ArrayList<String>(),
    @SerializedName("order_item_id") var orderItemId: String = "0",
    @SerializedName("wait_quantity") var waitQuantity: Int = 0,//待上架数量
    @SerializedName("poi_spec_pack_list") var poiSpecPackList: ArrayList<PoiSpecPack> = ArrayList<PoiSpecPack>(),//箱规
    @SerializedName("spec_pack_list") var specPackList: List<BoxSpec> = emptyList<BoxSpec>(),//箱规
    @SerializedName("end_quantity") var endQuantity: Int = 0,//完成件数
    var receiptQuantity: Int = 0,
    //临时 箱+零散 完成数量
    var tempEndQuantity: Int = 0,

    var productSn: String = "",//料号
    var whbCode: String = "",
    var actualInventory: String? = null,
    @SerializedName("book_inventory") var bookInventory: String? = null,
    //建议库位
    @SerializedName("bin_list") var suggestPositions: List<SuggestPositions> = emptyList<SuggestPositions>(),


    @SerializedName("num") var num: String? = "",
    @SerializedName("product_id") var productId: String? = "",
    @SerializedName("wh_id") var whId: Int? = 0,
    @SerializedName("whb_id") var whbId: String? = "",
    @SerializedName("good_num") var goodNum: String = "",//完成箱数
    @SerializedName("total") var total: String = "",//箱内件数
    @SerializedName("qc_num") var qcNum: String = "",//扫描件数
    @SerializedName("bin_type") var binType: Int? = null,
    @SerializedName("product_code") var product_code: String = "0",
    @SerializedName("product_good_num") var productGoodNum: Int = 0,//良品数量
    @SerializedName("product_bad_num") var productBadNum: Int = 0,//残品数量
    @SerializedName("received_good_num") var receivedGoodNum: Int = 0,//已上架良品数量
    @SerializedName("received_bad_num") var receivedBadNum: Int = 0 //已上架残品数量

) : Serializable{

    // Builds a new InventoryCheckDetailRsp.Item and copies only the identity, listing and stock
    // fields into it. Quantities, box specs and suggested bins are not carried over.
    fun toInventoryCheckDetail(): InventoryCheckDetailRsp.Item {
        return InventoryCheckDetailRsp.Item().apply {
            // Uses the single whbCode string, not the whbCodeGood list.
            this.whbCode = this@ShelvesProductItem.whbCode
            this.sku = this@ShelvesProductItem.sku
            this.fnsku = this@ShelvesProductItem.fnsku
            this.sellerId = this@ShelvesProductItem.sellerId
            this.sellerName = this@ShelvesProductItem.sellerName
            this.productName = this@ShelvesProductItem.productName
            // The target's productId is filled from productSn, not from this line's own productId
            // property.
            this.productId = this@ShelvesProductItem.productSn
            this.picUrl = this@ShelvesProductItem.picUrl
            this.countryName = this@ShelvesProductItem.countryName
            // Both inventory values are passed over unchanged, so a null here stays null on the
            // new item.
            this.bookInventory = this@ShelvesProductItem.bookInventory
            this.actualInventory = this@ShelvesProductItem.actualInventory
        }
    }
}
