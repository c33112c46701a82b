/*
 * Binds ShelvesProductItem receipt rows. Each row shows either read-only current/total counts or
 * an editable quantity field, chosen by itemType, and either a single-quantity group or a box
 * input block, chosen by isBoxModel. Each bind wires the delete control. It also attaches one
 * TextWatcher per quantity field, which writes typed counts into the item's receiptQuantity.
 * editChangeText runs after every bind and after every edit, so the host can recompute from the
 * list data.
 */
package com.jalsania.erpwms.ui.adapter

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.databinding.ItemGoodsItem2AyoutBinding
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptKey

/**
 * receiptType is only compared with ReceiptKey.TransferOrder's key. isBoxModel and editChangeText
 * are var, so a change by the host takes effect on the next bind.
 */
class GoodsItemListAdapterReceipt(
    private val receiptType: Int,
    val itemType: Int = 1,
    var isBoxModel: Boolean,
    var editChangeText: () -> Unit
) :
    CustomReceiptQuickAdapter<ShelvesProductItem, BaseDataBindingHolder<ItemGoodsItem2AyoutBinding>>(
        R.layout.item_goods_item2_ayout
    , ) {

    private var onItemDeleted: ((position: Int) -> Unit)? = null

    // 设置删除回调
    fun setOnItemDeletedListener(listener: (position: Int) -> Unit) {
        onItemDeleted = listener
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemGoodsItem2AyoutBinding>,
        ps: ShelvesProductItem,
    ) {
        val mBinding: ItemGoodsItem2AyoutBinding? = holder.dataBinding
        mBinding?.cState?.apply {
            // The state view appears only for transfer orders, and isCanUse is set only then. It
            // is true only when binType is exactly 1, so a null binType counts as unusable.
            visibility = if (receiptType == ReceiptKey.TransferOrder.intKey) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (receiptType == ReceiptKey.TransferOrder.intKey) {
                val binType = ps.binType
                isCanUse = binType != null && binType == 1
            }
        }
        // The position is read when delete fires, not at bind time, because earlier removals shift
        // positions. It is -1 for an unbound holder, which the range check skips. The listener
        // gets the index before removeAt: deleting row 2 of 5 reports 2 while 4 rows remain.
        mBinding?.composeDelete?.setOnDeleteCall {
            val position = holder.bindingAdapterPosition
            if (position >= 0 && position < data.size) {
                removeAt(position)
                onItemDeleted?.invoke(position)
            }
        }

        // adapter 里初始化所有 EditText
        mBinding?.etNum?.apply {
            // The check reads whatever visibility the view already has, because setData applies
            // the itemType visibility later in this same bind.
            if (visibility == View.VISIBLE) { // 只处理显示的
                isFocusable = true
                isFocusableInTouchMode = true
                requestFocus()
                applyEditTextWatcher(this, ps)
            }
        }

        mBinding?.apply {
            groupSingle.visibility = if(isBoxModel) View.GONE else View.VISIBLE
            boxReceiptInputs.root.visibility = if(isBoxModel) View.VISIBLE else View.GONE

            if(isBoxModel){
                setBoxData(boxReceiptInputs, ps, editChangeText)
            }

        }

        resetEditNumInputFilter(holder.getView(R.id.et_num))

        // endQuantity feeds both the current count and the scan count, while waitQuantity fills
        // the total and wait-quantity fields.
        setData(
            mBinding,
            ps.productName,
            ps.endQuantity,
            ps.waitQuantity,
            ps.picUrl,
            ps.sku,
            ps.fnsku,
            "${ps.sellerName.setDefVal()} ${ps.countryName.setDefVal()}",
            ps.endQuantity,
        )

        // The watcher is already attached here, so the text shows this item's receiptQuantity and
        // afterTextChanged writes the same count back on every bind.
        mBinding?.etNum?.setText(ps.receiptQuantity?.takeIf { it > 0 }?.toString() ?: "")
        mBinding?.executePendingBindings()

        editChangeText()
    }

    /**
     * The previous watcher is kept in the EditText's tag and removed first, because recycled views
     * keep their listeners. Without this, one field would write into every item it was ever bound
     * to.
     */
    private fun applyEditTextWatcher(et: EditText, ps: ShelvesProductItem) {
        (et.tag as? TextWatcher)?.let { et.removeTextChangedListener(it) }

        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Empty text stores 0. Text that toInt rejects, such as "12a" or "9999999999"
                // (beyond Int range), also stores 0 through the catch.
                ps.receiptQuantity = if (TextUtils.isEmpty(s)) {
                    0
                } else {
                    try {
                        s.toString().toInt()
                    } catch (e: Exception) {
                        0
                    }
                }
                editChangeText()
            }
        }

        et.addTextChangedListener(watcher)
        et.tag = watcher
    }


    private fun setData(
        mBinding: ItemGoodsItem2AyoutBinding?,
        productName: String?,
        currentNum: Any?,
        totalNum: Any?,
        url: String?,
        sku: String?,
        fnsku: String?,
        country: String,
        endQuantity: Int,
    ) {
        mBinding ?: return
        mBinding.tvProductName.text = productName
        mBinding.tvSku.text = sku
        mBinding.tvFnsku.text = fnsku
        mBinding.tvStore.text = country
        mBinding.tvCurrentNum.text = currentNum.toString()
        mBinding.tvTotalNum.text = "/$totalNum"
        mBinding.tvWaitQuantity.text = totalNum.toString()
        mBinding.tvScanNum.text = "$endQuantity"



        Glide.with(context)
            .asBitmap()
            .load(url)
            .transform(CenterCrop(), RoundedCorners(4))
            .placeholder(R.mipmap.img_default)
            .error(R.mipmap.img_error)
            .into(mBinding.ivPic)

        mBinding.ivPic.clickImageViewer(url)


        if (itemType == 1) {
            mBinding.tvCurrentNum.visible()
            mBinding.tvTotalNum.visible()
            mBinding.t3.gone()
            mBinding.etNum.gone()
        } else {
            mBinding.tvCurrentNum.gone()
            mBinding.tvTotalNum.gone()
            mBinding.t3.visible()
            mBinding.etNum.visible()
            mBinding.tvWaitQuantity.visible()
        }

    }


}
