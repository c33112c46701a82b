/*
 * Reads the item wait quantities of one receipt order while holding the server's lock, so they are
 * not read mid-change; first throws when no order has that number.
 */
package stubserver

import com.google.gson.JsonObject

/** What ReceiptTest reads of the stub's receiptOrders (the server's data is package-private). */
object ReceiptData {
    /** The wait quantities of [orderSn]'s items. */
    fun waits(server: StubServer, orderSn: String): List<Int> = synchronized(server) {
        server.data.getAsJsonArray("receiptOrders").map { it as JsonObject }
            .first { it["order_sn"].asString == orderSn }
            .getAsJsonArray("item_list").map { (it as JsonObject)["wait_quantity"].asInt }
    }
}
