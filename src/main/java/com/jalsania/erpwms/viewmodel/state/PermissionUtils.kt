/*
 * Answers feature-permission checks from a list of request paths saved in MMKV under
 * "permissionList". A stored "isMaster" value of "1" makes every check pass. Each check reads
 * storage again when called, so a newly saved list applies at once.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.app.util.MmkvHelper

/**
 * A check passes when its path is in the list or the account is master. The three shelving checks
 * test one shared path and the three outbound checks test another, so each group always gives the
 * same answer.
 */
object PermissionUtils {

    /** Same as [getList], read as a property by the entry screens. */
    val list: List<String>
        /**
         * JvmName avoids a clash between this property's getter and getList(), which would
         * otherwise both compile to getList on the JVM.
         */
        @JvmName("getListProperty") get() = getList()

    fun getList(): List<String> {
        // The whole bean is read on every call, so code that makes several checks in a row reads
        // storage once per check.
        val data = MmkvHelper.instance.getBean("permissionList", PermissionBean::class.java)
        // If no bean is stored or its data is null, the result is an empty list, which leaves only
        // master access.
        return data?.data ?: emptyList()
    }

    /**
     * 是否为管理员账号
     */
    val isMaster: Boolean
        get() = MmkvHelper.instance.getString("isMaster") == "1"

    /**
     * 大件拣货出库权限
     */
    fun isBigPickingShip(): Boolean =
        getList().contains("pda/solicitBigGoods/shipmentOrder/getshipmentOrderList") || isMaster

    /**
     * 大件拣货调拨权限
     */
    fun isBigPickingTransfer(): Boolean =
        getList().contains("pda/allocationOrder/pick/getOrderList") || isMaster

    /**
     * 大件拣货海外仓权限
     */
    fun isBigPickingStockingList(): Boolean =
        getList().contains("pda/owms/InboundPick/pickOrderList") || isMaster

    /**
     * 大件装箱出库权限
     */
    fun isBigPickingShipByBox(): Boolean =
        getList().contains("pda/solicitBigGoods/shipmentOrderBoxPick/getPickList") || isMaster

    /**
     * 大件装箱海外仓权限
     */
    fun isBigPickingStockingListByBox(): Boolean =
        getList().contains("pda/owms/overseaOrderBoxPick/getPickList") || isMaster

    /**
     * 收货收货出库权限
     */
    fun isReceiptDelivery(): Boolean =
        getList().contains("pda/deliveryReceipt/OrderScan/getOrderListByScan") || isMaster

    /**
     * 收货调拨权限
     */
    fun isReceiptTransfer(): Boolean =
        getList().contains("pda/allocationOrder/receipt/getOrderList") || isMaster

    /**
     * 收货海外仓权限
     */
    fun isReceiptStockingList(): Boolean =
        getList().contains("pda/owms/inbound/receivingOrderList") || isMaster

    /**
     * 上架且采购权限
     */
    fun isShelvesPurchasePermission(): Boolean =
        getList().contains("pda/shelfManagement/InboundOrder/getOrderList") || isMaster

    /**
     * 上架且调拨权限
     */
    fun isShelvesTransferPermission(): Boolean =
        getList().contains("pda/shelfManagement/InboundOrder/getOrderList") || isMaster

    /**
     * 上架且备货权限
     */
    fun isShelvesPreparePermission(): Boolean =
        getList().contains("pda/shelfManagement/InboundOrder/getOrderList") || isMaster

    /**
     * 入库上架且缓存上架
     */
    fun isTempStorageShelvesPermission(): Boolean =
        getList().contains("pda/inventoryStorage/OneKeyPutAway/oneKeyPutAway") || isMaster

    /**
     * 质检权限
     */
    fun isQualityPermission(): Boolean =
        getList().contains("pda/qc/qc/getList") || isMaster

    /**
     * 出库且出库权限
     */
    fun isOutboundShip(): Boolean =
        getList().contains("pda/outbound/outbound/getOrderList") || isMaster

    /**
     * 出库且调拨
     */
    fun isOutboundTransfer(): Boolean =
        getList().contains("pda/outbound/outbound/getOrderList") || isMaster

    /**
     * 出库且出库备货单拣货权限
     */
    fun isOutboundStockingList(): Boolean =
        getList().contains("pda/outbound/outbound/getOrderList") || isMaster


}
