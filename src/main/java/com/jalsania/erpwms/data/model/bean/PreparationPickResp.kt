package com.jalsania.erpwms.data.model.bean

/**
 * 波次拣货清单资源对象
 */
data class PreparationPickResp(val list: List<PreparationPickOrder>)
