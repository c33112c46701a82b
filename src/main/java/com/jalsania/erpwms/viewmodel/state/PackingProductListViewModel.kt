/*
 * Holds the state of the packing screen for one task. getProductList fetches the task, its SKUs
 * and its boxes. The SKUs are grouped by shipment number into showProductList, filtered or not by
 * onlyShowUnPacked. Each comma-joined box number is split into separate BoxModel copies in
 * boxList. checkSubmitPacking gates submit, which saves the packing and then refreshes the task
 * list, so setTaskListViewModel must be called before a save can succeed.
 */
package com.jalsania.erpwms.viewmodel.state

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.content.AppContent
import com.jalsania.erpwms.app.ext.ObservableData
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.BoxModel
import com.jalsania.erpwms.data.model.bean.ProductModel
import com.jalsania.erpwms.data.model.bean.TaskModel
import com.jalsania.erpwms.ktx.toIntEtx
import com.jalsania.erpwms.ui.fragment.packing_manage.SubmitStaDialogFragment

class PackingProductListViewModel : BaseViewModel() {

    /** Whether the box-detail page asks for the packing remark, and the remark typed there. */
    val getRemark = ObservableData(false)
    val remark = ObservableData("")

    /**
     * lateinit: reading it before setTaskListViewModel throws
     * UninitializedPropertyAccessException, which happens in the submitPacking success callback.
     */
    private lateinit var taskListViewModel: PackingTaskListViewModel

    /**
     * Its number is the sn_value sent by both requests; each successful getProductList replaces it
     * with the server's task_info.
     */
    val task = ObservableData(TaskModel())

    // 是否只显示未装箱的
    val onlyShowUnPacked = ObservableData(false)

    // 用于显示的Sku列表
    val showProductList = ObservableData<List<ProductModel>>(listOf())

    // sku列表
    val productList = mutableListOf<ProductModel>()

    // 未装箱数量的sku列表
    val unPackedProductList = mutableListOf<ProductModel>()

    /**
     * One entry per single box number, after getProductList expands comma-joined numbers.
     */
    val boxList = ObservableData<List<BoxModel>>(arrayListOf())

    init {
        // 根据是否只显示未装箱切换显示的列表
        onlyShowUnPacked.observeForever {
            // The chosen source list is regrouped in place by getShipmentProductList, and that
            // same mutable list instance becomes the shown value.
            if (it) {
                showProductList.set(getShipmentProductList(unPackedProductList))
            } else {
                showProductList.set(getShipmentProductList(productList))
            }
        }
    }

    fun setTaskListViewModel(taskListViewModel: PackingTaskListViewModel) {
        this.taskListViewModel = taskListViewModel
    }

    /**
     * Regroups the given list so items sharing a shipmentNumber are adjacent, with groups in order
     * of first appearance because mutableMapOf keeps insertion order. It then rewrites the
     * argument in place and returns it. Example: [A1, B1, A2] becomes [A1, A2, B1].
     */
    fun getShipmentProductList(productList: MutableList<ProductModel>): List<ProductModel> {

        val map = mutableMapOf<String?, MutableList<ProductModel>>()

        productList.forEach {
            val list: MutableList<ProductModel>

            if (map.containsKey(it.shipmentNumber)) {
                list = map[it.shipmentNumber]!!
                list.add(it)

            } else {
                list = arrayListOf()
                list.add(it)
            }

            map[it.shipmentNumber] = list
        }

        // Counts runs of equal shipment numbers in the productList field, not in the argument, so
        // [A, B, A] counts 3 even though there are two groups.
        var lastNumber: String? = null
        var showShipmentNumberCount = 0
        //计算展示的出货号总个数
        this@PackingProductListViewModel.productList.forEach { model ->
            if (lastNumber != model.shipmentNumber) {
                lastNumber = model.shipmentNumber
                showShipmentNumberCount++
            }
        }

        // The argument is cleared only after the map holds every item, so nothing is lost.
        productList.clear()
        map.forEach {
            // Only the head of each group is flagged, and it is true only when more than one run
            // exists; other items keep whatever isShipment they already had.
            it.value[0].isShipment = showShipmentNumberCount > 1
            productList.addAll(it.value)
        }

        return productList
    }

