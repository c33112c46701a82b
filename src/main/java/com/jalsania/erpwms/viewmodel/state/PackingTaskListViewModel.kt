/*
 * Backs a packing task screen by paging packing tasks for the cached warehouse and looking up one
 * task by the scanned number, publishing the results into observable fields. Both responses are
 * untyped maps, and the entry needed from each is turned into TaskModel by a Gson round trip.
 */
package com.jalsania.erpwms.viewmodel.state

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.erpwms.app.ext.ObservableData
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.ext.toastScanError
import com.jalsania.erpwms.app.network.apiService
import com.jalsania.erpwms.app.util.CacheUtil
import com.jalsania.erpwms.data.model.bean.TaskModel

class PackingTaskListViewModel : BaseViewModel() {

    //数据
    val currentTask = ObservableData<TaskModel?>(null)
    val taskNumber = ObservableData("")
    val taskList = ObservableData<List<TaskModel>>(emptyList())

    val clearData = ObservableData(false)

    init {
        // Starts focused so a scan can go straight into the task number field.
        taskNumber.focused.set(true)
    }

    fun getTaskList(page: Int) {
        // This is set before the request, so on page 1 observers know to replace the list rather
        // than append to it.
        clearData.set(page == 1)
        // Pages hold 20 rows, so page 3 asks for offset 40 with length 20.
        sendHttpRequest(
            { apiService.getTaskList(mapOf(
                "wid" to CacheUtil.getWhCodeCache(),
                "offset" to (page - 1) * 20,
                "length" to 20)) },
            {
                // The map entry is written back to JSON and parsed with a TypeToken, because the
                // response is not typed as TaskModel.
                taskList.set(GsonBuilder().serializeNulls().create().let { gson ->
                    gson.fromJson(gson.toJson(it["list"]),
                        object : TypeToken<List<TaskModel>>() {}.type)
                })
            },
            {
                // On failure taskList keeps its old value.
                toast(it.errorMsg)
            },
            true
        )
    }

    fun queryTask() {
        sendHttpRequest(
            { apiService.getProductInfos(mapOf("wid" to CacheUtil.getWhCodeCache(), "sn_value" to taskNumber.get())) },
            {
                currentTask.set(GsonBuilder().serializeNulls().create().let { gson ->
                    gson.fromJson(gson.toJson(it["task_info"]),
                        object : TypeToken<TaskModel>() {}.type)
                })
            },
            {
                // Clearing the field and refocusing it readies it for the next scan after a failed
                // lookup.
                taskNumber.set("")
                taskNumber.focused.set(true)
                toastScanError(it.errorMsg)
            },
            true
        )
    }

}
