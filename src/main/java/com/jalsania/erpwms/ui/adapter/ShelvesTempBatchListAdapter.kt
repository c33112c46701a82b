/*
 * Reports an item's waiting count as its num string parsed to Int, with null or non-numeric text
 * giving 0.
 */
package com.jalsania.erpwms.ui.adapter

import com.jalsania.erpwms.data.model.bean.ShelvesProductItem

class ShelvesTempBatchListAdapter : ShelvesBatchListAdapter() {

    override fun getItemWaitNum(item: ShelvesProductItem): Int {
        return item.num?.toIntOrNull() ?: 0
    }
}
