/*
 * Shows the first step of a picking flow for one of three picking types read from the fragment
 * arguments. It loads the order summary through the shared view model and then hands off to the
 * detail screen. initView sets the titles and the order number shown, lazyLoadData requests the
 * data, and the observer in createObserver turns each result into progress text, a start-state
 * flag and list rows. pickNum is set by that observer and read by the back button. After the first
 * load, each onResume reloads, so the progress is refreshed on return.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import android.os.Bundle
import android.text.TextUtils
import com.jalsania.common.ext.nav
import com.jalsania.common.ext.navigateAction
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.data.model.enums.PickingType
import com.jalsania.erpwms.databinding.FragmentBigpickPrefixListBinding
import com.jalsania.erpwms.ui.adapter.BigPickingPrefixAdapter
import com.jalsania.erpwms.ui.widget.ConfirmDialogFragment
import com.jalsania.erpwms.viewmodel.state.BigPickingViewModel

/*
*
* 大件拣货第一步
* */
class BigPickingPrefixFragment : BaseWmsFragment<BigPickingViewModel, FragmentBigpickPrefixListBinding>() {
    override fun layoutId() = R.layout.fragment_bigpick_prefix_list

    /**
     * If the "pickingType" argument is absent, the ShippingList type value is used.
     */
    private val pickingType by lazy {
        PickingType.getPickingType(arguments?.getInt("pickingType", PickingType.ShippingList.type))
    }

    private val shipmentSn by lazy {
        arguments?.getString("shipmentSn")
    }
    private val orderSn by lazy {
        arguments?.getString("orderSn")
    }

    private var pickNum = 0

    private var adapter: BigPickingPrefixAdapter? = null

    override fun createObserver() {
        mViewModel.shipmentOrderDataLiveData.observe(this) {
            mViewModel.quantityTotal.set(it.quantityTotal)
            // Shipping lists derive the picked count as total minus waiting. For example, a total
            // of 10 with waitNum 4 gives 6 and the progress "6/10". Other types take pickedNum
            // directly.
            pickNum = if (pickingType == PickingType.ShippingList) {
                it.quantityTotal - it.waitNum
            } else {
                it.pickedNum
            }
            // The start state holds only while nothing is picked. A pickStatus of 2 then forces it
            // off whatever the count.
            mViewModel.isStartPickState.set(pickNum == 0)
            if (it.pickStatus == 2) {
                mViewModel.isStartPickState.set(false)
            }
            mViewModel.pickProgress.set("$pickNum/${it.quantityTotal}")
            adapter?.setList(it.list)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setVm(mViewModel)
        mViewModel.pickingType.value = pickingType
        if (pickingType == PickingType.TransferOrder) {
            mDatabind.toolbar.title = StringUtils.getStr(this, R.string.wms_transfer_picking)
            mDatabind.t1.text = StringUtils.getStr(this, R.string.wms_transfer_order)
        } else if (pickingType == PickingType.PreparationList) {
            mDatabind.toolbar.title = StringUtils.getStr(this, R.string.wms_prepare_picking)
            mDatabind.t1.text = StringUtils.getStr(this, R.string.wms_stock_list)
        } else {
            mDatabind.toolbar.title = StringUtils.getStr(this, R.string.wms_ship_picking)
            mDatabind.t1.text = StringUtils.getStr(this, R.string.wms_ship_no)
        }
        // Transfer and preparation orders both display orderSn, while shipping lists display
        // shipmentSn.
        mViewModel.shipmentSn.set(
            if (pickingType == PickingType.TransferOrder) orderSn
            else if (pickingType == PickingType.PreparationList) orderSn
            else shipmentSn
        )
        adapter = BigPickingPrefixAdapter(pickingType)
        mDatabind.rvList.init(this, adapter, false)
        mDatabind.click = ProxyClick()
    }

    /**
     * This flag stops onResume from loading again before lazyLoadData has run once.
     */
    private var isFirst = true
    override fun lazyLoadData() {
        // Shipping lists prefer shipmentSn and fall back to orderSn. The other types prefer
        // orderSn. Preparation lists use loadData instead of scanShipmentOrderData.
        if (pickingType == PickingType.ShippingList) {
            mViewModel.scanShipmentOrderData((if (!TextUtils.isEmpty(shipmentSn)) shipmentSn else orderSn).toString())
        } else if (pickingType == PickingType.PreparationList) {
            mViewModel.loadData((if (!TextUtils.isEmpty(orderSn)) orderSn else shipmentSn).toString())
        } else {
            mViewModel.scanShipmentOrderData((if (!TextUtils.isEmpty(orderSn)) orderSn else shipmentSn).toString())
        }
        isFirst = false
    }

    override fun onResume() {
        super.onResume()
        if (!isFirst) {
            lazyLoadData()
        }
    }

    inner class ProxyClick {
        init {
            adapter?.setOnItemClickListener { adapter, view, position ->

            }
        }

        fun clickBack() {
            // With nothing picked, back leaves at once. Otherwise a confirmation dialog asks
            // first, and cancelling keeps the user here.
            if (pickNum == 0) {
                nav().navigateUp()
            } else {
                ConfirmDialogFragment.newInstance(StringUtils.getStr(this@BigPickingPrefixFragment, R.string.wms_do_you_want_to_leave), StringUtils.getStr(this@BigPickingPrefixFragment, R.string.wms_leve_hint1)).setConfirmListener {
                    nav().navigateUp()
                }.setCancelListener {

                }.show(childFragmentManager, javaClass.name)
            }
        }

        fun clickConfirm() {
            // This forwards both order numbers as strings and the numeric type value to the detail
            // screen.
            nav().navigateAction(R.id.action_bigPickingPrefixFragment_to_bigPickingDetailFragment,
                "shipmentSn" to shipmentSn.toString(),
                "pickingType" to pickingType.type,
                "orderSn" to orderSn.toString()
            )
        }
    }
}
