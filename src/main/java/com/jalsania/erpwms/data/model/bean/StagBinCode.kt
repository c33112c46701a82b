/*
 * Key and name pair; both are nullable and default to empty strings.
 */
package com.jalsania.erpwms.data.model.bean

import java.io.Serializable

data class StagBinCode(var key: String? = "", val name: String? = ""):
    Serializable
