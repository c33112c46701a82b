/*
 * Submits a task's box data to the server and, when the reply is not already "success", polls a
 * result endpoint on a background coroutine until it reports success or failure or five minutes
 * pass. submitBoxDataToSta starts the flow and hands off to staResultJob, which keeps the running
 * job in staJob and counts rounds in jobTimes.
 */
package com.jalsania.erpwms.viewmodel.state

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.viewModelScope
import com.jalsania.common.base.viewmodel.BaseViewModel
import com.jalsania.common.ext.sendHttpRequest
import com.jalsania.erpwms.app.ext.showToast
import com.jalsania.erpwms.app.ext.toast
import com.jalsania.erpwms.app.network.getApiService
import com.jalsania.erpwms.data.model.bean.GetStaBoxUploadResultReq
import com.jalsania.erpwms.data.model.bean.SubmitBoxDataToStaReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SubmitStaViewModel : BaseViewModel() {
    /**
     * Five minutes in milliseconds: 5 × 60 × 1000 = 300000.
     */
    private val TIME_OUT = 5 * 60 * 1000L
    private var startTime = 0L//job开始时间
    var staJob: Job? = null
    /**
     * Held in Compose state so UI that reads jobTimes recomposes each time a polling round
     * increments it.
     */
    private val jobTimesState = mutableIntStateOf(0)

    //job请求次数
    var jobTimes: Int
        get() = jobTimesState.intValue
        set(value) {
            jobTimesState.intValue = value
        }


    fun submitBoxDataToSta(taskId: String, fail: () -> Unit, success: () -> Unit) {
        val req = SubmitBoxDataToStaReq()
        req.snValue = taskId
        sendHttpRequest(block = { getApiService().submitBoxDataToSta(req) }, onSuccess = {
            when (it.taskStatus) {
                "success" -> {
                    success()
                }

                else -> {
                    // Any taskStatus other than "success", including null, passes the returned ids
                    // to the poller instead of finishing.
                    staResultJob(it.taskId, it.localTaskId, fail, success)
                }
            }
        }, onError = {
            toast(it.errorMsg)
            fail()
        }, false)
    }

    private fun staResultJob(
        taskId: String?, localTaskId: String?, fail: () -> Unit, success: () -> Unit
    ) {
        val req = GetStaBoxUploadResultReq()
        req.localTaskId = localTaskId
        req.taskId = taskId
        // Reset on each new poll so it gets a full timeout window.
        startTime = System.currentTimeMillis()
        staJob = viewModelScope.launch(Dispatchers.Default) {
            while (true) {
                // Polling ends after TIME_OUT from startTime; reaching it calls fail.
                if (System.currentTimeMillis() - startTime >= TIME_OUT) {
                    //超时
                    withContext(Dispatchers.Main) { fail() }
                    break
                }
                if (!isActive) {
                    //协程已取消
                    break
                }
                // The reply handler skips replies that arrive after staJob was cleared or
                // cancelled, such as after a terminal status already ended polling.
                sendHttpRequest(block = {
                    getApiService().getStaBoxUploadResult(req)
                }, onSuccess = {
                    if (staJob == null || staJob?.isActive != true) return@sendHttpRequest
                    when (it.taskStatus) {
                        "success" -> {
                            success()
                            // Cancelling makes the next delay throw, which ends the loop.
                            staJob?.cancel()
                        }

                        "failure" -> {
                            showToast(it.amazonMsg)
                            fail()
                            staJob?.cancel()
                        }

                        else -> {}
                    }
                }, onError = {

                }, false)
                // A 500 ms pause against a 300000 ms timeout allows at most about 600 rounds.
                delay(500L)
                jobTimes++
            }
        }
    }
}
