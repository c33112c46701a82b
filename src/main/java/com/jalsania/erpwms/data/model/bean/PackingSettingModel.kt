/*
 * Holds packing feature switches with their defaults; being Serializable, the whole object can be
 * passed as one value.
 */
package com.jalsania.erpwms.data.model.bean

import java.io.Serializable

data class PackingSettingModel(
    var isPoints : Boolean = true, // 是否融合点数验货
    var enableRepairBoxSize: Boolean = true, // 是否前置补箱功能
    var enableRepairBoxWeight: Boolean = true,// 补箱操作是否要手动输入重量
    var enableCustomBoxNumber: Boolean = false,//是否开启自定义箱号
    var enableBatchPacking :Boolean = false, //是否开启批量装箱
    var showScanProduct: Boolean = false,//普通装箱是否显示正确商品扫描
) : Serializable{
    companion object{
        /**
         * A plain string constant, not a serialVersionUID.
         */
        const val SERIALIZABLE_ID = "PackingSettingModel"
    }
}
