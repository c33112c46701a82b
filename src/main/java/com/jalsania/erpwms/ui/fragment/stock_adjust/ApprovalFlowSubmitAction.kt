/*
 * Runs once approvers are chosen: it builds the stock adjustment request from the fragment's
 * current product, current warehouse slot and adjust total, then hands it to the view model.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.ktx.getString

//选定审批人后，通过模型提交库存调整申请
class ApprovalFlowSubmitAction(
    private var fragment: WarehouseAdjustFragment,
    private var approvalFlow: Map<String, Any>,
    private var remark : String
) : (List<String>) -> Unit {
    /**
     * it holds the chosen approvers and is sent unchanged as audit_user.
     */
    override fun invoke(it: List<String>) {
        fragment.mViewModel.stockAdjust(
            mutableMapOf<String, Any>().apply {
                put("wid", CacheUtil.getWhCodeCache().toInt())
                // mCurrentProduct and mCurrentWarehouse must be set before this runs, or the !!
                // throws NullPointerException.
                put("product_id", fragment.mCurrentProduct!!.getString("product_id"))
                put("seller_id", fragment.mCurrentProduct!!.getString("seller_id"))
                put("fnsku", fragment.mCurrentProduct!!.getString("fnsku"))
                put("whb_code", fragment.mCurrentWarehouse!!.getString("whb_name"))
                put("adjust_total", fragment.mTotalAdjust)
                put("flow_id", approvalFlow.getString("flow_id"))
                put("audit_user", it)
                put("remark", remark)
                // valid_num, total and lock_num are copied from the current warehouse map at
                // submit time.
                put("valid_num", fragment.mCurrentWarehouse!!.getString("valid_num"))
                put("total", fragment.mCurrentWarehouse!!.getString("total"))
                put("lock_num", fragment.mCurrentWarehouse!!.getString("lock_num"))
            }
        )
    }
}
