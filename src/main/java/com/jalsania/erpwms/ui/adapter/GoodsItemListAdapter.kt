/*
 * Binds each ShelvesProductItem to a goods row for receiving and shelving, filling the texts and
 * the picture. In input mode it lets the user type a digits-only quantity. A watcher kept in the
 * EditText's tag writes the typed text back into the item's receiptQuantity. Every edit and every
 * bind calls editChangeText. itemType chooses between read-only counts (1) and the input field
 * (any other value), while receiptType only controls the cState view.
 */
package com.jalsania.erpwms.ui.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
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
 * 收货，上架
 */
class GoodsItemListAdapter(
    private val receiptType: Int, val itemType: Int = 1, var editChangeText: () -> Unit
) :
    BaseQuickAdapter<ShelvesProductItem, BaseDataBindingHolder<ItemGoodsItem2AyoutBinding>>(R.layout.item_goods_item2_ayout) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemGoodsItem2AyoutBinding>, item: ShelvesProductItem
    ): Unit = holder.run {
        // cState is shown only for transfer orders, and there isCanUse is true only when binType
        // is 1. For other receipt types the view is hidden and isCanUse is left as it was.
        dataBinding?.cState?.let {
            it.visibility = if (receiptType == ReceiptKey.TransferOrder.intKey) View.VISIBLE else View.GONE
            if (receiptType == ReceiptKey.TransferOrder.intKey) {
                it.isCanUse = item.binType == 1
            }
        }

        dataBinding?.etNum?.let {
            // Visibility here is what the layout or the previous bind of this recycled row left;
            // setData below sets it for the current item.
            if (it.isVisible) {
                it.isFocusable = true
                it.isFocusableInTouchMode = true
                it.requestFocus()
                applyEditTextWatcher(it, item)
            }
        }

        val inputFilter = object : InputFilter {
            override fun filter(
                source: CharSequence, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int
            ): CharSequence? {
                // Each inserted chunk must be only digits, or the whole chunk is dropped; an empty
                // source, as from a deletion, matches and passes.
                if (!source.matches("^[0-9]*$".toRegex())) {
                    return ""
                }
                // Blocks a zero typed in front of an existing leading zero: with "05" in the
                // field, typing 0 at position 0 is rejected. Returning null keeps the input as
                // typed.
                if (dstart == 0 && source.toString() == "0" && dest != null && dest.isNotEmpty()) {
                    if (dest[0] == '0') {
                        return ""
                    }
                }
                return null
            }
        }
        //设置输入过滤器
        holder.getView<EditText>(R.id.et_num).filters = arrayOf(inputFilter)
        setData(
            dataBinding,
            item.productName,
            item.endQuantity,
            item.waitQuantity,
            item.picUrl,
            item.sku,
            item.fnsku,
            item.sellerName.setDefVal() + " " + item.countryName.setDefVal(),
            item.endQuantity
        )

        dataBinding?.let {
            // Runs after the watcher is attached, so every bind shows the item's own receiptQuantity
            // and fires editChangeText.
            it.etNum.setText(item.receiptQuantity?.takeIf { q -> q > 0 }?.toString() ?: "")
        }

        dataBinding?.executePendingBindings()

        // Runs once more after the bind, in addition to any call the setText above triggers
        // through the watcher.
        editChangeText?.let {
            it()
        }
    }


    private fun applyEditTextWatcher(et: EditText, item: ShelvesProductItem) {
        // Removing the watcher left by an earlier bind keeps a recycled row from writing
        // quantities into the item it showed before.
        if (et.tag is TextWatcher) {
            et.removeTextChangedListener(et.tag as TextWatcher)
        }
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Empty or unparsable text becomes 0; for example, a digit run too big for Int,
                // such as 99999999999, fails toInt and the exception is caught.
                var received_num = 0
                try {
                    if (!TextUtils.isEmpty(editable)) {
                        received_num = editable.toString().toInt()
                    }
                } catch (e: Exception) {
                }
                item.receiptQuantity = received_num
                editChangeText?.invoke()
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }
        }
        et.addTextChangedListener(textWatcher)
        // Stored in the tag so the next bind of this view can find and remove it.
        et.tag = textWatcher
    }


    private fun setData(
        mBinding: ItemGoodsItem2AyoutBinding?,
        productName: String?,
        currentNum: Any?,
        totalNum: Any?,
        url: String?,
        sku: String?,
        fnsku: String?,
        storeName: String?,
        endQuantity: Int
    ) {
        if (mBinding == null) {
            return
        }
        mBinding.tvProductName.text = productName
        mBinding.tvSku.text = sku
        mBinding.tvFnsku.text = fnsku
        mBinding.tvStore.text = storeName
        // currentNum and endQuantity both receive item.endQuantity. With endQuantity 3 and
        // waitQuantity 10, the row shows 3 and /10, and tvWaitQuantity shows 10. A null count
        // prints as "null".
        mBinding.tvCurrentNum.text = currentNum.toString()
        mBinding.tvTotalNum.text = "/$totalNum"
        mBinding.tvWaitQuantity.text = totalNum.toString()
        mBinding.tvScanNum.text = endQuantity.toString()
        Glide.with(context)
            .asBitmap()
            .load(url) // 图片地址
            .transform(CenterCrop(), RoundedCorners(4))
            .placeholder(R.mipmap.img_default)
            .error(R.mipmap.img_error)
            .into(mBinding.ivPic)
        mBinding.ivPic.clickImageViewer(url)

        // itemType 1 shows the read-only counts and hides the quantity input; any other value
        // hides the counts and shows t3, etNum and tvWaitQuantity.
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
