/*
 * A fixed condition for view setup: invoking it always returns false.
 */
package com.jalsania.erpwms.ui.fragment.stock_adjust

//初始化时使用的条件，始终返回false
object InitViewFlag : () -> Boolean {
    override fun invoke() = false
}
