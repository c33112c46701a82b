/*
 * Stub server: take stock (stocktaking) endpoints, written from TakeStockViewModel,
 * TakeStockDetailViewModel and RequestTakeStockViewModel's calls. The count orders are data.json's
 * "takeStockOrders" (a warehouse "wid", a status: 30 counting, 122 rejected and counted again, 40
 * submitted; lines of a product in a bin with its book stock and the counted
 * "actual_inventory", empty until a count is saved); "takeStockAuditFlow" is the approval flow a submit goes through;
 * "commonConfig" the warehouse settings (bin management on or off).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class TakeStock {

    private TakeStock() {
    }

    static void register(StubServer s) {
        s.routes.put("pda/inventoryCheck/Order/getList", call -> list(s, call));
        s.routes.put("pda/inventoryCheck/Order/getDetail", call -> detail(s, call));
        s.routes.put("pda/inventoryCheck/Order/getItems", call -> items(s, call));
        s.routes.put("pda/inventoryCheck/Order/editItem", call -> edit(s, call));
        s.routes.put("pda/inventoryCheck/Order/getAuditFlow", call -> auditFlow(s, call));
        s.routes.put("pda/inventoryCheck/Order/submitOrder", call -> submit(s, call));
        s.routes.put("pda/common/CommonConfig/getShelfManagement", call -> config(s));
        s.routes.put("pda/common/User/getAllUsers", call -> users(s));
    }

    /** A copy of the count order [orderSn] as the server holds it now (for tests). */
    public static JsonObject order(StubServer s, String orderSn) {
        synchronized (s) {
            JsonObject order = find(s, orderSn);
            return order == null ? null : order.deepCopy();
        }
    }

    private static JsonObject find(StubServer s, String orderSn) {
        for (JsonElement e : s.data.getAsJsonArray("takeStockOrders")) {
            if (e.getAsJsonObject().get("order_sn").getAsString().equals(orderSn)) return e.getAsJsonObject();
        }
        return null;
    }

    /** A string field of the body; the app's org.json nulls arrive as empty objects. */
    private static String text(StubServer.Call call, String key) {
        JsonElement e = call.body.get(key);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static boolean counting(JsonObject order) {
        int status = order.get("status").getAsInt();
        return status == 30 || status == 122;
    }

    private static boolean counted(JsonObject item) {
        JsonElement actual = item.get("actual_inventory");
        return actual != null && !actual.isJsonNull() && !actual.getAsString().isEmpty();
    }

    private static int countedLines(JsonObject order) {
        int n = 0;
        for (JsonElement e : order.getAsJsonArray("items")) if (counted(e.getAsJsonObject())) n++;
        return n;
    }

    /** The order's head as the list and the detail show it. */
    private static JsonObject head(JsonObject order) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"order_sn", "check_type", "check_type_text", "create_time", "status", "status_text"}) {
            o.add(k, order.get(k));
        }
        o.addProperty("inventory_num", countedLines(order));
        o.addProperty("total_num", order.getAsJsonArray("items").size());
        return o;
    }

    /** Why [orderSn] is no open order of the warehouse; null when it is one. */
    private static JsonObject refusal(StubServer s, StubServer.Call call, String orderSn) {
        JsonObject order = orderSn == null ? null : find(s, orderSn);
        String wid = text(call, "wid");
        if (order == null || (wid != null && !order.get("wid").getAsString().equals(wid))) {
            return StubServer.result(StubServer.FAIL, "Stocktaking order " + orderSn + " does not exist");
        }
        if (!counting(order)) {
            return StubServer.result(StubServer.FAIL, "Stocktaking order " + orderSn + " is not being counted ("
                    + order.get("status_text").getAsString() + ")");
        }
        return null;
    }

    /** The warehouse's orders of the statuses asked ("30,122"), by page. */
    private static JsonObject list(StubServer s, StubServer.Call call) {
        String wid = text(call, "wid");
        String statuses = "," + (text(call, "status") == null ? "30,122" : text(call, "status")) + ",";
        JsonArray all = new JsonArray();
        synchronized (s) {
            for (JsonElement e : s.data.getAsJsonArray("takeStockOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (order.get("wid").getAsString().equals(wid) && statuses.contains("," + order.get("status").getAsInt() + ",")) {
                    all.add(head(order));
                }
            }
        }
        int size = call.num("page_size", 20);
        return StubServer.ok(StubServer.page(all, (call.num("page", 1) - 1) * size, size));
    }

    /** An order's head and its lines by page; with is_check 1 only the lines not counted yet. */
    private static JsonObject detail(StubServer s, StubServer.Call call) {
        synchronized (s) {
            JsonObject refusal = refusal(s, call, text(call, "order_sn"));
            if (refusal != null) return refusal;
            JsonObject order = find(s, text(call, "order_sn"));
            boolean uncounted = call.num("is_check", 0) == 1;
            JsonArray lines = new JsonArray();
            for (JsonElement e : order.getAsJsonArray("items")) {
                if (!uncounted || !counted(e.getAsJsonObject())) lines.add(e.deepCopy());
            }
            int size = call.num("page_size", 20);
            JsonObject o = head(order);
            o.add("items", StubServer.page(lines, (call.num("page", 1) - 1) * size, size).get("list"));
            return StubServer.ok(o);
        }
    }

    private static boolean isCode(JsonObject item, String code) {
        for (String k : new String[]{"sku", "fnsku", "sku_identifier"}) {
            if (item.has(k) && item.get(k).getAsString().equalsIgnoreCase(code)) return true;
        }
        return false;
    }

    /**
     * The order's lines in a bin (whb_code) and/or of a product (product_code: its SKU, FNSKU or
     * identifier; keyword: a part of its SKU or FNSKU); a bin or product not on the order is refused.
     */
    private static JsonObject items(StubServer s, StubServer.Call call) {
        String orderSn = text(call, "order_sn");
        String bin = text(call, "whb_code");
        String code = text(call, "product_code");
        String keyword = text(call, "keyword") == null ? "" : text(call, "keyword").toLowerCase();
        synchronized (s) {
            JsonObject refusal = refusal(s, call, orderSn);
            if (refusal != null) return refusal;
            JsonObject order = find(s, orderSn);
            JsonArray found = new JsonArray();
            boolean binOnOrder = false;
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                boolean inBin = bin == null || item.get("whb_code").getAsString().equalsIgnoreCase(bin);
                binOnOrder |= inBin;
                boolean matches = (item.get("sku").getAsString() + " " + item.get("fnsku").getAsString()).toLowerCase().contains(keyword);
                if (inBin && (code == null || isCode(item, code)) && matches) found.add(item.deepCopy());
            }
            if (!binOnOrder) {
                return StubServer.result(StubServer.FAIL, "Bin " + bin + " is not on stocktaking order " + orderSn);
            }
            if (found.isEmpty() && code != null) {
                return StubServer.result(StubServer.FAIL, "Product " + code + " is not on stocktaking order " + orderSn
                        + (bin == null ? "" : " in bin " + bin));
            }
            JsonObject o = new JsonObject();
            // the select-product page asks by page (is_page, offset, length)
            o.add("items", call.num("length", 0) > 0 ? StubServer.page(found, call.num("offset", 0), call.num("length", 0)).get("list") : found);
            o.add("type", order.get("check_type"));
            return StubServer.ok(o);
        }
    }

    /** Saves a line's counted quantity; tells whether every line of the order is counted now. */
    private static JsonObject edit(StubServer s, StubServer.Call call) {
        String orderSn = text(call, "order_sn");
        String bin = text(call, "whb_code");
        String productId = text(call, "product_id");
        String actual = text(call, "actual_inventory");
        synchronized (s) {
            JsonObject refusal = refusal(s, call, orderSn);
            if (refusal != null) return refusal;
            JsonObject order = find(s, orderSn);
            JsonObject line = null;
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("whb_code").getAsString().equalsIgnoreCase(String.valueOf(bin))
                        && item.get("product_id").getAsString().equals(productId)) {
                    line = item;
                }
            }
            if (line == null) {
                return StubServer.result(StubServer.FAIL, "The product is not in bin " + bin + " on stocktaking order " + orderSn);
            }
            int quantity;
            try {
                quantity = Integer.parseInt(actual == null ? "" : actual.trim());
            } catch (NumberFormatException e) {
                return StubServer.result(StubServer.FAIL, "The counted quantity must be a whole number");
            }
            if (quantity < 0) return StubServer.result(StubServer.FAIL, "The counted quantity cannot be negative");
            line.addProperty("actual_inventory", String.valueOf(quantity));
            line.addProperty("counted_by", call.user.get("account").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("is_complete", countedLines(order) == order.getAsJsonArray("items").size());
            return StubServer.ok(o);
        }
    }

    /** The approval flow a count order is submitted through. */
    private static JsonObject auditFlow(StubServer s, StubServer.Call call) {
        synchronized (s) {
            JsonObject refusal = refusal(s, call, text(call, "order_sn"));
            if (refusal != null) return refusal;
            return StubServer.ok(s.data.getAsJsonObject("takeStockAuditFlow").deepCopy());
        }
    }

    /** The approvers' uids: a JSON array, or the org.json array the app sends ({"values": [...]}). */
    private static JsonArray approvers(StubServer.Call call) {
        JsonElement e = call.body.get("audit_user");
        if (e != null && e.isJsonObject() && e.getAsJsonObject().has("values")) e = e.getAsJsonObject().get("values");
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** Submits a fully counted order to the flow, with the approvers the flow asks for. */
    private static JsonObject submit(StubServer s, StubServer.Call call) {
        String orderSn = text(call, "order_sn");
        synchronized (s) {
            JsonObject refusal = refusal(s, call, orderSn);
            if (refusal != null) return refusal;
            JsonObject order = find(s, orderSn);
            JsonObject flow = s.data.getAsJsonObject("takeStockAuditFlow");
            if (!flow.get("flow_id").getAsString().equals(text(call, "flow_id"))) {
                return StubServer.result(StubServer.FAIL, "Unknown approval flow");
            }
            if (countedLines(order) < order.getAsJsonArray("items").size()) {
                return StubServer.result(StubServer.FAIL, "Stocktaking order " + orderSn + " has products not counted");
            }
            JsonArray approvers = approvers(call);
            if (flow.get("custom_user").getAsInt() == 1 && approvers.isEmpty()) {
                return StubServer.result(StubServer.FAIL, "Choose the approvers");
            }
            for (JsonElement uid : approvers) {
                boolean known = false;
                for (JsonElement u : s.data.getAsJsonArray("users")) {
                    known |= u.getAsJsonObject().get("uid").getAsString().equals(uid.getAsString());
                }
                if (!known) return StubServer.result(StubServer.FAIL, "Unknown approver " + uid.getAsString());
            }
            order.addProperty("status", 40);
            order.addProperty("status_text", "Pending approval");
            order.add("flow_id", flow.get("flow_id"));
            order.add("audit_user", approvers);
            order.addProperty("submitted_by", call.user.get("account").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("status", 40);
            return StubServer.ok(o);
        }
    }

    /** The warehouse settings (is_has_bin_manage_open and the fill settings). */
    private static JsonObject config(StubServer s) {
        synchronized (s) {
            return StubServer.ok(s.data.getAsJsonObject("commonConfig").deepCopy());
        }
    }

    /** The accounts that can approve: the users that are not locked. */
    private static JsonObject users(StubServer s) {
        JsonArray list = new JsonArray();
        synchronized (s) {
            for (JsonElement e : s.data.getAsJsonArray("users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.get("locked").getAsBoolean()) continue;
                JsonObject o = new JsonObject();
                o.add("uid", u.get("uid"));
                o.add("username", u.get("username"));
                o.add("realname", u.get("realName"));
                o.add("email", u.get("email"));
                o.add("mobile", u.get("mobile"));
                o.add("role_id", new JsonArray());
                list.add(o);
            }
        }
        return StubServer.ok(list);
    }
}
