/*
 * Merges the products of many packing-box entries into one MergeProduct per sku, fnsku and seller
 * key, and copies a MergeProduct's box spec into a PoiSpecPack. Each product first becomes a set
 * of item orders. It then either becomes the base of a new builder, with its counts reset to the
 * sums for its batch, or has those sums added to the existing base. The builders are finally read
 * out as MergeProducts.
 */
package com.jalsania.erpwms.data.model.bean

/**
 * 提取复合 key 函数
 */
private fun Product.key() = "$sku-$fnsku-${sellerId}"

// 转换规格信息
fun MergeProduct.toPoiSpecPack() = PoiSpecPack(
    ppsId = this.ppsId,
    specTitle = this.specTitle,
    cgBoxLength = this.cgBoxLength,
    cgBoxWidth = this.cgBoxWidth,
    cgBoxHeight = this.cgBoxHeight,
    cgBoxWeight = this.cgBoxWeight,
    quantityPerCase = this.quantityPerCase,
    casesNum = this.casesNum
)

// The accumulator per merge key is MergeProductBuilder (MergeProductBuilder.kt): the first
// Product seen becomes the base and is mutated in place as later batches add to it.

fun List<PackingBoxItem>.mergeProductsByKey(): List<MergeProduct> {
    // Being a LinkedHashMap, builders keeps keys in the order they are first seen, so the result
    // lists products in that order too.
    val builders = mutableMapOf<String, MergeProductBuilder>()

    this.forEach { orderItem ->
        orderItem.productList.forEach { product ->
            val key = product.key()

            // Each itemList entry gives one ItemOrder, with qcSn and the three counts from the
            // entry and orderItemId, orderType and sku from the enclosing product, so the orders
            // of every batch stay listed after merging.
            val itemOrderList = product.itemList.map {
                MergeProduct.ItemOrder(
                    qcSn = it.qcSn,
                    orderItemId = product.orderItemId,
                    orderType = product.orderType,
                    sku = product.sku,
                    num = it.num,
                    productGoodNum = it.productGoodNum,
                    productBoxGoodNum = it.productBoxGoodNum
                )
            }

            // A key repeats when the same sku, fnsku and seller appear in another entry, or twice
            // in one entry's productList.
            val existingBuilder = builders[key]
            if (existingBuilder == null) {
                // On first sight of a key, num and the good counts are overwritten with their
                // itemList sums, or kept as they are when itemList is empty.
                product.apply {
                    // 初始化当前批次的数量
                    val currentBatchNum = if (itemList.isEmpty()) num else itemList.sumOf { it.num }
                    val currentGoodNum = if (itemList.isEmpty()) productGoodNum else itemList.sumOf { it.productGoodNum }
                    val currentBoxGoodNum = if (itemList.isEmpty()) productBoxGoodNum else itemList.sumOf { it.productBoxGoodNum }

                    // 直接初始化（首次创建时不需要累加）
                    num = currentBatchNum
                    productGoodNum = currentGoodNum
                    productBoxGoodNum = currentBoxGoodNum
                }

                builders[key] = MergeProductBuilder(
                    baseProduct = product,
                    itemOrders = itemOrderList.toMutableList()
                )
            } else {
                // 增量更新数量逻辑
                existingBuilder.itemOrders.addAll(itemOrderList)

                // Only the base product changes here; product is read just for this batch's
                // counts, so the name, spec and other fields of later batches are dropped.
                with(existingBuilder.baseProduct) {
                    // 累加当前批次的数量
                    val batchNum = if (product.itemList.isEmpty()) {
                        // 如果当前批次没有 itemList，使用当前批次的 num
                        product.num
                    } else {
                        product.itemList.sumOf { it.num }
                    }

                    val batchGoodNum = if (product.itemList.isEmpty()) {
                        // 如果当前批次没有 itemList，使用当前批次的 productGoodNum
                        product.productGoodNum
                    } else {
                        product.itemList.sumOf { it.productGoodNum }
                    }

                    val batchBoxGoodNum = if (product.itemList.isEmpty()) {
                        // 如果当前批次没有 itemList，使用当前批次的 productBoxGoodNum
                        product.productBoxGoodNum
                    } else {
                        product.itemList.sumOf { it.productBoxGoodNum }
                    }

                    // Example: a first batch whose itemList nums are 2 and 3 sets num to 5; a
                    // second batch with an empty itemList and num 4 brings it to 9.
                    num += batchNum
                    productGoodNum += batchGoodNum
                    productBoxGoodNum += batchBoxGoodNum
                    // casesNum is added straight from the product field with no itemList sum; on
                    // first sight it is kept unchanged.
                    casesNum += product.casesNum
                }
            }
        }
    }

    // Each MergeProduct takes its descriptive and spec fields, specPackList included, from the
    // first product seen for its key, and takes its counts from the running totals.
    return builders.values.map { builder ->
        with(builder.baseProduct) {
            MergeProduct(
                sku = sku,
                num = num,
                productName = productName,
                productId = productId,
                picUrl = picUrl,
                fnsku = fnsku,
                sellerId = sellerId,
                sellerName = sellerName,
                productGoodNum = productGoodNum,
                productBoxGoodNum = productBoxGoodNum,
                ppsId = ppsId,
                specTitle = specTitle,
                cgBoxLength = cgBoxLength,
                cgBoxWidth = cgBoxWidth,
                cgBoxHeight = cgBoxHeight,
                cgBoxWeight = cgBoxWeight,
                quantityPerCase = quantityPerCase,
                casesNum = casesNum,
                specPackList = specPackList,
                itemOrder = builder.itemOrders
            )
        }
    }
}
