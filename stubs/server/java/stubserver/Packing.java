/*
 * Stub server, packing management (PackingTaskListFragment … PackingFragment, the packed and unpacked
 * lists, box adjusting, packing settings) and submitting a task's boxes to STA
 * (SubmitStaDialogFragment). Written from the app's calls; data under "packing" in data.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

public final class Packing {

    private static final String PATH = "pda/packingTaskBox/packingTask/";
    /** Task status: completed (submitted), no longer listed. */
    private static final int DONE = 3;

    private Packing() {
    }

    static void register(StubServer s) {
        s.routes.put(PATH + "getTaskList", c -> locked(s, () -> taskList(s, c)));
        s.routes.put(PATH + "getProductInfos", c -> locked(s, () -> productInfos(s, c)));
        s.routes.put(PATH + "getMaxBoxNumber", c -> locked(s, () -> maxBoxNumber(s, c)));
        s.routes.put(PATH + "saveBox", c -> locked(s, () -> saveBox(s, c)));
        s.routes.put(PATH + "updateBox", c -> locked(s, () -> updateBox(s, c)));
        s.routes.put(PATH + "moveBox", c -> locked(s, () -> moveBox(s, c)));
        s.routes.put(PATH + "getBoxModuleList", c -> locked(s, () -> StubServer.ok(data(s).getAsJsonArray("boxModules").deepCopy())));
        s.routes.put(PATH + "setIsCustomId", c -> locked(s, () -> setTaskFlag(s, c, "is_custom_id")));
        s.routes.put(PATH + "setEditBoxType", c -> locked(s, () -> setTaskFlag(s, c, "edit_box_type")));
        s.routes.put(PATH + "getOverageConfig", c -> locked(s, () -> StubServer.ok(data(s).getAsJsonObject("overage").deepCopy())));
        s.routes.put(PATH + "setOverageConfig", c -> locked(s, () -> setOverage(s, c)));
        s.routes.put(PATH + "submitBoxDataToSta", c -> locked(s, () -> submitToSta(s, c)));
        s.routes.put(PATH + "getStaBoxUploadResult", c -> locked(s, () -> staResult(s, c)));
    }

    interface Answer {
        JsonObject get() throws Exception;
    }

    private static JsonObject locked(StubServer s, Answer a) throws Exception {
        synchronized (s) {
            return a.get();
        }
    }

    /** A copy of the job's records as they stand (for tests). */
    public static JsonObject records(StubServer s) {
        synchronized (s) {
            return data(s).deepCopy();
        }
    }

    private static JsonObject data(StubServer s) {
        return s.data.getAsJsonObject("packing");
    }

    private static int num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The warehouse's task whose number or related number is [sn], not yet submitted. */
    private static JsonObject task(StubServer s, String wid, String sn) {
        for (JsonElement e : data(s).getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (num(t, "task_status") == DONE || (wid != null && !wid.equals(str(t, "wid")))) continue;
            if (sn != null && (sn.equals(str(t, "task_sn")) || sn.equals(str(t, "relate_sn")))) return t;
        }
        return null;
    }

    private static JsonObject taskById(StubServer s, String ptId) {
        for (JsonElement e : data(s).getAsJsonArray("tasks")) {
            if (str(e.getAsJsonObject(), "pt_id").equals(ptId)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Units of each product (by ptpi_id) in the task's boxes, leaving out box [skipBox]. */
    private static Map<String, Integer> packed(JsonObject task, String skipBox) {
        Map<String, Integer> packed = new HashMap<>();
        for (JsonElement b : task.getAsJsonArray("boxes")) {
            JsonObject box = b.getAsJsonObject();
            if (str(box, "ptb_id").equals(skipBox)) continue;
            int boxes = str(box, "custom_box_id").split(",").length;
            for (JsonElement p : box.getAsJsonArray("box_product")) {
                JsonObject item = p.getAsJsonObject();
                packed.merge(str(item, "ptpi_id"), num(item, "quantity_in_case") * boxes, Integer::sum);
            }
        }
        return packed;
    }

    /** What the app reads as task_info: the task's fields with its counts. */
    private static JsonObject taskInfo(JsonObject task) {
        JsonObject info = new JsonObject();
        for (String k : new String[]{"pt_id", "task_sn", "relate_sn", "task_status", "create_time", "edit_box_type",
                "is_custom_id", "relate_sn_type", "relate_box_type"}) {
            info.add(k, task.get(k));
        }
        int send = 0;
        for (JsonElement p : task.getAsJsonArray("products")) send += num(p.getAsJsonObject(), "send_num");
        int packed = packed(task, null).values().stream().mapToInt(Integer::intValue).sum();
        info.addProperty("product_num", task.getAsJsonArray("products").size());
        info.addProperty("total_send_num", send);
        info.addProperty("total_packed_num", packed);
        info.addProperty("status_name", packed == 0 ? "Waiting to pack" : "Packing");
        return info;
    }

    private static JsonObject taskList(StubServer s, StubServer.Call call) {
        String wid = call.str("wid");
        JsonArray all = new JsonArray();
        for (JsonElement e : data(s).getAsJsonArray("tasks")) {
            JsonObject t = e.getAsJsonObject();
            if (num(t, "task_status") != DONE && (wid == null || wid.equals(str(t, "wid")))) all.add(taskInfo(t));
        }
        return StubServer.ok(StubServer.page(all, call.num("offset", 0), call.num("length", 20)));
    }

    /** The task (scanned by its number or related number), its products with what is unpacked, and its boxes. */
    private static JsonObject productInfos(StubServer s, StubServer.Call call) {
        JsonObject task = task(s, call.str("wid"), call.str("sn_value"));
        if (task == null) return StubServer.result(StubServer.FAIL, "No packing task " + call.str("sn_value"));
        Map<String, Integer> packed = packed(task, null);
        JsonArray products = new JsonArray();
        for (JsonElement p : task.getAsJsonArray("products")) {
            JsonObject product = p.getAsJsonObject().deepCopy();
            product.addProperty("unpacked_num",
                    Math.max(0, num(product, "send_num") - packed.getOrDefault(str(product, "ptpi_id"), 0)));
            products.add(product);
        }
        JsonObject o = new JsonObject();
        o.add("task_info", taskInfo(task));
        o.add("product_items", products);
        o.add("box_list", task.getAsJsonArray("boxes").deepCopy());
        return StubServer.ok(o);
    }

    private static JsonObject maxBoxNumber(StubServer s, StubServer.Call call) {
        JsonObject task = task(s, call.str("wid"), call.str("sn_value"));
        if (task == null) return StubServer.result(StubServer.FAIL, "No packing task " + call.str("sn_value"));
        int max = 0;
        for (JsonElement b : task.getAsJsonArray("boxes")) {
            for (String n : str(b.getAsJsonObject(), "custom_box_id").split(",")) {
                try {
                    max = Math.max(max, Integer.parseInt(n.trim()));
                } catch (NumberFormatException ignored) {
                    // a number typed with letters is no part of the sequence
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("max_box_number", max);
        return StubServer.ok(o);
    }

    /**
     * Makes a box record from what the app sends: its numbers, size, weight and the products' packed
     * units (those with none left out). Refuses numbers in use and more units than the task sends
     * (unless overage is on for a shipment-type task).
     */
    private static JsonObject box(StubServer s, JsonObject task, JsonObject sent, String ptbId, StringBuilder error) {
        String numbers = str(sent, "custom_box_id");
        if (numbers.isEmpty()) {
            error.append("Box number is empty");
            return null;
        }
        for (JsonElement b : task.getAsJsonArray("boxes")) {
            JsonObject other = b.getAsJsonObject();
            if (str(other, "ptb_id").equals(ptbId)) continue;
            for (String n : str(other, "custom_box_id").split(",")) {
                for (String m : numbers.split(",")) {
                    if (n.equals(m)) {
                        error.append("Box ").append(m).append(" already exists");
                        return null;
                    }
                }
            }
        }
        Map<String, Integer> packed = packed(task, ptbId);
        boolean overage = num(task, "relate_sn_type") == 1 && "1".equals(str(data(s).getAsJsonObject("overage"), "enable"));
        int boxes = numbers.split(",").length;
        JsonArray items = new JsonArray();
        for (JsonElement e : sent.getAsJsonArray("product_items")) {
            JsonObject item = e.getAsJsonObject();
            int count = num(item, "packed_num");
            if (count <= 0) continue;
            JsonObject product = null;
            for (JsonElement p : task.getAsJsonArray("products")) {
                if (str(p.getAsJsonObject(), "ptpi_id").equals(str(item, "ptpi_id"))) product = p.getAsJsonObject();
            }
            if (product == null) {
                error.append("Unknown product ").append(str(item, "sku"));
                return null;
            }
            if (!overage && packed.getOrDefault(str(product, "ptpi_id"), 0) + count * boxes > num(product, "send_num")) {
                error.append(str(product, "sku")).append(": more than the task sends");
                return null;
            }
            JsonObject boxed = product.deepCopy();
            boxed.addProperty("quantity_in_case", count);
            items.add(boxed);
        }
        if (items.size() == 0) {
            error.append("A box holds one product at least");
            return null;
        }
        JsonObject box = new JsonObject();
        box.addProperty("ptb_id", ptbId);
        box.addProperty("box_name", "");
        box.addProperty("custom_box_id", numbers);
        for (String k : new String[]{"box_length", "box_width", "box_height", "box_weight"}) {
            box.addProperty(k, str(sent, k).isEmpty() ? "0" : str(sent, k));
        }
        box.add("box_product", items);
        return box;
    }

    /** flag 0: the boxes of the list are saved into the task; flag 1: the task is submitted. */
    private static JsonObject saveBox(StubServer s, StubServer.Call call) {
        JsonObject task = task(s, call.str("wid"), call.str("sn_value"));
        if (task == null) return StubServer.result(StubServer.FAIL, "No packing task " + call.str("sn_value"));
        if (call.num("flag", 0) == 1) {
            if (task.getAsJsonArray("boxes").size() == 0) return StubServer.result(StubServer.FAIL, "Nothing packed");
            task.addProperty("task_status", DONE);
            return StubServer.ok(new JsonObject());
        }
        JsonElement list = call.body.get("list");
        if (list == null || !list.isJsonArray()) return StubServer.result(StubServer.FAIL, "No boxes");
        JsonArray made = new JsonArray();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject data = data(s);
            String id = String.valueOf(num(data, "nextBoxId"));
            StringBuilder error = new StringBuilder();
            JsonObject box = box(s, task, e.getAsJsonObject(), id, error);
            if (box == null) return StubServer.result(StubServer.FAIL, error.toString());
            data.addProperty("nextBoxId", num(data, "nextBoxId") + 1);
            task.getAsJsonArray("boxes").add(box);
            made.add(box);
        }
        task.addProperty("task_status", 2);
        return StubServer.ok(made);
    }

    /** A box adjusted: its numbers, size, weight and contents replaced by what the app sends. */
    private static JsonObject updateBox(StubServer s, StubServer.Call call) {
        JsonObject task = task(s, call.str("wid"), call.str("sn_value"));
        if (task == null) return StubServer.result(StubServer.FAIL, "No packing task " + call.str("sn_value"));
        JsonArray boxes = task.getAsJsonArray("boxes");
        for (JsonElement e : call.body.getAsJsonArray("list")) {
            JsonObject sent = e.getAsJsonObject();
            String id = str(sent, "ptb_id");
            int at = -1;
            for (int i = 0; i < boxes.size(); i++) if (str(boxes.get(i).getAsJsonObject(), "ptb_id").equals(id)) at = i;
            if (at < 0) return StubServer.result(StubServer.FAIL, "No box " + str(sent, "custom_box_id"));
            JsonObject old = boxes.get(at).getAsJsonObject();
            for (String k : new String[]{"box_length", "box_width", "box_height", "box_weight"}) {
                if (!sent.has(k)) sent.add(k, old.get(k));
            }
            StringBuilder error = new StringBuilder();
            JsonObject box = box(s, task, sent, id, error);
            if (box == null) return StubServer.result(StubServer.FAIL, error.toString());
            boxes.set(at, box);
        }
        return StubServer.ok(new JsonObject());
    }

    /** Boxes taken out of the task (their ids, comma-separated): their products are unpacked again. */
    private static JsonObject moveBox(StubServer s, StubServer.Call call) {
        JsonObject task = task(s, call.str("wid"), call.str("sn_value"));
        if (task == null) return StubServer.result(StubServer.FAIL, "No packing task " + call.str("sn_value"));
        String ids = call.str("boxs");
        if (ids == null || ids.isEmpty()) return StubServer.result(StubServer.FAIL, "No box chosen");
        JsonArray boxes = task.getAsJsonArray("boxes");
        for (String id : ids.split(",")) {
            boolean found = false;
            for (int i = boxes.size() - 1; i >= 0; i--) {
                if (str(boxes.get(i).getAsJsonObject(), "ptb_id").equals(id)) {
                    boxes.remove(i);
                    found = true;
                }
            }
            if (!found) return StubServer.result(StubServer.FAIL, "No box " + id);
        }
        return StubServer.ok(new JsonObject());
    }

    private static JsonObject setTaskFlag(StubServer s, StubServer.Call call, String key) {
        JsonObject task = taskById(s, call.str("pt_id"));
        if (task == null) return StubServer.result(StubServer.FAIL, "No packing task");
        task.addProperty(key, call.num(key, 0));
        return StubServer.ok(new JsonObject());
    }

    private static JsonObject setOverage(StubServer s, StubServer.Call call) {
        data(s).getAsJsonObject("overage").addProperty("enable", call.num("enable", 0) == 1 ? "1" : "0");
        return StubServer.ok(new JsonObject());
    }

    /**
     * The task's boxes go up to STA: the upload is recorded and runs for a few polls; it fails when a
     * box lacks its size or weight.
     */
    private static JsonObject submitToSta(StubServer s, StubServer.Call call) {
        JsonObject task = task(s, null, call.str("sn_value"));
        if (task == null) return StubServer.result(StubServer.FAIL, "No packing task " + call.str("sn_value"));
        if (task.getAsJsonArray("boxes").size() == 0) return StubServer.result(StubServer.FAIL, "No boxes to upload");
        JsonObject data = data(s);
        JsonArray uploads = data.getAsJsonArray("staUploads");
        JsonObject upload = new JsonObject();
        upload.addProperty("taskId", "STA-" + str(task, "task_sn"));
        upload.addProperty("localTaskId", String.valueOf(uploads.size() + 1));
        upload.addProperty("task_sn", str(task, "task_sn"));
        upload.addProperty("boxes", task.getAsJsonArray("boxes").size());
        String missing = "";
        for (JsonElement b : task.getAsJsonArray("boxes")) {
            JsonObject box = b.getAsJsonObject();
            for (String k : new String[]{"box_length", "box_width", "box_height", "box_weight"}) {
                if (str(box, k).isEmpty() || Double.parseDouble(str(box, k)) == 0) missing = "Box " + str(box, "custom_box_id") + " has no " + k.substring(4);
            }
        }
        upload.addProperty("pollsLeft", 2);
        upload.addProperty("taskStatus", "in_progress");
        upload.addProperty("result", missing.isEmpty() ? "success" : "failure");
        upload.addProperty("amazonMsg", missing);
        uploads.add(upload);
        return StubServer.ok(staAnswer(upload));
    }

    private static JsonObject staAnswer(JsonObject upload) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"taskId", "localTaskId", "taskStatus", "amazonMsg"}) o.add(k, upload.get(k));
        o.addProperty("amazonCode", "failure".equals(str(upload, "taskStatus")) ? "InvalidInput" : "");
        return o;
    }

    private static JsonObject staResult(StubServer s, StubServer.Call call) {
        for (JsonElement e : data(s).getAsJsonArray("staUploads")) {
            JsonObject upload = e.getAsJsonObject();
            if (!str(upload, "localTaskId").equals(call.str("localTaskId"))) continue;
            int left = num(upload, "pollsLeft");
            if (left > 0) upload.addProperty("pollsLeft", left - 1);
            else upload.add("taskStatus", upload.get("result"));
            return StubServer.ok(staAnswer(upload));
        }
        return StubServer.result(StubServer.FAIL, "No such upload");
    }
}
