/*
 * Mutable holder of an update result that defaults to success with no data.
 */
package com.jalsania.erpwms.app.network.stateCallback

data class UpdateUiState<T>(
    var isSuccess: Boolean = true,
    var data: T? = null,
    var errorMsg: String = "", )
