/*
 * Stores paired auto-fill options, where each value has a separate flag saying whether it takes
 * effect.
 */
package com.jalsania.erpwms.data.model.bean

/**
 * Every switch and flag starts false.
 */
data class AutoFill(
    var warehouse: Boolean = false,  //默认仓库
    var enableWarehouse: Boolean = false,   //默认仓库是否生效
    var product: Boolean = false,   //重复商品
    var enableProduct: Boolean = false, //重复商品是否生效
    var number: Boolean = false,    //默认数量
    var enableNumber: Boolean = false,  //默认数量生效
)
