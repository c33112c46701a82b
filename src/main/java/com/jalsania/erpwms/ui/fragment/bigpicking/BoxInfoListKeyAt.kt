/*
 * Turns a list index into a lazy-list key by applying key to the box at that index.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

import com.jalsania.erpwms.data.model.bean.PickFlowBox

internal class BoxInfoListKeyAt(
    private val key: (Any) -> Any,
    private val items: List<PickFlowBox>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
