/*
 * Shows a list of product records from the warehouse adjustment screen in a popup, and uses the
 * type to pick which of the owning fragment's three list adapters fills the one RecyclerView.
 * onCreate binds the inflated layout and hides both header blocks, then shows at most one header,
 * filled from the first record. The adapters belong to the fragment, so setList here replaces
 * whatever data those adapters held there.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import android.content.Context
import android.view.View
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.databinding.WindowProductScanResultBinding
import com.jalsania.erpwms.ktx.getString
import com.lxj.xpopup.core.BasePopupView

/**
 * 查看多个sku/fnsku弹窗
 * @param type 弹框类型 1所有商品  2SKU（多个fnsku） 3FNSKU（多个sku）
 */
class ProductListPopup(private val type:Int, private val fragment: WarehouseAdjustFragment, private val dataList:List<Map<String,Any>>, context: Context) : BasePopupView(context) {


    override fun getInnerLayoutId(): Int {
        return R.layout.window_product_scan_result
    }

    override fun onCreate() {
        super.onCreate()
        // this[0] is the popup's first child, the inflated inner layout; bind returns null if that
        // view did not come from a data-binding layout, and !! then throws.
        val mBinding: WindowProductScanResultBinding = DataBindingUtil.bind(this[0])!!
        //返回
        mBinding.toolbar.clickBackCall { dismiss() }
        //隐藏sku和fnsku
        mBinding.layoutSku.visibility = View.GONE
        mBinding.layoutFnsku.visibility = View.GONE
        // Types 2 and 3 read their header from dataList[0], so they need at least one record; the
        // header shows only the first record's sku or fnsku and image.
        when(type){
            1 -> {
                mBinding.rvProduct.adapter = fragment.mAllProductListAdapter
                fragment.mAllProductListAdapter.setList(dataList)
            }
            2 -> {
                mBinding.layoutSku.visibility = View.VISIBLE
                //加载图片
                Glide.with(fragment).load(dataList[0].getString("pic_url")).error(R.mipmap.img_error).into(mBinding.ivProduct)
                mBinding.ivProduct.clickImageViewer(dataList[0].getString("pic_url"))
                mBinding.descProductName.text = dataList[0].getString("product_name")
                // The second argument "-" is passed to getString for when the key yields no value.
                mBinding.descSkuName.text =dataList[0].getString("sku","-")
                mBinding.rvProduct.adapter = fragment.mFnskuProductListAdapter
                fragment.mFnskuProductListAdapter.setList(dataList)
            }
            3 -> {
                mBinding.layoutFnsku.visibility = View.VISIBLE
                mBinding.descFnskuName.text =dataList[0].getString("fnsku","-")
                mBinding.rvProduct.adapter = fragment.mSkuProductListAdapter
                fragment.mSkuProductListAdapter.setList(dataList)

            }
            else -> {
                // Any type other than 1, 2 or 3 behaves like type 1.
                mBinding.rvProduct.adapter = fragment.mAllProductListAdapter
                fragment.mAllProductListAdapter.setList(dataList)
            }
        }

    }




}
