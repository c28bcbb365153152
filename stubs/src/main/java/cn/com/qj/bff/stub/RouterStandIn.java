package cn.com.qj.bff.stub;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;

/**
 * Stand-in for the platform's back-end services (the "router" the program's services post to), which can't be had here.
 * It keeps records in memory as JSON objects, one list per kind, and answers the wire protocol of HtmlIBaseService:
 * a form post with field apiCode ("module.entity.method") and one field per parameter (JSON text, or plain text).
 * The method names the verb (save / get / update / delete / query) and the kind (method less verb and suffix), see
 * DESIGN.md section 3; a short table handles the calls that are not plain record work (see {@link #table}).
 *
 * Run (port defaults to 8081): mvn -q compile exec:java -Dexec.mainClass=cn.com.qj.bff.stub.RouterStandIn -Dexec.args=8081
 * Tests: new RouterStandIn(0).start(), then point bff.router-url at getUrl(), and stop() at the end.
 */
public class RouterStandIn {

    private static final ObjectMapper JSON = new ObjectMapper().enable(DeserializationFeature.FAIL_ON_TRAILING_TOKENS);
    /** What {@link #table} answers for a method that is not in it. */
    private static final JsonNode NOT_IN_TABLE = TextNode.valueOf("not in table");
    private static final Set<String> NOT_FILTERS = new HashSet<>(Arrays.asList("order", "fuzzy", "page", "rows", "startRow"));

    private final Map<String, List<ObjectNode>> records = new HashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();
    private final Map<String, Long> billNumbers = new HashMap<>();
    private final int requestedPort;
    private HttpServer server;

    public RouterStandIn(int port) {
        this.requestedPort = port;
    }

    public static void main(String[] args) throws IOException {
        RouterStandIn standIn = new RouterStandIn(args.length > 0 ? Integer.parseInt(args[0]) : 8081);
        standIn.start();
        System.out.println("RouterStandIn listening on " + standIn.getUrl());
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0);
        server.createContext("/router", this::handle);
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/router";
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        JsonNode answer;
        try {
            Map<String, JsonNode> params = parseForm(readAll(ex.getRequestBody()));
            String apiCode = text(params.remove("apiCode"));
            answer = apiCode == null ? error("no apiCode") : dispatch(apiCode.substring(apiCode.lastIndexOf('.') + 1), params);
        } catch (Exception e) {
            answer = error(e.toString());
        }
        byte[] body = answer == null ? new byte[0] : JSON.writeValueAsBytes(answer);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private JsonNode dispatch(String method, Map<String, JsonNode> p) {
        JsonNode tabled = table(method, p);
        if (tabled != NOT_IN_TABLE) {
            return tabled;
        }
        String[] verbs = {"save", "get", "update", "delete", "query"};
        for (String verb : verbs) {
            if (method.startsWith(verb) && method.length() > verb.length()) {
                String rest = method.substring(verb.length());
                String kind = rest.replaceFirst("Page([A-Z].*)?$", "").replaceFirst("By[A-Z].*$", "")
                        .replaceFirst("(Batch|State)$", "");
                return verb(verb, rest, kind, p);
            }
        }
        return error("unknown api " + method);
    }

