package com.jalsania.erpwms.viewmodel.state

import com.jalsania.erpwms.app.util.MmkvHelper

/**
 * Each flag below is true when the cached list holds its exact endpoint path, or when isMaster is
 * true. The shelving flags share one path, as do the outbound flags, so each group always agrees.
 * Every read calls getList() again, so a changed cache takes effect at once.
 */
object PermissionUtils {

    fun getList(): List<String> {
        // The bean is deserialised from the "permissionList" key on every call and is never held
        // in memory.
        val data = MmkvHelper.instance.getBean("permissionList", PermissionBean::class.java)
        // If the bean or its data is null, the list is empty, and every flag then depends on
        // isMaster alone.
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
    val isBigPickingShip: Boolean
        get() = getList().contains("pda/solicitBigGoods/shipmentOrder/getshipmentOrderList") || isMaster

    /**
     * 大件拣货调拨权限
     */
    val isBigPickingTransfer: Boolean
        get() = getList().contains("pda/allocationOrder/pick/getOrderList") || isMaster

    /**
     * 大件拣货海外仓权限
     */
    val isBigPickingStockingList: Boolean
        get() = getList().contains("pda/owms/InboundPick/pickOrderList") || isMaster

    /**
     * 大件装箱出库权限
     */
    val isBigPickingShipByBox: Boolean
        get() = getList().contains("pda/solicitBigGoods/shipmentOrderBoxPick/getPickList") || isMaster

    /**
     * 大件装箱海外仓权限
     */
    val isBigPickingStockingListByBox: Boolean
        get() = getList().contains("pda/owms/overseaOrderBoxPick/getPickList") || isMaster

    /**
     * 收货收货出库权限
     */
    val isReceiptDelivery: Boolean
        get() = getList().contains("pda/deliveryReceipt/OrderScan/getOrderListByScan") || isMaster

    /**
     * 收货调拨权限
     */
    val isReceiptTransfer: Boolean
        get() = getList().contains("pda/allocationOrder/receipt/getOrderList") || isMaster

    /**
     * 收货海外仓权限
     */
    val isReceiptStockingList: Boolean
        get() = getList().contains("pda/owms/inbound/receivingOrderList") || isMaster

    /**
     * 上架且采购权限
     */
    val isShelvesPurchasePermission: Boolean
        get() = getList().contains("pda/shelfManagement/InboundOrder/getOrderList") || isMaster

    /**
     * 上架且调拨权限
     */
    val isShelvesTransferPermission: Boolean
        get() = getList().contains("pda/shelfManagement/InboundOrder/getOrderList") || isMaster

    /**
     * 上架且备货权限
     */
    val isShelvesPreparePermission: Boolean
        get() = getList().contains("pda/shelfManagement/InboundOrder/getOrderList") || isMaster

    /**
     * 入库上架且缓存上架
     */
    val isTempStorageShelvesPermission: Boolean
        get() = getList().contains("pda/inventoryStorage/OneKeyPutAway/oneKeyPutAway") || isMaster

    /**
     * 质检权限
     */
    val isQualityPermission: Boolean
        get() = getList().contains("pda/qc/qc/getList") || isMaster

    /**
     * 出库且出库权限
     */
    val isOutboundShip: Boolean
        get() = getList().contains("pda/outbound/outbound/getOrderList") || isMaster

    /**
     * 出库且调拨
     */
    val isOutboundTransfer: Boolean
        get() = getList().contains("pda/outbound/outbound/getOrderList") || isMaster

    /**
     * 出库且出库备货单拣货权限
     */
    val isOutboundStockingList: Boolean
        get() = getList().contains("pda/outbound/outbound/getOrderList") || isMaster


}
