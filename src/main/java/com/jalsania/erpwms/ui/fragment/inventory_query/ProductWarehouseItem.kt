/*
 * Binds one warehouse location row for a product: its name, the lock, unlock and total counts, and
 * an edit icon. The icon stays only when productTotalOb is 1, at least one permission flag is set
 * and the location is not 待检暂存. Tapping it copies the map into mCurrentEditData, records the shown
 * name as mCurrentWarehouseCode and opens the fragment's edit dialog.
 */
package com.jalsania.erpwms.ui.fragment.inventory_query

import android.view.View

import com.blankj.utilcode.util.LogUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.ext.gone
import com.jalsania.erpwms.app.ext.inVisible
import com.jalsania.erpwms.app.ext.visible
import com.jalsania.erpwms.databinding.ItemWarehouseBinding
import com.jalsania.erpwms.ktx.getInt
import com.jalsania.erpwms.ktx.getString
import com.jalsania.erpwms.ui.adapter.BaseAdapter

class ProductWarehouseItem(
    private val data: Map<String, Any>,
    private val fragment: InventoryQueryFragment
) : BaseAdapter.Item<ItemWarehouseBinding>(R.layout.item_warehouse) {
    override fun onBind(binding: ItemWarehouseBinding) {
        // Types 5 and 6 show the bin code with a type badge, and all other types show the
        // warehouse name with no badge.
        if (data.getInt("whb_type") == 5 || data.getInt("whb_type") == 6) {
            binding.tvWarehouseName.text = data.getString("whb_code")
            binding.stateWarehouse.visibility = View.VISIBLE
            binding.stateWarehouse.setSate(data.getInt("whb_type"))
        } else {
            binding.tvWarehouseName.text = data.getString("whb_name")
            binding.stateWarehouse.visibility = View.GONE
        }
        binding.tvUnlockCount.text = data.getString("valid_num")
        binding.tvLockCount.text = data.getString("lock_num")
        binding.tvTotal.text = data.getString("total")
        // The icon is made visible first because rows are recycled, and each check below can only
        // hide it.
        binding.ivEdit.visible()
        try {
            if (data.getString("whb_name") == "待检暂存") {
                binding.ivEdit.inVisible()
            }
        } catch (e: Exception) {

        }

        if (fragment.mViewModel.productTotalOb.get() != 1) {
            binding.ivEdit.gone()
        } else {
            LogUtils.e("productTotal", data.getInt("productTotal"))
        }

        if (!fragment.getBoolean(fragment.arguments, "enableShelves")
            && !fragment.getBoolean(fragment.arguments, "enableWarehouseTransfer")
            && !fragment.getBoolean(fragment.arguments, "enableInventoryAdjust")
        ) {
            binding.ivEdit.gone()
        }

        binding.ivEdit.setOnClickListener {
            data.forEach {
                fragment.mCurrentEditData[it.key] = it.value
            }
            // This reads the shown text, so it is whb_code for types 5 and 6 and whb_name
            // otherwise.
            fragment.mCurrentWarehouseCode = binding.tvWarehouseName.text.toString()
            fragment.showEditDialog(true)
        }
    }
}