    private JsonNode verb(String verb, String rest, String kind, Map<String, JsonNode> p) {
        List<ObjectNode> list = list(kind);
        if ("save".equals(verb)) {
            JsonNode many = first(p, true);
            if (many != null) {
                ArrayNode ids = JSON.createArrayNode();
                for (JsonNode one : many) {
                    ids.add(save(kind, (ObjectNode) one));
                }
                return ok(ids);
            }
            JsonNode one = first(p, false);
            return one == null ? error("no record to save") : ok(save(kind, (ObjectNode) one));
        }
        if ("get".equals(verb)) {
            return get(list, p);
        }
        if ("query".equals(verb)) {
            return query(list, flat(p));
        }
        if ("update".equals(verb) && rest.endsWith("State")) {
            return setState(kind, p, "dataState");
        }
        if ("update".equals(verb)) {
            JsonNode obj = first(p, false);
            String idName = idName(kind, obj);
            ObjectNode rec = obj == null || text(obj.get(idName)) == null ? null : find(list, one(idName, obj.get(idName)));
            if (rec == null) {
                return error(kind + " not found");
            }
            merge(rec, obj);
            return ok(null);
        }
        if ("delete".equals(verb) && rest.endsWith("ByIds")) {
            JsonNode ids = first(p, true);
            String idName = idName(kind, null);
            Set<String> gone = new HashSet<>();
            for (JsonNode id : ids == null ? JSON.createArrayNode() : ids) {
                gone.add(id.asText());
            }
            list.removeIf(r -> gone.contains(text(r.get(idName))));
            return ok(null);
        }
        if ("delete".equals(verb)) {
            Map<String, JsonNode> filters = flat(p);
            filters.values().removeIf(v -> text(v) == null);
            int before = list.size();
            list.removeIf(r -> !filters.isEmpty() && matchesAll(r, filters, false));
            return list.size() < before ? ok(null) : error(kind + " not found");
        }
        return error("unknown verb " + verb);
    }

    /** The calls that are not plain record work (NOT_IN_TABLE for the others). */
    private JsonNode table(String method, Map<String, JsonNode> p) {
        switch (method) {
            case "createMaxBillNumber": {
                String key = text(p.get("tenantCode")) + "|" + text(p.get("nbbillnoKey"));
                long n = billNumbers.merge(key, 1L, Long::sum);
                return TextNode.valueOf(String.format("%08d", n));
            }
            case "sendGrantToOa":
            case "sendActiveToOa": {
                JsonNode doc = first(p, false);
                if (doc == null) {
                    return error("no document");
                }
                save("sendGrantToOa".equals(method) ? "Grant" : "Active", (ObjectNode) doc);
                return ok(null);
            }
            case "queryMpriceLoadCache":
                return ok(JSON.getNodeFactory().numberNode(list("MpMprice").size()));
            case "getAuthorization":
                return get(list("Userinfo"), p);
            case "queryAuthorization": {
                List<ObjectNode> applied = new ArrayList<>();
                for (ObjectNode r : list("Userinfo")) {
                    if (text(r.get("userinfoFeestatus")) != null) {
                        applied.add(r);
                    }
                }
                return query(applied, flat(p));
            }
            case "updateStoreState":
                return setState("Userinfo", p, "userinfoFeestatus");
            case "updateUserinfoapplyParentCode": {
                JsonNode apply = first(p, false);
                ObjectNode rec = apply == null || text(apply.get("userinfoCode")) == null ? null
                        : find(list("Userinfo"), pick(apply, "userinfoCode", "tenantCode"));
                if (rec == null) {
                    return error("Userinfo not found");
                }
                rec.set("userinfoParentCode", apply.get("userinfoParentCode"));
                return ok(null);
            }
            default:
                if (method.startsWith("updateChannelTimeBatch")) {
                    return updateChannelTime(first(p, false));
                }
                return NOT_IN_TABLE;
        }
    }

    /** The map is the request's parameters: userinfoCode, channelOpenTime / channelCloseTime, maybe channelCode. */
    private JsonNode updateChannelTime(JsonNode map) {
        Map<String, JsonNode> owner = map == null ? one("userinfoCode", null) : pick(map, "userinfoCode", "channelCode");
        if (text(owner.get("userinfoCode")) == null) {
            return error("userinfoCode is null");
        }
        boolean any = false;
        for (ObjectNode row : list("UserinfoChannel")) {
            if (!matchesAll(row, owner, false)) {
                continue;
            }
            any = true;
            String key = text(row.get("userinfoChannelKey"));
            if (("channelOpenTime".equals(key) || "channelCloseTime".equals(key)) && text(map.get(key)) != null) {
                row.put("userinfoChannelVaule", text(map.get(key)));
            }
        }
        return any ? ok(null) : error("no UserinfoChannel rows for " + text(owner.get("userinfoCode")));
    }

    // ---- records ----

