// Stands in for the app's tour API server (register.php, login-ips.php, ips.php): in-process, loopback, state in memory.
package tourapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TourApiServer {
    static final String[] TABLES = {"file", "hotplace", "image", "map", "mapslice", "message", "place", "placetype", "server", "translation", "placeapply", "messageapply"};
    static final String[] KEYS = {"fileid", "placeid", "imageid", "mapid", "mapsliceid", "messageid", "placeid", "placetypeid", "serverid", "id", "applyid", "applyid"};

    private final JsonObject data;
    private final Map<String, String> accounts = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private HttpServer server;

    public TourApiServer(File dataFile) {
        try {
            data = JsonParser.parseString(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String t : TABLES) {
            if (!data.has(t)) data.add(t, new JsonArray());
        }
        if (!data.has("deleted")) data.add("deleted", new JsonObject());
    }

    public void start(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.start();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized List<JsonObject> getFeedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized JsonArray getRows(String table) {
        return data.getAsJsonArray(table).deepCopy();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String part : raw == null ? new String[0] : raw.split("&")) {
            if (part.isEmpty()) continue;
            int i = part.indexOf('=');
            q.put(i < 0 ? part : part.substring(0, i), i < 0 ? "" : decode(part.substring(i + 1)));
        }
        String path = ex.getRequestURI().getPath();
        Object out;
        try {
            if (path.endsWith("/register.php")) {
                out = register();
            } else if (path.endsWith("/login-ips.php")) {
                out = login(q);
            } else if (path.endsWith("/ips.php")) {
                String user = tokens.get(q.get("token"));
                out = user == null ? answer("2", "登录已失效,请重新登录") : api(q, user);
            } else {
                out = answer("1", "未知地址 " + path);
            }
        } catch (RuntimeException e) {
            out = answer("1", e.toString());
        }
        // in DataVo "message" is the message table, so its failures carry none
        if ((q.containsKey("getupdate") || q.containsKey("getdeleted")) && out instanceof JsonObject
                && !"0".equals(((JsonObject) out).get("status").getAsString())) {
            ((JsonObject) out).remove("message");
        }
        byte[] body = out instanceof byte[] ? (byte[]) out : out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "image/png" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static String decode(String v) {
        try {
            return URLDecoder.decode(v.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return v;
        }
    }

    private static JsonObject answer(String status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private JsonObject register() {
        String user = "u" + (accounts.size() + 1) + UUID.randomUUID().toString().substring(0, 6);
        String pass = UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        accounts.put(user, pass);
        JsonObject o = answer("0", "注册成功");
        o.addProperty("user", user);
        o.addProperty("pass", pass);
        return o;
    }

    private JsonObject login(Map<String, String> q) {
        String pass = accounts.get(q.get("user"));
        if (pass == null || !pass.equals(q.get("pass"))) return answer("1", "用户名或密码错误");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, q.get("user"));
        JsonObject o = answer("0", "登录成功");
        o.addProperty("token", token);
        return o;
    }

    private Object api(Map<String, String> q, String user) {
        long now = System.currentTimeMillis() / 1000;
        if (q.containsKey("getupdate") || q.containsKey("getdeleted")) {
            boolean upd = q.containsKey("getupdate");
            long since = Long.parseLong(q.get("timestamp"));
            JsonObject o = new JsonObject();
            o.addProperty("status", "0");
            o.addProperty("timestamp", "" + now);
            int count = 0;
            for (int t = 0; t < TABLES.length; t++) {
                JsonArray list = new JsonArray();
                JsonArray src = upd ? data.getAsJsonArray(TABLES[t]) : data.getAsJsonObject("deleted").getAsJsonArray(TABLES[t]);
                for (JsonElement e : src == null ? new JsonArray() : src) {
                    JsonObject r = e.getAsJsonObject();
                    if (r.get(upd ? "updated" : "deleted").getAsLong() <= since) continue;
                    JsonObject row = new JsonObject();
                    if (upd) {
                        row = r.deepCopy();
                        row.remove("updated");
                        row.remove("fullpath");
                    } else {
                        row.add(KEYS[t], r.get(KEYS[t]));
                    }
                    list.add(row);
                }
                count += list.size();
                o.add(TABLES[t], list);
            }
            o.addProperty("count", count);
            return o;
        }
        if (q.containsKey("submitfeedback")) {
            for (JsonElement e : JsonParser.parseString(q.get("data")).getAsJsonArray()) {
                JsonObject f = e.getAsJsonObject();
                f.addProperty("user", user);
                feedback.add(f);
            }
            return answer("0", "提交成功");
        }
        if (q.containsKey("placeapply") || q.containsKey("messageapply")) {
            String table = q.containsKey("placeapply") ? "placeapply" : "messageapply";
            String key = table.equals("placeapply") ? "placeid" : "messageid";
            JsonArray rows = data.getAsJsonArray(table);
            long id = 0;
            for (JsonElement e : rows) id = Math.max(id, e.getAsJsonObject().get("applyid").getAsLong());
            JsonObject r = new JsonObject();
            r.addProperty("applyid", id + 1);
            r.addProperty(key, Long.parseLong(q.get(key)));
            r.addProperty("content", q.get("message"));
            r.addProperty("created", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(now * 1000)));
            r.addProperty("nickname", "");
            r.addProperty("uname", user);
            r.addProperty("updated", now);
            rows.add(r);
            return answer("0", "评论成功");
        }
        if (q.containsKey("getimagefile")) {
            JsonObject img = find("image", "imageid", Long.parseLong(q.get("getimagefile")));
            return img == null ? answer("1", "图片不存在") : png(img);
        }
        if (q.containsKey("getfilepath")) {
            JsonObject f = find("file", "fileid", Long.parseLong(q.get("getfilepath")));
            if (f == null || !f.has("fullpath")) return answer("1", "文件不存在");
            JsonObject o = answer("0", "");
            o.add("fullpath", f.get("fullpath"));
            return o;
        }
        return answer("1", "未知请求");
    }

    private JsonObject find(String table, String key, long id) {
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsLong() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private static byte[] png(JsonObject img) {
        BufferedImage b = new BufferedImage(img.get("width").getAsInt(), img.get("height").getAsInt(), BufferedImage.TYPE_INT_RGB);
        Graphics g = b.getGraphics();
        g.setColor(Color.getHSBColor(img.get("imageid").getAsInt() % 360 / 360f, 0.4f, 0.9f));
        g.fillRect(0, 0, b.getWidth(), b.getHeight());
        g.dispose();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            ImageIO.write(b, "png", bos);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return bos.toByteArray();
    }
}
