/*
 * Stub server, scan job (issue 18): the one lookup the scanner tests reach, the receipt screen's
 * "order by scanned code" (purchase and receipt orders), answered from data.json's
 * "scanReceiptOrders". Kept tiny: the receipt job's own class serves the receipt screens in full
 * and wins over this route when it registers the same path.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Scan {
    private Scan() {
    }

    static void register(StubServer s) {
        s.routes.putIfAbsent("pda/deliveryReceipt/OrderScan/getOrderListByScan", c -> byScan(s, c));
    }

    /** The warehouse's orders whose number is the scanned one, or that hold the scanned SKU/FNSKU. */
    private static JsonObject byScan(StubServer s, StubServer.Call c) {
        String orderSn = c.str("order_sn"), code = c.str("product_code"), wid = c.str("wid");
        JsonArray found = new JsonArray();
        synchronized (s) {
            JsonArray orders = s.data.getAsJsonArray("scanReceiptOrders");
            for (JsonElement e : orders == null ? new JsonArray() : orders) {
                JsonObject o = e.getAsJsonObject();
                if (wid != null && !wid.equals(o.get("wid").getAsString())) continue;
                boolean match = orderSn != null && orderSn.equalsIgnoreCase(o.get("order_sn").getAsString());
                for (JsonElement i : o.getAsJsonArray("item_list")) {
                    JsonObject item = i.getAsJsonObject();
                    match |= code != null && (code.equalsIgnoreCase(item.get("sku").getAsString())
                            || code.equalsIgnoreCase(item.get("fnsku").getAsString()));
                }
                if (match) found.add(o.deepCopy());
            }
        }
        return StubServer.ok(StubServer.page(found, 0, found.size()));
    }
}
