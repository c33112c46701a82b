/*
 * Runs a warehouse packing screen. Scanned codes are matched against the task's product list in
 * PackingProductListViewModel, and packed quantities are added to both that list and the current
 * box list before the box is saved or the whole task submitted through the API service.
 * setSettingViewModel has to run before setProductListViewModel, because the task observer writes
 * into settingViewModel. The box-spec and task-list view models must be set before saving,
 * resetting or submitting. Observers chain the value, focused and disabled states of box number,
 * box count, product code and quantity, so the user moves through the fields in order.
 */
package com.jalsania.erpwms.viewmodel.state

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.callback.databind.BooleanObservableField
import com.jalsania.common.callback.databind.StringObservableField
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.util.StringUtils
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.content.AppContent
import com.jalsania.erpwms.app.ext.ListIsEmpty
import com.jalsania.erpwms.app.ext.ListIsNotEmpty
import com.jalsania.erpwms.app.ext.ObservableData
import com.jalsania.erpwms.app.ext.add
import com.jalsania.erpwms.app.ext.clear
import com.jalsania.erpwms.app.ext.getInt
import com.jalsania.erpwms.app.ext.isEmpty
import com.jalsania.erpwms.app.ext.isNotEmpty
import com.jalsania.erpwms.app.ext.showToastOnly
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.toastOptError
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.network.getApiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.PackingSettingModel
import com.jalsania.erpwms.data.model.bean.ProductModel
import com.jalsania.erpwms.data.model.bean.TaskModel
import com.jalsania.erpwms.ktx.getInt
import com.jalsania.erpwms.ui.fragment.packing_manage.SubmitStaDialogFragment
import kotlinx.coroutines.Job

class PackingViewModel : BaseViewModel() {

    /**
     * Snapshot of settingViewModel.packingSetting, taken in setSettingViewModel. Nearly every
     * method reads it, so calling them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var setting: PackingSettingModel
    private lateinit var settingViewModel: PackingSettingViewModel
    private lateinit var productListViewModel: PackingProductListViewModel
    /**
     * Replaced on every emission of the product list view model's task. Box-number lookup,
     * scanning, saving and submitting all read it.
     */
    private lateinit var task: TaskModel
    private lateinit var boxSpecificationInfoViewModel: BoxSpecificationInfoViewModel
    private lateinit var taskListViewModel: PackingTaskListViewModel


    val boxNumber = ObservableData("")      //目标箱号

    val boxCount = ObservableData("")               //装箱数量

    /**
     * Next free box number, one above the server's max_box_number. It is copied into boxNumber
     * when custom box numbers are off.
     */
    var maxNumber: String = ""              //最大箱号

    val productCodeTest = ObservableData("")

    val productCode = ObservableData("")    //产品编号


    /**
     * Product lines matched by the last scan. queryProduct fills it, putInProduct reads index 0
     * and then empties it, so putInProduct depends on a successful queryProduct first.
     */
    private val queryProductList = mutableListOf<ProductModel>()


    /**
     * Quantity typed in points mode, read by putInProduct through getInt.
     */
    val inventoryCount = ObservableData("")

    //箱内产品
    val currentPackedProductList = ObservableData(mutableListOf<ProductModel>())

    /**
     * Raised after a save once the task's send count equals its packing count.
     */
    val packingFinish = ObservableData(false)

    /**
     * Becomes true after a box save succeeds. Its observer in init clears the box specification
     * fields on each change.
     */
    val savePacking = ObservableData(false)
    val submitPacking = ObservableData(false)

    /**
     * Product the last scan or put settled on, exposed to the view.
     */
    val queryProduct = ObservableData(ProductModel())


    var enableInput = BooleanObservableField(true)

    var unLockOb: MutableLiveData<String> = MutableLiveData("")
    var unLockObTemp: MutableLiveData<String> = MutableLiveData("")

    var transferNum: StringObservableField = StringObservableField()

    var enterCallback: MutableLiveData<Boolean> = MutableLiveData(true)

    var staJob: Job? = null
    var startTime: Long = 0
    /**
     * Five minutes in milliseconds: 5 × 60 × 1000 = 300000.
     */
    val TIME_OUT = 5 * 60 * 1000L


