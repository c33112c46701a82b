/*
 * Stub server, stock adjust, bin transfer, box transfer and approver selection (ProductAdjustFragment,
 * WarehouseAdjustFragment, WarehouseTransferFragment, WarehouseTransferBoxFragment,
 * SelectApprovalActivity). Reads and changes the warehouse's stock and boxes (see Inventory), records
 * "adjust_orders" and "transfer_orders", takes the audit flow from "adjust_audit_flow" and the
 * approvers from "users". Written from the app's calls.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.Inventory.array;
import static stubserver.Inventory.bin;
import static stubserver.Inventory.num;
import static stubserver.Inventory.str;

final class StockAdjust {

    private StockAdjust() {
    }

    static void register(StubServer s) {
        s.routes.put("pda/inventoryAdjust/Order/getWareHouseStorages", c -> products(s, c));
        s.routes.put("pda/inventoryAdjust/Order/getWareHouseBinStorages", c -> binStorages(s, c, false));
        s.routes.put("pda/inventoryAdjust/Order/getAuditFlow", c -> auditFlow(s));
        s.routes.put("pda/inventoryAdjust/Order/addOrderAndAdjust", c -> adjust(s, c));
        s.routes.put("pda/inventoryStorage/TransferWarehouseBin/getStorageBySkuOrFnsku", c -> transferProducts(s, c));
        s.routes.put("pda/inventoryStorage/TransferWarehouseBin/getWareHouseBinStorages", c -> binStorages(s, c, true));
        s.routes.put("pda/inventoryStorage/WareHouseBin/checkTransferBinCode", c -> checkTarget(s, c));
        s.routes.put("pda/inventoryStorage/TransferWarehouseBin/transferWarehouseBin", c -> transfer(s, c));
        s.routes.put("pda/wareHouseBox.wareHouseBox/boxTransferWarehouseBin", c -> boxTransfer(s, c));
    }

    private static boolean given(String v) {
        return v != null && !v.isEmpty();
    }

    private static boolean matches(JsonObject p, StubServer.Call c) {
        String code = c.str("product_code"), keyword = c.str("keyword");
        if (given(code) && !str(p, "sku").equalsIgnoreCase(code) && !str(p, "fnsku").equalsIgnoreCase(code)) return false;
        if (given(keyword) && !str(p, "sku").toLowerCase().contains(keyword.toLowerCase())
                && !str(p, "fnsku").toLowerCase().contains(keyword.toLowerCase())) {
            return false;
        }
        if (given(c.str("product_id")) && !str(p, "product_id").equals(c.str("product_id"))) return false;
        if (given(c.str("seller_id")) && !str(p, "seller_id").equals(c.str("seller_id"))) return false;
        if (given(c.str("sku")) && !str(p, "sku").equalsIgnoreCase(c.str("sku"))) return false;
        return !given(c.str("fnsku")) || str(p, "fnsku").equalsIgnoreCase(c.str("fnsku"));
    }

    /** The products of a SKU/FNSKU (or a keyword, paged), with their pieces in the warehouse; type 1: full rows. */
    private static JsonObject products(StubServer s, StubServer.Call c) {
        synchronized (s) {
            JsonArray list = new JsonArray();
            for (JsonElement pe : array(s, "products")) {
                JsonObject p = pe.getAsJsonObject();
                if (!given(c.str("product_code")) && !given(c.str("keyword")) && !c.body.has("is_page")) continue;
                if (!matches(p, c)) continue;
                JsonObject row = p.deepCopy();
                int total = 0, lock = 0;
                for (JsonElement re : array(s, "stock")) {
                    JsonObject r = re.getAsJsonObject();
                    if (str(r, "wid").equals(Inventory.wid(c)) && str(r, "product_id").equals(str(p, "product_id"))) {
                        total += num(r, "total");
                        lock += num(r, "lock_num");
                    }
                }
                row.addProperty("total", total);
                row.addProperty("lock_num", lock);
                row.addProperty("valid_num", total - lock);
                list.add(row);
            }
            JsonObject o = c.body.has("is_page") ? StubServer.page(list, c.num("offset", 0), c.num("length", 20)) : new JsonObject();
            if (!o.has("list")) o.add("list", list);
            o.addProperty("type", 1);
            return StubServer.ok(o);
        }
    }

    /**
     * A row per bin and product of the warehouse, narrowed by the bin (code or name), the product
     * (code, keyword, product_id, seller_id, sku, fnsku). For an adjust, a bin the data holds but
     * the product isn't in yet is a row of zeros; for a transfer, only bins holding stock count.
     * A bin the data doesn't hold is refused.
     */
    private static JsonObject binStorages(StubServer s, StubServer.Call c, boolean transfer) {
        synchronized (s) {
            String wid = Inventory.wid(c);
            String whb = c.str("whb_code");
            JsonObject onlyBin = null;
            if (given(whb)) {
                onlyBin = bin(s, wid, whb);
                if (onlyBin == null) return StubServer.result(StubServer.FAIL, "Bin " + whb + " does not exist");
            }
            JsonArray list = new JsonArray();
            boolean oneProduct = given(c.str("product_id")) || (transfer && given(c.str("sku")));
            for (JsonElement pe : array(s, "products")) {
                JsonObject p = pe.getAsJsonObject();
                if (!matches(p, c)) continue;
                for (JsonElement be : array(s, "bins")) {
                    JsonObject b = be.getAsJsonObject();
                    if (!str(b, "wid").equals(wid) || (onlyBin != null && onlyBin != b)) continue;
                    JsonObject r = Inventory.stock(s, wid, str(b, "whb_code"), str(p, "product_id"), false);
                    boolean held = r != null && num(r, "total") > 0;
                    if (held) {
                        list.add(Inventory.stockRow(s, r));
                    } else if (!transfer && oneProduct && onlyBin != null) {
                        JsonObject row = p.deepCopy();
                        Inventory.binRow(b, 0, 0).entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
                        list.add(row);
                    }
                }
            }
            JsonObject o = c.body.has("is_page") ? StubServer.page(list, c.num("offset", 0), c.num("length", 20)) : new JsonObject();
            if (!o.has("list")) o.add("list", list);
            o.addProperty("type", 1);
            return StubServer.ok(o);
        }
    }

    private static JsonObject auditFlow(StubServer s) {
        synchronized (s) {
            return StubServer.ok(s.data.getAsJsonObject("adjust_audit_flow").deepCopy());
        }
    }

    /**
     * Sets the product's stock in the bin to adjust_total and records the order (with its approvers).
     * Refused: an unknown bin or product, a total below the locked pieces, a flow that asks for
     * approvers without any, or stock that changed since the page read it.
     */
    private static JsonObject adjust(StubServer s, StubServer.Call c) {
        synchronized (s) {
            String wid = Inventory.wid(c);
            JsonObject b = bin(s, wid, Inventory.firstNonNull(c.str("whb_code"), ""));
            if (b == null) return StubServer.result(StubServer.FAIL, "Bin " + c.str("whb_code") + " does not exist");
            JsonObject p = Inventory.product(s, Inventory.firstNonNull(c.str("product_id"), ""));
            if (p == null) return StubServer.result(StubServer.FAIL, "Product does not exist");
            int target = c.num("adjust_total", -1);
            if (target < 0) return StubServer.result(StubServer.FAIL, "Please enter the stock quantity");
            JsonObject r = Inventory.stock(s, wid, str(b, "whb_code"), str(p, "product_id"), false);
            int before = r == null ? 0 : num(r, "total");
            int lock = r == null ? 0 : num(r, "lock_num");
            if (c.num("total", before) != before) {
                return StubServer.result(StubServer.FAIL, "Stock data has changed, 刷新重试");
            }
            if (target < lock) return StubServer.result(StubServer.FAIL, "The total can't be below the locked quantity " + lock);
            JsonObject flow = s.data.getAsJsonObject("adjust_audit_flow");
            JsonArray approvers = c.body.has("audit_user") && c.body.get("audit_user").isJsonArray()
                    ? c.body.getAsJsonArray("audit_user") : new JsonArray();
            if (num(flow, "custom_user") == 1 && approvers.isEmpty()) {
                return StubServer.result(StubServer.FAIL, "Please choose the approvers");
            }
            Inventory.stock(s, wid, str(b, "whb_code"), str(p, "product_id"), true).addProperty("total", target);
            JsonArray orders = array(s, "adjust_orders");
            JsonObject order = new JsonObject();
            order.addProperty("order_sn", String.format("ADJ%05d", orders.size() + 1));
            order.addProperty("wid", wid);
            order.addProperty("whb_code", str(b, "whb_code"));
            order.addProperty("product_id", str(p, "product_id"));
            order.addProperty("before", before);
            order.addProperty("after", target);
            order.addProperty("flow_id", Inventory.firstNonNull(c.str("flow_id"), ""));
            order.add("audit_user", approvers);
            order.addProperty("remark", Inventory.firstNonNull(c.str("remark"), ""));
            order.addProperty("creator", c.user.get("uid").getAsString());
            orders.add(order);
            JsonObject o = new JsonObject();
            o.addProperty("order_sn", str(order, "order_sn"));
            return StubServer.ok(o);
        }
    }

    /** The products of a SKU/FNSKU with their movable pieces in the warehouse (bin transfer). */
    private static JsonObject transferProducts(StubServer s, StubServer.Call c) {
        synchronized (s) {
            String wid = Inventory.wid(c);
            JsonArray items = new JsonArray();
            for (JsonElement pe : Inventory.productsByCode(s, c.str("sku_or_fnsku_val"))) {
                JsonObject item = pe.getAsJsonObject().deepCopy();
                int total = 0, lock = 0;
                for (JsonElement re : array(s, "stock")) {
                    JsonObject r = re.getAsJsonObject();
                    if (str(r, "wid").equals(wid) && str(r, "product_id").equals(str(item, "product_id"))) {
                        total += num(r, "total");
                        lock += num(r, "lock_num");
                    }
                }
                item.addProperty("wh_id", wid);
                item.addProperty("total", total);
                item.addProperty("good_num", total - lock);
                items.add(item);
            }
            JsonObject o = new JsonObject();
            o.add("items", items);
            o.addProperty("type", 1);
            return StubServer.ok(o);
        }
    }

    /** The target bin must be one the warehouse holds, other than the source. */
    private static JsonObject checkTarget(StubServer s, StubServer.Call c) {
        synchronized (s) {
            String name = Inventory.firstNonNull(c.str("target_bin_name"), "");
            JsonObject target = bin(s, Inventory.wid(c), name);
            if (target == null) return StubServer.result(StubServer.FAIL, "Bin " + name + " does not exist");
            if (str(target, "whb_id").equals(c.str("source_bin_id"))) {
                return StubServer.result(StubServer.FAIL, "The new bin is the bin the stock is in");
            }
            return StubServer.ok(Inventory.binRow(target, 0, 0));
        }
    }

    /** Moves each line's quantity of the product from the source bin to the target bin; all lines or none. */
    private static JsonObject transfer(StubServer s, StubServer.Call c) {
        synchronized (s) {
            JsonArray lines = c.body.has("list") ? c.body.getAsJsonArray("list") : new JsonArray();
            if (lines.isEmpty()) return StubServer.result(StubServer.FAIL, "Nothing to transfer");
            for (JsonElement le : lines) {
                JsonObject l = le.getAsJsonObject();
                String wid = str(l, "wid");
                JsonObject source = Inventory.binById(s, str(l, "source_bin_id"));
                JsonObject target = bin(s, wid, str(l, "target_bin_name"));
                if (source == null) return StubServer.result(StubServer.FAIL, "Bin " + str(l, "source_bin_name") + " does not exist");
                if (target == null) return StubServer.result(StubServer.FAIL, "Bin " + str(l, "target_bin_name") + " does not exist");
                if (target == source) return StubServer.result(StubServer.FAIL, "The new bin is the bin the stock is in");
                JsonObject r = Inventory.stock(s, wid, str(source, "whb_code"), str(l, "product_id"), false);
                int movable = r == null ? 0 : num(r, "total") - num(r, "lock_num");
                int quantity = num(l, "quantity");
                if (quantity <= 0) return StubServer.result(StubServer.FAIL, "Please enter the quantity");
                if (quantity > movable) {
                    return StubServer.result(StubServer.FAIL, "Only " + movable + " can be moved from " + str(source, "whb_code"));
                }
            }
            JsonArray orders = array(s, "transfer_orders");
            for (JsonElement le : lines) {
                JsonObject l = le.getAsJsonObject();
                String wid = str(l, "wid");
                JsonObject source = Inventory.binById(s, str(l, "source_bin_id"));
                JsonObject target = bin(s, wid, str(l, "target_bin_name"));
                Inventory.addStock(s, wid, str(source, "whb_code"), str(l, "product_id"), -num(l, "quantity"));
                Inventory.addStock(s, wid, str(target, "whb_code"), str(l, "product_id"), num(l, "quantity"));
                JsonObject order = new JsonObject();
                order.addProperty("wid", wid);
                order.addProperty("product_id", str(l, "product_id"));
                order.addProperty("from", str(source, "whb_code"));
                order.addProperty("to", str(target, "whb_code"));
                order.addProperty("quantity", num(l, "quantity"));
                orders.add(order);
            }
            return StubServer.ok(new JsonObject());
        }
    }

    /**
     * Moves each box to its bin; a box or bin the data doesn't hold fails that box (error_list), the
     * others move. The answer is the operation result the app reads (result.contents.content.error).
     */
    private static JsonObject boxTransfer(StubServer s, StubServer.Call c) {
        synchronized (s) {
            JsonArray lines = c.body.has("list") ? c.body.getAsJsonArray("list") : new JsonArray();
            JsonArray errors = new JsonArray();
            int success = 0;
            for (JsonElement le : lines) {
                JsonObject l = le.getAsJsonObject();
                String sn = str(l, "order_sn");
                JsonObject box = Inventory.box(s, null, sn);
                JsonObject target = box == null ? null : bin(s, str(box, "wid"), str(l, "to_bin_whb_code"));
                String msg = box == null ? "Box " + sn + " does not exist"
                        : target == null ? "Bin " + str(l, "to_bin_whb_code") + " does not exist" : null;
                if (msg != null) {
                    JsonObject e = new JsonObject();
                    e.addProperty("order_sn", sn);
                    e.addProperty("msg", msg);
                    errors.add(e);
                } else {
                    box.addProperty("whb_code", str(target, "whb_code"));
                    success++;
                }
            }
            JsonObject counts = new JsonObject();
            counts.addProperty("success", success);
            counts.addProperty("fail", errors.size());
            counts.addProperty("total", lines.size());
            counts.addProperty("error", errors.isEmpty() ? 0 : 1);
            JsonObject error = new JsonObject();
            error.add("error_data", counts);
            error.add("error_list", errors);
            error.add("error_field", new JsonArray());
            JsonObject content = new JsonObject();
            content.addProperty("code", errors.isEmpty() ? 1 : 0);
            content.addProperty("msg", errors.isEmpty() ? "success" : "Some boxes were not moved");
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
