/*
 * Stub server, packing inbound (PackingInboundFragment, PackingInboundDetailFragment): received or
 * QC-checked orders waiting to be boxed (data.json's "packingInbound": orders whose products name a
 * product_id of the warehouse's products), and the boxes made from them, which join the warehouse's
 * boxes (see Inventory). Written from the app's calls.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class PackingInbound {

    private static final String PATH = "pda/wareHouseBox/wareHouseBox/";

    private PackingInbound() {
    }

    static void register(StubServer s) {
        s.routes.put(PATH + "crOrderList", c -> orders(s, c));
        s.routes.put(PATH + "createWareHouseBox", c -> createBoxes(s, c));
    }

    /** A copy of the job's records as they stand (for tests). */
    public static JsonObject records(StubServer s) {
        synchronized (s) {
            return data(s).deepCopy();
        }
    }

    private static JsonObject data(StubServer s) {
        return s.data.getAsJsonObject("packingInbound");
    }

    /** Good units of an order's products not yet in a box. */
    private static int waiting(JsonObject order) {
        int n = 0;
        for (JsonElement p : order.getAsJsonArray("product_item")) {
            for (JsonElement i : p.getAsJsonObject().getAsJsonArray("item_list")) {
                JsonObject item = i.getAsJsonObject();
                n += item.get("product_good_num").getAsInt() - item.get("product_box_good_num").getAsInt();
            }
        }
        return n;
    }

    /**
     * Orders of the warehouse still waiting to be boxed: type 1 receipt orders, type 2 QC orders;
     * order_sn searches the order or stock-in number. Paged by offset and length.
     */
    private static JsonObject orders(StubServer s, StubServer.Call call) {
        String sn = call.str("order_sn");
        String wid = call.str("wid");
        int type = call.num("type", 1);
        JsonArray all = new JsonArray();
        synchronized (s) {
            for (JsonElement e : data(s).getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("type").getAsInt() != type || waiting(o) <= 0) continue;
                if (wid != null && !wid.equals(o.get("wid").getAsString())) continue;
                if (sn != null && !sn.isEmpty() && !sn.equals(o.get("order_sn").getAsString())
                        && !sn.equals(o.get("stock_in_no").getAsString())) continue;
                JsonObject copy = o.deepCopy();
                JsonArray products = new JsonArray();
                for (JsonElement p : o.getAsJsonArray("product_item")) products.add(Inventory.withProduct(s, p.getAsJsonObject()));
                copy.add("product_item", products);
                all.add(copy);
            }
        }
        return StubServer.ok(StubServer.page(all, call.num("offset", 0), call.num("length", 20)));
    }

    /** The order item a box item names (qc_sn and order_item_id), or null. */
    private static JsonObject orderItem(StubServer s, JsonObject boxItem) {
        String qcSn = boxItem.get("qc_sn").getAsString();
        int orderItemId = boxItem.get("order_item_id").getAsInt();
        for (JsonElement e : data(s).getAsJsonArray("orders")) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("product_item")) {
                JsonObject product = p.getAsJsonObject();
                if (product.get("order_item_id").getAsInt() != orderItemId) continue;
                for (JsonElement i : product.getAsJsonArray("item_list")) {
                    if (i.getAsJsonObject().get("qc_sn").getAsString().equals(qcSn)) return i.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /**
     * Makes one warehouse box per entry: its code is the one typed in, or the next of the boxes'
     * sequence. The boxed good units count against the order items; more than an item waits with,
     * an unknown item or a code already used refuses the whole call. Answers the box codes.
     */
    private static JsonObject createBoxes(StubServer s, StubServer.Call call) {
        JsonElement list = call.body.get("ware_house_box_list");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            return StubServer.result(StubServer.FAIL, "No boxes to create");
        }
        synchronized (s) {
            // check everything first, so a refused call changes nothing
            java.util.Map<JsonObject, Integer> adds = new java.util.IdentityHashMap<>();
            java.util.Set<String> codes = new java.util.HashSet<>();
            for (JsonElement e : list.getAsJsonArray()) {
                JsonObject box = e.getAsJsonObject();
                String code = Inventory.str(box, "box_code");
                if (!code.isEmpty() && (!codes.add(code) || Inventory.box(s, Inventory.str(box, "wid"), code) != null)) {
                    return StubServer.result(StubServer.FAIL, "Box code " + code + " already exists");
                }
                if (box.getAsJsonArray("item_list").size() == 0) {
                    return StubServer.result(StubServer.FAIL, "A box holds no products");
                }
                for (JsonElement i : box.getAsJsonArray("item_list")) {
                    JsonObject item = orderItem(s, i.getAsJsonObject());
                    if (item == null) return StubServer.result(StubServer.FAIL, "Unknown order item");
                    int add = adds.getOrDefault(item, 0) + i.getAsJsonObject().get("product_good_num").getAsInt();
                    if (add > item.get("product_good_num").getAsInt() - item.get("product_box_good_num").getAsInt()) {
                        return StubServer.result(StubServer.FAIL, "More than the order's good units not yet boxed");
                    }
                    adds.put(item, add);
                }
            }
            adds.forEach((item, add) ->
                    item.addProperty("product_box_good_num", item.get("product_box_good_num").getAsInt() + add));
            JsonArray made = new JsonArray();
            for (JsonElement e : list.getAsJsonArray()) made.add(Inventory.addBox(s, e.getAsJsonObject()));
            return StubServer.ok(made);
        }
    }
}