    /**
     * Focus cascade: focusing box number or box count clears and disables product code and
     * quantity, and focusing product code clears and disables quantity. Earlier fields therefore
     * always have to be finished before later ones open.
     */
    init {
        boxNumber.focused.observeForever {
            if (it) {
                productCode.set("")
                productCode.focused.set(false)
                productCode.disabled.set(true)

                inventoryCount.set("")
                inventoryCount.focused.set(false)
                inventoryCount.disabled.set(true)
            }
        }

        boxCount.focused.observeForever {
            if (it) {
                productCode.set("")
                productCode.focused.set(false)
                productCode.disabled.set(true)

                inventoryCount.set("")
                inventoryCount.focused.set(false)
                inventoryCount.disabled.set(true)
            }
        }

        productCode.focused.observeForever {
            if (it) {
                inventoryCount.set("")
                inventoryCount.focused.set(false)
                inventoryCount.disabled.set(true)
            }
        }

        // The isInitialized guard keeps a change that arrives before setBoxSpecificationViewModel
        // from throwing.
        savePacking.observeForever {
            if (::boxSpecificationInfoViewModel.isInitialized) {
                boxSpecificationInfoViewModel.boxName.set("")
                boxSpecificationInfoViewModel.boxLength.set("")
                boxSpecificationInfoViewModel.boxWidth.set("")
                boxSpecificationInfoViewModel.boxHeight.set("")
                boxSpecificationInfoViewModel.boxWeight.set("")
            }
        }
    }


