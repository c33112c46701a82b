/*
 * Stub server, picking (jobs 14 and 15): picking by product of shipment, transfer and preparation
 * orders from bins, and picking by box of shipment and overseas orders. Written from the app's calls
 * (BigPickingViewModel, BigPickDetailViewModel, PickByBoxListViewModel, PickByBoxDetailViewModel);
 * it answers from data.json's records and changes them as the app posts.
 *
 * Records: "pickingOrders" (orders picked by product, their lines: a product, its bin, num and
 * picked_num), "pickingBoxOrders" (orders picked by box, their products and the boxes saved against
 * them), "pickingConfig"; picking takes the lines' pieces from the warehouse's stock and the boxes
 * from its boxes (see Inventory).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public final class Picking {

    private static final String P = "pda/solicitBigGoods/shipmentOrder/";
    private static final String T = "pda/allocationOrder/pick/";
    private static final String I = "pda/owms/InboundPick/";
    private static final String SHIP_BOX = "pda/solicitBigGoods/shipmentOrderBoxPick/";
    private static final String OVERSEA_BOX = "pda/owms/overseaOrderBoxPick/";

    private final StubServer s;

    private Picking(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        Picking p = new Picking(s);
        Map<String, StubServer.Route> r = s.routes;
        // by product: order lists, an order's lines, picking
        r.put(P + "getshipmentOrderList", c -> p.orderList(c, "shipment"));
        r.put(T + "getOrderList", c -> p.orderList(c, "transfer"));
        r.put(I + "pickOrderList", c -> p.orderList(c, "preparation"));
        r.put(P + "scanShipmentOrderData", c -> p.orderData(c, "shipment", false));
        r.put(T + "getOrderData", c -> p.orderData(c, "transfer", false));
        r.put(P + "getScanShipmentOrderWhbCode", c -> p.orderData(c, "shipment", true));
        r.put(T + "getPickOrderData", c -> p.orderData(c, "transfer", true));
        r.put(I + "scanOrder", p::preparationOrder);
        r.put(P + "solicitGoods", c -> p.pick(c, "shipment"));
        r.put(T + "pickProduct", c -> p.pick(c, "transfer"));
        r.put(I + "pickProduct", c -> p.pick(c, "preparation"));
        // by box
        for (String kind : new String[]{"ship", "oversea"}) {
            String base = kind.equals("ship") ? SHIP_BOX : OVERSEA_BOX;
            r.put(base + "getPickList", c -> p.boxOrderList(c, kind));
            r.put(base + "getPickFlowDetail", c -> p.flowDetail(c, kind));
            r.put(base + "tempSave", c -> p.tempSave(c, kind));
            r.put(base + "resetPickFlow", c -> p.reset(c, kind));
            r.put(base + "validateFullyPicked", c -> p.validate(c, kind));
            r.put(base + "submit", c -> p.submit(c, kind));
        }
        r.put("pda/common/commonConfig/getBoxNumSyncConfig", p::boxNumSync);
    }

    /** A copy of the server's picking records under [key] (for tests that check what changed). */
    public static JsonArray records(StubServer s, String key) {
        synchronized (s) {
            JsonArray a = s.data.getAsJsonArray(key);
            return a == null ? new JsonArray() : a.deepCopy();
        }
    }

    // ---- helpers ----

    private JsonArray array(String key) {
        JsonArray a = s.data.getAsJsonArray(key);
        if (a == null) s.data.add(key, a = new JsonArray());
        return a;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    /** org.json values arrive through Gson wrapped: objects as nameValuePairs, arrays as values. */
    private static JsonElement unwrap(JsonElement e) {
        if (e == null || e.isJsonNull() || e.isJsonPrimitive()) return e;
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(unwrap(x));
            return out;
        }
        JsonObject o = e.getAsJsonObject();
        if (o.size() == 1 && o.has("nameValuePairs")) return unwrap(o.get("nameValuePairs"));
        if (o.size() == 1 && o.has("values") && o.get("values").isJsonArray()) return unwrap(o.get("values"));
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> en : o.entrySet()) out.add(en.getKey(), unwrap(en.getValue()));
        return out;
    }

    // ---- picking by product ----

    /** The order of [kind] named by the call (shipment_sn, or order_sn) in the caller's warehouse. */
    private JsonObject order(StubServer.Call c, String kind) {
        String no = c.str("shipment_sn") != null && !kind.equals("transfer") && !kind.equals("preparation")
                ? c.str("shipment_sn") : c.str("order_sn");
        if (no == null) return null;
        for (JsonElement e : array("pickingOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "kind").equals(kind) && str(o, "order_no").equalsIgnoreCase(no.trim())
                    && (c.str("wid") == null || str(o, "wid").equals(c.str("wid")))) return o;
        }
        return null;
    }

    private static int waiting(JsonObject line) {
        return num(line, "num") - num(line, "picked_num");
    }

    private static int orderWaiting(JsonObject order) {
        int w = 0;
        for (JsonElement e : order.getAsJsonArray("items")) w += waiting(e.getAsJsonObject());
        return w;
    }

    private static int orderTotal(JsonObject order) {
        int t = 0;
        for (JsonElement e : order.getAsJsonArray("items")) t += num(e.getAsJsonObject(), "num");
        return t;
    }

    /** A line as the app's ShipProductItem reads it: its product, its bin's name and stock. */
    private JsonObject line(JsonObject order, JsonObject l) {
        JsonObject o = Inventory.product(s, str(l, "product_id")).deepCopy();
        o.add("whb_code", l.get("whb_code"));
        JsonObject bin = Inventory.bin(s, str(order, "wid"), str(l, "whb_code"));
        JsonObject stock = Inventory.stock(s, str(order, "wid"), str(l, "whb_code"), str(l, "product_id"), false);
        String binName = bin == null ? "" : str(bin, "whb_name");
        o.addProperty("whb_code_name", binName);
        o.addProperty("whb_name", binName);
        o.addProperty("stock_num", stock == null ? 0 : num(stock, "total"));
        // the line's total, which BigPickingPrefixAdapter counts a stock-up line by (not the bin's stock)
        o.addProperty("whb_num", num(l, "num"));
        o.addProperty("num", String.valueOf(num(l, "num")));
        o.addProperty("whb_code_num", num(l, "num"));
        o.addProperty("picked_num", num(l, "picked_num"));
        o.addProperty("wait_num", waiting(l));
        o.addProperty("order_item_id", str(l, "line_id"));
        o.addProperty("woopp_id", num(l, "line_id"));
        return o;
    }

    /** Orders of [kind] still to pick in the warehouse, searched by number; pages by offset and length. */
    private JsonObject orderList(StubServer.Call c, String kind) {
        synchronized (s) {
            String search = c.str("shipment_sn") != null ? c.str("shipment_sn") : c.str("order_sn");
            JsonArray all = new JsonArray();
            for (JsonElement e : array("pickingOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (!str(o, "kind").equals(kind) || !str(o, "wid").equals(c.str("wid")) || orderWaiting(o) == 0) continue;
                if (search != null && !search.isEmpty()
                        && !str(o, "order_no").toLowerCase().contains(search.trim().toLowerCase())) continue;
                JsonArray lines = new JsonArray();
                for (JsonElement l : o.getAsJsonArray("items")) lines.add(line(o, l.getAsJsonObject()));
                JsonObject row = new JsonObject();
                row.addProperty(kind.equals("shipment") ? "shipment_sn" : "order_sn", str(o, "order_no"));
                row.addProperty("create_time", str(o, "create_time"));
                row.addProperty("wait_num", orderWaiting(o));
                row.addProperty("wait_quantity", orderWaiting(o));
                row.addProperty("total_quantity", orderTotal(o));
                row.addProperty("product_count", lines.size());
                row.add(kind.equals("shipment") ? "product_item_list" : "item_list", lines);
                all.add(row);
            }
            JsonObject page = StubServer.page(all, c.num("offset", 0), c.num("length", 20));
            // shipment and transfer lists page on count: the number of orders there are
            page.addProperty("count", all.size());
            return StubServer.ok(page);
        }
    }

    /** An order's totals and lines: all of them, or (bins) only the lines still waiting. */
    private JsonObject orderData(StubServer.Call c, String kind, boolean waitingOnly) {
        synchronized (s) {
            JsonObject o = order(c, kind);
            if (o == null) return StubServer.result(StubServer.FAIL, "No such order: " + c.str(kind.equals("shipment") ? "shipment_sn" : "order_sn"));
            JsonArray lines = new JsonArray();
            for (JsonElement l : o.getAsJsonArray("items")) {
                if (!waitingOnly || waiting(l.getAsJsonObject()) > 0) lines.add(line(o, l.getAsJsonObject()));
            }
            JsonObject d = new JsonObject();
            d.addProperty("total", lines.size());
            d.add("list", lines);
            d.addProperty("quantity_total", orderTotal(o));
            d.addProperty("shipment_sn", str(o, "order_no"));
            d.addProperty("order_sn", str(o, "order_no"));
            d.addProperty("wait_num", orderWaiting(o));
            d.addProperty("picked_num", orderTotal(o) - orderWaiting(o));
            d.addProperty("pick_status", orderWaiting(o) == 0 ? 2 : orderWaiting(o) < orderTotal(o) ? 1 : 0);
            return StubServer.ok(d);
        }
    }

    /** A preparation order (InboundPick/scanOrder): the order with its lines. */
    private JsonObject preparationOrder(StubServer.Call c) {
        synchronized (s) {
            JsonObject o = order(c, "preparation");
            if (o == null) return StubServer.result(StubServer.FAIL, "No such order: " + c.str("order_sn"));
            JsonArray lines = new JsonArray();
            for (JsonElement l : o.getAsJsonArray("items")) lines.add(line(o, l.getAsJsonObject()));
            JsonObject row = new JsonObject();
            row.addProperty("order_sn", str(o, "order_no"));
            row.addProperty("create_time", str(o, "create_time"));
            row.add("item_list", lines);
            row.addProperty("product_count", lines.size());
            row.addProperty("total_quantity", orderTotal(o));
            row.addProperty("wait_quantity", orderWaiting(o));
            row.addProperty("pick_status", orderWaiting(o) == 0 ? 2 : 0);
            row.addProperty("total", lines.size());
            JsonArray list = new JsonArray();
            list.add(row);
            JsonObject d = new JsonObject();
            d.add("list", list);
            return StubServer.ok(d);
        }
    }

    /**
     * Type 1 picks num of a line from its bin (the scanned bin and product must be the line's, the
     * quantity at most what waits and what the bin holds); type 2 skips the line. is_end "1": the
     * order is all picked (type 1), or no other line waits (type 2).
     */
    private JsonObject pick(StubServer.Call c, String kind) {
        synchronized (s) {
            JsonObject o = order(c, kind);
            if (o == null) return StubServer.result(StubServer.FAIL, "No such order");
            JsonObject line = null;
            String wooppId = c.str("woopp_id");
            for (JsonElement e : o.getAsJsonArray("items")) {
                JsonObject l = e.getAsJsonObject();
                boolean same = wooppId != null && !wooppId.isEmpty()
                        ? str(l, "line_id").equals(wooppId)
                        : str(l, "whb_code").equals(c.str("whb_code")) && str(l, "product_id").equals(c.str("product_id"));
                if (same) line = l;
            }
            if (line == null) return StubServer.result(StubServer.FAIL, "The product is not on this order");
            int waitingLines = 0;
            for (JsonElement e : o.getAsJsonArray("items")) if (waiting(e.getAsJsonObject()) > 0) waitingLines++;
            JsonObject answer = new JsonObject();
            if (c.num("type", 1) == 2) {
                answer.addProperty("is_end", waitingLines <= 1 ? "1" : "0");
                return StubServer.ok(answer);
            }
            String code = c.str("product_code") == null ? "" : c.str("product_code").trim();
            JsonObject p = Inventory.product(s, str(line, "product_id"));
            if (!code.equalsIgnoreCase(str(p, "sku")) && !code.equalsIgnoreCase(str(p, "fnsku"))) {
                return StubServer.result(StubServer.FAIL, "The product is not on this order");
            }
            String wid = str(o, "wid"), whb = str(line, "whb_code");
            JsonObject bin = Inventory.bin(s, wid, whb);
            if (bin == null || bin != Inventory.bin(s, wid, String.valueOf(c.str("whb_code_input")).trim())) {
                return StubServer.result(StubServer.FAIL, "Wrong bin for this product");
            }
            int n = c.num("num", 0);
            if (n <= 0 || n > waiting(line)) return StubServer.result(StubServer.FAIL, "Quantity must be 1 to " + waiting(line));
            JsonObject stock = Inventory.stock(s, wid, whb, str(line, "product_id"), false);
            if (stock == null || n > num(stock, "total")) return StubServer.result(StubServer.FAIL, "Not enough stock in the bin");
            Inventory.addStock(s, wid, whb, str(line, "product_id"), -n);
            line.addProperty("picked_num", num(line, "picked_num") + n);
            answer.addProperty("is_end", orderWaiting(o) == 0 ? "1" : "0");
            return StubServer.ok(answer);
        }
    }

    // ---- picking by box ----

    private static String orderKey(String kind) {
        return kind.equals("ship") ? "shipment_sn" : "overseas_order_no";
    }

    private JsonObject boxOrder(StubServer.Call c, String kind) {
        String no = c.str(orderKey(kind));
        for (JsonElement e : array("pickingBoxOrders")) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "kind").equals(kind) && no != null && str(o, "order_no").equalsIgnoreCase(no.trim())) return o;
        }
        return null;
    }

    /** The box of the order's warehouse whose code is [code]. */
    private JsonObject box(JsonObject order, String code) {
        return Inventory.box(s, str(order, "wid"), code.trim());
    }

    private static JsonArray saved(JsonObject order) {
        if (!order.has("saved_boxes")) order.add("saved_boxes", new JsonArray());
        return order.getAsJsonArray("saved_boxes");
    }

    private static JsonObject product(JsonObject order, long itemId) {
        for (JsonElement e : order.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("item_id").getAsLong() == itemId) return e.getAsJsonObject();
        }
        return null;
    }

    private static int sum(JsonObject order, String key) {
        int t = 0;
        for (JsonElement e : order.getAsJsonArray("products")) t += num(e.getAsJsonObject(), key);
        return t;
    }

    /** Orders of [kind] in the warehouse not yet submitted; only those being picked, or searched by number. */
    private JsonObject boxOrderList(StubServer.Call c, String kind) {
        synchronized (s) {
            String search = c.str("search_value");
            boolean pickingOnly = c.num("is_picking", 0) == 1;
            JsonArray all = new JsonArray();
            int picking = 0;
            for (JsonElement e : array("pickingBoxOrders")) {
                JsonObject o = e.getAsJsonObject();
                if (!str(o, "kind").equals(kind) || !str(o, "wid").equals(c.str("wid")) || o.has("submitted")) continue;
                boolean inProgress = saved(o).size() > 0;
                if (inProgress) picking++;
                if (pickingOnly && !inProgress) continue;
                if (search != null && !search.isEmpty() && !str(o, "order_no").equalsIgnoreCase(search.trim())) continue;
                JsonObject row = new JsonObject();
                row.addProperty("id", num(o, "id"));
                row.addProperty(orderKey(kind), str(o, "order_no"));
                row.addProperty("gmt_create", str(o, "gmt_create"));
                if (str(o, "wid").matches("\\d+")) row.addProperty("wid", Long.parseLong(str(o, "wid")));
                row.addProperty("status", 1);
                row.addProperty("total_send_qty", sum(o, "send_qty"));
                row.addProperty("total_picked_qty", sum(o, "picked_qty"));
                JsonArray products = new JsonArray();
                for (JsonElement p : o.getAsJsonArray("products")) {
                    JsonObject src = Inventory.withProduct(s, p.getAsJsonObject()), dst = new JsonObject();
                    for (String k : new String[]{"item_id", "product_id", "send_qty", "picked_qty", "pic_url", "fnsku", "sku",
                            "product_name", "seller_name"}) {
                        if (src.has(k)) dst.add(k, src.get(k));
                    }
                    products.add(dst);
                }
                row.add("product_list", products);
                all.add(row);
            }
            JsonObject page = StubServer.page(all, c.num("offset", 0), c.num("length", 20));
            page.addProperty("picking_count", picking);
            return StubServer.ok(page);
        }
    }

    /** The order's products with their picked quantities and the boxes saved against it. */
    private JsonObject flowDetail(StubServer.Call c, String kind) {
        synchronized (s) {
            JsonObject o = boxOrder(c, kind);
            if (o == null) return StubServer.result(StubServer.FAIL, "No such order: " + c.str(orderKey(kind)));
            JsonArray byProduct = new JsonArray();
            for (JsonElement p : o.getAsJsonArray("products")) {
                JsonObject src = Inventory.withProduct(s, p.getAsJsonObject()), dst = src.deepCopy();
                dst.addProperty("relation_item_key", str(src, "item_id"));
                JsonArray codes = new JsonArray();
                for (JsonElement b : saved(o)) {
                    for (JsonElement it : b.getAsJsonObject().getAsJsonArray("items")) {
                        if (str(it.getAsJsonObject(), "relation_item_key").equals(str(src, "item_id"))) {
                            codes.add(str(b.getAsJsonObject(), "box_code"));
                        }
                    }
                }
                dst.add("box_codes", codes);
                byProduct.add(dst);
            }
            JsonObject d = new JsonObject();
            d.addProperty(orderKey(kind), str(o, "order_no"));
            d.addProperty("flow_status", saved(o).size() > 0 ? 1 : 0);
            d.add("by_box", saved(o).deepCopy());
            d.add("by_product", byProduct);
            return StubServer.ok(d);
        }
    }

    /**
     * Saves the scanned boxes against the order: each box (free, in this warehouse) with the
     * quantities of the order's items it holds; the items' picked quantities grow and the boxes are
     * taken (box_status 1).
     */
    private JsonObject tempSave(StubServer.Call c, String kind) {
        synchronized (s) {
            JsonObject o = boxOrder(c, kind);
            if (o == null) return StubServer.result(StubServer.FAIL, "No such order");
            JsonElement boxes = unwrap(c.body.get("warehouse_box_data"));
            if (boxes == null || !boxes.isJsonArray() || boxes.getAsJsonArray().isEmpty()) {
                return StubServer.result(StubServer.FAIL, "No boxes to save");
            }
            // check everything first, then change
            for (JsonElement e : boxes.getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject();
                JsonObject box = box(o, str(b, "warehouse_box_code"));
                if (box == null) return StubServer.result(StubServer.FAIL, "No such box: " + str(b, "warehouse_box_code"));
                if (num(box, "box_status") != 0) {
                    return StubServer.result(StubServer.FAIL, "Box " + str(box, "custom_order_sn") + " is already picked");
                }
                for (JsonElement it : b.getAsJsonArray("product")) {
                    JsonObject p = product(o, it.getAsJsonObject().get("item_id").getAsLong());
                    if (p == null) return StubServer.result(StubServer.FAIL, "Box " + str(box, "custom_order_sn") + " holds a product not on this order");
                }
            }
            for (JsonElement e : boxes.getAsJsonArray()) {
                JsonObject b = e.getAsJsonObject();
                JsonObject box = box(o, str(b, "warehouse_box_code"));
                box.addProperty("box_status", 1);
                JsonObject entry = new JsonObject();
                entry.addProperty("box_code", str(box, "custom_order_sn"));
                entry.addProperty("length", str(box, "cg_box_length"));
                entry.addProperty("width", str(box, "cg_box_width"));
                entry.addProperty("height", str(box, "cg_box_height"));
                entry.addProperty("weight", str(box, "cg_box_weight"));
                entry.addProperty("box_type", num(box, "box_type"));
                JsonArray items = new JsonArray();
                int quantity = 0;
                for (JsonElement it : b.getAsJsonArray("product")) {
                    JsonObject q = it.getAsJsonObject();
                    JsonObject p = product(o, q.get("item_id").getAsLong());
                    p.addProperty("picked_qty", num(p, "picked_qty") + num(q, "quantity"));
                    JsonObject item = new JsonObject();
                    item.addProperty("relation_item_key", str(p, "item_id"));
                    item.addProperty("pick_qty", num(q, "quantity"));
                    items.add(item);
                    quantity += num(q, "quantity");
                }
                entry.addProperty("quantity", quantity);
                entry.add("items", items);
                saved(o).add(entry);
            }
            return StubServer.ok(new JsonObject());
        }
    }

    /** Takes every saved box off the order: the boxes are free again, nothing is picked. */
    private JsonObject reset(StubServer.Call c, String kind) {
        synchronized (s) {
            JsonObject o = boxOrder(c, kind);
            if (o == null) return StubServer.result(StubServer.FAIL, "No such order");
            for (JsonElement b : saved(o)) {
                JsonObject box = box(o, str(b.getAsJsonObject(), "box_code"));
                if (box != null) box.addProperty("box_status", 0);
            }
            o.add("saved_boxes", new JsonArray());
            for (JsonElement p : o.getAsJsonArray("products")) p.getAsJsonObject().addProperty("picked_qty", 0);
            return StubServer.ok(new JsonObject());
        }
    }

    /** valid: every product of the order is picked to its quantity. */
    private JsonObject validate(StubServer.Call c, String kind) {
        synchronized (s) {
            JsonObject o = boxOrder(c, kind);
            if (o == null) return StubServer.result(StubServer.FAIL, "No such order");
            JsonObject d = new JsonObject();
            d.addProperty("valid", sum(o, "picked_qty") == sum(o, "send_qty"));
            if (sum(o, "picked_qty") != sum(o, "send_qty")) {
                d.addProperty("message", "Picked " + sum(o, "picked_qty") + " of " + sum(o, "send_qty") + ": the order is not fully picked");
            }
            return StubServer.ok(d);
        }
    }

    /**
     * Ends the order's picking: it leaves the pick list and its boxes leave the warehouse
     * (box_status 2). submit_type 1 also sets each product's quantity to what was picked.
     */
    private JsonObject submit(StubServer.Call c, String kind) {
        synchronized (s) {
            JsonObject o = boxOrder(c, kind);
            if (o == null) return StubServer.result(StubServer.FAIL, "No such order");
            if (saved(o).isEmpty()) return StubServer.result(StubServer.FAIL, "No boxes picked for this order");
            for (JsonElement b : saved(o)) {
                JsonObject box = box(o, str(b.getAsJsonObject(), "box_code"));
                if (box != null) box.addProperty("box_status", 2);
            }
            if (c.num("submit_type", 0) == 1) {
                for (JsonElement p : o.getAsJsonArray("products")) {
                    p.getAsJsonObject().addProperty("send_qty", num(p.getAsJsonObject(), "picked_qty"));
                }
            }
            o.addProperty("submitted", true);
            o.addProperty("auto_allocate", c.num("is_auto_allocate", 0));
            return StubServer.ok(new JsonObject());
        }
    }

    /** Whether box counts go back to the ERP (shipment and overseas orders). */
    private JsonObject boxNumSync(StubServer.Call c) {
        synchronized (s) {
            JsonObject cfg = s.data.getAsJsonObject("pickingConfig");
            JsonObject d = new JsonObject();
            for (String k : new String[]{"fba_order_box_num_sync", "oversea_order_box_num_sync"}) {
                d.add(k, new JsonPrimitive(cfg == null ? 0 : num(cfg, k)));
            }
            return StubServer.ok(d);
        }
    }
}
