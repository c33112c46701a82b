/*
 * Holds packing options for a task as observable toggles seeded from a settings object stored in
 * MMKV under one key, and saves that object again whenever a toggle changes. Two methods send the
 * custom-box-number and batch-packing choices to the server for the current task. On success they
 * ask the linked product list view model to reload, and on failure they set the toggle back and
 * toast the error. setProductListViewModel must run before either request, since it supplies both
 * the product list and the task.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.erpwms.app.ext.ObservableData
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.getApiService
import com.jalsania.erpwms.app.util.MmkvHelper
import com.jalsania.erpwms.data.model.bean.PackingSettingModel
import com.jalsania.erpwms.data.model.bean.TaskModel

class PackingSettingViewModel : BaseViewModel() {
    private lateinit var productListViewModel: PackingProductListViewModel
    fun setProductListViewModel(productListViewModel: PackingProductListViewModel) {
        this.productListViewModel = productListViewModel
        // Throws if the product list view model has no task set yet, so this must be called once
        // that task is loaded.
        this.task = productListViewModel.task.get()!!
    }

    lateinit var task: TaskModel

    /**
     * Read once when the view model is built; a missing stored object falls back to a default
     * instance.
     */
    val packingSetting = MmkvHelper.getInstance()
        .getObject("PackingSettingModel", PackingSettingModel::class.java)
        ?: PackingSettingModel()

    val isPoints = ObservableData(packingSetting.isPoints)
    val enableRepairBoxSize = ObservableData(packingSetting.enableRepairBoxSize)
    val enableRepairBoxWeight = ObservableData(packingSetting.enableRepairBoxWeight)
    val enableCustomBoxNumber = ObservableData(packingSetting.enableCustomBoxNumber)
    val enableBatchPacking = ObservableData(packingSetting.enableBatchPacking)
    val showScanProduct = ObservableData(packingSetting.showScanProduct)

    init {
        // Every toggle change is written back to the persisted settings
        isPoints.observeForever {
            // The whole object is rewritten on each change, so all six flags are saved together
            // under the same key.
            packingSetting.isPoints = it
            MmkvHelper.getInstance().putObject("PackingSettingModel", packingSetting)
        }
        enableRepairBoxSize.observeForever {
            packingSetting.enableRepairBoxSize = it
            MmkvHelper.getInstance().putObject("PackingSettingModel", packingSetting)
        }
        enableRepairBoxWeight.observeForever {
            packingSetting.enableRepairBoxWeight = it
            MmkvHelper.getInstance().putObject("PackingSettingModel", packingSetting)
        }
        enableCustomBoxNumber.observeForever {
            packingSetting.enableCustomBoxNumber = it
            MmkvHelper.getInstance().putObject("PackingSettingModel", packingSetting)
        }
        enableBatchPacking.observeForever {
            packingSetting.enableBatchPacking = it
            MmkvHelper.getInstance().putObject("PackingSettingModel", packingSetting)
        }
        showScanProduct.observeForever {
            packingSetting.showScanProduct = it
            MmkvHelper.getInstance().putObject("PackingSettingModel", packingSetting)
        }
    }

    fun setIsCustomId(enable: Boolean) {
        sendHttpRequest(
            {
                // The flag is sent as 1 when enabled and 0 when disabled.
                val map = mapOf(
                    "pt_id" to task.id,
                    "is_custom_id" to if (enable) 1 else 0
                )
                getApiService().setIsCustomId(map)
            },
            {
                // Reloads the product list so it reflects the server-side change.
                productListViewModel.getProductList()
            },
            {
                // Sets the toggle back to the value it held before the failed request.
                enableCustomBoxNumber.set(!enable)
                it.errorMsg.toast()
            }, true

        )
    }

    fun setIsBatchPacking(enable: Boolean) {
        sendHttpRequest(
            {
                // The mapping is inverted: enable=true sends 2, enable=false sends 1.
                val map = mapOf(
                    "pt_id" to task.id,
                    "edit_box_type" to if (!enable) 1 else 2
                )
                getApiService().setEditBoxType(map)
            },
            {
                productListViewModel.getProductList()
            },
            {
                enableBatchPacking.set(!enable)
                it.errorMsg.toast()
            }, true
        )
    }


}
