/*
 * Gson-mapped models for a warehouse stock query response. The outer bean carries the result rows
 * as untyped maps plus a type string, while the nested class gives a typed shape for one row.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so keys
 * missing from the JSON keep these empty defaults. Rows in the list stay as raw maps, where Gson
 * reads JSON numbers as Double.
 */
data class WareHouseQueryBean(

	@SerializedName("list")
	var list: List<Map<String, Any>> = emptyList(),

	@SerializedName("type")
	var type: String = ""
) {
	/**
	 * Count fields such as total, lock_num and valid_num are declared as String, so callers must
	 * parse them before doing arithmetic.
	 */
	data class WareHouseQuery(

		@SerializedName("country_name")
		var countryName: String = "",

		@SerializedName("fnsku")
		var fnsku: String = "",

		@SerializedName("lock_num")
		var lockNum: String = "",

		@SerializedName("pic_url")
		var picUrl: String = "",

		@SerializedName("product_id")
		var productId: String = "",

		@SerializedName("product_name")
		var productName: String = "",

		@SerializedName("seller_id")
		var sellerId: String = "",

		@SerializedName("seller_name")
		var sellerName: String = "",

		@SerializedName("sku")
		var sku: String = "",

		@SerializedName("total")
		var total: String = "",

		@SerializedName("valid_num")
		var validNum: String = "",

		@SerializedName("whb_code")
		var whbCode: String = "",

		@SerializedName("whb_id")
		var whbId: String = "",

		@SerializedName("whb_name")
		var whbName: String = "",

		@SerializedName("whb_type")
		var whbType: String = "",

		@SerializedName("whb_type_name")
		var whbTypeName: String = "",

		@SerializedName("wid")
		var wid: String = ""
	)
}
