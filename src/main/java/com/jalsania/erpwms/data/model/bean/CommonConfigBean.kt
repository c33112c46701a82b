package com.jalsania.erpwms.data.model.bean

import com.google.gson.annotations.SerializedName

/**
 *描述:常规数据bean
 */

data class CommonConfigBean(
    @SerializedName("is_has_bin_manage_open")
    var isHasBinManageOpen: Int? = 0,

    @SerializedName("pda_pick_fill_bin")
    var pdaPickFillBin: Int? = 0,

    @SerializedName("pda_pick_fill_product")
    var pdaPickFillProduct: Int? = 0,

    @SerializedName("pda_pick_fill_quantity")
    var pdaPickFillQuantity: Int? = 0,

    @SerializedName("pda_shelf_fill_bin")
    var pdaShelfFillBin: Int? = 0,

    @SerializedName("pda_shelf_fill_quantity")
    var pdaShelfFillQuantity: Int? = 0,

    @SerializedName("pda_transfer_fill_quantity")
    var pdaTransferFillQuantity: Int? = 0,

    @SerializedName("pda_packing_fill_quantity")
    var pdaPackingFillQuantity: Int? = 0,

    @SerializedName("status")
    var status: Int? = 0

)
