/*
 * A bottom-anchored dialog lists the outbound orders that the outbound list screen publishes
 * through a shared ViewModel. Tapping a row hands that order to the callback set with
 * setItemClickListener and then closes the dialog. initView creates the adapter. initListener and
 * initData reach it only through safe calls, so they do nothing if it has not been created yet.
 */
package com.jalsania.erpwms.ui.fragment.outbound

import android.view.Gravity
import com.jalsania.common.ext.view.setDialogGravity
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.data.model.bean.OutboundOrderList
import com.jalsania.erpwms.databinding.FragmentPickerItemUiDialogLayoutBinding
import com.jalsania.erpwms.ktx.shareViewModels
import com.jalsania.erpwms.ui.adapter.OutboundListAdapter
import com.jalsania.erpwms.ui.widget.BaseDialogFragment
import com.jalsania.erpwms.viewmodel.state.ShareViewModel

class PickerOutboundItemFragment : BaseDialogFragment<FragmentPickerItemUiDialogLayoutBinding>() {

    private var adapter: OutboundListAdapter? = null
    /**
     * Stays null until setItemClickListener runs; while null, a tap still dismisses the dialog but
     * reports nothing.
     */
    private var onItemClickListener: ((OutboundOrderList) -> Unit)? = null
    // Shared with the outbound list screen through the "OutboundListFragmentShare" store
    private val shareViewmodel by shareViewModels<ShareViewModel<List<OutboundOrderList>>>("OutboundListFragmentShare")

    companion object {
        @JvmStatic
        fun newInstance(): PickerOutboundItemFragment = PickerOutboundItemFragment()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the bottom gravity is applied again whenever the dialog is
        // shown.
        setDialogGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        adapter = OutboundListAdapter()
        // The adapter was assigned on the line above, so the !! cannot throw here.
        bind?.rvList?.init(this@PickerOutboundItemFragment, adapter = adapter!!, isDivider = false)
        bind?.ivBack?.setOnClickListener { dismiss() }
    }

    override fun initListener() {
        // Only a position with a non-null item reaches the callback, and the callback runs before
        // dismiss.
        adapter?.setOnItemClickListener { _, view, position ->
            this.adapter?.getItem(position)?.let { item ->
                onItemClickListener?.invoke(item)
                dismiss()
            }
        }
    }

    /**
     * Returns this so the call can be chained after newInstance(); a second call replaces the
     * earlier listener.
     */
    fun setItemClickListener(onItemClickListener: (OutboundOrderList) -> Unit): PickerOutboundItemFragment {
        this.onItemClickListener = onItemClickListener
        return this
    }

    override fun initData() {
        // Each emission replaces the whole list, and observing stops with this fragment's
        // lifecycle.
        shareViewmodel.data.observe(this) {
            adapter?.setList(it)
            adapter?.notifyDataSetChanged()
        }
    }
}