    /**
     * 调整箱子后重新拉取装箱sku列表与箱子列表
     */
    fun reLoadPackingProductList() {
        getProductList()
    }

    /**
     * 获取装箱sku列表
     */
    fun getProductList() {
        // Sends the cached warehouse code and the current task number; the success callback reads
        // task_info, product_items and box_list from the response map.
        sendHttpRequest({
            apiService.getProductInfos(
                mapOf(
                    "wid" to CacheUtil.getWhCodeCache(),
                    "sn_value" to task.get().number
                )
            )
        }, {
            val taskGson = GsonBuilder().serializeNulls().create()
            // Serializing the untyped map value back to JSON and parsing it again turns it into a
            // typed TaskModel.
            task.set(taskGson.fromJson(taskGson.toJson(it["task_info"]), object : TypeToken<TaskModel>() {}.type))

            val productGson = GsonBuilder().serializeNulls().create()
            val products: List<ProductModel> =
                productGson.fromJson(productGson.toJson(it["product_items"]), object : TypeToken<List<ProductModel>>() {}.type)
            productList.clear()
            productList.addAll(products)

            unPackedProductList.clear()
            // Keeps only SKUs that still have a positive unPackedCount.
            unPackedProductList.addAll(products.filter { product -> product.unPackedCount > 0 })

            // Re-signals onlyShowUnPacked with its current value; the init observer is what
            // rebuilds showProductList from the refreshed lists.
            onlyShowUnPacked.notify2()

            val boxGson = GsonBuilder().serializeNulls().create()
            val boxArray: List<BoxModel> =
                boxGson.fromJson(boxGson.toJson(it["box_list"]), object : TypeToken<List<BoxModel>>() {}.type)
            val newBoxList = mutableListOf<BoxModel>()
            boxArray.forEach { boxModel ->
                if (boxModel.length.isNotEmpty() && boxModel.length.toDouble() == 0.0) {
                    boxModel.length = ""
                }
                if (boxModel.width.isNotEmpty() && boxModel.width.toDouble() == 0.0) {
                    boxModel.width = ""
                }
                if (boxModel.height.isNotEmpty() && boxModel.height.toDouble() == 0.0) {
                    boxModel.height = ""
                }
                if (boxModel.weight.isNotEmpty() && boxModel.weight.toDouble() == 0.0) {
                    boxModel.weight = ""
                }

                // 累计箱内sku的装箱数量
                boxModel.productList.forEach { product ->
                    boxModel.packedCount = boxModel.packedCount + product.boxPackedCount
                }

                // 判断后台返回的number 是否是串号，是：将其展开
                if (boxModel.number.contains(",")) {
                    // For "5,6,7", batchCount becomes 3 and batchStartNumber is converted from
                    // "5", before the per-number copies are made.
                    var numberList = boxModel.number.split(",")
                    if (numberList.isNotEmpty()) {
                        boxModel.batchCount = numberList.size
                        boxModel.batchStartNumber = numberList[0].toIntEtx()
                    }

                    var list = boxModel.number.split(",")
                    list.forEach { number ->
                        var model = GsonUtils.fromJson<BoxModel>(GsonUtils.toJson(boxModel), BoxModel::class.java)
                        model.number = number
                        newBoxList.add(model)
                    }
                } else {
                    // A plain number marks a single box, with -1 meaning there is no batch start.
                    boxModel.batchCount = 1
                    boxModel.batchStartNumber = -1
                    var model = GsonUtils.fromJson<BoxModel>(GsonUtils.toJson(boxModel), BoxModel::class.java)
                    model.number = boxModel.number
                    newBoxList.add(model)
                }
            }
            boxList.set(newBoxList)

        }, {
            it.errorMsg.toast()
        }, true)
    }

