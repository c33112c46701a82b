/*
 * Returns the task's packingCount converted to a string for display.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

import com.jalsania.erpwms.data.model.bean.TaskModel

/**
 * 任务item绑定 已扫数
 */
private object TaskPackingCountText : (TaskModel) -> String {
    override fun invoke(it: TaskModel): String {
        return "${it.packingCount}"
    }
}