    /**
     * 更新箱内产品与总产品
     */
    fun updateItem(index: Int, newItem: ProductModel, isMove: Boolean = true) {
        // Writes newItem's packedCount into the box entry at index, as a copy, and into the
        // matching product-list entry found by equality. An index of -1 skips the box entry. Only
        // the total list clamps negatives: -2 becomes 0 there but stays -2 in the box, where
        // updateData later drops it. Exceptions are printed and swallowed.
        try {
            if (index != -1) {
                currentPackedProductList.get()[index] =
                    currentPackedProductList.get()[index].copy(packedCount = newItem.packedCount)
            }
            val indexTotal= productListViewModel.productList.indexOf(newItem)
            if (indexTotal != -1) {
                productListViewModel.productList[indexTotal] =
                    productListViewModel.productList[indexTotal].copy(packedCount = if (newItem.packedCount < 0) 0 else newItem.packedCount)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 清空已经装箱的数量小于等于0的
     */
    fun updateData() {
        try {
            // Keeps only lines with a positive count and rewrites the same list instance in place,
            // so anything holding that list sees the change before notify2 redraws.
            val result = currentPackedProductList.get().filter {
                it.packedCount > 0
            } as MutableList
            currentPackedProductList.get().clear()
            currentPackedProductList.get().addAll(result)
            currentPackedProductList.notify2()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }




    /**
     * 恢复光标位置
     */
    fun resumeCursor() {
        // Re-emits the focus flag of the first field that already has focus, so the view asks for
        // focus again. Box number and box count are only considered when their setting is on, and
        // nothing happens when no field is focused.
        if (setting.enableCustomBoxNumber && boxNumber.focused.get()) {
            boxNumber.focused.notify2()
            return
        }

        if (setting.enableBatchPacking && boxCount.focused.get()) {
            boxCount.focused.notify2()
            return
        }

        if (productCode.focused.get()) {
            productCode.focused.notify2()
            return
        }

        if (inventoryCount.focused.get()) {
            inventoryCount.focused.notify2()
            return
        }
    }


    fun setSettingViewModel(settingViewModel: PackingSettingViewModel) {
        this.settingViewModel = settingViewModel
        setting = settingViewModel.packingSetting

        // Turning box-size entry off clears name, length, width and height. Weight has its own
        // switch below.
        settingViewModel.enableRepairBoxSize.observeForever {
            if (!it) {
                if (::boxSpecificationInfoViewModel.isInitialized) {
                    boxSpecificationInfoViewModel.boxName.set("")
                    boxSpecificationInfoViewModel.boxLength.set("")
                    boxSpecificationInfoViewModel.boxWidth.set("")
                    boxSpecificationInfoViewModel.boxHeight.set("")
                }
            }
        }

        settingViewModel.enableRepairBoxWeight.observeForever {
            if (!it) {
                if (::boxSpecificationInfoViewModel.isInitialized) {
                    boxSpecificationInfoViewModel.boxWeight.set("")
                }
            }
        }

        // Turning custom numbering on empties box number and focuses it. Turning it off without
        // batch mode fills in maxNumber, locks the field and jumps to product code. Either way
        // every box line's count is zeroed and the box emptied, so any toggle discards the box in
        // progress.
        settingViewModel.enableCustomBoxNumber.observeForever {
            if (it) {
                boxNumber.set("")
                boxNumber.focused.set(true)
            }

            if (!it) {
                if (!setting.enableBatchPacking) {
                    boxNumber.set(maxNumber)
                    boxNumber.disabled.set(true)

                    productCode.focused.set(true)
                }
            }

            currentPackedProductList.get().forEach {
                it.packedCount = 0
            }
            clear(currentPackedProductList)
        }

        // Mirrors the custom-number observer for batch mode: on focuses an empty box count, off
        // without custom numbering restores maxNumber. The box in progress is discarded the same
        // way.
        settingViewModel.enableBatchPacking.observeForever {
            if (it) {
                boxCount.set("")
                boxCount.focused.set(true)
            }

            if (!it) {
                if (!setting.enableCustomBoxNumber) {
                    boxNumber.set(maxNumber)
                    boxNumber.disabled.set(true)

                    productCode.focused.set(true)
                }

            }

            currentPackedProductList.get().forEach {
                it.packedCount = 0
            }
            clear(currentPackedProductList)

        }

        // Regroups box lines by shipmentNumber in order of first appearance and flags each group's
        // first line with isShipment. The list is rewritten in place without a further notify.
        // Example: A(s1), B(s2), C(s1) becomes A, C, B with A and B flagged. If every line shares
        // one shipment, the single flag is cleared again.
        currentPackedProductList.observeForever {
            if (it.isNotEmpty()) {
                val newList = mutableMapOf<String?, MutableList<ProductModel>>()

                it.forEach {
                    if (newList.containsKey(it.shipmentNumber)) {
                        newList[it.shipmentNumber]?.add(it)
                    } else {
                        newList[it.shipmentNumber] = mutableListOf(it)
                        newList[it.shipmentNumber]!![0].isShipment = true
                    }
                }
                // Clearing and refilling the same list keeps the observed instance unchanged.
                it.clear()
                for ((key, list) in newList) {
                    if (newList.size == 1 && list.isNotEmpty()) {
                        list[0].isShipment = false
                    }
                    it.addAll(list)
                }
            }
        }
    }


    /**
     * On each task emission the task is stored. After a save, packingFinish is raised once sent
     * and packed counts match. The numbering mode is then derived: boxType 1 with isCustomId 1
     * turns on custom numbers, and boxType 2 turns on batch mode. Setting these fires the setting
     * observers, which empty the current box.
     */
    fun setProductListViewModel(productListViewModel: PackingProductListViewModel) {
        this.productListViewModel = productListViewModel
        productListViewModel.task.observeForever {
            this.task = it

            if (savePacking.get()) {
                if (it.sendCount == it.packingCount) {
                    packingFinish.set(true)
                }
            }

            settingViewModel.enableCustomBoxNumber.set(task.boxType == 1 && task.isCustomId == 1)
            settingViewModel.enableBatchPacking.set(task.boxType == 2 && true)

        }


    }


    fun setBoxSpecificationViewModel(boxSpecificationInfoViewModel: BoxSpecificationInfoViewModel) {
        this.boxSpecificationInfoViewModel = boxSpecificationInfoViewModel
    }


    fun setTaskListViewModel(taskListViewModel: PackingTaskListViewModel) {
        this.taskListViewModel = taskListViewModel
    }





    /**
     * Called with the new points-mode flag. Switching it off clears code and quantity, and if
     * quantity had focus, locks it and returns focus to product code.
     */
    fun setPoints(it: Boolean) {
        if (!it) {
            productCode.set("")
            inventoryCount.set("")

            if (inventoryCount.focused.get()) {
                inventoryCount.disabled.set(true)
                productCode.focused.set(true)
            }
        }
    }



    /**
     * 调整箱子后重新加载装箱页数据：箱号可能已变化，重新取下一个箱号。
     */
    fun reLoadPackingList() {
        getMaxBoxNumber()
    }

    /**
     * Sends the cached warehouse code and task number. On success a server maximum of 7 gives
     * maxNumber "8", which goes into boxNumber only when custom numbering is off. Failures are
     * ignored by the empty error callback.
     */
    fun getMaxBoxNumber() {
        sendHttpRequest({
            val params = mapOf(
                "wid" to CacheUtil.getWhCodeCache(),
                "sn_value" to task.number
            )
            return@sendHttpRequest getApiService().getMaxBoxNumber(params)
        }, {
            maxNumber = (it.getInt("max_box_number") + 1).toString()
            if (!setting.enableCustomBoxNumber) {
                boxNumber.set(maxNumber)
            }
        }, { }, true)
    }




    /**
     * Rejects a typed box number already used by a saved box in productListViewModel.boxList by
     * clearing it. Otherwise it locks the number and moves focus to product code.
     */
    fun checkBoxNumber() {
        for (item in productListViewModel.boxList.get()) {
            if (item.number == boxNumber.get()) {
                toast(StringUtils.getStr(this, R.string.box_number_exist))
                boxNumber.set("")
                return
            }
        }
        boxNumber.disabled.set(true)
        productCode.focused.set(true)
    }






    /**
     * Scans the whole task product list, case-insensitively, for lines whose sku, fnsku or
     * skuIdentifier equals the code. Several lines can match when the same product appears under
     * different stores or shipments. A failed check toasts, clears the code and runs call. Any
     * exception also runs call and toasts its message.
     */
    fun queryProduct(call: () -> Unit = {}) {

        try {
            queryProductList.clear()
            productListViewModel.productList.forEach {
                if (productCode.get().equals(it.sku, true)
                    || productCode.get().equals(it.fnsku, true)
                    || productCode.get().equals(it.skuIdentifier, true)
                ) {
                    queryProductList.add(it)
                }
            }

            if (queryProductList.isEmpty()) {
                //没有数据
                val result = String.format(
                    StringUtils.getStr(this, R.string.product_no_exist),
                    productCode.get()
                )
                toastScanError(result)
                productCode.set("")
                call()
                return
            }

            // Shows the first match even when the checks below reject it.
            queryProduct.set(queryProductList[0])

            // Only lines with units left to pack stay as candidates. Without out-packing, an empty
            // result rejects the scan, with a different message in points mode.
            val nextQuery = mutableListOf<ProductModel>()
            queryProductList.forEach {
                if (it.packedCount < it.unPackedCount) {
                    nextQuery.add(it)
                }
            }
            if (setting.isPoints) {
                //点数出库
                if (!isOpenOutPacking() && nextQuery.isEmpty()) {
                    val result = String.format(
                        StringUtils.getStr(
                            this,
                            R.string.product_packing_count_more_than_wait_packing
                        )
                    )
                    toastScanError(result)
                    productCode.set("")
                    call()
                    return
                }
            } else {
                if (!isOpenOutPacking() && nextQuery.isEmpty()) {
                    val result = String.format(
                        StringUtils.getStr(
                            this,
                            R.string.product_all_packed
                        )
                    )
                    toastScanError(result)
                    productCode.set("")
                    call()
                    return
                }

            }
            // With out-packing and nothing left, the full match list stays, so overpacking lands
            // on the first match.
            if (!isOpenOutPacking()) {
                queryProductList.clear()
                queryProductList.addAll(nextQuery)
            } else if (nextQuery.isNotEmpty()) {
                queryProductList.clear()
                queryProductList.addAll(nextQuery)
            }
            val selectProduct = queryProductList[0]
            queryProduct.set(selectProduct)

            // For relate type 3 with relate box type 1, a box may hold only the product already in
            // it, compared against the first box line.
            if (task.relateNumberType == 3) {
                if (task.relateBoxType == 1 && currentPackedProductList.get().isNotEmpty()) {
                    if (selectProduct != currentPackedProductList.get()[0]) {
                        toastScanError(StringUtils.getStr(this, R.string.fba_original_factory))
                        productCode.set("")
                        call()
                        return
                    }
                }
            }
            // For relate type 2, the selected line must share a store or a shipment number with at
            // least one line already in the box.
            if (task.relateNumberType == 2 && currentPackedProductList.get().isNotEmpty()) {
                val hasFlag =
                    currentPackedProductList.get().any { it.store == selectProduct.store || it.shipmentNumber == selectProduct.shipmentNumber }
                if (!hasFlag) {
                    toastScanError(StringUtils.getStr(this, R.string.please_put_in_same_store_shipment_product))
                    productCode.set("")
                    call()
                    return
                }
            }


            // Points mode stops here and waits for a quantity in the quantity field. Otherwise one
            // unit is packed at once and the totals are copied into the box.
            if (setting.isPoints) {
                productCode.disabled.set(true)
                inventoryCount.focused.set(true)
            } else {
                putInProduct(call)
                updateProductToCurrentData()

            }
        } catch (e: Exception) {
            call()
            e.message?.let { toastScanError(it) }
        }
    }


    /**
     * 更新总产品列表已装箱至正在装箱数据中
     */
    fun updateProductToCurrentData() {
        // For each product-list line with a positive count, replaces the equal box line with a
        // copy carrying that count, clamped at zero. Exceptions are swallowed silently.
        try {
            val list = productListViewModel.productList.filter {
                it.packedCount > 0
            }

            list.forEach { product ->
                val index = currentPackedProductList.get().indexOf(product)

                if (index != -1) {
                    currentPackedProductList.get()[index] =
                        currentPackedProductList.get()[index].copy(packedCount = if (product.packedCount < 0) 0 else product.packedCount)

                }
            }
            currentPackedProductList.notify2()
        } catch (e: Exception) {

        }
    }


    /**
     * 装箱
     */
    fun putInProduct(call: () -> Unit = {}) {
        // Points mode packs the typed quantity, otherwise a single unit.
        var input = if (setting.isPoints) inventoryCount.getInt() else 1
        // Shows the error and clears whichever field the user was filling.
        val error = {
            error: String ->
            toastOptError(error)
            if (setting.isPoints) {
                inventoryCount.set("")
            } else {
                productCode.set("")
            }
        }
        val selectProduct = queryProductList[0]


        //FBA出库
        if (task.relateNumberType == 3 && task.relateBoxType == 1) {
            if (currentPackedProductList.get().isNotEmpty()) {
                if (selectProduct != currentPackedProductList.get()[0]) {
                    error(StringUtils.getStr(this, R.string.fba_original_factory))
                    call()
                    return
                }

                //校验数量是否足够
                if (!isOpenOutPacking() && input > selectProduct.unPackedCount - selectProduct.packedCount) {
                    val result = String.format(
                        StringUtils.getStr(
                            this,
                            R.string.packing_count_more_than_wait_packing_count
                        ),
                        productCode.get()
                    )
                    error(result)
                    call()
                    return
                }

                //更新当前对象
                selectProduct.packedCount = selectProduct.packedCount + input
                currentPackedProductList.notify2()

                //更新当前选中的对象
                productCode.set("")
                productCode.focused.set(true)
                queryProductList.clear()
                return
            }

            // Empty box: same remaining-quantity check, then the line is added as the box's first
            // line.
            if (!isOpenOutPacking() && input > selectProduct.unPackedCount - selectProduct.packedCount) {
                val result = String.format(
                    StringUtils.getStr(
                        this,
                        R.string.packing_count_more_than_wait_packing_count
                    ),
                    productCode.get()
                )
                error(result)
                call()
                return
            }

            //更新当前对象
            selectProduct.packedCount = selectProduct.packedCount + input
            add(currentPackedProductList, selectProduct)

            //更新当前选中的对象
            productCode.set("")
            productCode.focused.set(true)
            queryProductList.clear()
            return
        }


        //当前下可装箱数量
        if (!isOpenOutPacking()) {
            //统计当前可装箱数量
            val canPackingCount = queryProductList.map {
                if (task.relateNumberType == 2 && it.store != selectProduct.store && it.shipmentNumber != selectProduct.shipmentNumber) {
                    0
                } else {
                    it.unPackedCount - it.packedCount
                }
            }.sum()
            if (input > canPackingCount) {
                val result = String.format(
                    StringUtils.getStr(
                        this,
                        R.string.packing_count_more_than_wait_packing_count
                    ),
                    productCode.get()
                )
                error(result)
                call()
                return
            }
        }


        if (!isOpenOutPacking()) {
            // Spreads the input over candidates in order. With remaining 2 and 5 and an input of
            // 4, the first line takes all 2 (2 ≤ 4), leaving 2, and the second takes those 2
            // through the partial branch. Once input reaches 0, neither branch matches, and lines
            // with nothing left are skipped.
            queryProductList.forEach {
                if (task.relateNumberType == 2 && it.store != selectProduct.store && it.shipmentNumber != selectProduct.shipmentNumber) {
                    return@forEach
                }
                val currentCanPack = it.unPackedCount - it.packedCount
                if (1 <= currentCanPack && currentCanPack <= input) {
                    //更新总数据
                    it.packedCount = it.packedCount + currentCanPack
                    //还需要装箱的数量
                    input -= currentCanPack


                    //当前箱内
                    add(currentPackedProductList, it)
                    queryProduct.set(it)
                } else if (input in 1 until currentCanPack) {
                    //更新总数据
                    it.packedCount = it.packedCount + input

                    //还需要装箱的数量
                    input = 0

                    //当前箱内
                    add(currentPackedProductList, it)
                    queryProduct.set(it)
                }
            }
        } else {
            // Out-packing puts everything on the first candidate with no limit: the typed quantity
            // in points mode, otherwise one unit.
            val selectProduct = queryProductList.first()
            if (setting.isPoints) {
                //更新总数据
                selectProduct.packedCount = selectProduct.packedCount + input

                //当前箱内
                add(currentPackedProductList, selectProduct)
                queryProduct.set(selectProduct)
            } else {
                //更新总数据
                selectProduct.packedCount = selectProduct.packedCount + 1

                //当前箱内
                add(currentPackedProductList, selectProduct)
                queryProduct.set(selectProduct)
            }
        }

        //更新当前选中的对象
        productCode.set("")
        productCode.focused.set(true)
        queryProductList.clear()
    }




    /**
     * Discards the box in progress: zeroes counts in the box and across the whole product list,
     * and clears length, width, height and weight but not the box name.
     */
    fun reset() {
        productCode.set("")
        inventoryCount.set("")
        currentPackedProductList.get().forEach {
            it.packedCount = 0
        }
        clear(currentPackedProductList)

        productListViewModel.productList.forEach {
            it.packedCount = 0
        }

        boxSpecificationInfoViewModel.boxLength.set("")
        boxSpecificationInfoViewModel.boxWidth.set("")
        boxSpecificationInfoViewModel.boxHeight.set("")
        boxSpecificationInfoViewModel.boxWeight.set("")

        // Focus assignments run in sequence, so later ones win. Custom numbering ends focused on
        // an emptied box number, and batch mode on an emptied box count.
        if (!setting.enableBatchPacking && isEmpty(boxNumber)) {
            boxNumber.focused.set(true)
        }

        if (setting.enableBatchPacking && isEmpty(boxCount)) {
            boxCount.focused.set(true)
        }

        if (isNotEmpty(boxNumber) || isNotEmpty(boxCount)) {
            productCode.focused.set(true)
            inventoryCount.disabled.set(true)
        }

        if (setting.enableCustomBoxNumber) {
            boxNumber.set("")
            boxNumber.focused.set(true)
        }

        if (setting.enableBatchPacking) {
            boxCount.set("")
            boxCount.focused.set(true)
        }
    }

    /**
     * Missing box number, missing box count or an empty box only toast, and neither callback runs.
     * Missing size or weight goes to error, with one combined message when both are missing.
     * success runs only when every check passes.
     */
    fun checkSavePacking(error: (String) -> Unit, success: () -> Unit) {
        if (setting.enableCustomBoxNumber && isEmpty(boxNumber)) {
            toast(StringUtils.getStr(this, R.string.please_input_box_number))
            return
        }
        if (setting.enableBatchPacking && isEmpty(boxCount)) {
            toast(StringUtils.getStr(this, R.string.please_input_box_count))
            return
        }
        if (ListIsEmpty(currentPackedProductList)) {
            toast(StringUtils.getStr(this, R.string.box_have_one_product_at_least))
            return
        }

        // Each flag is true only when that entry is switched on and its field is empty.
        val length = setting.enableRepairBoxSize && isEmpty(boxSpecificationInfoViewModel.boxLength)
        val width = setting.enableRepairBoxSize && isEmpty(boxSpecificationInfoViewModel.boxWidth)
        val height = setting.enableRepairBoxSize && isEmpty(boxSpecificationInfoViewModel.boxHeight)
        val weight = setting.enableRepairBoxWeight && isEmpty(boxSpecificationInfoViewModel.boxWeight)

        if ((length || width || height) && weight) {
            return error(
                StringUtils.getStr(
                    this,
                    R.string.tip_box_size_weight_error
                )
            )
        }

        if (length || width || height) {
            return error(StringUtils.getStr(this, R.string.tip_box_size_error))
        }
        if (weight) {
            return error(StringUtils.getStr(this, R.string.tip_box_weight_error))
        }

        success()
    }


    fun savePacking() {
        val map = mutableMapOf<String, Any>()

        // Batch mode sends one id per box starting at the typed number: box number 5 with count 3
        // gives "5,6,7". Otherwise a single box carries the typed number.
        if (setting.enableBatchPacking) {
            map["box_num"] = boxCount.getInt()
            val customBoxId = StringBuilder()
            for (index in boxNumber.getInt() until (boxNumber.getInt() + boxCount.getInt())) {
                customBoxId.append(index.toString())
                if (index != (boxNumber.getInt() + boxCount.getInt()) - 1) {
                    customBoxId.append(",")
                }
            }
            map["custom_box_id"] = customBoxId.toString()
        } else {
            map["box_num"] = 1
            map["custom_box_id"] = boxNumber.get()
        }

        if (setting.enableRepairBoxSize) {
            map["box_length"] = boxSpecificationInfoViewModel.boxLength.get()
            map["box_width"] = boxSpecificationInfoViewModel.boxWidth.get()
            map["box_height"] = boxSpecificationInfoViewModel.boxHeight.get()
        }
        if (setting.enableRepairBoxWeight) {
            map["box_weight"] = boxSpecificationInfoViewModel.boxWeight.get()
        }


        // The map holds the list itself, so lines added below are still sent.
        val list = mutableListOf<Map<String, Any?>>()
        map["product_items"] = list
        currentPackedProductList.get().forEach {
            val item = mapOf(
                "ptpi_id" to it.id,
                "product_key" to it.key,
                "product_name" to it.name,
                "pic_url" to it.imgUrl,
                "sku" to it.sku,
                "fnsku" to it.fnsku,
                "sname" to it.store,
                "send_num" to it.totalCount,
                "packed_num" to it.packedCount,
                "unpacked_num" to it.unPackedCount
            )
            list.add(item)
        }


        // flag 0 saves a box rather than submitting the task. edit_box_type is 1 for a single box
        // and 2 for batch, and the list holds this one box map.
        sendHttpRequest({
            val params = mutableListOf<Map<String, Any?>>()
            params.add(map)
            val par = mapOf(
                "wid" to CacheUtil.getWhCodeCache(),
                "sn_value" to task.number,
                "flag" to 0,
                "edit_box_type" to if (!setting.enableBatchPacking) 1 else 2,
                "list" to params
            )
            return@sendHttpRequest getApiService().saveBox(par)
        }, {
            // After saving, the task and product lists are reloaded and savePacking is raised,
            // which clears the box specification and enables the finish check on the next task
            // emission. The next box number is then fetched, the box emptied, and focus placed on
            // the first field of the active numbering mode.
            taskListViewModel.getTaskList(1)
            productListViewModel.getProductList()
            savePacking.set(true)
            showToastOnly(StringUtils.getStr(this, R.string.current_box_saved))
            getMaxBoxNumber()

            clear(currentPackedProductList)

            if (setting.enableCustomBoxNumber) {
                boxNumber.set("")
                boxNumber.focused.set(true)
            } else if (setting.enableBatchPacking) {
                boxCount.set("")
                boxCount.focused.set(true)
            } else {
                productCode.set("")
                productCode.focused.set(true)
            }
        }, { }, true)
    }

    /**
     * An unsaved box or nothing packed only toasts. Relate types 1 and 2 require sent and packed
     * counts to be equal. Types 1 to 3 require every saved box to have a nonzero width, height,
     * length and weight. With out-packing, fewer sent than packed is reported. success runs only
     * after all of these pass.
     */
    fun checkSubmitPacking(error: (String, String) -> Unit, success: () -> Unit) {
        if (ListIsNotEmpty(currentPackedProductList)) {
            return toast(StringUtils.getStr(this, R.string.tip_current_box_list_unsave))
        }
        if (task.packingCount == 0) {
            return toast(StringUtils.getStr(this, R.string.tip_packed_count_zero))
        }
        if (task.relateNumberType == 1 || task.relateNumberType == 2) {
            if (task.sendCount != task.packingCount) {
                return error(
                    StringUtils.getStr(this, R.string.packing_info),
                    StringUtils.getStr(this, R.string.dialog_send_count_not_equals_packing_count)
                )

            }
        }

        if (task.relateNumberType == 1 || task.relateNumberType == 2 || task.relateNumberType == 3) {
            productListViewModel.boxList.get().forEach {
                if (it.width.isEmpty() || it.width.toDouble() == 0.0
                    || it.height.isEmpty() || it.height.toDouble() == 0.0
                    || it.length.isEmpty() || it.length.toDouble() == 0.0
                    || it.weight.isEmpty() || it.weight.toDouble() == 0.0
                ) {
                    return error(
                        StringUtils.getStr(this, R.string.box_specification_info),
                        StringUtils.getStr(this, R.string.dialog_part_box_not_repair_size_or_weight)
                    )

                }
            }
        }



        if (isOpenOutPacking()) {
            //已发数量 < 装箱数量
            if (task.sendCount < task.packingCount) {
                return error(
                    StringUtils.getStr(this, R.string.packing_info),
                    StringUtils.getStr(this, R.string.dialog_send_count_out_packing_count)
                )

            }
        }
        success()
    }

    /**
     * Out-packing applies only to relate type 1 with the global AppContent.outPacking flag. When
     * it is on, the remaining-quantity limits in scanning and packing are skipped.
     */
    fun isOpenOutPacking(): Boolean {
        return task.relateNumberType == 1 && AppContent.outPacking
    }



    /**
     * flag 1 submits the whole task. Success raises submitPacking and reloads the task list, and
     * failure lowers it and toasts the server message.
     */
    fun submitPacking() {
        sendHttpRequest({
            val params = mapOf(
                "wid" to CacheUtil.getWhCodeCache(),
                "sn_value" to task.number,
                "flag" to 1
            )
            return@sendHttpRequest getApiService().saveBox(params)
        },
            {
                submitPacking.set(true)
                taskListViewModel.getTaskList(1)
            },
            {
                submitPacking.set(false)
                toast(it.errorMsg)
            },
            true
        )
    }

    /**
     * Relate type 3 first shows SubmitStaDialogFragment for the task number, and submitPacking
     * runs only from its callback. Other types submit immediately.
     */
    fun submit(fm: Fragment) {
        if (task.relateNumberType == 3) {
            SubmitStaDialogFragment(task.number) {
                submitPacking()
            }.show(fm.childFragmentManager,"SubmitStaDialogFragment")

        } else {
            submitPacking()
        }
    }




}
