/*
 * Holds a refresh result as a nullable string-to-string map.
 */
package com.jalsania.erpwms.data.model.bean

data class RefreshTokenBean (
    var result: Map<String,String> ?= null,
)
