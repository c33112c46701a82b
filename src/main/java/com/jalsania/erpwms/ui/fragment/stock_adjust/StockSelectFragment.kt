/*
 * Shows a pick list of either warehouses or products in one RecyclerView, chosen by the "type"
 * value read from LiveDataBus. The calling screen must publish "type" and the matching list on the
 * bus. Tapping a row writes that row's position back under "warehousePosition" or
 * "productPosition" and navigates up, so the caller reads the choice from the bus afterwards. Both
 * adapters are built lazily and attached only when their list arrives.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.nav
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.base.BaseWmsFragment
import com.jalsania.erpwms.app.event.LiveDataBus
import com.jalsania.erpwms.app.ext.clickImageViewer
import com.jalsania.erpwms.databinding.FragmentWarehouseSelectBinding
import com.jalsania.erpwms.databinding.ItemProductDetailBinding
import com.jalsania.erpwms.databinding.ItemWarehouseDetailBinding
import com.jalsania.erpwms.ktx.getInt
import com.jalsania.erpwms.ktx.getString
import com.jalsania.erpwms.ui.adapter.BaseAdapter
import androidx.databinding.ViewDataBinding

class StockSelectFragment : BaseWmsFragment<BaseViewModel, FragmentWarehouseSelectBinding>() {

    /**
     * 仓库数据
     */
    private val mWarehouseAdapter: BaseAdapter<Map<String, Any?>> by lazy {
        object : BaseAdapter<Map<String, Any?>>() {
            override fun getItem(data: Map<String, Any?>, position: Int): Item<ViewDataBinding> {
                return object : Item<ItemWarehouseDetailBinding>(R.layout.item_warehouse_detail) {
                    override fun onBind(binding: ItemWarehouseDetailBinding) {
                        // Types 5 and 6 show the warehouse code and a state badge for the type;
                        // every other type shows the type name and hides the badge, so each branch
                        // sets the badge visibility.
                        if (data.getInt("whb_type") == 5 || data.getInt("whb_type") == 6) {
                            binding.tvWarehouseName.text = data.getString("whb_code")
                            binding.stateWarehouse.visibility = View.VISIBLE
                            binding.stateWarehouse.setSate(data.getInt("whb_type"))
                        } else {
                            binding.tvWarehouseName.text = data.getString("whb_type_name")
                            binding.stateWarehouse.visibility = View.GONE
                        }
                        // Counts are shown as the raw strings from the map, with no formatting or
                        // defaults.
                        binding.descUnlockCount.text = data.getString("valid_num")
                        binding.descLockCount.text = data.getString("lock_num")
                        binding.descStockCount.text = data.getString("total")
                    }

                    override fun onClick(binding: ItemWarehouseDetailBinding) {
                        // The position is an index into the list given to setData, so the receiver
                        // must look it up in the same "warehouseList" it published.
                        LiveDataBus.setData("warehousePosition", position)
                        nav().navigateUp()
                    }
                } as Item<ViewDataBinding>
            }
        }
    }

    /**
     * 产品数据
     */
    private val mProductAdapter: BaseAdapter<Map<String, Any?>> by lazy {
        object : BaseAdapter<Map<String, Any?>>() {
            override fun getItem(data: Map<String, Any?>, position: Int): Item<ViewDataBinding> {
                return object : Item<ItemProductDetailBinding>(R.layout.item_product_detail) {
                    override fun onBind(binding: ItemProductDetailBinding) {
                        // Glide is tied to this fragment's lifecycle and shows img_error when the
                        // URL is missing or fails to load.
                        Glide.with(this@StockSelectFragment).load(data.getString("pic_url"))
                            .error(R.mipmap.img_error)
                            .into(binding.ivProduct)
                        binding.ivProduct.clickImageViewer(data.getString("pic_url"))
                        // "-" is passed as the fallback text for sku, fnsku and seller name.
                        binding.descSkuName.text = data.getString("sku", "-")
                        binding.descFnskuName.text = data.getString("fnsku", "-")
                        // Joins the seller and country with a space; the country has no fallback.
                        binding.descShopName.text = data.getString("seller_name", "-") + " " + data.getString("country_name")
                        binding.descStockCount.text = data.getString("total")
                        binding.descUnlockCount.text = data.getString("valid_num")
                    }

                    override fun onClick(binding: ItemProductDetailBinding) {
                        // As with warehouses, the index refers to the published "productList".
                        LiveDataBus.setData("productPosition", position)
                        nav().navigateUp()
                    }
                } as Item<ViewDataBinding>
            }
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_warehouse_select
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.toolbar.clickBackCall { nav().navigateUp() }
    }

    /**
     * Nothing is fetched here; all data arrives through the bus observers in createObserver.
     */
    override fun lazyLoadData() {}

    override fun createObserver() {
        // Any other type value leaves the title and adapter unchanged, and each emission of a
        // known type adds another list observer owned by this fragment.
        LiveDataBus.getData<String>("type").observe(this) { type ->
            if (type == "warehouse") {
                mDatabind.toolbar.title = getString(R.string.warehouse_select)
                LiveDataBus.getData<List<Map<String, Any?>>>("warehouseList").observe(this) {
                    // Both lists reuse rvWarehouse, so the adapter is swapped in when its data
                    // arrives.
                    mDatabind.rvWarehouse.adapter = mWarehouseAdapter
                    mWarehouseAdapter.setData(it)
                }
            } else if (type == "product") {
                mDatabind.toolbar.title = getString(R.string.product_select)
                LiveDataBus.getData<List<Map<String, Any?>>>("productList").observe(this) {
                    mDatabind.rvWarehouse.adapter = mProductAdapter
                    mProductAdapter.setData(it)
                }
            }
        }
    }
}
