/*
 * Stub server, receipt (receiving goods): the order lists and scans, the status checks and the
 * receipts the app posts for its four order types (1 purchase, 2 receipt order: deliveryReceipt;
 * 3 transfer: allocationOrder; 4 stocking list: owms/inbound). Written from the app's calls
 * (ReceiptViewModel, ReceiptExamineViewModel, SelectSkuModel). The orders are data.json's
 * "receiptOrders"; receiving lowers an item's wait_quantity (and, for transfers, raises its
 * received good/bad numbers), so an order with nothing left waiting drops out of the lists.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class Receipt {

    private static final int PURCHASE = 1, RECEIPT = 2, TRANSFER = 3, STOCKING = 4;

    private final StubServer s;

    private Receipt(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        Receipt r = new Receipt(s);
        String d = "pda/deliveryReceipt/OrderScan/";
        s.routes.put(d + "getOrderList", c -> r.list(c, c.num("type", PURCHASE)));
        s.routes.put(d + "getOrderListByScan", c -> r.scan(c, c.num("type", PURCHASE), c.str("order_sn"), c.str("product_code")));
        s.routes.put(d + "getOrderStatus", c -> r.status(c, c.num("type", PURCHASE), true));
        s.routes.put(d + "finishReceipt", c -> r.receiveItems(c, c.num("type", PURCHASE)));
        s.routes.put(d + "getProductByScan", c -> r.product(c, c.num("type", PURCHASE)));
        s.routes.put(d + "checkProductByScan", c -> r.check(c, c.num("type", PURCHASE)));
        s.routes.put(d + "getOrderItemListByScan", c -> r.items(c, c.num("type", PURCHASE)));
        String a = "pda/allocationOrder/receipt/";
        s.routes.put(a + "getOrderList", c -> r.list(c, TRANSFER));
        s.routes.put(a + "getOrderListByScan", c -> r.scan(c, TRANSFER, c.str("order_sn"), c.str("product_code")));
        s.routes.put(a + "getOrderStatus", c -> r.status(c, TRANSFER, false));
        s.routes.put(a + "finishReceipt", c -> r.receiveAll(c, TRANSFER));
        s.routes.put(a + "batchReceipt", c -> r.receiveItems(c, TRANSFER));
        s.routes.put(a + "getProductByScan", c -> r.product(c, TRANSFER));
        s.routes.put(a + "checkProduct", c -> r.check(c, TRANSFER));
        s.routes.put(a + "getOrderItemList", c -> r.items(c, TRANSFER));
        String o = "pda/owms/inbound/";
        s.routes.put(o + "receivingOrderList", c -> r.list(c, STOCKING));
        s.routes.put(o + "scanOrder", c -> r.scan(c, STOCKING, c.str("key_code"), null));
        s.routes.put(o + "scanSku", c -> r.scan(c, STOCKING, null, c.str("key_code")));
        s.routes.put(o + "finishReceive", c -> r.receiveAll(c, STOCKING));
        s.routes.put(o + "scanReceive", c -> r.scanReceive(c));
    }

    // ---- the records ----

    private JsonArray orders() {
        return s.data.getAsJsonArray("receiptOrders");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    private static Iterable<JsonObject> items(JsonObject order) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonElement e : order.getAsJsonArray("item_list")) list.add(e.getAsJsonObject());
        return list;
    }

    private static int waiting(JsonObject order) {
        int sum = 0;
        for (JsonObject item : items(order)) sum += num(item, "wait_quantity");
        return sum;
    }

    /** Orders of [type] in the caller's warehouse (when the call names one). */
    private java.util.List<JsonObject> ofType(StubServer.Call c, int type) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        String wid = c.str("wid");
        for (JsonElement e : orders()) {
            JsonObject order = e.getAsJsonObject();
            if (num(order, "type") == type && (wid == null || wid.isEmpty() || wid.equals(str(order, "wid")))) list.add(order);
        }
        return list;
    }

    private JsonObject order(StubServer.Call c, int type, String sn) {
        if (sn == null || sn.isEmpty()) return null;
        for (JsonObject order : ofType(c, type)) {
            if (sn.equalsIgnoreCase(str(order, "order_sn")) || sn.equalsIgnoreCase(str(order, "custom_order_sn"))) return order;
        }
        return null;
    }

    private static boolean isCode(JsonObject item, String code) {
        for (String k : new String[]{"sku", "fnsku", "sku_identifier", "product_code"}) {
            if (!str(item, k).isEmpty() && str(item, k).equalsIgnoreCase(code)) return true;
        }
        return false;
    }

    private static JsonObject item(JsonObject order, String orderItemId) {
        String id = orderItemId == null ? "" : orderItemId.replaceFirst("\\$.*", "");
        for (JsonObject item : items(order)) if (str(item, "order_item_id").equals(id)) return item;
        return null;
    }

    /** An order as the app reads it (OrderScanBean), with what it still waits for. */
    private static JsonObject view(JsonObject order) {
        JsonObject o = order.deepCopy();
        o.remove("wid");
        o.addProperty("total_wait_quantity", waiting(order));
        return o;
    }

    private static JsonObject empty() {
        return StubServer.ok(new JsonObject());
    }

    // ---- lists and scans ----

    /** The orders still waiting, in pages (offset, length). */
    private JsonObject list(StubServer.Call c, int type) {
        synchronized (s) {
            JsonArray all = new JsonArray();
            for (JsonObject order : ofType(c, type)) if (waiting(order) > 0) all.add(view(order));
            return StubServer.ok(StubServer.page(all, c.num("offset", 0), c.num("length", 20)));
        }
    }

    /** An order number finds that order; a product code finds the waiting orders holding it. */
    private JsonObject scan(StubServer.Call c, int type, String sn, String code) {
        synchronized (s) {
            JsonArray found = new JsonArray();
            if (sn != null && !sn.isEmpty()) {
                JsonObject order = order(c, type, sn);
                if (order == null) return StubServer.result(StubServer.FAIL, "Order " + sn + " does not exist in this warehouse");
                if (waiting(order) == 0) return StubServer.result(StubServer.FAIL, "Order " + sn + " has been received");
                found.add(view(order));
            } else if (code != null && !code.isEmpty()) {
                for (JsonObject order : ofType(c, type)) {
                    if (waiting(order) == 0) continue;
                    for (JsonObject item : items(order)) {
                        if (isCode(item, code) && num(item, "wait_quantity") > 0) {
                            found.add(view(order));
                            break;
                        }
                    }
                }
            }
            return StubServer.ok(StubServer.page(found, 0, found.size()));
        }
    }

    /** The order's items a scanned code names (ProductScanBean: type 1 one item, 2 several). */
    private JsonObject product(StubServer.Call c, int type) {
        synchronized (s) {
            JsonObject order = order(c, type, c.str("order_sn"));
            String code = c.str("product_code");
            if (order == null) return StubServer.result(StubServer.FAIL, "Order " + c.str("order_sn") + " does not exist");
            if (code == null || code.isEmpty()) return StubServer.result(StubServer.FAIL, "Scan a product code");
            JsonArray list = new JsonArray();
            for (JsonObject item : items(order)) if (isCode(item, code)) list.add(item.deepCopy());
            if (list.size() == 0) return StubServer.result(StubServer.FAIL, "Product " + code + " is not on order " + str(order, "order_sn"));
            JsonObject o = new JsonObject();
            o.add("item_list", list);
            o.addProperty("type", list.size() == 1 ? 1 : 2);
            return StubServer.ok(o);
        }
    }

    /** One more unit of a scanned item: the code must be the item's and the count within what waits. */
    private JsonObject check(StubServer.Call c, int type) {
        synchronized (s) {
            JsonObject order = order(c, type, c.str("order_sn"));
            if (order == null) return StubServer.result(StubServer.FAIL, "Order " + c.str("order_sn") + " does not exist");
            JsonObject item = item(order, c.str("order_item_id"));
            String code = c.str("product_code");
            if (item == null || code == null || !isCode(item, code)) {
                return StubServer.result(StubServer.FAIL, "Product " + code + " is not this item of order " + str(order, "order_sn"));
            }
            if (c.num("quantity", 0) > num(item, "wait_quantity")) {
                return StubServer.result(StubServer.FAIL, "More than the " + num(item, "wait_quantity") + " waiting");
            }
            return empty();
        }
    }

    /** The order's items for the item picker, filtered by a code or name part, in pages. */
    private JsonObject items(StubServer.Call c, int type) {
        synchronized (s) {
            JsonObject order = order(c, type, c.str("order_sn"));
            if (order == null) return StubServer.result(StubServer.FAIL, "Order " + c.str("order_sn") + " does not exist");
            String code = c.str("product_code");
            JsonArray all = new JsonArray();
            for (JsonObject item : items(order)) {
                boolean match = code == null || code.isEmpty();
                for (String k : new String[]{"sku", "fnsku", "product_name"}) {
                    match |= !match && str(item, k).toLowerCase().contains(code.toLowerCase());
                }
                if (match) all.add(item.deepCopy());
            }
            return StubServer.ok(StubServer.page(all, c.num("offset", 0), c.num("length", 20)));
        }
    }

    // ---- status and receiving ----

    /** 2 when the counts sent cover every item still waiting, else 1 (a discrepancy). */
    private JsonObject status(StubServer.Call c, int type, boolean asText) {
        synchronized (s) {
            JsonObject order = order(c, type, c.str("order_sn"));
            if (order == null) return StubServer.result(StubServer.FAIL, "Order " + c.str("order_sn") + " does not exist");
            Map<String, Integer> counted = counts(c.body.getAsJsonArray("item_list"));
            boolean all = true;
            for (JsonObject item : items(order)) {
                all &= counted.getOrDefault(str(item, "order_item_id"), 0) >= num(item, "wait_quantity");
            }
            JsonObject o = new JsonObject();
            if (asText) o.addProperty("status", all ? "2" : "1");
            else o.addProperty("status", all ? 2 : 1);
            return StubServer.ok(o);
        }
    }

    private static Map<String, Integer> counts(JsonArray list) {
        Map<String, Integer> counted = new HashMap<>();
        if (list == null) return counted;
        for (JsonElement e : list) {
            JsonObject row = e.getAsJsonObject();
            String id = str(row, "order_item_id").replaceFirst("\\$.*", "");
            counted.merge(id, num(row, "quantity"), Integer::sum);
        }
        return counted;
    }

    /** Receives the counts posted per item (box specs kept with the item when sent). */
    private JsonObject receiveItems(StubServer.Call c, int type) {
        synchronized (s) {
            JsonObject order = order(c, type, c.str("order_sn"));
            if (order == null) return StubServer.result(StubServer.FAIL, "Order " + c.str("order_sn") + " does not exist");
            JsonArray rows = c.body.getAsJsonArray("item_list");
            if (rows == null || rows.size() == 0) return StubServer.result(StubServer.FAIL, "Nothing to receive");
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                JsonObject item = item(order, str(row, "order_item_id"));
                if (item == null) return StubServer.result(StubServer.FAIL, "Item " + str(row, "order_item_id") + " is not on the order");
            }
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                JsonObject item = item(order, str(row, "order_item_id"));
                int quantity = receive(item, num(row, "quantity"), type == TRANSFER ? num(row, "bin_type") : 0);
                if (quantity > 0 && num(row, "quantity_per_case") > 0) {
                    JsonObject box = new JsonObject();
                    for (String k : new String[]{"quantity_per_case", "arrival_box_num", "remaining_quantity",
                            "cg_box_length", "cg_box_width", "cg_box_height", "cg_box_weight", "pps_id"}) {
                        if (row.has(k)) box.add(k, row.get(k));
                    }
                    item.add("received_box", box);
                }
            }
            return empty();
        }
    }

    /** Receives everything the order still waits for. */
    private JsonObject receiveAll(StubServer.Call c, int type) {
        synchronized (s) {
            JsonObject order = order(c, type, c.str("order_sn"));
            if (order == null) return StubServer.result(StubServer.FAIL, "Order " + c.str("order_sn") + " does not exist");
            for (JsonObject item : items(order)) {
                if (type == TRANSFER) {
                    receive(item, num(item, "product_good_num") - num(item, "received_good_num"), 1);
                    receive(item, num(item, "product_bad_num") - num(item, "received_bad_num"), 2);
                } else {
                    receive(item, num(item, "wait_quantity"), 0);
                }
            }
            return empty();
        }
    }

    /** Stocking list counts by product: product_list of product_id / fnsku and current_receive_num. */
    private JsonObject scanReceive(StubServer.Call c) {
        synchronized (s) {
            JsonObject order = order(c, STOCKING, c.str("order_sn"));
            if (order == null) return StubServer.result(StubServer.FAIL, "Order " + c.str("order_sn") + " does not exist");
            JsonArray rows = c.body.getAsJsonArray("product_list");
            if (rows == null || rows.size() == 0) return StubServer.result(StubServer.FAIL, "Nothing to receive");
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                for (JsonObject item : items(order)) {
                    if (str(item, "product_id").equals(str(row, "product_id")) && str(item, "fnsku").equals(str(row, "fnsku"))) {
                        receive(item, num(row, "current_receive_num"), 0);
                        break;
                    }
                }
            }
            return empty();
        }
    }

    /**
     * Takes [quantity] (at most what waits) off the item's wait; for a transfer, [binType] 1 counts
     * it as good and 2 as bad. Returns what was received.
     */
    private static int receive(JsonObject item, int quantity, int binType) {
        int wait = num(item, "wait_quantity");
        if (binType == 1) quantity = Math.min(quantity, num(item, "product_good_num") - num(item, "received_good_num"));
        if (binType == 2) quantity = Math.min(quantity, num(item, "product_bad_num") - num(item, "received_bad_num"));
        quantity = Math.max(0, Math.min(quantity, wait));
        item.addProperty("wait_quantity", wait - quantity);
        item.addProperty("received_quantity", num(item, "received_quantity") + quantity);
        if (binType == 1) item.addProperty("received_good_num", num(item, "received_good_num") + quantity);
        if (binType == 2) item.addProperty("received_bad_num", num(item, "received_bad_num") + quantity);
        return quantity;
    }
}
