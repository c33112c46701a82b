/*
 * Gives every index a null content type; items[index] is still read, so an out-of-range index
 * throws.
 */
package com.jalsania.erpwms.ui.fragment.bigpicking

internal class ProductInfoNullContentTypeAt(
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
