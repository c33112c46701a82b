/*
 * Builds a ProductBoxModel from one loosely typed map, such as a parsed JSON record. Keys are
 * snake_case, and fields are read through the getString, getInt and getList extensions.
 */
package unnamed

import com.jalsania.erpwms.ktx.getInt
import com.jalsania.erpwms.ktx.getList
import com.jalsania.erpwms.ktx.getString

/**
 * sellerName is taken from the "store_name" key, not a seller key. Every other field reads the key
 * matching its own name.
 */
fun Map<String, Any?>.toProductBoxModel(): ProductBoxModel {
    //商品图
    val picUrl = getString("pic_url")
    //产品
    val productName = getString("product_name")
    //sku
    val sku = getString("sku")
    //fnsku
    val fnsku = getString("fnsku")
    //店铺名
    val sellerName = getString("store_name")
    //国家名
    val countryName = getString("country_name")
    //在架数量
    val boxStockNum = getString("box_stock_num")
    // boxCount is a separate key from box_stock_num; both stay strings rather than numbers.
    val boxCount = getString("box_count")
    //锁定数量
    val lockBoxNum = getString("lock_box_num")
    //店铺id
    val sellerId = getString("seller_id")
    //商品id
    val productId = getString("product_id")
    //类型
    val boxType = getInt("box_type")
    //类型
    val boxTypeText = getString("box_type_text")

    // Slot entries are not converted into a model type; each stays a map, so readers must know its
    // keys.
    val whbCodeList: List<Map<String, Any?>> = getList("whb_code_list")
    // Fields are passed by name, so reordering the constructor parameters can't swap values.
    return ProductBoxModel(
        //商品图
        picUrl = picUrl,
        //产品
        productName = productName,
        //sku
        sku = sku,
        //fnsku
        fnsku = fnsku,
        //店铺名
        sellerName = sellerName,
        //国家名
        countryName = countryName,
        //在架数量
        boxStockNum = boxStockNum,
        boxCount = boxCount,
        //锁定数量
        lockBoxNum = lockBoxNum,
        //店铺id
        sellerId = sellerId,
        //商品id
        productId = productId,
        //仓位列表
        whbCodeList = whbCodeList,
        boxType = boxType,
        boxTypeText = boxTypeText,
    )
}
