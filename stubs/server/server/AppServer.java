// Stands in for the app's server (the API behind R.string.server_url): a small NanoHTTPD server fed from a seed file.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * 服务器替身。启动时读入种子（seed.json，之后只改内存里的副本），上传的文件存到临时目录。
 * 所有接口都是 POST 表单（带文件时 multipart，文件都在字段 file 里，NanoHTTPD 把它们依次记成 file、file1、file2 ...），成功回 {"message":"ok","data":...}，
 * 拒绝回 4xx {"message":"原因"}。GET h5?id=N 是内容页，GET files/名字 是图片、视频和 apk。
 */
public class AppServer extends NanoHTTPD {
    private final File seed;
    private final String base;
    private JSONObject db;
    private File uploads;

    public AppServer(int port, File seed) {
        super("127.0.0.1", port);
        this.seed = seed;
        base = "http://127.0.0.1:" + port + "/";
    }

    @Override
    public void start() throws IOException {
        db = JSON.parseObject(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8));
        uploads = Files.createTempDirectory("lookpic-server").toFile();
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
        File[] left = uploads == null ? null : uploads.listFiles();
        for (int i = 0; left != null && i < left.length; i++) left[i].delete();
        if (uploads != null) uploads.delete();
    }

    /** 拒绝请求：状态码 + 原因 */
    private static class Refused extends RuntimeException {
        final Response.Status status;

        Refused(Response.Status status, String reason) {
            super(reason);
            this.status = status;
        }
    }

    @Override
    public synchronized Response serve(IHTTPSession session) {
        try {
            Map<String, String> files = new HashMap<>();
            if (session.getMethod() == Method.POST) session.parseBody(files);
            Map<String, String> p = session.getParms();
            String path = session.getUri().substring(1);
            if (path.startsWith("files/")) return file(path.substring(6));
            switch (path) {
                case "login": return ok(login(p));
                case "contents": return ok(contents(p));
                case "works": return ok(works(p));
                case "upload": return ok(one("contentid", upload(p, files)));
                case "publish": return ok(one("h5link", base + "h5?id=" + publish(p, files)));
                case "delete": return ok(delete(p));
                case "wallet": return ok(wallet(p));
                case "cash": return ok(cash(p));
                case "update": return ok(one("code", db.getJSONObject("update").getIntValue("code"))
                        .fluentPut("link", base + "files/" + db.getJSONObject("update").getString("file")));
                case "h5": return h5(num(p, "id"));
                default: throw new Refused(Response.Status.NOT_FOUND, "no such path: " + path);
            }
        } catch (Refused e) {
            return newFixedLengthResponse(e.status, "application/json", one("message", e.getMessage()).toJSONString());
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "application/json",
                    one("message", String.valueOf(e)).toJSONString());
        }
    }

    // 按 unionid 找用户，没有就新建（钱包为 0），回 userid
    private JSONObject login(Map<String, String> p) {
        String unionid = p.get("unionid");
        if (unionid == null || unionid.isEmpty()) throw new Refused(Response.Status.BAD_REQUEST, "no unionid");
        JSONArray users = db.getJSONArray("users");
        for (int i = 0; i < users.size(); i++) {
            if (unionid.equals(users.getJSONObject(i).getString("unionid"))) {
                return one("userid", users.getJSONObject(i).getIntValue("id"));
            }
        }
        int id = nextId(users);
        users.add(one("id", id).fluentPut("unionid", unionid).fluentPut("nickname", p.get("nickname")));
        db.getJSONObject("wallets").put(String.valueOf(id),
                one("balance", "0.00").fluentPut("spending", "0.00").fluentPut("earning", "0.00"));
        db.getJSONObject("records").put(String.valueOf(id), new JSONArray());
        return one("userid", id);
    }

    // 首页：所有已发布内容，新的在前；自己的内容 paystate 2，别人的问支付替身
    private List<JSONObject> contents(Map<String, String> p) {
        int userid = num(p, "userid");
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject c : page(published(0), p)) {
            boolean mine = c.getIntValue("userid") == userid;
            page.add(one("title", c.getString("title")).fluentPut("link", link(c)).fluentPut("h5link", h5link(c))
                    .fluentPut("type", c.getIntValue("type")).fluentPut("paystate", mine || paid(userid, c) ? 2 : 1));
        }
        return page;
    }

    // 支付替身：这里没有支付，一律未付
    private boolean paid(int userid, JSONObject content) {
        return false;
    }

    // 我的作品：自己已发布的内容，新的在前，带打赏人数和收入
    private List<JSONObject> works(Map<String, String> p) {
        List<JSONObject> page = new ArrayList<>();
        for (JSONObject c : page(published(user(p)), p)) {
            page.add(one("contentid", c.getIntValue("id")).fluentPut("title", c.getString("title"))
                    .fluentPut("link", link(c)).fluentPut("h5link", h5link(c)).fluentPut("type", c.getIntValue("type"))
                    .fluentPut("mcount", c.getIntValue("mcount")).fluentPut("msum", c.getString("msum")));
        }
        return page;
    }

    // 上传视频和缩略图：存成一条未发布的内容，回它的 id
    private int upload(Map<String, String> p, Map<String, String> files) throws IOException {
        return newContent(user(p), num(p, "type"), p, files).getIntValue("id");
    }

    // 发布：type 2 发布先前上传的视频（contentid），否则带图片新建并发布；回内容 id
    private int publish(Map<String, String> p, Map<String, String> files) throws IOException {
        int userid = user(p);
        String title = p.get("title");
        BigDecimal money = amount(p.get("money"));
        if (title == null || title.trim().isEmpty()) throw new Refused(Response.Status.BAD_REQUEST, "no title");
        JSONObject c;
        if (num(p, "type") == 2) {
            c = content(num(p, "contentid"));
            if (c == null || c.getIntValue("userid") != userid || !c.getBooleanValue("draft")) {
                throw new Refused(Response.Status.NOT_FOUND, "no such upload: " + p.get("contentid"));
            }
        } else {
            c = newContent(userid, 1, p, files);
        }
        c.fluentPut("title", title).fluentPut("money", money(money)).remove("draft");
        return c.getIntValue("id");
    }

    private JSONObject newContent(int userid, int type, Map<String, String> p, Map<String, String> files)
            throws IOException {
        if (!files.containsKey("file")) throw new Refused(Response.Status.BAD_REQUEST, "no file");
        JSONArray contents = db.getJSONArray("contents");
        int id = nextId(contents);
        JSONArray names = new JSONArray();
        for (int i = 0; files.containsKey(i == 0 ? "file" : "file" + i); i++) {
            String key = i == 0 ? "file" : "file" + i;
            String original = String.valueOf(p.get(key));
            String name = id + "-" + i + (original.contains(".") ? original.substring(original.lastIndexOf('.')) : "");
            Files.copy(new File(files.get(key)).toPath(), new File(uploads, name).toPath());
            names.add(name);
        }
        JSONObject c = one("id", id).fluentPut("userid", userid).fluentPut("title", "").fluentPut("type", type)
                .fluentPut("files", names).fluentPut("money", "0.00").fluentPut("mcount", 0).fluentPut("msum", "0.00")
                .fluentPut("draft", true);
        contents.add(c);
        return c;
    }

    // 删除自己的内容，ids 如 "3,5"；有一个不是自己的就全部拒绝
    private Object delete(Map<String, String> p) {
        int userid = user(p);
        List<JSONObject> gone = new ArrayList<>();
        for (String id : String.valueOf(p.get("ids")).split(",")) {
            JSONObject c = content(parse(id.trim(), "ids"));
            if (c == null || c.getIntValue("userid") != userid) {
                throw new Refused(Response.Status.FORBIDDEN, "not your content: " + id);
            }
            gone.add(c);
        }
        db.getJSONArray("contents").removeAll(gone);
        return null;
    }

    // 钱包：总额 + 一页记录，新的在前
    private JSONObject wallet(Map<String, String> p) {
        String userid = String.valueOf(user(p));
        List<JSONObject> records = all(db.getJSONObject("records").getJSONArray(userid));
        Collections.reverse(records);
        records.sort(Comparator.comparing((JSONObject r) -> r.getString("time")).reversed());
        return one("wallet", db.getJSONObject("wallets").getJSONObject(userid)).fluentPut("record", page(records, p));
    }

    // 提现：从余额扣除，计入支出，记一笔；金额须为正且不超过余额
    private JSONObject cash(Map<String, String> p) {
        String userid = String.valueOf(user(p));
        BigDecimal money = amount(p.get("money"));
        JSONObject wallet = db.getJSONObject("wallets").getJSONObject(userid);
        BigDecimal balance = new BigDecimal(wallet.getString("balance"));
        if (money.compareTo(balance) > 0) throw new Refused(Response.Status.BAD_REQUEST, "more than the balance");
        wallet.put("balance", money(balance.subtract(money)));
        wallet.put("spending", money(new BigDecimal(wallet.getString("spending")).add(money)));
        db.getJSONObject("records").getJSONArray(userid).add(one("title", "提现").fluentPut("money", "-" + money(money))
                .fluentPut("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())));
        return wallet;
    }

    // 内容页：标题，图片或视频
    private Response h5(int id) {
        JSONObject c = content(id);
        if (c == null || c.getBooleanValue("draft")) throw new Refused(Response.Status.NOT_FOUND, "no such content");
        String title = c.getString("title").replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        JSONArray files = c.getJSONArray("files");
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>\n");
        if (c.getIntValue("type") == 2) {
            html.append("<video controls style=\"width:100%\" src=\"").append(base).append("files/")
                    .append(files.getString(0)).append("\" poster=\"").append(link(c)).append("\"></video>\n");
        } else {
            for (int i = 0; i < files.size(); i++) {
                html.append("<img style=\"width:100%\" src=\"").append(base).append("files/").append(files.getString(i))
                        .append("\">\n");
            }
        }
        return newFixedLengthResponse(Response.Status.OK, "text/html; charset=utf-8", html.append("</body></html>").toString());
    }

    // 上传的文件在临时目录，种子的文件在 seed.json 旁的 files/
    private Response file(String name) throws IOException {
        File f = new File(uploads, name);
        if (!f.isFile()) f = new File(new File(seed.getAbsoluteFile().getParentFile(), "files"), name);
        if (name.contains("/") || name.contains("\\") || name.startsWith(".") || !f.isFile()) {
            throw new Refused(Response.Status.NOT_FOUND, "no such file: " + name);
        }
        return newFixedLengthResponse(Response.Status.OK, getMimeTypeForFile(name), new FileInputStream(f), f.length());
    }

    // ---- 小工具 ----

    private Response ok(Object data) {
        return newFixedLengthResponse(Response.Status.OK, "application/json",
                one("message", "ok").fluentPut("data", data).toJSONString());
    }

    private static JSONObject one(String key, Object value) {
        return new JSONObject(true).fluentPut(key, value);
    }

    // 已发布的内容，新的在前；userid 为 0 时是所有人的
    private List<JSONObject> published(int userid) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject c : all(db.getJSONArray("contents"))) {
            if (!c.getBooleanValue("draft") && (userid == 0 || c.getIntValue("userid") == userid)) list.add(c);
        }
        list.sort(Comparator.comparing((JSONObject c) -> c.getIntValue("id")).reversed());
        return list;
    }

    // page 从 1 开始，size 默认 20
    private static <T> List<T> page(List<T> list, Map<String, String> p) {
        int size = num(p, "size") > 0 ? num(p, "size") : 20;
        int from = Math.min(list.size(), (Math.max(1, num(p, "page")) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static List<JSONObject> all(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < array.size(); i++) list.add(array.getJSONObject(i));
        return list;
    }

    private JSONObject content(int id) {
        for (JSONObject c : all(db.getJSONArray("contents"))) {
            if (c.getIntValue("id") == id) return c;
        }
        return null;
    }

    private String link(JSONObject c) {
        JSONArray files = c.getJSONArray("files");
        return base + "files/" + files.getString(c.getIntValue("type") == 2 ? files.size() - 1 : 0);
    }

    private String h5link(JSONObject c) {
        return base + "h5?id=" + c.getIntValue("id");
    }

    // 已知用户的 id，否则拒绝
    private int user(Map<String, String> p) {
        int userid = num(p, "userid");
        if (!db.getJSONObject("wallets").containsKey(String.valueOf(userid))) {
            throw new Refused(Response.Status.FORBIDDEN, "unknown user: " + userid);
        }
        return userid;
    }

    private static int nextId(JSONArray list) {
        int max = 0;
        for (int i = 0; i < list.size(); i++) max = Math.max(max, list.getJSONObject(i).getIntValue("id"));
        return max + 1;
    }

    private static int num(Map<String, String> p, String key) {
        return p.get(key) == null ? 0 : parse(p.get(key), key);
    }

    private static int parse(String text, String key) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            throw new Refused(Response.Status.BAD_REQUEST, "bad " + key + ": " + text);
        }
    }

    // 金额须为正数
    private static BigDecimal amount(String text) {
        try {
            BigDecimal money = new BigDecimal(String.valueOf(text).trim());
            if (money.signum() > 0) return money;
        } catch (NumberFormatException ignored) {
        }
        throw new Refused(Response.Status.BAD_REQUEST, "bad amount: " + text);
    }

    private static String money(BigDecimal money) {
        return money.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
