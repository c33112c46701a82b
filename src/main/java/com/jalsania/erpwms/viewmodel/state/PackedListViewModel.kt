/*
 * Backs a packed-box list screen for one task: the box list mirrors the product-list view model's
 * box list, the user ticks boxes or opens one, and removal calls the server and then refreshes the
 * packing, task-list and product-list view models. The task is read in setProductListViewModel, so
 * that setter must run before setCurrentBox or any removal, and the other two setters must run
 * before a removal succeeds. Tick state lives on each BoxModel's checked flag and in
 * checkedBoxList, which check and checkAll keep in step.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.erpwms.app.ext.ObservableData
import com.jalsania.erpwms.app.ext.add
import com.jalsania.erpwms.app.ext.clear
import com.jalsania.erpwms.app.ext.remove
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.BoxModel
import com.jalsania.erpwms.data.model.bean.ProductModel
import com.jalsania.erpwms.data.model.bean.TaskModel

class PackedListViewModel : BaseViewModel() {

    /** Remarks shown above the current box's products; the section is hidden while empty. */
    val remarkList = ObservableData<List<String>>(emptyList())
    private lateinit var packingViewModel: PackingViewModel
    private lateinit var productListViewModel: PackingProductListViewModel
    private lateinit var taskListViewModel: PackingTaskListViewModel

    val boxList = ObservableData<List<BoxModel>>(ArrayList())
    val currentBox = ObservableData(BoxModel())

    val currentBoxProductList = ObservableData(listOf<ProductModel>())
    /**
     * Boxes the user has ticked; a removeAll sends exactly these, in this order.
     */
    val checkedBoxList = ObservableData<MutableList<BoxModel>>(ArrayList())
    private lateinit var task: TaskModel

    val removeCurrentBox = ObservableData(false)

    fun setPackingViewModel(packingViewModel: PackingViewModel) {
        this.packingViewModel = packingViewModel
    }

    fun setProductListViewModel(productListViewModel: PackingProductListViewModel) {
        this.productListViewModel = productListViewModel
        task = productListViewModel.task.get()
        // On every new box list, all checked flags are cleared and checkedBoxList is emptied, so a
        // selection never carries over into a reloaded list.
        productListViewModel.boxList.observeForever {
            for (item in it) {
                item.checked = false
            }
            boxList.set(it)
            checkedBoxList.set(ArrayList())
        }
    }

    fun setTaskListViewModel(taskListViewModel: PackingTaskListViewModel) {
        this.taskListViewModel = taskListViewModel
    }

    fun check(box: BoxModel) {
        box.checked = !box.checked
        if (box.checked) {
            checkedBoxList.add(box)
        } else {
            checkedBoxList.remove(box)
        }
    }

    fun checkAll() {
        // Ticks all unless every box is already ticked; with 3 boxes and 3 ticked, select is false
        // and all are unticked, while 2 of 3 ticked ticks all three.
        val select = checkedBoxList.get().size != boxList.get().size
        for (item in boxList.get()) {
            item.checked = select
        }
        // Sets the same list again so that observers are told about the flags changed in place.
        boxList.set(boxList.get())

        // When ticking all, the checked list holds its own copy of the boxes.
        if (select) checkedBoxList.set(ArrayList(boxList.get()))
        else checkedBoxList.set(ArrayList())
    }

    fun setCurrentBox(box: BoxModel) {
        currentBox.set(box)
        // The shown products are derived from the box's own product list through the product-list
        // view model.
        currentBoxProductList.set(productListViewModel.getShipmentProductList(box.productList as MutableList<ProductModel>))
    }

    /**
     * Posts the warehouse code, the task number and the comma-joined box ids and box numbers, and
     * runs block only on success; a failure just shows the server's message.
     */
    private fun removeBox(ids: String, numbers: String, block: () -> Unit) {
        sendHttpRequest(request = {
            val params = mapOf(
                "wid" to CacheUtil.getWhCodeCache(),
                "sn_value" to task.number,
                "boxs" to ids,
                "custom_box_ids" to numbers
            )
            apiService.moveBox(params)
        }, onSuccess = {
            block()
        }, onError = {
            toast(it.errorMsg)
        }, showLoading = true)
    }

    fun removeCurrentBox() {
        removeBox(currentBox.get().id, currentBox.get().number) {
            // Signals the screen that the open box is gone, then reloads the next box number, the
            // first page of tasks and the product list.
            removeCurrentBox.set(true)
            packingViewModel.getMaxBoxNumber()
            taskListViewModel.getTaskList(1)
            productListViewModel.getProductList()
        }
    }

    fun removeAll() {
        val box = StringBuilder()
        val number = StringBuilder()
        // Builds parallel comma-separated strings, so ids 5 and 7 with numbers A and B give "5,7"
        // and "A,B"; an empty selection sends two empty strings.
        checkedBoxList.get().forEachIndexed { index, item ->
            box.append(item.id)
            number.append(item.number)
            if (index != checkedBoxList.get().size - 1) {
                box.append(",")
                number.append(",")
            }
        }
        removeBox(box.toString(), number.toString()) {
            checkedBoxList.clear()
            packingViewModel.getMaxBoxNumber()
            taskListViewModel.getTaskList(1)
            productListViewModel.getProductList()
        }
    }
}
