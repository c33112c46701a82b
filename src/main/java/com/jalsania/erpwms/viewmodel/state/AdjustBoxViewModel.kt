/*
 * Drives the screen for changing an existing box. A scanned code is matched against the shared
 * packing product list, and units are then either added to the box or taken out; at the end the
 * box is sent to the server. This view model keeps no product data of its own. It reads and
 * changes the ProductModel counters (packedCount, takeOutCount, boxPackedCount) held in the
 * product list view model, and it reads the current box from the packed list view model. The
 * setters must run before any scan, and setProductListViewModel must run before
 * setPackedListViewModel, or a lateinit access throws. In points mode a scan only selects the
 * product, and a later putInProduct or takeOutProduct call applies the typed count. After a
 * successful save, the box list observer picks the next screen through jumpId.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.common.util.StringUtils.getStr
import com.jalsania.erpwms.R
import com.jalsania.erpwms.app.content.AppContent
import com.jalsania.erpwms.app.ext.ObservableData
import com.jalsania.erpwms.app.ext.add
import com.jalsania.erpwms.app.ext.getInt
import com.jalsania.erpwms.app.ext.isEmpty
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.toastOptError
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.PackingSettingModel
import com.jalsania.erpwms.data.model.bean.ProductModel
import com.jalsania.erpwms.data.model.bean.TaskModel

class AdjustBoxViewModel : BaseViewModel() {
    /**
     * Number of boxes for batch packing, kept as text. It is filled from the current box's
     * batchCount and read with getInt when saving.
     */
    val boxCount = ObservableData("")

    /**
     * Any change of this value clears both inputs and puts focus back on the code field, through
     * the observer registered in init.
     */
    val adjustType = ObservableData(0)
    val productCode = ObservableData("")
    val packingCount = ObservableData("")
    /**
     * This cache holds the candidates matched by the last scan. Both the pack and take-out paths
     * fill it, and putInProduct reads its first entry, so it must be filled before that call.
     */
    private val queryProductList = mutableListOf<ProductModel>() //缓存的待装箱产品列表
    val queryProduct = ObservableData(ProductModel())
    /**
     * Products changed during this session. Entries are added after every successful put-in, and
     * the list is re-notified after take-outs.
     */
    val currentPackedProductList = ObservableData(mutableListOf<ProductModel>())
    /**
     * Set only from the product list view model's task observer, so the task must have been
     * published before any method reads it.
     */
    private lateinit var task: TaskModel
    private lateinit var setting: PackingSettingModel
    private lateinit var productListViewModel: PackingProductListViewModel
    private lateinit var packedListViewModel: PackedListViewModel
    private lateinit var boxSpecificationInfoViewModel: BoxSpecificationInfoViewModel
    private lateinit var taskListViewModel: PackingTaskListViewModel
    private lateinit var packingViewModel: PackingViewModel
    //更新箱子成功后跳转ID
    val savePacking = ObservableData(false)
    /**
     * -1 means no navigation is pending. After a save it holds the fragment id to open.
     */
    val jumpId = ObservableData(-1)

    init {
        // At start the scanner writes into the code field, and the count field stays disabled
        // until a points-mode scan selects a product.
        productCode.focused.set(true)
        packingCount.disabled.set(true)

        adjustType.observeForever {
            productCode.set("")
            packingCount.set("")
            productCode.focused.set(true)
        }
    }

    /**
     * The settings object is captured once from the settings view model. Switching points mode off
     * clears both inputs, and if the count field had focus, focus goes back to the code field so
     * the scanner keeps working.
     */
    fun setSettingViewModel(settingViewModel: PackingSettingViewModel) {
        setting = settingViewModel.packingSetting
        settingViewModel.isPoints.observeForever {
            if (!it) {
                if (packingCount.focused.get()){
                    productCode.focused.set(true)
                }
                productCode.set("")
                packingCount.set("")
            }
        }
    }

    fun setProductListViewModel(productListViewModel: PackingProductListViewModel) {
        this.productListViewModel = productListViewModel

        productListViewModel.task.observeForever {
            task = it
        }

        //保存箱子成功之后，遍历箱子判断中是否存在当前箱子，如果存在跳转到箱子详情，不存在跳转回已装箱列表
        productListViewModel.boxList.observeForever {
            if (savePacking.get()) {
                val tempBoxList = it.filter {
                    it.number == packedListViewModel.currentBox.get().number
                }

                if (tempBoxList.isNotEmpty()) {
                    packedListViewModel.setCurrentBox(tempBoxList[0])
                    jumpId.set(R.id.boxDetailFragment)
                } else {
                    jumpId.set(R.id.packedListFragment)
                }
            }
        }

    }

    /**
     * This reads productListViewModel, so setProductListViewModel must have been called first. The
     * copy is a nested loop matched on id: a product whose id is in the current box takes that
     * box's boxPackedCount, and one not in the box keeps whatever value it had. The box's
     * batchCount then seeds boxCount.
     */
    fun setPackedListViewModel(packedListViewModel: PackedListViewModel) {
        this.packedListViewModel = packedListViewModel

        //同步箱子已装数量到产品列表
        for (i in productListViewModel.productList.indices) {
            val tempProduct = productListViewModel.productList[i]
            for (j in packedListViewModel.currentBox.get().productList.indices) {
                val tempBoxProduct = packedListViewModel.currentBox.get().productList[j]
                if (tempProduct.id == tempBoxProduct.id) {
                    tempProduct.boxPackedCount = tempBoxProduct.boxPackedCount
                }
            }
        }

        boxCount.set(packedListViewModel.currentBox.get().batchCount.toString())
    }

    fun setBoxSpecificationViewModel(boxSpecificationInfoViewModel: BoxSpecificationInfoViewModel) {
        this.boxSpecificationInfoViewModel = boxSpecificationInfoViewModel
    }

    fun setTaskListViewModel(taskListViewModel: PackingTaskListViewModel) {
        this.taskListViewModel = taskListViewModel
    }

    fun setPackingViewModel(packingViewModel: PackingViewModel) {
        this.packingViewModel = packingViewModel
    }

    /**
     * 查询并装入产品
     */
    fun queryProduct() {
        // Any exception in the lookup, including one thrown from putInProduct or by reaching an
        // unset lateinit, is caught here. Its message, when there is one, is shown as a scan
        // error.
        try {
            queryProductList.clear()
            for (i in productListViewModel.productList.indices) {
                val indexProduct = productListViewModel.productList[i]

                // Matching ignores case and accepts the SKU, the FNSKU or the SKU identifier. A
                // code can therefore match several list entries, and all of them become
                // candidates.
                if (productCode.get().equals(indexProduct.sku, true) || productCode.get()
                        .equals(
                            indexProduct.fnsku,
                            true
                        ) || productCode.get().equals(indexProduct.skuIdentifier, true)
                ) {
                    queryProductList.add(indexProduct)
                }
            }

            // When no entry matches, the code field is cleared so the next scan starts clean.
            if (queryProductList.isEmpty()) {
                toastScanError(
                    String.format(
                        getStr(R.string.product_no_exist),
                        productCode.get()
                    )
                )
                productCode.set("")
                return
            }

            /**
             * 产品装箱规则：
             * 0、判断产品是否装箱完毕，已完成则提示；
             * 1、FBA任务且装箱规则为原厂装箱时，箱内已有其他产品，需提示原厂装箱；
             * 2、业务判断：装箱数量不能大于待装箱数量，开启超装时不需要；
             * 3、货件或往仓货件模式，箱内产品需与当前产品店铺或货件编号相同，否则提示；
             */
            var tempProduct = queryProductList[0]
            // The first match is shown right away, so that even when a rule below rejects the scan
            // the user sees which product was found.
            queryProduct.set(tempProduct)

            //遍历可以装入的产品，找到还没装完的，否则提示
            val finishedProductList = mutableListOf<ProductModel>()
            for (i in queryProductList.indices) {
                val indexProduct = queryProductList[i]
                // Despite its name, finishedProductList collects products that can still take
                // units, meaning packedCount is below unPackedCount + takeOutCount. For example,
                // unPacked 5, takeOut 1 and packed 6 gives 6 < 6, which is false, so that product
                // is excluded.
                if (indexProduct.packedCount < indexProduct.unPackedCount + indexProduct.takeOutCount) {
                    finishedProductList.add(indexProduct)
                }
            }

            // The two modes reject an all-full scan in the same way and differ only in the
            // message. Neither rejects it when over-packing is on.
            if (setting.isPoints) {
                //积分模式
                if (!isOpenOutPacking()) {
                    if (finishedProductList.isEmpty()) {
                        toastScanError(String.format(getStr(R.string.product_packing_count_more_than_wait_packing)))
                        productCode.set("")
                        return
                    }
                }
            } else {
                //非积分模式
                //产品全部装满提示
                if (!isOpenOutPacking()) {
                    if (finishedProductList.isEmpty()) {
                        toastScanError(String.format(getStr(R.string.product_all_packed)))
                        productCode.set("")
                        return
                    }
                }
            }

            //转移到还没装完的产品上
            if (finishedProductList.isNotEmpty()) {
                tempProduct = finishedProductList[0]
            }
            queryProduct.set(tempProduct)

            // Whether or not over-packing is on, the cache is narrowed to the products that still
            // have room whenever any exist. Putting units in then never starts on a full product.
            if (!isOpenOutPacking()) {
                //重新设置缓存产品，转移到还没装完的产品上
                if (finishedProductList.isNotEmpty()) {
                    queryProductList.clear()
                    queryProductList.addAll(finishedProductList)
                }
            } else {
                if (finishedProductList.isNotEmpty()) {
                    queryProductList.clear()
                    queryProductList.addAll(finishedProductList)
                }
            }

            //获取当前箱子中已经装入的待装数量都大于零的产品
            val tempPackedList = mutableListOf<ProductModel>()
            // A product counts as in the box when its net quantity, boxPackedCount + packedCount -
            // takeOutCount, is positive. The whole product list is checked, not only the matches.
            for (i in productListViewModel.productList.indices) {
                val indexProduct = productListViewModel.productList[i]
                if ((indexProduct.boxPackedCount + indexProduct.packedCount) - indexProduct.takeOutCount > 0) {
                    tempPackedList.add(indexProduct)
                }
            }

            //1、FBA任务且装箱规则为原厂装箱时，箱内已有其他产品，需提示原厂装箱
            if (task.relateNumberType == 3) {
                if (task.relateBoxType == 1 && tempPackedList.isNotEmpty()) {
                    // Under the original-factory rule a box holds a single product. The scanned
                    // product is compared, using ProductModel equality, with the first product
                    // already in the box.
                    if (tempProduct != tempPackedList[0]) {
                        toastScanError("${getStr(R.string.fba_original_factory)}")
                        productCode.set("")
                        return
                    }
                }
            }

            //3、货件或往仓货件模式，箱内产品需与当前产品店铺或货件编号相同，否则提示
            if (task.relateNumberType == 2 && tempPackedList.isNotEmpty()) {
                // Scanning is rejected only when none of the products already in the box shares
                // the store or the shipment number with the scanned product. One shared field is
                // enough.
                if (tempPackedList.none {
                        (it.store == tempProduct.store) || (it.shipmentNumber == tempProduct.shipmentNumber)
                    }) {
                    toastScanError("${getStr(R.string.please_put_in_same_store_shipment_product)}")
                    productCode.set("")
                    return
                }
            }

            // In points mode the code field is locked and focus moves to the count field, so the
            // quantity is applied later by putInProduct. Otherwise one unit is packed at once.
            if (setting.isPoints) {
                //积分模式
                productCode.disabled.set(true)
                packingCount.focused.set(true)
            } else {
                //非积分模式
                putInProduct()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            e.message?.let {
                toastScanError(it)
            }
        }
    }

    /**
     * 装入产品
     */
    fun putInProduct() {
        // The count comes from the count field only in points mode. A plain scan always packs one
        // unit.
        var packingNumber = if (setting.isPoints) packingCount.getInt() else 1

        // After an error, the field that supplied the input is cleared: the count in points mode,
        // or the code otherwise.
        val onError: (String) -> Unit = {
            toastOptError(it)
            if (setting.isPoints) {
                packingCount.set("")
            } else {
                productCode.set("")
            }
        }

        // This is the first cached candidate, which queryProduct has already narrowed to a product
        // with room. If the cache is empty, indexing it throws.
        val tempPackedProduct = queryProductList[0]

        //1、FBA任务且装箱规则为原厂装箱时，箱内已有其他产品，需提示原厂装箱
        if (task.relateNumberType == 3) {
            if (task.relateBoxType == 1) {
                if (currentPackedProductList.get().isNotEmpty()) {
                    // A box that already holds a different product rejects the scan. For the same
                    // product, units are added to its counter and the list is re-notified without
                    // adding the product again.
                    if (tempPackedProduct != currentPackedProductList.get()[0]) {
                        onError("${getStr(R.string.fba_original_factory)}")
                        return
                    }

                    /**
                     * 业务判断：未开启超装时，装箱数量不能大于 待装箱数量+拆箱数量-已装数量
                     */
                    if (!isOpenOutPacking()) {
                        // The remaining room is unPackedCount + takeOutCount - packedCount. For
                        // example, 10 + 2 - 9 leaves 3, so a count of 4 is rejected.
                        if (packingNumber > (tempPackedProduct.unPackedCount + tempPackedProduct.takeOutCount - tempPackedProduct.packedCount)) {
                            onError(
                                "${String.format(
                                    getStr(R.string.packing_count_more_than_wait_packing_count),
                                    productCode.get()
                                )}"
                            )
                            return
                        }
                    }

                    tempPackedProduct.packedCount += packingNumber
                    currentPackedProductList.notify2()
                } else {
                    if (!isOpenOutPacking()) {
                        if (packingNumber > (tempPackedProduct.unPackedCount + tempPackedProduct.takeOutCount - tempPackedProduct.packedCount)) {
                            onError(
                                "${String.format(
                                    getStr(R.string.packing_count_more_than_wait_packing_count),
                                    productCode.get()
                                )}"
                            )
                            return
                        }
                    }

                    tempPackedProduct.packedCount += packingNumber
                    // The first product packed into an empty box is added to the list. Later scans
                    // are then compared with it.
                    currentPackedProductList.add(tempPackedProduct)
                }
            } else {
                if (!isOpenOutPacking()) {
                    var allPackedCount = 0
                    // The limit is the total room across all cached candidates. When
                    // relateNumberType is 2, only candidates sharing the store or shipment number
                    // with the first candidate count.
                    for (i in queryProductList.indices) {
                        val indexProduct = queryProductList[i]
                        if (task.relateNumberType == 2) {
                            if (indexProduct.store == tempPackedProduct.store || indexProduct.shipmentNumber == tempPackedProduct.shipmentNumber) {
                                allPackedCount += (indexProduct.unPackedCount + indexProduct.takeOutCount) - indexProduct.packedCount
                            }
                        } else {
                            allPackedCount += (indexProduct.unPackedCount + indexProduct.takeOutCount) - indexProduct.packedCount
                        }
                    }

                    //判断目标数量是否大于所有符合条件的数量
                    if (packingNumber > allPackedCount) {
                        onError(
                            "${String.format(
                                getStr(R.string.packing_count_more_than_wait_packing_count),
                                productCode.get()
                            )}"
                        )
                        return
                    }
                }

                if (!isOpenOutPacking()) {
                    // The count is spread over the candidates in order, filling each one before
                    // moving on. For example, rooms of 2 and 5 with a count of 4 give 2 to the
                    // first and 2 to the second. Candidates with no room are skipped.
                    for (i in queryProductList.indices) {
                        val indexProduct = queryProductList[i]
                        //计算当前产品差
                        val tempDValue =
                            (indexProduct.unPackedCount + indexProduct.takeOutCount) - indexProduct.packedCount

                        if (tempDValue > 0 && packingNumber >= tempDValue) {
                            indexProduct.packedCount += tempDValue
                            packingNumber -= tempDValue
                            currentPackedProductList.add(indexProduct)
                        } else if (packingNumber > 0 && packingNumber < tempDValue) {
                            indexProduct.packedCount += packingNumber
                            packingNumber = 0
                            currentPackedProductList.add(indexProduct)
                        }
                    }
                } else {
                    //开启超装标志，取第一个填充
                    val indexProduct = queryProductList.first()
                    if (setting.isPoints) {
                        //积分模式
                        indexProduct.packedCount += packingNumber
                        currentPackedProductList.add(indexProduct)
                        queryProduct.set(indexProduct)
                    } else {
                        indexProduct.packedCount += 1
                        currentPackedProductList.add(indexProduct)
                        queryProduct.set(indexProduct)
                    }
                }
            }
        } else {
            if (!isOpenOutPacking()) {
                // This is the same total-room limit as above, for tasks other than
                // relateNumberType 3.
                var allPackedCount = 0
                for (i in queryProductList.indices) {
                    val indexProduct = queryProductList[i]
                    if (task.relateNumberType == 2) {
                        if (indexProduct.store == tempPackedProduct.store || indexProduct.shipmentNumber == tempPackedProduct.shipmentNumber) {
                            allPackedCount += (indexProduct.unPackedCount + indexProduct.takeOutCount) - indexProduct.packedCount
                        }
                    } else {
                        allPackedCount += (indexProduct.unPackedCount + indexProduct.takeOutCount) - indexProduct.packedCount
                    }
                }

                //判断目标数量是否大于所有符合条件的数量
                if (packingNumber > allPackedCount) {
                    onError(
                        "${String.format(
                            getStr(R.string.packing_count_more_than_wait_packing_count),
                            productCode.get()
                        )}"
                    )
                    return
                }
            }

            if (!isOpenOutPacking()) {
                for (i in queryProductList.indices) {
                    val indexProduct = queryProductList[i]
                    // For relateNumberType 2, candidates that share neither the store nor the
                    // shipment number with the first candidate are left out of the spreading. This
                    // keeps the spreading consistent with the limit computed just above.
                    if (task.relateNumberType == 2 && indexProduct.store != tempPackedProduct.store && indexProduct.shipmentNumber != tempPackedProduct.shipmentNumber) {
                        continue
                    }
                    //计算当前产品差
                    val tempDValue =
                        (indexProduct.unPackedCount + indexProduct.takeOutCount) - indexProduct.packedCount

                    if (tempDValue > 0 && packingNumber >= tempDValue) {
                        indexProduct.packedCount += tempDValue
                        packingNumber -= tempDValue
                        currentPackedProductList.add(indexProduct)
                    } else if (packingNumber > 0 && packingNumber < tempDValue) {
                        indexProduct.packedCount += packingNumber
                        packingNumber = 0
                        currentPackedProductList.add(indexProduct)
                    }
                }
            } else {
                //开启超装标志，取第一个填充
                val indexProduct = queryProductList.first()
                if (setting.isPoints) {
                    //积分模式
                    indexProduct.packedCount += packingNumber
                    currentPackedProductList.add(indexProduct)
                    queryProduct.set(indexProduct)
                } else {
                    indexProduct.packedCount += 1
                    currentPackedProductList.add(indexProduct)
                    queryProduct.set(indexProduct)
                }
            }
        }

        // The first candidate stays displayed, then the inputs go back to their scan-ready state.
        // The cache is cleared, so a new scan is needed before the next put-in.
        queryProduct.set(tempPackedProduct)
        productCode.set("")
        productCode.focused.set(true)
        packingCount.set("")
        packingCount.disabled.set(true)
        queryProductList.clear()
    }

    /**
     * 查询产品
     */
    fun queryBoxProduct() {
        // Unlike queryProduct, only products with a non-zero boxPackedCount + packedCount are
        // candidates here. A code for something never put in this box is therefore reported as not
        // in the box.
        queryProductList.clear()
        for (i in productListViewModel.productList.indices) {
            val indexProduct = productListViewModel.productList[i]
            if ((indexProduct.boxPackedCount + indexProduct.packedCount) != 0 &&
                (productCode.get()
                    .equals(indexProduct.sku, true) ||
                        productCode.get().equals(indexProduct.fnsku, true) ||
                        productCode.get().equals(indexProduct.skuIdentifier, true))
            ) {
                queryProductList.add(indexProduct)
            }
        }

        if (queryProductList.isEmpty()) {
            toastScanError("${getStr(R.string.tip_current_box_product_not_exist)}")
            productCode.set("")
            return
        }

        val tempPackedProduct = queryProductList[0]
        queryProduct.set(tempPackedProduct)

        // This follows the same mode split as packing: in points mode it waits for a typed count,
        // and otherwise it takes out one unit immediately.
        if (setting.isPoints) {
            //积分模式
            productCode.disabled.set(true)
            packingCount.focused.set(true)
        } else {
            //非积分模式
            takeOutProduct()
        }
    }

    /**
     * 拆装
     */
    fun takeOutProduct() {
        // One unit is taken per plain scan. In points mode the count field supplies the number.
        var takeOutNumber = if (setting.isPoints) packingCount.getInt() else 1

        val onError: (String) -> Unit = {
            toastScanError(it)
            if (setting.isPoints) {
                packingCount.set("")
            } else {
                productCode.set("")
            }
        }

        // The limit is the total net quantity in the box across all matches: boxPackedCount +
        // packedCount - takeOutCount for each.
        var totalPackedCount = 0
        for (i in queryProductList.indices) {
            val indexProduct = queryProductList[i]
            totalPackedCount += (indexProduct.boxPackedCount + indexProduct.packedCount) - indexProduct.takeOutCount
        }

        //判断目标数量是否大于所有符合条件的数量
        if (takeOutNumber > totalPackedCount) {
            onError("${getStr(R.string.take_out_count_more_than_packing_count)}")
            return
        }

        // Take-outs are spread over the matches in order, each giving up at most its net quantity.
        // For example, nets of 2 and 4 with a take-out of 3 raise the first takeOutCount by 2 and
        // the second by 1.
        for (i in queryProductList.indices) {
            val indexProduct = queryProductList[i]
            if (takeOutNumber > 0) {
                //计算当前产品差
                val tempDValue =
                    (indexProduct.boxPackedCount + indexProduct.packedCount) - indexProduct.takeOutCount
                if (tempDValue > 0) {
                    if (takeOutNumber >= tempDValue) {
                        indexProduct.takeOutCount += tempDValue
                        takeOutNumber -= tempDValue
                    } else {
                        indexProduct.takeOutCount += takeOutNumber
                        takeOutNumber = 0
                    }
                }
            }
        }

        // After this loop, queryProduct holds the last matched product.
        queryProductList.forEach {
            queryProduct.set(it)
        }
        // Counts were changed inside the list items rather than by replacing the list, so the list
        // is re-notified. Unlike putInProduct, the cache is not cleared here.
        currentPackedProductList.notify2()
        productCode.set("")
        productCode.focused.set(true)
        packingCount.set("")
        packingCount.disabled.set(true)
    }

    /**
     * Every packing counter on the shared product list goes to zero, including boxPackedCount. The
     * counters of the items in currentPackedProductList are zeroed as well, and the list's
     * contents stay in place.
     */
    fun reset() {
        for (i in productListViewModel.productList.indices) {
            productListViewModel.productList[i].takeOutCount = 0
            productListViewModel.productList[i].packedCount = 0
        }

        for (i in currentPackedProductList.get().indices) {
            currentPackedProductList.get()[i].takeOutCount = 0
            currentPackedProductList.get()[i].packedCount = 0
        }

        for (i in productListViewModel.productList.indices) {
            productListViewModel.productList[i].boxPackedCount = 0
            productListViewModel.productList[i].packedCount = 0
            productListViewModel.productList[i].takeOutCount = 0
        }
    }

    /**
     * Over-packing applies only when relateNumberType is 1 and the global outPacking switch is on.
     * For every other task type, the packing limits are enforced.
     */
    private fun isOpenOutPacking(): Boolean {
        return task.relateNumberType == 1 && AppContent.outPacking
    }

    /**
     * 获取按货件编号分组的产品列表
     */
    fun getShipmentProductList(productList: List<ProductModel>): MutableList<ProductModel> {
        // The input is copied first, so the caller's list is not changed.
        val tempList = mutableListOf<ProductModel>()
        //产品
        tempList.addAll(productList)

        //按货件编号分组
        val productMap = mutableMapOf<String?, MutableList<ProductModel>>()
        for (i in tempList.indices) {
            val indexProduct = tempList[i]
            //箱内数量为0的不需要生成ui
            if ((indexProduct.boxPackedCount + indexProduct.packedCount) - indexProduct.takeOutCount == 0) {
                continue
            }

            var tempProductList = productMap[indexProduct.shipmentNumber]
            if (tempProductList == null) {
                tempProductList = mutableListOf()
                productMap[indexProduct.shipmentNumber] = tempProductList
            }
            tempProductList.add(indexProduct)
        }

        var shipmentNumber: String? = null
        var shipmentCount = 0
        // This counts changes of shipmentNumber between neighbouring entries of the full product
        // list, not distinct values. For example, A, B, A counts 3 and A, A, B counts 2.
        for (i in productListViewModel.productList.indices) {
            val indexProduct = productListViewModel.productList[i]
            if (shipmentNumber != indexProduct.shipmentNumber) {
                shipmentNumber = indexProduct.shipmentNumber
                shipmentCount++
            }
        }

        tempList.clear()
        //最终数据转换成ui
        productMap.forEach {
            val tempProductList = it.value
            // Only the first product of each group gets the flag, and only when more than one
            // shipment run was counted. Products with a zero net quantity were already dropped.
            tempProductList[0].isShipment = shipmentCount > 1
            tempList.addAll(tempProductList)
        }

        return tempList
    }

    /**
     * The checks run in a fixed order: the box count when batch packing is on, which only shows a
     * toast and returns; then size and weight, when editing them is enabled. success runs only
     * when none of these fail, and when both size and weight are invalid, one combined error is
     * reported.
     */
    fun checkSavePacking(error: (String) -> Unit, success: () -> Unit) {
        //批量装箱需输入箱子个数
        if (setting.enableBatchPacking && boxCount.isEmpty()) {
            toast(getStr(R.string.please_input_box_count))
            return
        }

        val tempBox = packedListViewModel.currentBox.get()
        //开启编辑箱子尺寸，如果长宽高有一个为空，提示尺寸有误
        val tempBoxSizeInvalid =
            setting.enableRepairBoxSize &&
                    (tempBox.length.isEmpty() || tempBox.width.isEmpty() || tempBox.height.isEmpty())
        //开启编辑箱子重量，如果重量为空，提示重量有误
        val tempBoxWeightInvalid =
            setting.enableRepairBoxWeight &&
                    tempBox.weight.isEmpty()

        if (tempBoxSizeInvalid && tempBoxWeightInvalid) {
            error(getStr(R.string.tip_box_size_weight_error))
            return
        }

        if (tempBoxSizeInvalid) {
            error(getStr(R.string.tip_box_size_error))
            return
        }

        if (tempBoxWeightInvalid) {
            error(getStr(R.string.tip_box_weight_error))
            return
        }

        success()
    }

    /**
     * 更新箱子
     */
    fun savePacking() {
        val boxParam = mutableMapOf<String, Any>()

        val tempBox = packedListViewModel.currentBox.get()
        boxParam["ptb_id"] = tempBox.id
        //开启批量装箱，传：连续箱号如：1,2,3,4
        if (setting.enableBatchPacking) {
            // Batch packing sends consecutive box numbers starting at batchStartNumber. For
            // example, start 5 with a count of 3 gives limit 7 and the string "5,6,7". A count of
            // 0 gives an empty string.
            var temp = tempBox.batchStartNumber
            val sb = StringBuilder()
            val tempLimitCount = temp + boxCount.getInt() - 1
            while (temp <= (tempLimitCount)) {
                sb.append(temp.toString())
                if (temp != tempLimitCount) sb.append(",")
                temp++
            }
            //箱数量
            boxParam["box_num"] = boxCount.getInt()
            boxParam["custom_box_id"] = sb.toString()
        } else {
            // Single-box mode always sends one box, identified by the current box number.
            boxParam["box_num"] = 1
            boxParam["custom_box_id"] = packedListViewModel.currentBox.get().number
        }
        //开启编辑箱子尺寸
        if (setting.enableRepairBoxSize) {
            boxParam["box_length"] = tempBox.length
            boxParam["box_width"] = tempBox.width
            boxParam["box_height"] = tempBox.height
        }
        //开启编辑箱子重量
        if (setting.enableRepairBoxWeight) {
            boxParam["box_weight"] = tempBox.weight
        }

        val tempProducts = mutableListOf<Map<String, Any>>()
        boxParam["product_items"] = tempProducts

        // Each product with a non-zero net quantity in the box is sent, with packed_num as the net
        // of boxPackedCount + packedCount - takeOutCount.
        for (i in productListViewModel.productList.indices) {
            val indexProduct = productListViewModel.productList[i]
            //未装箱跳过不处理
            if ((indexProduct.boxPackedCount + indexProduct.packedCount) - indexProduct.takeOutCount == 0) {
                continue
            }

            /*
            关键参数说明:
            packed_num：已填装数量（由于“累积已装、拆箱”这2种功能，此值是变化，按最终结果）
            unpacked_num：未填装数量（原列表中的值）
             */

            tempProducts.add(mapOf(
                "ptpi_id" to indexProduct.id,
                "product_key" to indexProduct.key,
                "product_name" to indexProduct.name,
                "pic_url" to indexProduct.imgUrl,
                "sku" to indexProduct.sku,
                "fnsku" to indexProduct.fnsku,
                "sname" to indexProduct.store,
                "send_num" to indexProduct.totalCount,
                "packed_num" to (indexProduct.boxPackedCount + indexProduct.packedCount) - indexProduct.takeOutCount,
                "unpacked_num" to indexProduct.unPackedCount
            ))
        }

        sendHttpRequest({
            apiService.updateBox(
                mapOf(
                    "wid" to CacheUtil.whCodeCache,
                    "sn_value" to task.number,
                    "flag" to 0,
                    "edit_box_type" to if (!setting.enableBatchPacking) 1 else 2,
                    "list" to mutableListOf(boxParam)
                )
            )
        }, {
            // On success, the task list, the product list and the maximum box number are reloaded.
            // Setting savePacking then makes later box list updates pick a jump target in the
            // observer.
            taskListViewModel.getTaskList(1)
            productListViewModel.getProductList()
            packingViewModel.getMaxBoxNumber()

            savePacking.set(true)
        }, {
            // On failure only the server message is shown, and savePacking stays unchanged.
            toast(it.errorMsg)
        }, true)
    }
}
