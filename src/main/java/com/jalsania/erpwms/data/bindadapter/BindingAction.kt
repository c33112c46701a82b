package com.jalsania.erpwms.data.bindadapter

/**
 * @function: Action回调, 用于分发行为
 */
fun interface BindingAction {
    /**
     * Invoked by BindingCommand.execute() with no argument.
     */
    fun call()
}
