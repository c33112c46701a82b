/*
 * Stub server, inventory query (InventoryQueryFragment and its pages): stock by product, by bin and
 * by box, the SKU search and the warehouse box lookup. Written from the app's calls.
 * It holds the warehouse's one record set, which every job reads and changes through the helpers
 * here: data.json's "products", "bins" (whb_type 1 storage, 2 staging), "stock" (loose pieces per bin
 * and product: total, lock_num) and "boxes" (each in a bin or none yet, with its products; box_status
 * 0 free, 1 saved to a pick, 2 shipped), and "nextBoxNo" (the codes of boxes made).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Inventory {

    private Inventory() {
    }

    static void register(StubServer s) {
        s.routes.put("pda/inventoryStorage/WareHouse/getList", c -> byProduct(s, c));
        s.routes.put("pda/inventoryStorage/WareHouseBin/getList", c -> byBin(s, c));
        s.routes.put("pda/inventoryStorage/WareHouse/getStorageByFuzzMatchSkuOrFnskuList", c -> fuzzySku(s, c));
        s.routes.put("pda/wareHouseBox/wareHouseBox/getWareHouseBoxProdcutList", c -> productBoxes(s, c));
        s.routes.put("pda/wareHouseBox/wareHouseBox/getProductRelateBoxList", c -> relatedBoxes(s, c));
        // also called by box put-away, box transfer and picking by box
        s.routes.put("pda/wareHouseBox/wareHouseBox/getWareHouseBoxList", c -> boxList(s, c));
    }

    // ---- records ----

    static JsonArray array(StubServer s, String key) {
        if (!s.data.has(key)) s.data.add(key, new JsonArray());
        return s.data.getAsJsonArray(key);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : (int) Double.parseDouble(e.getAsString());
    }

    static String wid(StubServer.Call c) {
        return c.str("wid") == null ? "" : c.str("wid");
    }

    static JsonObject product(StubServer s, String productId) {
        for (JsonElement e : array(s, "products")) {
            if (str(e.getAsJsonObject(), "product_id").equals(productId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A copy of [line] (an order's line or a box's: product_id, counts) with its product's fields. */
    static JsonObject withProduct(StubServer s, JsonObject line) {
        JsonObject o = product(s, str(line, "product_id")).deepCopy();
        line.deepCopy().entrySet().forEach(e -> o.add(e.getKey(), e.getValue()));
        return o;
    }

    /** The products whose SKU or FNSKU is [code] (any case). */
    static JsonArray productsByCode(StubServer s, String code) {
        JsonArray found = new JsonArray();
        for (JsonElement e : array(s, "products")) {
            JsonObject p = e.getAsJsonObject();
            if (code != null && !code.isEmpty()
                    && (str(p, "sku").equalsIgnoreCase(code) || str(p, "fnsku").equalsIgnoreCase(code))) {
                found.add(p);
            }
        }
        return found;
    }

    /** A bin of warehouse [wid] by its code or name (the app sends either). */
    static JsonObject bin(StubServer s, String wid, String codeOrName) {
        for (JsonElement e : array(s, "bins")) {
            JsonObject b = e.getAsJsonObject();
            if (str(b, "wid").equals(wid)
                    && (str(b, "whb_code").equalsIgnoreCase(codeOrName) || str(b, "whb_name").equalsIgnoreCase(codeOrName))) {
                return b;
            }
        }
        return null;
    }

    static JsonObject binById(StubServer s, String whbId) {
        for (JsonElement e : array(s, "bins")) {
            if (str(e.getAsJsonObject(), "whb_id").equals(whbId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The stock record of a product in a bin, made (empty) when [create]. */
    static JsonObject stock(StubServer s, String wid, String whbCode, String productId, boolean create) {
        for (JsonElement e : array(s, "stock")) {
            JsonObject r = e.getAsJsonObject();
            if (str(r, "wid").equals(wid) && str(r, "whb_code").equals(whbCode) && str(r, "product_id").equals(productId)) {
                return r;
            }
        }
        if (!create) return null;
        JsonObject r = new JsonObject();
        r.addProperty("wid", wid);
        r.addProperty("whb_code", whbCode);
        r.addProperty("product_id", productId);
        r.addProperty("total", 0);
        r.addProperty("lock_num", 0);
        array(s, "stock").add(r);
        return r;
    }

    /** Adds [qty] (may be negative) of the product to the loose stock of the bin. */
    static void addStock(StubServer s, String wid, String whbCode, String productId, int qty) {
        JsonObject r = stock(s, wid, whbCode, productId, true);
        r.addProperty("total", num(r, "total") + qty);
    }

    /** The bin's fields and a stock record's counts (valid = total - locked). */
    static JsonObject binRow(JsonObject bin, int total, int lock) {
        JsonObject row = new JsonObject();
        row.addProperty("whb_id", str(bin, "whb_id"));
        row.addProperty("whb_code", str(bin, "whb_code"));
        row.addProperty("whb_name", str(bin, "whb_name"));
        // the bin's name where the app shows whb_type_name (bins other than types 5 and 6)
        row.addProperty("whb_type_name", str(bin, "whb_name"));
        row.addProperty("whb_type", num(bin, "whb_type"));
        row.addProperty("total", total);
        row.addProperty("lock_num", lock);
        row.addProperty("valid_num", total - lock);
        return row;
    }

    /** A stock record as a row: the product's fields, the bin's fields and the counts. */
    static JsonObject stockRow(StubServer s, JsonObject record) {
        JsonObject bin = bin(s, str(record, "wid"), str(record, "whb_code"));
        JsonObject row = product(s, str(record, "product_id")).deepCopy();
        for (Map.Entry<String, JsonElement> e : binRow(bin, num(record, "total"), num(record, "lock_num")).entrySet()) {
            row.add(e.getKey(), e.getValue());
        }
        row.addProperty("wh_id", str(record, "wid"));
        row.addProperty("good_num", num(record, "total") - num(record, "lock_num"));
        return row;
    }

    // ---- stock by product ----

    /**
     * The products whose SKU/FNSKU is the code (query_type 2: the one product_id / seller_id / fnsku),
     * each with its bins; total_info sums them, with its bins summed over the products.
     */
    private static JsonObject byProduct(StubServer s, StubServer.Call c) {
        synchronized (s) {
            String wid = wid(c);
            boolean zero = c.num("display_zero", 0) == 1;
            boolean exact = c.num("query_type", 1) == 2;
            JsonArray list = new JsonArray();
            Map<String, int[]> binSums = new LinkedHashMap<>();
            int allTotal = 0, allLock = 0;
            for (JsonElement pe : productsByCode(s, c.str("product_code"))) {
                JsonObject p = pe.getAsJsonObject();
                if (exact && (!str(p, "product_id").equals(c.str("product_id")) || !str(p, "seller_id").equals(c.str("seller_id")))) {
                    continue;
                }
                JsonObject group = p.deepCopy();
                JsonArray bins = new JsonArray();
                int total = 0, lock = 0;
                for (JsonElement re : array(s, "stock")) {
                    JsonObject r = re.getAsJsonObject();
                    if (!str(r, "wid").equals(wid) || !str(r, "product_id").equals(str(p, "product_id"))) continue;
                    if (num(r, "total") == 0 && !zero) continue;
                    bins.add(binRow(bin(s, wid, str(r, "whb_code")), num(r, "total"), num(r, "lock_num")));
                    total += num(r, "total");
                    lock += num(r, "lock_num");
                    int[] sum = binSums.computeIfAbsent(str(r, "whb_code"), k -> new int[2]);
                    sum[0] += num(r, "total");
                    sum[1] += num(r, "lock_num");
                }
                group.add("total_info", counts(total, lock));
                group.add("bin_list", bins);
                group.addProperty("pre_total", 0);
                group.addProperty("pending_num", 0);
                group.addProperty("transit_num", 0);
                list.add(group);
                allTotal += total;
                allLock += lock;
            }
            JsonObject totalInfo = counts(allTotal, allLock);
            totalInfo.addProperty("pre_total", 0);
            totalInfo.addProperty("pending_num", 0);
            totalInfo.addProperty("transit_num", 0);
            JsonArray binList = new JsonArray();
            binSums.forEach((code, sum) -> binList.add(binRow(bin(s, wid, code), sum[0], sum[1])));
            totalInfo.add("bin_list", binList);
            JsonObject o = new JsonObject();
            o.add("list", list);
            o.add("total_info", totalInfo);
            return StubServer.ok(o);
        }
    }

    private static JsonObject counts(int total, int lock) {
        JsonObject o = new JsonObject();
        o.addProperty("total", total);
        o.addProperty("lock_num", lock);
        o.addProperty("valid_num", total - lock);
        return o;
    }

    // ---- stock by bin ----

    /** The products in the bin (by code or name), 20 a page; total: how many products, total_product_num: pieces. */
    private static JsonObject byBin(StubServer s, StubServer.Call c) {
        synchronized (s) {
            String wid = wid(c);
            boolean zero = c.num("display_zero", 0) == 1;
            JsonObject bin = bin(s, wid, c.str("whb_code") == null ? "" : c.str("whb_code"));
            JsonArray all = new JsonArray();
            int pieces = 0;
            if (bin != null) {
                for (JsonElement re : array(s, "stock")) {
                    JsonObject r = re.getAsJsonObject();
                    if (!str(r, "wid").equals(wid) || !str(r, "whb_code").equals(str(bin, "whb_code"))) continue;
                    if (num(r, "total") == 0 && !zero) continue;
                    all.add(stockRow(s, r));
                    pieces += num(r, "total");
                }
            }
            int page = Math.max(1, c.num("page", 1));
            JsonObject o = StubServer.page(all, (page - 1) * 20, 20);
            o.addProperty("total", all.size());
            o.addProperty("total_product_num", pieces);
            return StubServer.ok(o);
        }
    }

    // ---- SKU search (InventorySelectSkuFragment) ----

    /** Products whose SKU or FNSKU contains the text, with their pieces in the warehouse. */
    private static JsonObject fuzzySku(StubServer s, StubServer.Call c) {
        synchronized (s) {
            String text = firstNonNull(c.str("fuzz_match_val"), "").toLowerCase();
            JsonArray items = new JsonArray();
            for (JsonElement pe : array(s, "products")) {
                JsonObject p = pe.getAsJsonObject();
                if (!str(p, "sku").toLowerCase().contains(text) && !str(p, "fnsku").toLowerCase().contains(text)) continue;
                JsonObject item = p.deepCopy();
                int total = 0, lock = 0;
                for (JsonElement re : array(s, "stock")) {
                    JsonObject r = re.getAsJsonObject();
                    if (str(r, "wid").equals(wid(c)) && str(r, "product_id").equals(str(p, "product_id"))) {
                        total += num(r, "total");
                        lock += num(r, "lock_num");
                    }
                }
                item.addProperty("total", total);
                item.addProperty("good_num", total - lock);
                items.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("items", StubServer.page(items, c.num("offset", 0), c.num("length", 20)).get("list"));
            return StubServer.ok(o);
        }
    }

    static String firstNonNull(String... values) {
        for (String v : values) if (v != null) return v;
        return "";
    }

    // ---- boxes ----

    /** A box as the app reads it (BoxQueryResp.BoxItem, WareHouseBoxItem): its bin and its products. */
    static JsonObject boxItem(StubServer s, JsonObject box) {
        JsonObject item = box.deepCopy();
        item.remove("products");
        JsonObject bin = bin(s, str(box, "wid"), str(box, "whb_code"));
        item.addProperty("whb_code_name", bin == null ? "" : str(bin, "whb_name"));
        item.addProperty("whb_id", bin == null ? 0 : num(bin, "whb_id"));
        item.addProperty("whb_type", bin == null ? 0 : num(bin, "whb_type"));
        item.addProperty("order_id", str(box, "order_sn"));
        item.addProperty("box_status_text", num(box, "box_status") == 0 ? "Free" : "Picking");
        for (JsonElement w : array(s, "warehouses")) {
            if (str(w.getAsJsonObject(), "wid").equals(str(box, "wid"))) item.add("ware_house_name", w.getAsJsonObject().get("warehouse_name"));
        }
        JsonArray products = new JsonArray();
        int pieces = 0;
        for (JsonElement e : box.getAsJsonArray("products")) {
            JsonObject p = withProduct(s, e.getAsJsonObject());
            p.addProperty("product_total", num(p, "quantity"));
            p.addProperty("order_id", str(box, "order_sn"));
            products.add(p);
            pieces += num(p, "quantity");
        }
        item.add("product_list", products);
        item.addProperty("product_total_quantity", pieces);
        item.addProperty("product_sku_count", products.size());
        item.addProperty("box_num", 1);
        return item;
    }

    /** The boxes of warehouse [wid] that have not left it (shipped). */
    static List<JsonObject> boxes(StubServer s, String wid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(s, "boxes")) {
            if (str(e.getAsJsonObject(), "wid").equals(wid) && num(e.getAsJsonObject(), "box_status") != 2) out.add(e.getAsJsonObject());
        }
        return out;
    }

    /** A box of warehouse [wid] by its number or code; with no warehouse, any box by its number (order_sn). */
    static JsonObject box(StubServer s, String wid, String sn) {
        for (JsonElement e : array(s, "boxes")) {
            JsonObject b = e.getAsJsonObject();
            if (wid == null ? str(b, "order_sn").equals(sn) : str(b, "wid").equals(wid)
                    && (str(b, "order_sn").equalsIgnoreCase(sn) || str(b, "custom_order_sn").equalsIgnoreCase(sn))) {
                return b;
            }
        }
        return null;
    }

    /**
     * Adds a box the app made (packing inbound, QC finish: wid, box_code, box_type, cg_box_…, item_list
     * of product_id and product_good_num) to the boxes, in no bin yet; its code is box_code or the next
     * of "nextBoxNo". Answers the code.
     */
    static String addBox(StubServer s, JsonObject made) {
        String wid = str(made, "wid"), code = str(made, "box_code");
        while (code.isEmpty()) {
            int n = num(s.data, "nextBoxNo");
            s.data.addProperty("nextBoxNo", n + 1);
            code = box(s, wid, "BX" + n) == null ? "BX" + n : "";
        }
        JsonObject box = new JsonObject();
        for (String k : new String[]{"cg_box_length", "cg_box_width", "cg_box_height", "cg_box_weight"}) box.add(k, made.get(k));
        box.addProperty("wid", wid);
        box.addProperty("order_sn", code);
        box.addProperty("custom_order_sn", code);
        box.addProperty("box_type", num(made, "box_type"));
        box.addProperty("box_type_text", num(made, "box_type") == 2 ? "Mixed" : "Single SKU");
        JsonArray products = new JsonArray();
        for (JsonElement e : made.getAsJsonArray("item_list")) {
            JsonObject p = new JsonObject();
            p.add("product_id", e.getAsJsonObject().get("product_id"));
            p.addProperty("quantity", num(e.getAsJsonObject(), "product_good_num"));
            products.add(p);
        }
        box.add("products", products);
        array(s, "boxes").add(box);
        return code;
    }

    /** The box whose number is order_sn; with none given, every box of the warehouse. */
    private static JsonObject boxList(StubServer s, StubServer.Call c) {
        synchronized (s) {
            String sn = c.str("order_sn");
            JsonArray all = new JsonArray();
            for (JsonObject b : boxes(s, wid(c))) {
                if (sn == null || sn.isEmpty() || b == box(s, wid(c), sn.trim())) all.add(boxItem(s, b));
            }
            return StubServer.ok(StubServer.page(all, c.num("offset", 0), c.num("length", 20)));
        }
    }

    /** Per product of the code: how many boxes hold it and how many pieces (the box tab of the product query). */
    private static JsonObject productBoxes(StubServer s, StubServer.Call c) {
        synchronized (s) {
            JsonArray all = new JsonArray();
            for (JsonElement pe : productsByCode(s, c.str("product_code"))) {
                JsonObject p = pe.getAsJsonObject();
                Map<Integer, int[]> byType = new LinkedHashMap<>();
                Map<Integer, String> typeText = new LinkedHashMap<>();
                for (JsonObject b : boxes(s, wid(c))) {
                    for (JsonElement le : b.getAsJsonArray("products")) {
                        JsonObject line = le.getAsJsonObject();
                        if (!str(line, "product_id").equals(str(p, "product_id"))) continue;
                        int[] sum = byType.computeIfAbsent(num(b, "box_type"), k -> new int[2]);
                        sum[0]++;
                        sum[1] += num(line, "quantity");
                        typeText.put(num(b, "box_type"), str(b, "box_type_text"));
                    }
                }
                byType.forEach((type, sum) -> {
                    JsonObject row = p.deepCopy();
                    row.addProperty("store_name", str(p, "seller_name"));
                    row.addProperty("box_type", type);
                    row.addProperty("box_type_text", typeText.get(type));
                    row.addProperty("box_count", sum[0]);
                    row.addProperty("box_stock_num", sum[1]);
                    row.addProperty("lock_box_num", 0);
                    all.add(row);
                });
            }
            return StubServer.ok(StubServer.page(all, c.num("offset", 0), c.num("length", 20)));
        }
    }

    /** The boxes of one product (and box type), optionally in one bin or with one box number. */
    private static JsonObject relatedBoxes(StubServer s, StubServer.Call c) {
        synchronized (s) {
            String productId = c.str("product_id");
            String whb = c.str("whb_code");
            String sn = c.str("order_sn");
            int type = c.num("box_type", 0);
            JsonArray all = new JsonArray();
            for (JsonObject b : boxes(s, wid(c))) {
                if (type != 0 && num(b, "box_type") != type) continue;
                if (whb != null && !whb.isEmpty() && !str(b, "whb_code").equalsIgnoreCase(whb)) continue;
                if (sn != null && !sn.isEmpty() && !str(b, "order_sn").equalsIgnoreCase(sn) && !str(b, "custom_order_sn").equalsIgnoreCase(sn)) continue;
                boolean holds = false;
                for (JsonElement le : b.getAsJsonArray("products")) {
                    holds |= str(le.getAsJsonObject(), "product_id").equals(productId);
                }
                if (holds) all.add(boxItem(s, b));
            }
            return StubServer.ok(StubServer.page(all, c.num("offset", 0), c.num("length", 20)));
        }
    }
}
