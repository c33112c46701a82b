/*
 * A dialog anchored to the bottom lists scanned orders for a given ReceiptKey type, hands the
 * tapped OrderScanBean to a listener, then closes. newInstance stores the list in the arguments,
 * and initView reads it back into an OrderScanAdapter. setOnItemClickListener must be called on
 * the instance before the user taps a row.
 */
package com.jalsania.erpwms.ui.widget

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.galvevo.core.tools.PhoneUtils
import com.jalsania.common.ext.view.setDialogGravity
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.data.model.bean.OrderScanBean
import com.jalsania.erpwms.databinding.FragmentScanOrderLayoutBinding
import com.jalsania.erpwms.ui.adapter.OrderScanAdapter
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptKey
import java.io.Serializable

private const val DATA = "DATA"

class ScanOrderDialogFragment(val type: ReceiptKey = ReceiptKey.PurchaseOrder) : BaseDialogFragment<FragmentScanOrderLayoutBinding>() {
    var adapter: OrderScanAdapter? = null
    private var onItemClickListener: ((item: OrderScanBean) -> Unit)? = null

    companion object {
        @JvmStatic
        fun newInstance(type: ReceiptKey, data: Data): ScanOrderDialogFragment {
            val instance = ScanOrderDialogFragment(type)
            val bundle = Bundle()
            bundle.putSerializable(DATA, data)
            instance.arguments = bundle
            return instance
        }
    }

    /**
     * Made again by the system (after a rotation, say), it has lost its item listener, so it
     * closes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onStart() {
        super.onStart()
        setDialogGravity(Gravity.BOTTOM)
    }

    override fun initData() {
    }

    override fun initView() {
        // The height is the screen height less 160dp: on a 2000px screen where 160dp is 480px, the
        // list area is 1520px.
        bind?.mainLayout?.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            PhoneUtils.getScreenHeight(activity) - PhoneUtils.dp2px(160f)
        )
        adapter = OrderScanAdapter(type)
        bind?.rv?.init(activity, adapter, false)
        // When arguments exist, they must hold a Data under DATA, or the cast fails.
        arguments?.let {
            adapter?.setList((it.getSerializable(DATA) as Data).list)
        }
        adapter?.setOnItemClickListener { adapter, view, position ->
            onItemClickListener?.invoke(adapter.getItem(position) as OrderScanBean)
            dismiss()
        }
    }

    override fun initListener() {
        bind?.flBack?.setOnClickListener {
            dismiss()
        }
    }

    data class Data(var list: List<OrderScanBean>) : Serializable

    fun setOnItemClickListener(onItemClickListener: (item: OrderScanBean) -> Unit): ScanOrderDialogFragment {
        this.onItemClickListener = onItemClickListener
        return this
    }

    /**
     * Clearing the listener drops the reference to the caller's lambda once the dialog is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        onItemClickListener = null
    }
}
