/*
 * Adapts a per-item key function to the index-based key form a lazy list asks for.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

private class PickByBoxFragmentBoxListKey<T>(
    private val key: (T) -> Any,
    private val items: List<T>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }

}
