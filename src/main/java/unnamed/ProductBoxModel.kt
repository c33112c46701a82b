package unnamed

import java.io.Serializable

/**
 * Every text field defaults to an empty string. whbCodeList keeps the raw maps. boxType defaults
 * to 1 only when the model is built without toProductBoxModel, which always supplies it. The class
 * is Serializable.
 */
data class ProductBoxModel(
    //商品图
    val picUrl: String = "",
    //产品
    val productName: String = "",
    //sku
    val sku: String = "",
    //fnsku
    val fnsku: String = "",
    //店铺名
    val sellerName: String = "",
    //国家名
    val countryName: String = "",
    //在架数量
    val boxStockNum: String = "",
    val boxCount: String = "",
    //锁定数量
    val lockBoxNum: String = "",
    //店铺id
    val sellerId: String = "",
    //商品id
    val productId: String = "",
    //仓位列表
    val whbCodeList: List<Map<String, Any?>> = arrayListOf(),
    val boxType: Int = 1,
    val boxTypeText: String = ""
) : Serializable
