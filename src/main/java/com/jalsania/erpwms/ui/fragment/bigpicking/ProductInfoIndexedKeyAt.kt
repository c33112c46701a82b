/*
 * Builds a key for an index by passing both the index and its item to key.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

internal class ProductInfoIndexedKeyAt(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key.invoke(index, items[index])
}
