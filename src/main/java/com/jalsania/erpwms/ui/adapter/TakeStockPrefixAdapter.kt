/*
 * Binds each inventory-check detail item to a row. It builds a fresh ProductItemOb with sku,
 * fnsku, image URL and store name, and hands it to the layout's info variable. It then sets the
 * bin code, counted quantity, count-state icon and product name directly on the views. Tapping the
 * product card opens the image viewer.
 */
package com.jalsania.erpwms.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.jalsania.common.ext.util.clickNoRepeat
import com.jalsania.common.ext.util.setDefVal
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.showImageViewer
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.data.model.bean.InventoryCheckDetail
import com.jalsania.erpwms.data.model.bean.ProductItemOb
import com.jalsania.erpwms.databinding.ItemTakePrefixLayoutBinding

//盘点
class TakeStockPrefixAdapter : BaseQuickAdapter<InventoryCheckDetail.Item, BaseDataBindingHolder<ItemTakePrefixLayoutBinding>>(R.layout.item_take_prefix_layout) {
    override fun convert(holder: BaseDataBindingHolder<ItemTakePrefixLayoutBinding>, item: InventoryCheckDetail.Item) {
        val ob = ProductItemOb()
        ob.sku.set(item.sku.setDefVal())
        ob.fnsku.set(item.fnsku.setDefVal())
        ob.imageUrl.set(item.picUrl)
        ob.storeName.set(item.sellerName + " " + item.countryName)
        val mBinding = holder.dataBinding
        mBinding?.let {
            it.info = ob
            it.tvWh.text = item.whbCode.setDefVal()
            // This text is provisional; the branch below replaces it with "-" when actualInventory
            // is null or empty.
            it.tvLockSize.text = item.actualInventory.toString().setDefVal()
            //盘点状态
            if (!item.actualInventory.isNullOrEmpty()) {
                // Any non-empty actualInventory marks the item as counted and shows the state
                // icon.
                it.ivTakeState.visible()
            } else {
                it.ivTakeState.gone()
                it.tvLockSize.text = "-"
            }
            //品名
            it.tvProductName.text = item.productName.toString()
            // The tap is set on the card c1, but the viewer opens from the ivProduct image view
            // with the item's picUrl.
            it.icProduct.c1.clickNoRepeat { _ ->
                it.icProduct.ivProduct.showImageViewer(item.picUrl)
            }
        }
        mBinding?.executePendingBindings()
    }


}
