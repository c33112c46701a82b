/*
 * Error callback for AppException that discards the error without any reaction.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.network.AppException

object GetMaxBoxNumberErrorHandler : (AppException) -> Unit {
    override fun invoke(error: AppException) {
        // Errors are ignored here
    }
}
