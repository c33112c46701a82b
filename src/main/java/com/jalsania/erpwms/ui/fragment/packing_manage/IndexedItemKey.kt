/*
 * Lazy-list key provider that passes each position and its entry in items to the supplied key
 * function.
 */
package com.jalsania.erpwms.ui.fragment.packing_manage

class IndexedItemKey(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(position: Int): Any {
        return key.invoke(position, items[position])
    }
}
