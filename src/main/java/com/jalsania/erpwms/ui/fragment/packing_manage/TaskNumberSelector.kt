/*
 * Returns the task's number, used as the task's selection text.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.TaskModel

/**
 * 任务号选择
 */
private object TaskNumberSelector : (TaskModel) -> String {
    override fun invoke(it: TaskModel): String {
        return it.number
    }
}
