/*
 * Wraps a nullable list of StagBinCode entries in one Serializable object.
 */
package com.jalsania.erpwms.data.model.bean

import java.io.Serializable

data class StagBinCodeEvent(var list: List<StagBinCode>?) :Serializable
