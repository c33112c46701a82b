/*
 * Chooses the scan lookup endpoint by receipt kind: TransferOrder goes to
 * getAllocationProductByScan and every other key goes to getProductByScan, both with the same JSON
 * params.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.data.model.bean.ProductScanBean
import org.json.JSONObject

internal suspend fun receiptProductByScan(
    receiptKey: com.jalsania.erpwms.ui.fragment.receipt.ReceiptKey,
    params: JSONObject
): com.jalsania.common.network.BaseResponse<ProductScanBean> {
    return if (receiptKey == com.jalsania.erpwms.ui.fragment.receipt.ReceiptKey.TransferOrder)
        com.jalsania.erpwms.app.network.apiService.getAllocationProductByScan(params)
    else
        com.jalsania.erpwms.app.network.apiService.getProductByScan(params)
}
