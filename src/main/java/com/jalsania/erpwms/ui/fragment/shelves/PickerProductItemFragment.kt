/*
 * Shows shelving rows for one order and product code in a dialog pinned to the bottom of the
 * screen, and lets the user pick one row. newInstance packs the order number, product code, shelf
 * type and starting rows into arguments. initData hands those rows to the request view model, and
 * every list update, whether the first rows or a later page, reaches the adapter through the same
 * LiveData observer. Tapping a row passes that bean to the listener set with setItemClickListener
 * and closes the dialog.
 */
package com.jalsania.erpwms.ui.fragment.shelves

import com.jalsania.erpwms.ui.fragment.shelves.ShelvesType.Companion.toShelvesType
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import androidx.fragment.app.viewModels
import com.jalsania.common.ext.view.setDialogGravity
import com.jalsania.erpwms.app.ext.getSerializableList
import com.jalsania.erpwms.app.ext.init
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.data.model.bean.ShelvesListBean
import com.jalsania.erpwms.databinding.FragmentPickerItemUiDialogLayoutBinding
import com.jalsania.erpwms.ui.adapter.ShelvesDialogListAdapter
import com.jalsania.erpwms.ui.widget.BaseDialogFragment
import com.jalsania.erpwms.viewmodel.request.RequestShelvesViewModel
import java.io.Serializable

class PickerProductItemFragment : BaseDialogFragment<FragmentPickerItemUiDialogLayoutBinding>() {

    private val reqViewModel: RequestShelvesViewModel by viewModels()
    /**
     * newInstance leaves out an empty order number or product code, so the "" default covers both
     * "not given" and "empty"; the value is null only when there are no arguments at all.
     */
    private val orderSn: String? by lazy { arguments?.getString("orderSn", "") }
    private val productCode: String? by lazy { arguments?.getString("productCode", "") }
    /**
     * This is nullable only because arguments may be null; every use falls back to 1.
     */
    private val shelfType: Int? by lazy { arguments?.getInt("shelfType", 1) }
    private val list: List<ShelvesListBean>? by lazy {
        arguments?.getSerializableList("list")
    }

    private var adapter: ShelvesDialogListAdapter? = null
    /**
     * Set after construction, not stored in arguments, so it must be attached before the dialog is
     * shown; when it is null, a tap only dismisses.
     */
    private var onItemClickListener: ((ShelvesListBean) -> Unit)? = null
    /**
     * Returns this so that it can be chained directly after newInstance.
     */
    fun setItemClickListener(onItemClickListener: (bean: ShelvesListBean) -> Unit): PickerProductItemFragment {
        this.onItemClickListener = onItemClickListener
        return this
    }

    override fun onStart() {
        super.onStart()
        // Called after super.onStart so the dialog window exists when its gravity is set.
        setDialogGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        adapter = ShelvesDialogListAdapter((shelfType ?: 1).toShelvesType())
        bind?.rvList?.init(this, adapter, false)
        // Only paging is possible: pull-to-refresh is off, so the starting rows are never
        // refetched from here.
        bind?.smRefresh?.setEnableRefresh(false)
        bind?.smRefresh?.setOnLoadMoreListener {
            reqViewModel.getOrderListByScan(false, orderSn, productCode, shelfType ?: 1)
            // Closes the footer after 200 ms whatever the request does; the observer also closes
            // it when a result arrives.
            it.finishLoadMore(200)
        }
    }

    override fun initListener() {
        adapter?.setOnItemClickListener { _, _, position ->
            adapter?.getItem(position)?.let {
                onItemClickListener?.invoke(it)
                dismiss()
            }
        }
    }

    override fun initData() {
        reqViewModel.shelvesScanListLiveData.observe(this) { state ->
            bind?.smRefresh?.finishLoadMore()
            if (state.isSuccess) {
                if (state.isRefresh) {
                    // A refresh result replaces all rows, while a page result is appended below
                    // the current ones.
                    adapter?.setList(state.listData)
                } else {
                    adapter?.addData(state.listData)
                }
            } else {
                // After an error the hasMore flags below are still applied from the same state.
                state.errMessage.toast()
            }
            // When there are no more pages, the footer shows a no-more state and load-more is
            // disabled; both flags flip back together when hasMore is true.
            bind?.smRefresh?.setNoMoreData(!state.hasMore)
            bind?.smRefresh?.setEnableLoadMore(state.hasMore)
        }
        list?.let {
            // The starting rows go through the view model rather than straight into the adapter,
            // so they arrive through the observer registered above.
            reqViewModel.putScanList(it)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            orderSn: String? = null,
            productCode: String? = null,
            list: List<ShelvesListBean>,
            shelfType: Int,
        ): PickerProductItemFragment {
            return PickerProductItemFragment().apply {
                arguments = Bundle().apply {
                    if (TextUtils.isEmpty(orderSn).not()) {
                        putString("orderSn", orderSn)
                    }
                    if (TextUtils.isEmpty(productCode).not()) {
                        putString("productCode", productCode)
                    }
                    putInt("shelfType", shelfType)
                    // The list must be Serializable at runtime, for example an ArrayList;
                    // otherwise this cast throws when the dialog is built.
                    putSerializable("list", list as Serializable)
                }
            }
        }
    }
}
