/*
 * Stub server: put-away (shelves) endpoints, written from the app's calls (ApiService, ApiShelvesService):
 * put-away of inbound orders, temp-storage (staging bin) put-away and box put-away.
 *
 * Records in data.json: "commonConfig" (the warehouse's switches as getShelfManagement answers them,
 * strings "1"/"0"); "shelfOrders", inbound orders waiting for put-away, [{orderSn, wid, shelfType
 * (1 purchase, 2 transfer, 3 stock-up), supplierName, sourceSn, createTime, items: [{itemId, product_id,
 * quantity (to put away), shelved (put away so far)}]}]; and the warehouse's products, bins, stock and
 * boxes (see Inventory): put-away adds to a storage bin's stock and moves boxes into storage bins.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.Inventory.array;
import static stubserver.Inventory.bin;
import static stubserver.Inventory.num;
import static stubserver.Inventory.product;
import static stubserver.Inventory.str;

public final class Shelves {

    private Shelves() {
    }

    /** A copy of the records under [key], as the app's posts have left them (the tests read it). */
    public static JsonElement snapshot(StubServer s, String key) {
        synchronized (s) {
            return s.data.get(key).deepCopy();
        }
    }

    static void register(StubServer s) {
        Map<String, StubServer.Route> r = s.routes;
        r.put("pda/common/CommonConfig/getShelfManagement", c -> config(s));
        // put-away of orders
        r.put("pda/shelfManagement/InboundOrder/getOrderList", c -> orderList(s, c));
        r.put("pda/shelfManagement/InboundOrder/getOrderListByScan", c -> orderListByScan(s, c));
        r.put("pda/shelfManagement/InboundOrder/getProductByScan", c -> productByScan(s, c));
        r.put("pda/shelfManagement/InboundOrder/checkPositionByScan", c -> checkPosition(s, c));
        r.put("pda/shelfManagement/InboundOrder/checkProductByScan", c -> checkProduct(s, c));
        r.put("pda/shelfManagement/InboundOrder/finishShelfV2", c -> finishShelf(s, c));
        r.put("pda/shelfManagement/InboundOrder/getOrderItemListByScan", c -> orderItems(s, c));
        // temp-storage put-away
        r.put("pda/inventoryStorage/WareHouseBin/getStagBinCode", c -> stagBins(s, c));
        r.put("pda/inventoryStorage/OneKeyPutAway/getBinStorageBySkuOrFnsku", c -> binStorage(s, c));
        r.put("pda/inventoryStorage/WareHouseBin/checkOneKeyPutBinCode", c -> checkTargetBin(s, c));
        r.put("pda/inventoryStorage/OneKeyPutAway/oneKeyPutAwayV2", c -> oneKeyPutAway(s, c));
        r.put("pda/inventoryStorage/WareHouse/getBinStorageByFuzzMatchSkuOrFnskuList", c -> fuzzBinStorage(s, c));
        // box put-away (its box lookup is Inventory's)
        r.put("pda/wareHouseBox.wareHouseBox/boxOnekeyPutaway", c -> boxPutAway(s, c));
    }

    // ---- helpers ----

    /** The app's org.json values arrive through Gson as {"nameValuePairs": {...}} and {"values": [...]}. */
    static JsonElement plain(JsonElement e) {
        if (e == null) return JsonNull.INSTANCE;
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.size() == 1 && o.has("nameValuePairs")) return plain(o.get("nameValuePairs"));
            if (o.size() == 1 && o.has("values") && o.get("values").isJsonArray()) return plain(o.get("values"));
            JsonObject out = new JsonObject();
            for (Map.Entry<String, JsonElement> en : o.entrySet()) out.add(en.getKey(), plain(en.getValue()));
            return out;
        }
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(plain(x));
            return out;
        }
        return e;
    }

    static List<JsonObject> records(StubServer s, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(s, key)) out.add(e.getAsJsonObject());
        return out;
    }

    static boolean isStorage(JsonObject bin) {
        return bin != null && num(bin, "whb_type") == 1;
    }

    /** Whether [code] is the SKU or FNSKU of the product of [line] (its product_id). */
    static boolean matches(StubServer s, JsonObject line, String code) {
        JsonObject product = product(s, str(line, "product_id"));
        String c = code.trim();
        return !c.isEmpty() && (str(product, "sku").equalsIgnoreCase(c) || str(product, "fnsku").equalsIgnoreCase(c));
    }

    /** Storage bins that already hold the product: the suggested bins. */
    static JsonArray suggestions(StubServer s, String wid, String productId) {
        JsonArray out = new JsonArray();
        for (JsonObject st : records(s, "stock")) {
            if (str(st, "wid").equals(wid) && str(st, "product_id").equals(productId) && num(st, "total") > 0
                    && isStorage(bin(s, wid, str(st, "whb_code")))) {
                JsonObject p = new JsonObject();
                p.addProperty("whb_code", str(st, "whb_code"));
                p.addProperty("num", num(st, "total"));
                out.add(p);
            }
        }
        return out;
    }

    static JsonObject page(List<JsonObject> all, JsonObject body) {
        JsonArray a = new JsonArray();
        all.forEach(a::add);
        int length = num(body, "length");
        return StubServer.page(a, num(body, "offset"), length == 0 ? 20 : length);
    }

    static JsonObject fail(String msg) {
        return StubServer.result(StubServer.FAIL, msg);
    }

    // ---- config ----

    private static JsonObject config(StubServer s) {
        synchronized (s) {
            return StubServer.ok(s.data.getAsJsonObject("commonConfig").deepCopy());
        }
    }

    // ---- put-away of orders ----

    static int remaining(JsonObject item) {
        return num(item, "quantity") - num(item, "shelved");
    }

    static JsonObject orderItem(StubServer s, String wid, JsonObject item) {
        JsonObject o = product(s, str(item, "product_id")).deepCopy();
        o.addProperty("item_id", str(item, "itemId"));
        o.addProperty("order_item_id", str(item, "itemId"));
        o.addProperty("product_shelf_num", remaining(item));
        o.addProperty("wait_quantity", remaining(item));
        o.addProperty("productAlreadyShelfNumTotal", num(item, "shelved"));
        o.add("bin_list", suggestions(s, wid, str(item, "product_id")));
        return o;
    }

    static JsonObject orderBean(StubServer s, JsonObject order) {
        JsonObject o = new JsonObject();
        o.addProperty("order_sn", str(order, "orderSn"));
        o.addProperty("create_time", str(order, "createTime"));
        o.addProperty("supplier_name", str(order, "supplierName"));
        o.addProperty("source_sn", str(order, "sourceSn"));
        JsonArray items = new JsonArray();
        int waiting = 0;
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject item = e.getAsJsonObject();
            if (remaining(item) <= 0) continue;
            waiting += remaining(item);
            items.add(orderItem(s, str(order, "wid"), item));
        }
        o.addProperty("shelf_num", waiting);
        o.add("item_list", items);
        return o;
    }

    static boolean open(JsonObject order) {
        for (JsonElement e : order.getAsJsonArray("items")) if (remaining(e.getAsJsonObject()) > 0) return true;
        return false;
    }

    static JsonObject order(StubServer s, String wid, String orderSn) {
        for (JsonObject o : records(s, "shelfOrders")) {
            if (str(o, "wid").equals(wid) && str(o, "orderSn").equalsIgnoreCase(orderSn.trim())) return o;
        }
        return null;
    }

    private static JsonObject orderList(StubServer s, StubServer.Call c) {
        JsonObject body = (JsonObject) plain(c.body);
        synchronized (s) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : records(s, "shelfOrders")) {
                if (str(o, "wid").equals(str(body, "wid")) && num(o, "shelfType") == num(body, "shelf_type") && open(o)) {
                    list.add(orderBean(s, o));
                }
            }
            return StubServer.ok(page(list, body));
        }
    }

    /** By order number, or by a product code (SKU/FNSKU) the open orders still wait for. */
    private static JsonObject orderListByScan(StubServer s, StubServer.Call c) {
        JsonObject body = (JsonObject) plain(c.body);
        String wid = str(body, "wid");
        String orderSn = str(body, "order_sn");
        String code = str(body, "product_code");
        synchronized (s) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : records(s, "shelfOrders")) {
                if (!str(o, "wid").equals(wid) || num(o, "shelfType") != num(body, "shelf_type") || !open(o)) continue;
                boolean hit = !orderSn.isEmpty() ? str(o, "orderSn").equalsIgnoreCase(orderSn.trim()) : false;
                if (orderSn.isEmpty()) {
                    for (JsonElement e : o.getAsJsonArray("items")) {
                        if (matches(s, e.getAsJsonObject(), code) && remaining(e.getAsJsonObject()) > 0) hit = true;
                    }
                }
                if (hit) list.add(orderBean(s, o));
            }
            if (list.isEmpty()) {
                return fail("No order waiting for put-away matches " + (orderSn.isEmpty() ? code : orderSn));
            }
            JsonObject p = page(list, body);
            p.addProperty("is_scan_qc", false);
            return StubServer.ok(p);
        }
    }

    private static JsonObject productByScan(StubServer s, StubServer.Call c) {
        JsonObject body = (JsonObject) plain(c.body);
        String wid = str(body, "wid");
        synchronized (s) {
            JsonObject order = order(s, wid, str(body, "order_sn"));
            if (order == null) return fail("Order " + str(body, "order_sn") + " does not exist");
            JsonArray items = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (matches(s, item, str(body, "product_code")) && remaining(item) > 0) items.add(orderItem(s, wid, item));
            }
            JsonObject o = new JsonObject();
            o.add("item_list", items);
            o.addProperty("type", 1);
            return StubServer.ok(o);
        }
    }

    private static JsonObject checkPosition(StubServer s, StubServer.Call c) {
        JsonObject body = (JsonObject) plain(c.body);
        String code = str(body, "whb_code_good");
        synchronized (s) {
            JsonObject bin = bin(s, str(body, "wid"), code);
            if (bin == null) return fail("Bin " + code + " does not exist in this warehouse");
            if (!isStorage(bin)) return fail("Bin " + code + " is a staging bin, not a shelf bin");
            JsonObject o = StubServer.result(StubServer.OK, "success");
            o.add("data", JsonNull.INSTANCE);
            return o;
        }
    }

    private static JsonObject checkProduct(StubServer s, StubServer.Call c) {
        JsonObject body = (JsonObject) plain(c.body);
        String wid = str(body, "wid");
        synchronized (s) {
            JsonObject order = order(s, wid, str(body, "order_sn"));
            if (order == null) return fail("Order " + str(body, "order_sn") + " does not exist");
            JsonArray items = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (matches(s, item, str(body, "product_code"))) items.add(orderItem(s, wid, item));
            }
            if (items.isEmpty()) return fail("Order " + str(order, "orderSn") + " has no product " + str(body, "product_code"));
            return StubServer.ok(items);
        }
    }

    /** Puts the listed quantities of the order's items into their bins; status 2 once the order is done. */
    private static JsonObject finishShelf(StubServer s, StubServer.Call c) {
        JsonObject body = (JsonObject) plain(c.body);
        String wid = str(body, "wid");
        synchronized (s) {
            JsonObject order = order(s, wid, str(body, "order_sn"));
            if (order == null) return fail("Order " + str(body, "order_sn") + " does not exist");
            JsonArray lines = body.has("item_list") && body.get("item_list").isJsonArray()
                    ? body.getAsJsonArray("item_list") : new JsonArray();
            if (lines.isEmpty()) return fail("Nothing to put away");
            List<JsonObject[]> moves = new ArrayList<>();
            for (JsonElement e : lines) {
                JsonObject line = e.getAsJsonObject();
                JsonObject item = null;
                for (JsonElement i : order.getAsJsonArray("items")) {
                    if (str(i.getAsJsonObject(), "itemId").equals(str(line, "item_id"))) item = i.getAsJsonObject();
                }
                if (item == null) return fail("Item " + str(line, "item_id") + " is not on order " + str(order, "orderSn"));
                JsonObject bin = bin(s, wid, str(line, "whb_code_good"));
                if (!isStorage(bin)) return fail("Bin " + str(line, "whb_code_good") + " does not exist in this warehouse");
                int qty = num(line, "quantity");
                if (qty <= 0 || qty > remaining(item)) {
                    return fail(str(product(s, str(item, "product_id")), "sku") + ": quantity " + qty + " is more than the " + remaining(item) + " waiting");
                }
                moves.add(new JsonObject[]{item, bin, line});
            }
            for (JsonObject[] m : moves) {
                int qty = num(m[2], "quantity");
                m[0].addProperty("shelved", num(m[0], "shelved") + qty);
                Inventory.addStock(s, wid, str(m[1], "whb_code"), str(m[0], "product_id"), qty);
            }
            JsonObject o = new JsonObject();
            o.addProperty("status", open(order) ? 1 : 2);
            return StubServer.ok(o);
        }
    }

    /** The order's items still waiting, filtered by a product code (the select-product page). */
    private static JsonObject orderItems(StubServer s, StubServer.Call c) {
        JsonObject body = (JsonObject) plain(c.body);
        String wid = str(body, "wid");
        String code = str(body, "product_code").trim().toLowerCase();
        synchronized (s) {
            JsonObject order = order(s, wid, str(body, "order_sn"));
            List<JsonObject> list = new ArrayList<>();
            if (order != null) {
                for (JsonElement e : order.getAsJsonArray("items")) {
                    JsonObject item = e.getAsJsonObject();
                    JsonObject p = product(s, str(item, "product_id"));
                    boolean hit = code.isEmpty() || str(p, "sku").toLowerCase().contains(code)
                            || str(p, "fnsku").toLowerCase().contains(code);
                    if (hit && remaining(item) > 0) list.add(orderItem(s, wid, item));
                }
            }
            return StubServer.ok(page(list, body));
        }
    }

    // ---- temp-storage put-away ----

    /** The staging bins (the call names no warehouse). */
    private static JsonObject stagBins(StubServer s, StubServer.Call c) {
        synchronized (s) {
            JsonArray out = new JsonArray();
            for (JsonObject b : records(s, "bins")) {
                if (num(b, "whb_type") == 2) {
                    JsonObject o = new JsonObject();
                    o.addProperty("key", str(b, "whb_code"));
                    o.addProperty("name", str(b, "whb_name"));
                    out.add(o);
                }
            }
            return StubServer.ok(out);
        }
    }

    static JsonObject stockItem(StubServer s, JsonObject st, JsonObject bin) {
        JsonObject o = product(s, str(st, "product_id")).deepCopy();
        o.addProperty("num", String.valueOf(num(st, "total")));
        o.addProperty("product_shelf_num", num(st, "total"));
        o.addProperty("whb_id", str(bin, "whb_id"));
        o.add("bin_list", suggestions(s, str(st, "wid"), str(st, "product_id")));
        return o;
    }

    /** The stock of one product (SKU or FNSKU) in a staging bin. */
    private static JsonObject binStorage(StubServer s, StubServer.Call c) {
        JsonObject body = (JsonObject) plain(c.body);
        String wid = str(body, "wid");
        String code = str(body, "sku_or_fnsku_val");
        synchronized (s) {
            JsonObject bin = bin(s, wid, str(body, "bin_code"));
            if (bin == null) return fail("Staging bin " + str(body, "bin_code") + " does not exist");
            JsonArray items = new JsonArray();
            for (JsonObject st : records(s, "stock")) {
                if (!str(st, "wid").equals(wid) || !str(st, "whb_code").equals(str(bin, "whb_code")) || num(st, "total") <= 0) continue;
                if (!matches(s, st, code)) continue;
                JsonObject p = product(s, str(st, "product_id"));
                if (!str(body, "product_id").isEmpty() && !str(p, "product_id").equals(str(body, "product_id"))) continue;
                if (!str(body, "seller_id").isEmpty() && !str(p, "seller_id").equals(str(body, "seller_id"))) continue;
                if (num(body, "query_type") == 2 && !str(p, "fnsku").equals(str(body, "fnsku"))) continue;
                items.add(stockItem(s, st, bin));
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            o.addProperty("type", 1);
            return StubServer.ok(o);
        }
    }

    /** Stock in a staging bin whose SKU or FNSKU contains the text (the select-product page). */
    private static JsonObject fuzzBinStorage(StubServer s, StubServer.Call c) {
        JsonObject body = (JsonObject) plain(c.body);
        String wid = str(body, "wid");
        String text = str(body, "fuzz_match_val").trim().toLowerCase();
        synchronized (s) {
            JsonObject bin = bin(s, wid, str(body, "whb_code"));
            JsonArray items = new JsonArray();
            for (JsonObject st : records(s, "stock")) {
                if (bin == null || !str(st, "wid").equals(wid) || !str(st, "whb_code").equals(str(bin, "whb_code"))
                        || num(st, "total") <= 0) continue;
                JsonObject p = product(s, str(st, "product_id"));
                if (text.isEmpty() || str(p, "sku").toLowerCase().contains(text) || str(p, "fnsku").toLowerCase().contains(text)) {
                    JsonObject item = stockItem(s, st, bin);
                    // the page lists, and hands back as the quantity to put away, the good pieces
                    item.addProperty("good_num", String.valueOf(num(st, "total")));
                    items.add(item);
                }
            }
            JsonObject o = new JsonObject();
            o.add("items", StubServer.page(items, num(body, "offset"), num(body, "length") == 0 ? 20 : num(body, "length")).get("list"));
            return StubServer.ok(o);
        }
    }

    private static JsonObject checkTargetBin(StubServer s, StubServer.Call c) {
        JsonObject body = (JsonObject) plain(c.body);
        String wid = str(body, "wid");
        String code = str(body, "target_bin_name");
        synchronized (s) {
            JsonObject target = bin(s, wid, code);
            if (target == null) return fail("Bin " + code + " does not exist in this warehouse");
            if (!isStorage(target)) return fail("Bin " + code + " is a staging bin, not a shelf bin");
            if (str(target, "whb_id").equals(str(body, "source_bin_id"))) return fail("The target bin is the source bin");
            return StubServer.ok(JsonNull.INSTANCE);
        }
    }

    /** Moves each row's quantity from its staging bin to the target bin; rows that can't move are listed. */
    private static JsonObject oneKeyPutAway(StubServer s, StubServer.Call c) {
        JsonObject body = (JsonObject) plain(c.body);
        JsonArray rows = body.has("list") && body.get("list").isJsonArray() ? body.getAsJsonArray("list") : new JsonArray();
        if (rows.isEmpty()) return fail("Nothing to put away");
        synchronized (s) {
            JsonArray errors = new JsonArray();
            int done = 0;
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                String wid = str(row, "wid"), productId = str(row, "product_id");
                JsonObject source = Inventory.binById(s, str(row, "source_bin_id"));
                JsonObject target = bin(s, wid, str(row, "target_bin_name"));
                JsonObject stock = source == null ? null : Inventory.stock(s, wid, str(source, "whb_code"), productId, false);
                int qty = num(row, "quantity");
                String error = source == null ? "Source bin does not exist"
                        : !isStorage(target) ? "Bin " + str(row, "target_bin_name") + " does not exist in this warehouse"
                        : stock == null || num(stock, "total") < qty ? "Only " + (stock == null ? 0 : num(stock, "total")) + " in " + str(source, "whb_code")
                        : qty <= 0 ? "Quantity must be more than 0" : null;
                if (error != null) {
                    JsonObject err = new JsonObject();
                    err.addProperty("sku", str(row, "sku"));
                    err.addProperty("fnsku", str(row, "fnsku"));
                    err.addProperty("seller_name", stock == null ? "" : str(product(s, productId), "seller_name"));
                    err.addProperty("error_msg", error);
                    errors.add(err);
                    continue;
                }
                Inventory.addStock(s, wid, str(source, "whb_code"), productId, -qty);
                Inventory.addStock(s, wid, str(target, "whb_code"), productId, qty);
                done++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("success", done);
            o.addProperty("total", rows.size());
            o.add("error_list", errors);
            return StubServer.ok(o);
        }
    }

    // ---- box put-away ----

    /** Puts each listed box into its bin; the boxes that can't go are answered in the error list. */
    private static JsonObject boxPutAway(StubServer s, StubServer.Call c) {
        JsonObject body = (JsonObject) plain(c.body);
        JsonArray rows = body.has("list") && body.get("list").isJsonArray() ? body.getAsJsonArray("list") : new JsonArray();
        if (rows.isEmpty()) return fail("No boxes to put away");
        synchronized (s) {
            JsonArray errors = new JsonArray();
            int done = 0;
            for (JsonElement e : rows) {
                JsonObject row = e.getAsJsonObject();
                JsonObject box = Inventory.box(s, null, str(row, "order_sn"));
                String binCode = str(row, "to_bin_whb_code");
                JsonObject bin = box == null ? null : bin(s, str(box, "wid"), binCode);
                String error = box == null ? "Box " + str(row, "order_sn") + " does not exist"
                        : bin == null ? "Bin " + binCode + " does not exist in this warehouse"
                        : !isStorage(bin) ? "Bin " + binCode + " is a staging bin, not a shelf bin" : null;
                if (error != null) {
                    JsonObject err = new JsonObject();
                    err.addProperty("order_sn", str(row, "order_sn"));
                    err.addProperty("msg", error);
                    errors.add(err);
                    continue;
                }
                box.addProperty("whb_code", str(bin, "whb_code"));
                done++;
            }
            JsonObject errorData = new JsonObject();
            errorData.addProperty("success", done);
            errorData.addProperty("fail", errors.size());
            errorData.addProperty("total", rows.size());
            JsonObject error = new JsonObject();
            error.add("error_data", errorData);
            error.add("error_list", errors);
            JsonObject content = new JsonObject();
            content.addProperty("code", errors.isEmpty() ? 1 : 0);
            content.addProperty("msg", errors.isEmpty() ? "success" : errors.size() + " of " + rows.size() + " boxes failed");
            content.add("error", error);
            JsonObject contents = new JsonObject();
            contents.add("content", content);
            JsonObject result = new JsonObject();
            result.add("contents", contents);
            JsonObject o = new JsonObject();
            o.add("result", result);
            return StubServer.ok(o);
        }
    }
}