    private List<ObjectNode> list(String kind) {
        return records.computeIfAbsent(kind.toLowerCase(), k -> new ArrayList<>());
    }

    private JsonNode save(String kind, ObjectNode rec) {
        String idName = idName(kind, rec);
        String key = kind.toLowerCase();
        long last = lastIds.getOrDefault(key, 0L);
        String given = text(rec.get(idName));
        if (given == null) {
            rec.put(idName, ++last);
        } else if (given.matches("\\d{1,18}")) {
            last = Math.max(last, Long.parseLong(given));
        }
        lastIds.put(key, last);
        String stem = idName.substring(0, idName.length() - 2);
        if (text(rec.get(stem + "Code")) == null) {
            rec.put(stem + "Code", stem + text(rec.get(idName)));
        }
        if (text(rec.get("dataState")) == null) {
            rec.put("dataState", 0);
        }
        if (text(rec.get("gmtCreate")) == null) {
            rec.put("gmtCreate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        list(kind).add(rec);
        return rec.get(idName);
    }

    /** The first property ending in "Id" of the record (or of the kind's first record); else kind + "Id". */
    private String idName(String kind, JsonNode rec) {
        if (rec == null && !list(kind).isEmpty()) {
            rec = list(kind).get(0);
        }
        if (rec != null) {
            for (Iterator<String> it = rec.fieldNames(); it.hasNext(); ) {
                String name = it.next();
                if (name.endsWith("Id")) {
                    return name;
                }
            }
        }
        return Character.toLowerCase(kind.charAt(0)) + kind.substring(1) + "Id";
    }

    /**
     * update<Kind>State(<id>, dataState, oldDataState, map): on the record whose property named like the param ending in
     * "Id" has its value, refuse when oldDataState is given and differs from the state field, else set it and merge the map.
     */
    private JsonNode setState(String kind, Map<String, JsonNode> p, String stateField) {
        ObjectNode rec = null;
        for (Map.Entry<String, JsonNode> e : p.entrySet()) {
            if (rec == null && e.getKey().endsWith("Id") && text(e.getValue()) != null) {
                rec = find(list(kind), one(e.getKey(), e.getValue()));
            }
        }
        if (rec == null) {
            return error(kind + " not found");
        }
        JsonNode old = p.get("oldDataState");
        if (text(old) != null && !old.asText().equals(text(rec.get(stateField)))) {
            return error(stateField + " is " + text(rec.get(stateField)));
        }
        if (text(p.get("dataState")) != null) {
            rec.set(stateField, p.get("dataState"));
        }
        merge(rec, p.get("map"));
        return ok(null);
    }

    /** A get: nothing when a parameter is JSON null (as a database finds no row for a null key), else the first match. */
    private ObjectNode get(List<ObjectNode> list, Map<String, JsonNode> p) {
        return p.values().stream().anyMatch(JsonNode::isNull) ? null : find(list, flat(p));
    }

    private ObjectNode find(List<ObjectNode> list, Map<String, JsonNode> filters) {
        for (ObjectNode r : list) {
            if (matchesAll(r, filters, false)) {
                return r;
            }
        }
        return null;
    }

    private ObjectNode query(List<ObjectNode> list, Map<String, JsonNode> params) {
        Map<String, JsonNode> filters = new LinkedHashMap<>();
        for (Map.Entry<String, JsonNode> e : params.entrySet()) {
            for (ObjectNode r : list) {
                if (prop(r, e.getKey()) != null) {
                    filters.put(e.getKey(), e.getValue());
                    break;
                }
            }
        }
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode r : list) {
            if (matchesAll(r, filters, true)) {
                found.add(r);
            }
        }
        ObjectNode answer = JSON.createObjectNode();
        List<ObjectNode> shown = found;
        String page = text(params.get("page"));
        String rows = text(params.get("rows"));
        if (page != null && rows != null && page.matches("\\d+") && rows.matches("\\d+")) {
            int size = Integer.parseInt(rows);
            int from = Math.min(found.size(), Math.max(0, Integer.parseInt(page) - 1) * size);
            shown = found.subList(from, Math.min(found.size(), from + size));
        }
        answer.putArray("list").addAll(shown);
        answer.put("total", found.size());
        return answer;
    }

    /** Every filter with a value (not null, not "") equals the record's property (text compare). */
    private boolean matchesAll(ObjectNode r, Map<String, JsonNode> filters, boolean anyOfCommas) {
        for (Map.Entry<String, JsonNode> e : filters.entrySet()) {
            JsonNode want = e.getValue();
            if (text(want) == null || want.isObject() || NOT_FILTERS.contains(e.getKey())) {
                continue;
            }
            String have = text(prop(r, e.getKey()));
            List<String> options = new ArrayList<>();
            if (want.isArray()) {
                want.forEach(w -> options.add(w.asText()));
            } else if (anyOfCommas) {
                options.addAll(Arrays.asList(want.asText().split("\\s*,\\s*")));
            } else {
                options.add(want.asText());
            }
            if (have == null || !options.contains(have)) {
                return false;
            }
        }
        return true;
    }

    /** The property by name, else by name ignoring case (userInfoId finds userinfoId). */
    private static JsonNode prop(ObjectNode r, String name) {
        JsonNode v = r.get(name);
        for (Iterator<String> it = r.fieldNames(); v == null && it.hasNext(); ) {
            String field = it.next();
            if (field.equalsIgnoreCase(name)) {
                v = r.get(field);
            }
        }
        return v;
    }

    private static void merge(ObjectNode rec, JsonNode from) {
        if (from != null && from.isObject()) {
            from.fields().forEachRemaining(e -> {
                if (!e.getValue().isNull()) {
                    rec.set(e.getKey(), e.getValue());
                }
            });
        }
    }

    // ---- params and answers ----

    /** The params flattened: an object param contributes its entries, a scalar param itself. */
    private static Map<String, JsonNode> flat(Map<String, JsonNode> p) {
        Map<String, JsonNode> flat = new LinkedHashMap<>();
        for (Map.Entry<String, JsonNode> e : p.entrySet()) {
            if (e.getValue().isObject()) {
                e.getValue().fields().forEachRemaining(f -> flat.put(f.getKey(), f.getValue()));
            } else if (!e.getValue().isArray()) {
                flat.put(e.getKey(), e.getValue());
            }
        }
        return flat;
    }

    /** The first param whose value is an array (array = true) or an object. */
    private static JsonNode first(Map<String, JsonNode> p, boolean array) {
        for (JsonNode v : p.values()) {
            if (array ? v.isArray() : v.isObject()) {
                return v;
            }
        }
        return null;
    }

    private static Map<String, JsonNode> pick(JsonNode from, String... keys) {
        Map<String, JsonNode> m = new LinkedHashMap<>();
        for (String key : keys) {
            m.put(key, from.get(key));
        }
        return m;
    }

    private static Map<String, JsonNode> one(String key, JsonNode value) {
        Map<String, JsonNode> m = new HashMap<>();
        m.put(key, value);
        return m;
    }

    /** The node's text; null for absent, JSON null and "". */
    private static String text(JsonNode n) {
        if (n == null || n.isNull() || n.isMissingNode()) {
            return null;
        }
        String s = n.isContainerNode() ? n.toString() : n.asText();
        return s.isEmpty() ? null : s;
    }

    private static ObjectNode ok(JsonNode dataObj) {
        ObjectNode answer = JSON.createObjectNode().put("errorCode", "success").put("msg", "success");
        if (dataObj != null) {
            answer.set("dataObj", dataObj);
        }
        return answer;
    }

    private static ObjectNode error(String msg) {
        return JSON.createObjectNode().put("errorCode", "error").put("msg", msg);
    }

    private static Map<String, JsonNode> parseForm(String form) throws IOException {
        Map<String, JsonNode> params = new LinkedHashMap<>();
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            JsonNode node;
            try {
                node = JSON.readTree(value);
            } catch (IOException notJson) {
                node = null;
            }
            params.put(name, node == null || node.isMissingNode() ? TextNode.valueOf(value) : node);
        }
        return params;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) != -1; ) {
            out.write(buf, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
