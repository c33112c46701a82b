/*
 * Permission response decoded by Gson into string lists, a list of untyped entries, and a
 * UserInfoX under user_info.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 * The nullable fields default to empty lists and a default-constructed UserInfoX.
 */
data class HomePermissionRep(
        @SerializedName("field_invisible_list")
        var fieldInvisibleList: List<Any>? = listOf(),
        @SerializedName("field_log_permission_list")
        var fieldLogPermissionList: List<String>? = listOf(),
        @SerializedName("permission_list")
        var permissionList: List<String>? = listOf(),
        @SerializedName("user_info")
        var userInfo: UserInfoX? = UserInfoX()
)
