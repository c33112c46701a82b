/*
 * Gson-mapped, serializable model of a version-check response, holding an outer result code and
 * nested release details. Whether an update is needed can be read from two places: the outer code,
 * or the nested updateMode. Each is computed on its own, without looking at the other.
 */
package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VersionBean(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("versionInfo")
    var versionInfo: VersionInfo? = null
):Serializable{

    val isNeedUpdate:Boolean get() {
        // True only when code equals 426. A null code or any other value gives false.
        return this.code != null&&this.code == 426
    }

    data class VersionInfo(
        @SerializedName("changelog")
        var changelog: String? = null,
        @SerializedName("fileKey")
        var fileKey: String? = null,
        @SerializedName("packageName")
        var packageName: String? = null,
        @SerializedName("releaseTime")
        var releaseTime: String? = null,
        @SerializedName("size")
        var size: Int? = null,
        @SerializedName("status")
        var status: Int? = null,
        @SerializedName("updateMode")
        var updateMode: Int? = null,
        @SerializedName("url")
        var url: String? = null,
        @SerializedName("versionCode")
        var versionCode: String? = null,
        @SerializedName("versionName")
        var versionName: String? = null
    ):Serializable{
        val isNeedUpdate:Boolean get() {
            // updateMode 0 or 1 counts as needing an update. Null or any other mode gives false.
            return this.updateMode == 0 || this.updateMode == 1
        }
        val isCoerceUpdate:Boolean get() {
            // Only mode 1 is forced, so mode 0 is an update that is not forced.
            return  this.updateMode == 1
        }
    }
}
