/*
 * Fills editable box fields for a packing screen from the warehouse's box list and writes later
 * edits back into the chosen BoxModel. queryBoxSpecification has to run before edits are saved: it
 * picks the box, attaches the observers once, fetches the list, fills the fields through
 * setBoxSpecification, and only then sets isInit so that observer writes reach currentBox.
 */
package com.jalsania.erpwms.viewmodel.state

import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.erpwms.app.ext.ObservableData
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.BoxModel
import com.jalsania.erpwms.data.model.bean.PackingSettingModel

class BoxSpecificationInfoViewModel : BaseViewModel() {
    val boxList = ObservableData<List<BoxModel>>(mutableListOf())
    val boxName = ObservableData("")
    val boxLength = ObservableData("")
    val boxWidth = ObservableData("")
    val boxHeight = ObservableData("")
    val boxWeight = ObservableData("")

    /**
     * Stays false until the current queryBoxSpecification response has filled the fields, so the
     * observers below ignore those initial values.
     */
    var isInit = false

    private var currentBox: BoxModel? = null

    /**
     * Loads every box for the warehouse code held in CacheUtil into boxList; a failed request only
     * shows a toast.
     */
    fun getBoxSpecificationList() {
        sendHttpRequest(
            { apiService.getBoxModuleList(mapOf("wid" to CacheUtil.whCodeCache)) },
            { boxList.set(it) },
            {
                toast(it.errorMsg)
            }, true
        )
    }

    fun queryBoxSpecification(box: BoxModel, setting: PackingSettingModel) {
        isInit = false
        // True after the first call; the observers read currentBox each time they fire, so later
        // calls only swap the box they write into instead of attaching a second set.
        val observersAdded = currentBox != null
        currentBox = box
        // Once initialized, edited values are written back into the box
        if (!observersAdded) {
            boxLength.observeForever {
                if (isInit){
                    currentBox?.length = it
                }
            }
            boxWidth.observeForever {
                if (isInit){
                    currentBox?.width = it
                }
            }
            boxHeight.observeForever {
                if (isInit){
                    currentBox?.height = it
                }
            }
            boxWeight.observeForever {
                if (isInit){
                    currentBox?.weight = it
                }
            }
        }
        sendHttpRequest(
            { apiService.getBoxModuleList(mapOf("wid" to CacheUtil.whCodeCache)) },
            {
                // Matches on length, width and height only; with several matches the first is
                // used, so a passed 30/20/10 box takes the name and sizes of the first list entry
                // with those sizes.
                val boxInfo = it.filter { item ->
                    item.length == box.length && item.width == box.width && item.height == box.height
                }
                if (boxInfo.isNotEmpty()) {
                    //改变当前输入state的值
                    setBoxSpecification(boxInfo[0],setting)
                } else {
                    //改变当前已输入的值
                    setBoxSpecification(box,setting)
                }
                // Weight always comes from the passed box, never from the matched list entry.
                if (setting.enableRepairBoxWeight) {
                    boxWeight.set(box.weight)
                }
                isInit = true
            },
            {
                toast(it.errorMsg)
            }, true
        )
    }

    /**
     * When enableRepairBoxSize is off, the name and size fields are cleared rather than keeping
     * earlier values; weight is not touched here.
     */
    fun setBoxSpecification(box: BoxModel,setting: PackingSettingModel){
        if (setting.enableRepairBoxSize) {
            boxName.set(box.name)
            boxLength.set(box.length)
            boxWidth.set(box.width)
            boxHeight.set(box.height)
        } else {
            boxName.set("")
            boxLength.set("")
            boxWidth.set("")
            boxHeight.set("")
        }
    }
}
