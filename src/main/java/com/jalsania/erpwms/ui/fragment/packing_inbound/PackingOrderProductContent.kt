/*
 * Shows the products of all given packing boxes as one merged list under the toolbar. The merge
 * runs inside remember, so it is redone only when the box list changes.
 */
package com.jalsania.erpwms.ui.fragment.packing_inbound

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.jalsania.erpwms.data.model.bean.PackingBoxItem
import com.jalsania.erpwms.data.model.bean.mergeProductsByKey

/**
 * Body of the packing order product screen: the toolbar, then every product of the selected
 * orders merged by sku, fnsku and sellerId, one row each.
 */
@Composable
fun ContentViewBody(packingBoxList: List<PackingBoxItem>, fragment: PackingOrderProductFragment) {
    // The key is compared with equals, so a recomposition that passes an equal list reuses the
    // merged result.
    val productList = remember(packingBoxList) { packingBoxList.mergeProductsByKey() }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF5F6F9))
    ) {
        ContentColorProvider(fragment)()
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(1.dp)
        ) {
            // Rows carry no key, so each row is tied to its position in the merged list.
            items(productList) { product ->
                ProductItemWidget(item = product)
            }
        }
    }
}
