/*
 * Binds product rows of a receipt's goods list: each row shows product name, SKU, FNSKU, store,
 * waiting quantity, scanned count and the entered quantity with a thumbnail, and can delete
 * itself. convert wires the per-row delete callback, locks the quantity field against focus,
 * installs a digits-only filter, then hands the item fields to setData and flushes the binding. A
 * row removed through its delete control is first taken out of the adapter data, and the listener
 * set with setOnItemDeletedListener is then told the index it had. The constructor's receiptType
 * decides whether the cState view is shown.
 */
package com.jalsania.erpwms.ui.adapter

import android.annotation.SuppressLint
import android.text.InputFilter
import android.text.Spanned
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
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.databinding.ItemRightGoodsItem2AyoutBinding
import com.jalsania.erpwms.ui.fragment.receipt.ReceiptKey

/**
 * receiptType is compared with ReceiptKey.TransferOrder.intKey on every bind; any other value
 * hides cState.
 */
class RightGoodsItemListAdapter(private val receiptType: Int) :
    BaseQuickAdapter<ShelvesProductItem, BaseDataBindingHolder<ItemRightGoodsItem2AyoutBinding>>(R.layout.item_right_goods_item2_ayout) {

    /**
     * Null until a listener is set; it receives the index the row had before removeAt.
     */
    private var onItemDeleted: ((Int) -> Unit)? = null

    fun setOnItemDeletedListener(listener: ((Int) -> Unit)?) {
        this.onItemDeleted = listener
    }

    override fun convert(holder: BaseDataBindingHolder<ItemRightGoodsItem2AyoutBinding>, item: ShelvesProductItem) {
        val dataBinding = holder.dataBinding
        dataBinding?.cState?.apply {
            // For transfer orders cState is shown and isCanUse becomes true only when binType is
            // 1; for other types cState is hidden and isCanUse is left unchanged.
            setVisibility(if (receiptType == ReceiptKey.TransferOrder.intKey) View.VISIBLE else View.GONE)
            if (receiptType == ReceiptKey.TransferOrder.intKey) {
                isCanUse = item.binType == 1
            }
        }
        // 设置删除回调
        dataBinding?.composeDelete?.setOnDeleteCall {
            // 获取当前点击项的实际位置
            val position = holder.bindingAdapterPosition
            // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) while the row is being
            // changed, so the range check skips the delete rather than removing a wrong index.
            if (position in 0 until data.size) {
                // 从列表中移除
                removeAt(position)
                // 通知外部被删除的位置
                onItemDeleted?.invoke(position)
            }
        }
        // 对 EditText 设置不让获取焦点
        dataBinding?.etNum?.let {
            // The field displays the quantity but cannot be focused by touch, so the keyboard does
            // not open from this row.
            if (it.isVisible) {
                it.isFocusable = false  //取消获取焦点
                it.isFocusableInTouchMode = false  //不能通过滑动或触摸屏幕获得焦点
            }
        }

        // Runs on each edit. An empty source, as on deletion, matches the pattern and passes,
        // while "12a" fails and is dropped whole. Typing "0" at position 0 when the text is "05"
        // returns "", so the text never gets a second leading zero.
        val customFilter = object : InputFilter {
            override fun filter(
                source: CharSequence, start: Int, end: Int,
                dest: Spanned?, dstart: Int, dend: Int
            ): CharSequence? {
                // 只允许输入数字，不允许输入其他字符
                if (!"^[0-9]*$".toRegex().matches(source)) {
                    return ""
                }
                // 内容已以0开头时，拦截在开头再输入的0
                if (dstart == 0 && source.toString() == "0" && dest != null && dest.isNotEmpty() && dest[0] == '0') {
                    return ""
                }
                return null // 允许输入
            }
        }

        // 设置输入框只能输入数字
        holder.getView<EditText>(R.id.et_num).filters = arrayOf(customFilter)

        // The item's endQuantity is shown as the scanned count, and receiptQuantity fills the
        // editable field.
        setData(
            dataBinding,
            item.productName,
            item.endQuantity,
            item.waitQuantity,
            item.picUrl,
            item.sku,
            item.fnsku,
            "${item.sellerName.setDefVal()} ${item.countryName.setDefVal()}",
            item.endQuantity,
            item.receiptQuantity
        )

        // Applies the binding changes now, so the row is drawn with this item's values before it
        // appears rather than on a later frame.
        dataBinding?.executePendingBindings()
    }

    @SuppressLint("SetTextI18n")
    private fun setData(
        mBinding: ItemRightGoodsItem2AyoutBinding?,
        productName: String?,
        currentNum: Any?,
        totalNum: Any?,
        url: String?,
        sku: String?,
        fnsku: String?,
        storeName: String?,
        endQuantity: Int,
        receiptQuantity: Int
    ) {
        mBinding?.apply {
            tvProductName.text = productName
            tvSku.text = sku
            tvFnsku.text = fnsku
            tvStore.text = storeName
            tvWaitQuantity.text = totalNum.toString()
            tvScanNum.text = endQuantity.toString()

            // The image is center-cropped and given corners rounded by 4 px; the placeholder shows
            // while loading and the error image if loading fails.
            Glide.with(context).asBitmap()
                .load(url)
                .transform(CenterCrop(), RoundedCorners(4))
                .placeholder(R.mipmap.img_default)
                .error(R.mipmap.img_error)
                .into(ivPic)
            ivPic.clickImageViewer(url)

            // Overwrites whatever a recycled view held, so each row shows its own item's
            // receiptQuantity.
            etNum.setText(receiptQuantity.toString())

            // Forces these three views visible whatever the layout's defaults are.
            t3.visible()
            etNum.visible()
            tvWaitQuantity.visible()
        }
    }
}
