/*
 * Holds one product row that Gson fills from JSON, with serialized names mapping keys such as
 * ptpi_id and send_num onto readable properties. Fields without an annotation, such as
 * packedCount, takeOutCount and isShipment, are matched by their own names. The overridden equals
 * and hashCode use the same subset of fields, so the two agree.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor. When
 * Gson builds the object through it, keys missing from the JSON keep these defaults.
 */
data class ProductModel(
    @SerializedName("ptpi_id")
    var id: String = "",
    @SerializedName("product_key")
    var key: String = "",
    @SerializedName("pic_url")
    var imgUrl: String = "",
    @SerializedName("product_name")
    var name: String = "",
    var sku: String = "",
    var fnsku: String = "",
    @SerializedName("sname")
    var store: String = "",
    @SerializedName("nation")
    var country: String = "",
    @SerializedName("send_num")
    var totalCount: Int = 0,//到货数量
    @SerializedName("unpacked_num")
    var unPackedCount: Int = 0,
    var packedCount: Int = 0,

    @SerializedName("quantity_in_case")
    var boxPackedCount: Int = 0,//装箱数

    var takeOutCount: Int = 0,//取件数量

    @SerializedName("shipment_id")
    var shipmentNumber: String? = "",//运单编号
    //跟后台判断数据冲突是否是同一个数据的标识
    @SerializedName("sku_identifier")
    var skuIdentifier: String = "",
    //获取的时候判断是否是当前扫描的运单号
    var isShipment: Boolean = false

) : Serializable {

    // Equality and hash only cover the listed fields; packedCount, takeOutCount, skuIdentifier and isShipment are ignored
    override fun equals(other: Any?): Boolean {
        // The same instance is equal to itself, so no field needs checking.
        if (this === other) return true
        if (other !is ProductModel) return false

        // Fields are compared with Kotlin equality in declaration order, and the first mismatch
        // returns false. The nullable shipmentNumber counts as equal when both values are null.
        if (id != other.id) return false
        if (key != other.key) return false
        if (imgUrl != other.imgUrl) return false
        if (name != other.name) return false
        if (sku != other.sku) return false
        if (fnsku != other.fnsku) return false
        if (store != other.store) return false
        if (country != other.country) return false
        if (totalCount != other.totalCount) return false
        if (unPackedCount != other.unPackedCount) return false
        if (boxPackedCount != other.boxPackedCount) return false
        if (shipmentNumber != other.shipmentNumber) return false

        return true
    }

    override fun hashCode(): Int {
        // The 31-multiplier chain uses exactly the fields compared in equals, so equal objects
        // always get the same hash. Add or remove a field in both methods together.
        var result = id.hashCode()
        result = 31 * result + key.hashCode()
        result = 31 * result + imgUrl.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + sku.hashCode()
        result = 31 * result + fnsku.hashCode()
        result = 31 * result + store.hashCode()
        result = 31 * result + country.hashCode()
        result = 31 * result + totalCount
        result = 31 * result + unPackedCount
        result = 31 * result + boxPackedCount
        // A null shipmentNumber adds 0. An empty string adds the empty string's hash, so null and
        // "" are unequal and usually hash differently.
        result = 31 * result + (shipmentNumber?.hashCode() ?: 0)
        return result
    }
}
