/*
 * Adapts a per-item content type function to the index-based form a lazy list asks for.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

internal class PickByBoxFragmentBoxListContentType<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }

}
