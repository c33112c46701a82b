/*
 * Lowers a bin's loose stock of a product under the server's lock, as another scanner would; the
 * first product matching the code is used, and none throws.
 */
package stubserver

/** What another scanner does to the put-away stock meanwhile (the server's data is package-private). */
object ShelvesData {
    /** Takes [qty] of [sku] out of [bin] (warehouse 1). */
    fun take(server: StubServer, bin: String, sku: String, qty: Int) = synchronized(server) {
        val product = Inventory.productsByCode(server, sku)[0].asJsonObject
        Inventory.addStock(server, "1", bin, Inventory.str(product, "product_id"), -qty)
    }
}
