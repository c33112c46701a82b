/*
 * Sends a product chosen in the picker into the product list of the box at a fixed position,
 * through processProductListBySku.
 */
package com.jalsania.erpwms.ui.widget

import androidx.compose.runtime.snapshots.SnapshotStateList

import com.jalsania.erpwms.data.model.bean.MergeProduct
import com.jalsania.erpwms.data.model.bean.WareHouseBox

internal class PackingInboundMixCardProductLambda(
    private val boxSpecList: SnapshotStateList<WareHouseBox>,
    private val index: Int,
) : Function1<MergeProduct, Unit> {
    /**
     * The index is resolved when this runs, not when it is built, so the box sitting at that
     * position at pick time gets the product.
     */
    override fun invoke(product: MergeProduct) {
        processProductListBySku(
            product,
            boxSpecList[index].productList,
        )
    }
}
