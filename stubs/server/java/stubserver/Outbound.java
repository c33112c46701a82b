/*
 * Stub server: outbound (scan out) endpoints, written from OutboundViewModel's calls. The orders are
 * data.json's "outboundOrders": picked orders of a warehouse ("wid") and a type (1 shipping, 2
 * transfer, 3 stock-up) wait with status "picked" until the app ships them ("shipped").
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public final class Outbound {

    private Outbound() {
    }

    /** A copy of the order [orderSn] as the server holds it now (for tests). */
    public static JsonObject order(StubServer s, String orderSn) {
        synchronized (s) {
            for (JsonElement e : s.data.getAsJsonArray("outboundOrders")) {
                if (e.getAsJsonObject().get("order_sn").getAsString().equals(orderSn)) return e.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }

    static void register(StubServer s) {
        s.routes.put("pda/outbound/outbound/getOrderList", call -> orders(s, call));
        s.routes.put("pda/outbound/outbound/outboundOrder", call -> ship(s, call));
    }

    /** The order as the app reads it (OutboundOrderList): its lines and the quantity they send. */
    private static JsonObject view(JsonObject order) {
        JsonObject o = new JsonObject();
        o.add("order_sn", order.get("order_sn"));
        o.add("create_time", order.get("create_time"));
        JsonArray items = order.getAsJsonArray("item_list");
        int sendNum = 0;
        for (JsonElement e : items) sendNum += e.getAsJsonObject().get("send_num").getAsInt();
        o.add("item_list", items);
        o.addProperty("send_num", sendNum);
        return o;
    }

    private static boolean waiting(JsonObject order, String wid, int type) {
        return order.get("wid").getAsString().equals(wid) && order.get("type").getAsInt() == type
                && "picked".equals(order.get("status").getAsString());
    }

    /**
     * The warehouse's waiting orders of a type, paged by offset/length; with order_sn (a scan) the
     * waiting ones whose number contains it, and the reason when there is none.
     */
    private static JsonObject orders(StubServer s, StubServer.Call call) {
        String wid = call.str("wid");
        int type = call.num("type", 1);
        String sn = call.str("order_sn");
        JsonArray all = new JsonArray();
        synchronized (s) {
            for (JsonElement e : s.data.getAsJsonArray("outboundOrders")) {
                JsonObject order = e.getAsJsonObject();
                if (waiting(order, wid, type) && (sn == null || order.get("order_sn").getAsString().contains(sn))) {
                    all.add(view(order));
                }
            }
            if (sn != null && all.isEmpty()) {
                JsonObject order = find(s, wid, sn);
                if (order == null) return StubServer.result(StubServer.FAIL, "Outbound order " + sn + " does not exist");
                if (order.get("type").getAsInt() != type) {
                    return StubServer.result(StubServer.FAIL, "Order " + sn + " is not of this outbound type");
                }
                return StubServer.result(StubServer.FAIL, "Order " + sn + " is not waiting for outbound ("
                        + order.get("status").getAsString() + ")");
            }
        }
        return StubServer.ok(StubServer.page(all, call.num("offset", 0), call.num("length", 20)));
    }

    private static JsonObject find(StubServer s, String wid, String sn) {
        for (JsonElement e : s.data.getAsJsonArray("outboundOrders")) {
            JsonObject order = e.getAsJsonObject();
            if (order.get("wid").getAsString().equals(wid) && order.get("order_sn").getAsString().equals(sn)) return order;
        }
        return null;
    }

    /** Ships a waiting order: it leaves the list. */
    private static JsonObject ship(StubServer s, StubServer.Call call) {
        String sn = call.str("order_sn");
        synchronized (s) {
            JsonObject order = sn == null ? null : find(s, call.str("wid"), sn);
            if (order == null) return StubServer.result(StubServer.FAIL, "Outbound order " + sn + " does not exist");
            if (!waiting(order, call.str("wid"), call.num("type", 1))) {
                return StubServer.result(StubServer.FAIL, "Order " + sn + " is not waiting for outbound");
            }
            order.addProperty("status", "shipped");
            order.addProperty("shipped_by", call.user.get("account").getAsString());
        }
        return StubServer.ok(new JsonObject());
    }
}
