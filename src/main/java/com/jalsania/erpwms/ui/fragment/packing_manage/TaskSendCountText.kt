/*
 * Returns the task's sendCount converted to a string for display.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.TaskModel

/**
 * 任务item绑定 待扫数
 */
private object TaskSendCountText : (TaskModel) -> String {
    override fun invoke(it: TaskModel): String {
        return "${it.sendCount}"
    }
}
