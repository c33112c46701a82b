/*
 * Reads items[index], which throws if the index is out of range, and then returns null.
 */
package unnamed

internal class CameraCapture6_7_1_ItemsIndexed2(private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
