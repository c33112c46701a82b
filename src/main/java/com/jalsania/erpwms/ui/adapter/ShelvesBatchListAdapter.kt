/*
 * Binds each ShelvesProductItem into a row with a quantity input limited to 0 through the item's
 * wait number, along with product text, suggested positions and a rounded thumbnail. Typing in the
 * input writes the value back into the item's receiptQuantity and reports it through
 * onQuantityChanged. Deleting a row removes it from data first and then reports the position it
 * had. setAutoShelfFill rewrites every item's receiptQuantity and sends a payload refresh, which
 * goes to fillQuantity instead of a full rebind. Subclasses change the upper limit by overriding
 * getItemWaitNum.
 */
package com.jalsania.erpwms.ui.adapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.data.model.bean.ShelvesProductItem
import com.jalsania.erpwms.databinding.ItemShelvesProductLayoutBinding

open class ShelvesBatchListAdapter :
    BaseQuickAdapter<ShelvesProductItem, BaseDataBindingHolder<ItemShelvesProductLayoutBinding>>(R.layout.item_shelves_product_layout) {

    /**
     * Read on each full bind and in fillQuantity. Changing it does not rebind anything itself, so
     * only rows bound or refreshed later see the new value.
     */
    private var inputEnable: Boolean = true
    /**
     * Used by fillQuantity: when true, only zero quantities are filled with the wait number; when
     * false, every quantity is reset to 0.
     */
    private var autoFillEnable: Boolean = false

    fun setOnQuantityChangedListener(listener: (position: Int, newQuantity: Int) -> Unit) {
        onQuantityChanged = listener
    }

    fun setOnItemDeletedListener(listener: (position: Int) -> Unit) {
        onItemDeleted = listener
    }

    /**
     * Both listeners stay null until set, and each call uses a safe call, so an unset listener is
     * simply skipped.
     */
    private var onQuantityChanged: ((position: Int, newQuantity: Int) -> Unit)? = null
    private var onItemDeleted: ((position: Int) -> Unit)? = null

    fun setInputEnable(inputEnable: Boolean) {
        this.inputEnable = inputEnable
    }

    fun setAutoFillEnable(autoFillEnable: Boolean) {
        this.autoFillEnable = autoFillEnable
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemShelvesProductLayoutBinding>,
        item: ShelvesProductItem,
    ) {
        val mBinding = holder.dataBinding ?: return
        val context = mBinding.root.context
        mBinding.tvProductName.text = item.productName.setDefVal()
        mBinding.etInputQuantity.setInputEnable(inputEnable)
        // For example, a productShelfNum of 12 gives a range of 0..12, and the wait label shows
        // 12.
        val waitNum = getItemWaitNum(item)
        mBinding.etInputQuantity.setQuantityRange(0, waitNum)
        mBinding.etInputQuantity.setErrorHint(rangeHint = StringUtils.getStr(R.string.wms_shelves_num_tip))
        mBinding.tvSku.text = item.sku.setDefVal()
        mBinding.tvFnsku.text = item.fnsku.setDefVal()
        mBinding.tvStore.text =
            "${item.sellerName.setDefVal()} ${item.countryName.setDefVal()}".trim()
        mBinding.etInputQuantity.setQuantity(item.receiptQuantity)
        // The position is read when the change happens, not when the row is bound. It stays
        // correct after rows above are removed, and the range check drops a holder that no longer
        // has a valid position.
        mBinding.etInputQuantity.setOnQuantityChangedListener { newQuantity ->
            val pos = holder.bindingAdapterPosition
            // 边界检查：确保位置有效且数据集不为空
            if (pos >= 0 && pos < data.size) {
                // 更新数据源
                this.getItem(pos).receiptQuantity = newQuantity
                // 回调通知数量变化
                onQuantityChanged?.invoke(pos, newQuantity)
            }
        }
        mBinding.tvWaitQuantity.text = waitNum.toString()
        // Positions A (num 3) and B (num null) give "A(3); B". An empty list joins to "", which
        // falls back to the wms_def string below.
        val loc = item.suggestPositions.joinToString(separator = "; ") {
            val name = it.whbCodeGood.setDefVal()
            val count = it.num ?: 0
            if (count > 0) {
                "$name($count)"
            } else {
                name
            }
        }
        mBinding.tvSuggestPosition.text =
            loc.ifEmpty { context.getString(R.string.wms_def) }

        Glide.with(mBinding.root.context).load(item.picUrl)
            .transform(FitCenter(), RoundedCorners(4)).placeholder(R.mipmap.img_default)
            .error(R.mipmap.img_error).into(mBinding.ivPic)
        mBinding.ivPic.clickImageViewer(item.picUrl)
        // removeAt runs before the callback, so the listener sees data without the item but gets
        // the index the item had before it was removed.
        mBinding.ivMore.setOnDeleteCall {
            val pos = holder.bindingAdapterPosition
            if (pos >= 0 && pos < data.size) {
                removeAt(pos)
                onItemDeleted?.invoke(pos)
            }
        }
        mBinding.executePendingBindings()
    }

    /**
     * Any non-empty payload, such as the true sent by setAutoShelfFill, refreshes only the
     * quantity. An empty payload list does a full convert.
     */
    override fun convert(
        holder: BaseDataBindingHolder<ItemShelvesProductLayoutBinding>,
        item: ShelvesProductItem,
        payloads: List<Any>,
    ) {
        if (payloads.isNotEmpty()) {
            fillQuantity(holder, item)
        } else {
            convert(holder, item)
        }
    }

    /**
     * Does nothing when input is disabled. With auto-fill on and a wait number of 5, a quantity of
     * 0 becomes 5 while a quantity of 3 stays 3. With auto-fill off, the quantity becomes 0. The
     * result is pushed into the input and reported with the holder's current position.
     */
    private fun fillQuantity(
        holder: BaseDataBindingHolder<ItemShelvesProductLayoutBinding>,
        item: ShelvesProductItem,
    ) {
        if (inputEnable) {
            val mBinding = holder.dataBinding ?: return
            val position = holder.bindingAdapterPosition
            val waitNum = getItemWaitNum(item)
            if (autoFillEnable) {
                if (item.receiptQuantity == 0) {
                    item.receiptQuantity = waitNum
                }
            } else {
                item.receiptQuantity = 0
            }
            mBinding.etInputQuantity.setQuantity(item.receiptQuantity)
            onQuantityChanged?.invoke(position, item.receiptQuantity)
        }
    }

    /**
     * Overwrites every quantity directly: the wait number when auto is true, 0 otherwise. It then
     * notifies with a payload, so each row goes through fillQuantity, which keeps these non-zero
     * values.
     */
    fun setAutoShelfFill(auto: Boolean) {
        autoFillEnable = auto
        //根据条件计算数量
        this.data.forEach { item ->
            item.receiptQuantity = if (auto) getItemWaitNum(item) else 0
        }
        notifyItemRangeChanged(0, itemCount, true)
    }

    /**
     * The returned value sets the input's upper limit, the displayed wait count and the auto-fill
     * value, so an override changes all three together.
     */
    open fun getItemWaitNum(item: ShelvesProductItem): Int {
        return item.productShelfNum.toInt()
    }
}
