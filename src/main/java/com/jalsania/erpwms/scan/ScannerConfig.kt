/*
 * Defines the broadcast action names and the intent extra key that carry data from a scanner
 * service.
 */
package com.jalsania.erpwms.scan

import android.content.Context

object ScannerConfig {
    private const val ACTION_SETTINGS = "com.android.scanner.service_settings"
    const val SCANACTION = "com.android.server.scannerservice.broadcast"
    const val SCANNER_DATA_KEY = "scannerdata"

    fun initReceiver(context: Context) {
    }
}
