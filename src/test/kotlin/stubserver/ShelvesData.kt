package stubserver

/** What another scanner does to the put-away stock meanwhile (the server's data is package-private). */
object ShelvesData {
    /** Takes [qty] of [sku] out of [bin]. */
    fun take(server: StubServer, bin: String, sku: String, qty: Int) = synchronized(server) {
        val stock = Shelves.records(server, "shelfStock").first { Shelves.str(it, "binCode") == bin && Shelves.str(it, "sku") == sku }
        stock.addProperty("qty", Shelves.num(stock, "qty") - qty)
    }
}
