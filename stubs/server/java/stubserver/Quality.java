/*
 * Stub server, quality check (QualityListFragment … QualityDetailFragment, QualityViewModel):
 * the QC orders of data.json's "quality_orders" (each of a product_id of the warehouse's products),
 * the audit config of "quality_audit", the photos uploaded to the upload centre (kept in memory,
 * listed in "quality_files"); the boxes that finishing a QC creates join the warehouse's boxes (see
 * Inventory). Written from the app's calls.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

public final class Quality {

    /** Served files by name: the standard images (made at start) and the uploaded photos. */
    private static final Map<StubServer, Map<String, byte[]>> FILES = new ConcurrentHashMap<>();

    private Quality() {
    }

    static void register(StubServer s) {
        FILES.put(s, new ConcurrentHashMap<>());
        s.routes.put("pda/qc/qc/getList", c -> list(s, c));
        s.routes.put("pda/qc/qc/getAuditConfig", c -> auditConfig(s, c));
        s.routes.put("pda/qc/qc/finishQc", c -> finish(s, c));
        s.routes.put("upload-center/api/upload/file", c -> upload(s, c));
    }

    /** A copy of the quality records as they are now: orders, audit flows, uploaded files, the warehouse's boxes. */
    public static JsonObject records(StubServer s) {
        JsonObject o = new JsonObject();
        synchronized (s) {
            for (String k : new String[]{"quality_orders", "quality_audit", "quality_files", "boxes"}) {
                o.add(k, s.data.get(k).deepCopy());
            }
        }
        return o;
    }

    /** Pending QC orders of the warehouse; by order_sn (QC or linked order number) or product_code (SKU/FNSKU). */
    private static JsonObject list(StubServer s, StubServer.Call c) {
        String wid = c.str("wid");
        String orderSn = c.str("order_sn");
        String product = c.str("product_code");
        JsonArray all = new JsonArray();
        synchronized (s) {
            for (JsonElement e : s.data.getAsJsonArray("quality_orders")) {
                JsonObject o = withUrls(s, e.getAsJsonObject());
                if (o.get("status").getAsInt() != 0 || !o.get("wid").getAsString().equals(wid)) continue;
                if (orderSn != null && !orderSn.equalsIgnoreCase(o.get("qc_sn").getAsString())
                        && !orderSn.equalsIgnoreCase(o.get("order_sn").getAsString())) continue;
                if (product != null && !product.equalsIgnoreCase(o.get("sku").getAsString())
                        && !product.equalsIgnoreCase(o.get("fnsku").getAsString())) continue;
                all.add(o);
            }
        }
        return StubServer.ok(StubServer.page(all, c.num("offset", 0), c.num("length", 20)));
    }

    /** The order as the app reads it: its product's fields, its standard images with addresses on this server. */
    private static JsonObject withUrls(StubServer s, JsonObject o) {
        JsonObject copy = Inventory.withProduct(s, o);
        for (JsonElement e : copy.getAsJsonArray("image")) {
            JsonObject image = e.getAsJsonObject();
            image.addProperty("url", s.url() + "/quality-files/" + image.get("name").getAsString());
        }
        return copy;
    }

    private static JsonObject order(StubServer s, String wid, String qcSn) {
        for (JsonElement e : s.data.getAsJsonArray("quality_orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("qc_sn").getAsString().equals(qcSn) && o.get("wid").getAsString().equals(wid)) return o;
        }
        return null;
    }

    /** The audit flow that finishing a QC in this warehouse goes through. */
    private static JsonObject auditConfig(StubServer s, StubServer.Call c) {
        synchronized (s) {
            if (order(s, c.str("wid"), c.str("qc_sn")) == null) {
                return StubServer.result(StubServer.FAIL, "No such QC order: " + c.str("qc_sn"));
            }
            for (JsonElement e : s.data.getAsJsonArray("quality_audit")) {
                JsonObject a = e.getAsJsonObject();
                if (a.get("wid").getAsString().equals(c.str("wid"))) {
                    JsonObject o = new JsonObject();
                    o.add("af_id", a.get("af_id"));
                    o.add("is_commit_choose", a.get("is_commit_choose"));
                    o.add("rule", a.get("rule"));
                    return StubServer.ok(o);
                }
            }
        }
        return StubServer.ok(new JsonObject());
    }

    /**
     * Finishes a pending order: the counts must add up to its quantity; the result, photos and
     * remark are kept on the order, each box of ware_house_box_list is created (its box_code, or a
     * new one) and the box codes are answered.
     */
    private static JsonObject finish(StubServer s, StubServer.Call c) {
        synchronized (s) {
            JsonObject o = order(s, c.str("wid"), c.str("qc_sn"));
            if (o == null || o.get("status").getAsInt() != 0) {
                return StubServer.result(StubServer.FAIL, "QC order " + c.str("qc_sn") + " is not pending");
            }
            int good = c.num("product_good_num", 0), bad = c.num("product_bad_num", 0), not = c.num("not_qc_num", 0);
            int total = o.get("product_receive_num").getAsInt();
            if (good < 0 || bad < 0 || not < 0 || good + bad + not != total) {
                return StubServer.result(StubServer.FAIL, "Good, bad and not inspected must add up to " + total);
            }
            JsonObject result = new JsonObject();
            for (String k : new String[]{"qc_method", "qc_num", "qc_bad_num", "product_good_num", "product_bad_num",
                    "not_qc_num", "qc_remark", "qc_pic_url", "af_id"}) {
                if (c.body.has(k)) result.add(k, c.body.get(k));
            }
            result.addProperty("qc_user", c.user.get("account").getAsString());
            JsonArray codes = new JsonArray();
            JsonArray list = c.body.has("ware_house_box_list") ? c.body.getAsJsonArray("ware_house_box_list") : new JsonArray();
            for (JsonElement e : list) codes.add(Inventory.addBox(s, e.getAsJsonObject()));
            result.add("box_codes", codes);
            o.add("result", result);
            o.addProperty("status", 1);
            return StubServer.ok(codes);
        }
    }

    /** A multipart upload (part "multipartFile"): kept, listed, and answered with its address. */
    private static JsonObject upload(StubServer s, StubServer.Call c) throws IOException {
        byte[] body = (byte[]) c.exchange.getAttribute("body");
        String type = c.exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (body == null || at < 0) return StubServer.result(StubServer.FAIL, "Not a multipart upload");
        String boundary = "--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so offsets in the text are offsets in the body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"multipartFile\"");
        if (part < 0) return StubServer.result(StubServer.FAIL, "No file in the upload");
        int nameAt = text.indexOf("filename=\"", part);
        int headEnd = text.indexOf("\r\n\r\n", part);
        int end = text.indexOf("\r\n" + boundary, headEnd);
        if (nameAt < 0 || headEnd < 0 || end < 0) return StubServer.result(StubServer.FAIL, "Bad multipart upload");
        String origin = new String(text.substring(nameAt + 10, text.indexOf('"', nameAt + 10))
                .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        byte[] content = new byte[end - headEnd - 4];
        System.arraycopy(body, headEnd + 4, content, 0, content.length);
        JsonObject file = new JsonObject();
        synchronized (s) {
            JsonArray files = s.data.getAsJsonArray("quality_files");
            String id = String.valueOf(files.size() + 1);
            String ext = origin.contains(".") ? origin.substring(origin.lastIndexOf('.')) : "";
            String name = "upload-" + id + ext;
            FILES.get(s).put(name, content);
            file.addProperty("fileId", id);
            file.addProperty("fileName", name);
            file.addProperty("filePath", "quality-files/" + name);
            file.addProperty("fileSpace", content.length);
            file.addProperty("fileType", ext.replace(".", ""));
            file.addProperty("key", name);
            file.addProperty("originFileName", origin);
            file.addProperty("uploader", c.user.get("account").getAsString());
            files.add(file.deepCopy());
        }
        file.addProperty("url", s.url() + "/quality-files/" + file.get("fileName").getAsString());
        return StubServer.ok(file);
    }

    /** GET of a served file: an uploaded photo, or a standard image (a plain tile made on first use). */
    static void file(StubServer s, HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().replaceFirst("^/+quality-files/", "");
        byte[] bytes = FILES.get(s).get(name);
        if (bytes == null && isStandardImage(s, name)) {
            bytes = tile();
            FILES.get(s).put(name, bytes);
        }
        if (bytes == null || !"GET".equals(ex.getRequestMethod())) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "image/jpeg");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean isStandardImage(StubServer s, String name) {
        synchronized (s) {
            for (JsonElement e : s.data.getAsJsonArray("quality_orders")) {
                for (JsonElement i : e.getAsJsonObject().getAsJsonArray("image")) {
                    if (i.getAsJsonObject().get("name").getAsString().equals(name)) return true;
                }
            }
        }
        return false;
    }

    /** A plain grey 64×64 PNG. */
    private static byte[] tile() throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(0xD8DFEB));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
