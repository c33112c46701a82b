/*
 * Binds each product of a receipt to an editable row where the user types the received quantity,
 * writing it straight into item.receiptQuantity and calling editChangeText after every change and
 * at the end of every bind. Rows switch between a single-entry layout and box inputs through
 * isBoxModel, and the cState control appears only for transfer orders. Because rows are recycled,
 * the EditText's tag holds its current TextWatcher, which must be detached before the text is set
 * and a new one attached afterwards; otherwise setting the text would write the previous item's
 * quantity into this one.
 */
package com.jalsania.erpwms.ui.adapter

import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.databinding.ItemReceiptItem2LayoutBinding
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptKey

class ReceiptItemAdapter(
    private val receiptType: Int,
    private val viewType: Int,
    var isBoxModel: Boolean,
    var editChangeText: () -> Unit
) :
    CustomReceiptQuickAdapter<ShelvesProductItem, BaseDataBindingHolder<ItemReceiptItem2LayoutBinding>>(
        R.layout.item_receipt_item2_layout
    ) {

    private var onItemDeleted: ((position: Int) -> Unit)? = null

    fun setOnItemDeletedListener(listener: ((position: Int) -> Unit)?) {
        onItemDeleted = listener
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemReceiptItem2LayoutBinding>,
        item: ShelvesProductItem
    ) {
        val mBinding = holder.dataBinding
        mBinding?.cState?.let {
 

            it.setVisibility(if (receiptType == ReceiptKey.TransferOrder.intKey) View.VISIBLE else View.GONE)
            if (receiptType == ReceiptKey.TransferOrder.intKey){
                // A null binType and any value other than 1 both leave the control unusable.
                it.isCanUse = item.binType != null && item.binType == 1
            }
        }

        mBinding?.apply {
            groupSingle.visibility = if (!isBoxModel) View.VISIBLE else View.GONE
            boxReceiptInputs.root.visibility = if (isBoxModel) View.VISIBLE else View.GONE
            if (isBoxModel) {
                setBoxData(boxReceiptInputs, item, editChangeText)
            }
        }

        // 设置删除按钮点击事件
        mBinding?.composeDelete?.setOnDeleteCall {
            // The position is read at click time rather than captured at bind time, since earlier
            // deletions shift rows; the range check drops clicks on a row no longer in the
            // adapter, such as one reporting a negative position.
            val position = holder.bindingAdapterPosition
            if (position in data.indices) {
                removeAt(position)
                onItemDeleted?.invoke(position)
            }
        }

        val inputFilter = object : InputFilter {
            override fun filter(
                source: CharSequence,
                start: Int,
                end: Int,
                dest: Spanned?,
                dstart: Int,
                dend: Int
            ): CharSequence? {
                // 不能输入非数字
                if (!source.matches(Regex("^[0-9]*$"))) {
                    // Returning an empty string discards the whole insertion; an empty source, as
                    // in a deletion, matches the pattern and passes.
                    return ""
                }
                // 不能输入以零开头的数字
                if (dstart == 0 && source.toString() == "0") {
                    // For example, with "0" already in the field, typing another "0" at the start
                    // is dropped.
                    if (dest != null && dest.isNotEmpty() && dest[0] == '0') {
                        return ""
                    }
                }

                return null // return null to accept the input
            }
        }
        // Assigning a new array replaces any filters already set on this field.
        holder.getView<EditText>(R.id.et_num).filters = arrayOf(inputFilter)

        setData(
            mBinding,
            item.productName,
            item.picUrl,
            item.sku,
            item.fnsku,
            "${item.sellerName.setDefVal()} ${item.countryName.setDefVal()}",
            item.waitQuantity,
            item.endQuantity
        )
        mBinding?.etNum?.let { et ->
            if (et.tag is TextWatcher) {
                et.removeTextChangedListener(et.tag as TextWatcher)
            }
            // A quantity of 0 shows an empty field instead of "0".
            if (item.receiptQuantity == 0) {
                et.setText("")
            } else {
                et.setText(item.receiptQuantity.toString())
            }
            applyEditTextWatcher(et, item)
            // Only the row at position 0 takes focus, so the first product is ready for input.
            if (holder.layoutPosition == 0) {
                et.isFocusable = true
                et.isFocusableInTouchMode = true
                et.requestFocus()
            }
        }
        mBinding?.executePendingBindings()
        editChangeText()
    }

    private fun applyEditTextWatcher(
        et: EditText,
        item: ShelvesProductItem
    ) {
        // 解除
        if (et.tag is TextWatcher) {
            et.removeTextChangedListener(et.tag as TextWatcher)
        }
        // 创建
        val myTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                item.receiptQuantity = if (s.isNullOrEmpty()) {
                    0
                } else {
                    try {
                        // Text that does not fit in an Int, such as "99999999999", throws and is
                        // stored as 0.
                        s.toString().toInt()
                    } catch (e: Exception) {
                        0
                    }
                }
                editChangeText()
            }
        }
        et.addTextChangedListener(myTextWatcher)
        // Kept in the tag so the next bind of this view can find and remove it.
        et.tag = myTextWatcher
    }

    private fun setData(
        mBinding: ItemReceiptItem2LayoutBinding?,
        productName: String,
        url: String,
        sku: String,
        fnsku: String,
        storeName: String,
        waitQuantity: Int,
        endQuantity: Int
    ) {
        mBinding?.apply {
            tvProductName.text = productName
            tvSku.text = sku
            tvFnsku.text = fnsku
            tvStore.text = storeName
            tvWaitQuantity.text = "$waitQuantity"
            tvScanNum.text = "$endQuantity"
            // 图片
            Glide.with(context).asBitmap().load(url)
                .transform(FitCenter(), RoundedCorners(4)) // 圆角（像素）
                .placeholder(R.mipmap.img_default).error(R.mipmap.img_error).into(this.ivPic)
            this.ivPic.clickImageViewer(url)
        }
    }

}
