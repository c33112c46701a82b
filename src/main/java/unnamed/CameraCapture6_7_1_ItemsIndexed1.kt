/*
 * Makes the key for the item at an index by passing both the index and the item to key.
 */
package unnamed

internal class CameraCapture6_7_1_ItemsIndexed1(private val key: (index: Int, item: Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key.invoke(index, items[index])
    }
}