    /**
     * 检测是否可以点击提交装箱，检测异常的提示
     */
    fun checkSubmitPacking(error: (String, String) -> Unit, success: () -> Unit) {

        // Branches are checked in order and the first match wins. A zero packingCount only toasts,
        // and calls neither error nor success.
        when {
            task.get().packingCount == 0 -> {
                // 装箱数量为0，不能提交
                StringUtils.getStr(this@PackingProductListViewModel, R.string.tip_packed_count_zero).toast()
            }
            // Example for type 1 with the out-packing setting on: sendCount 10 with packingCount
            // 12 hits this branch, while sendCount 12 with packingCount 10 falls through to the
            // mismatch branch below.
            task.get().relateNumberType == 1 && AppContent.getOutPacking() && task.get().sendCount < task.get().packingCount -> {
                // app设置了 不能超出出货数量进行装箱
                error(
                    StringUtils.getStr(this@PackingProductListViewModel, R.string.packing_info),
                    StringUtils.getStr(this@PackingProductListViewModel, R.string.dialog_send_count_out_packing_count)
                )
            }
            (task.get().relateNumberType == 1 || task.get().relateNumberType == 2) && task.get().sendCount != task.get().packingCount -> {
                // 出货数量和装箱数量不一致
                error(
                    StringUtils.getStr(this@PackingProductListViewModel, R.string.packing_info),
                    StringUtils.getStr(this@PackingProductListViewModel, R.string.dialog_send_count_not_equals_packing_count)
                )
            }
            (task.get().relateNumberType == 1 || task.get().relateNumberType == 2 || task.get().relateNumberType == 3) -> {
                // Every box needs a nonzero width, height, length and weight. Boxes blanked to ""
                // by getProductList fail here. The first failing box reports the error and
                // returns, and an empty boxList goes straight to success.
                for (box in boxList.get()) {
                    if (box.width.isEmpty() || box.width.toDouble() == 0.0 || box.height.isEmpty() || box.height.toDouble() == 0.0 || box.length.isEmpty() || box.length.toDouble() == 0.0 || box.weight.isEmpty() || box.weight.toDouble() == 0.0) {
                        // 箱子规格不完善
                        error(
                            StringUtils.getStr(this@PackingProductListViewModel, R.string.box_specification_info),
                            StringUtils.getStr(
                                this@PackingProductListViewModel,
                                R.string.dialog_part_box_not_repair_size_or_weight
                            )
                        )
                        return
                    }
                }

                success()
            }
            else -> {
                // Other relateNumberType values skip all count and box checks.
                success()
            }
        }
    }

    /**
     * 点击提交装箱按钮，类型为3时先弹框确认
     */
    fun submit(fm: Fragment) {
        // Type 3 saves only after the confirmation dialog calls back; the other types save at
        // once.
        if (task.get().relateNumberType == 3) {
            SubmitStaDialogFragment(
                task.get().number
            ) {
                submitPacking()

            }.show(fm.childFragmentManager, "SubmitStaDialogFragment")

        } else {
            submitPacking()
        }
    }

    /**
     * 提交装箱
     */
    fun submitPacking() {
        sendHttpRequest({
            apiService.saveBox(
                mapOf(
                    "wid" to CacheUtil.getWhCodeCache(),
                    "sn_value" to task.get().number,
                    "flag" to 1
                )
            )
        }, {
            // On success, page 1 of the task list is reloaded through the injected
            // PackingTaskListViewModel.
            submitPacking.set(true)
            taskListViewModel.getTaskList(1)
        }, {
            submitPacking.set(false)
            it.errorMsg.toast()
        }, true)
    }

    /**
     * The property shares its name with the submitPacking function; Kotlin resolves the two
     * separately, and the property is set when the object is constructed.
     */
    val submitPacking = ObservableData(false)
}
