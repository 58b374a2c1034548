/*
 * Stand-in for the app's own server, which cannot be had here: a small working server on
 * 127.0.0.1 (HTTP 80, HTTPS 443) that routes on the path whatever the host, keeps one store for
 * every endpoint and answers {code, msg, data} in UTF-8. Verification codes go to an outbox
 * (printed, and read by tests); orders stay unpaid unless markPaid is called, which only tests do.
 * The app reaches it through settings alone: -Djdk.net.hosts.file maps the app's host names to
 * 127.0.0.1 and -Djavax.net.ssl.trustStore trusts the certificate named by -Dstub.keystore.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    public static final long CODE_TTL = 5 * 60 * 1000, RESEND_INTERVAL = 60 * 1000;
    public static int versionNum = 1;
    public static final String VERSION = "1.0";

    public static final class User {
        public String phone, name, headPortraitPath = "", wxOpenId, lastModel, lastAndroidId;
        public byte[] salt, passwordHash;
        public boolean vipPermanent;
        public Date vipExpiresAt;
    }

    public static final class Code {
        public String phone, purpose, code;
        public long expiresAt, sentAt;
        public boolean used;
    }

    public static final class Order {
        public String orderNo, goodsId, amount;
        public User user;
        public int payType;
        public boolean paid;
    }

    // the store
    public static final List<User> users = new ArrayList<>();
    public static final Map<String, User> tokens = new HashMap<>();
    public static final List<Code> outbox = new ArrayList<>();
    public static final List<JsonObject> feedback = new ArrayList<>();
    public static final Map<String, Order> orders = new HashMap<>();
    /** For each path: whether its latest request came over HTTPS. */
    public static final Map<String, Boolean> secure = new HashMap<>();
    public static final String[][] GOODS = {{"6", "月度会员", "1", "9.90", "19.90"},
            {"7", "年度会员", "2", "68.00", "98.00"}, {"8", "永久会员", "3", "128.00", "198.00"}};
    public static boolean adOpen;

    public static final SecureRandom random = new SecureRandom();
    public static final Gson gson = new Gson();
    public static boolean started;

    /** Starts both listeners once per JVM. */
    public static synchronized void start() throws Exception {
        if (started) {
            return;
        }
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", StubServer::handle);
        http.start();
        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore"))) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, "changeit".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        https.createContext("/", StubServer::handle);
        https.start();
        started = true;
    }

    /** The newest code sent to this phone for this purpose ("register" or "reset"), or null. */
    public static synchronized String lastCode(String phone, String purpose) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            Code c = outbox.get(i);
            if (c.phone.equals(phone) && c.purpose.equals(purpose)) {
                return c.code;
            }
        }
        return null;
    }

    /** Records an order as paid and applies its goods once: the payment channel's notice. */
    public static synchronized void markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.paid) {
            return;
        }
        order.paid = true;
        User user = order.user;
        if ("8".equals(order.goodsId)) {
            user.vipPermanent = true;
            return;
        }
        Calendar calendar = Calendar.getInstance();
        if (user.vipExpiresAt != null && user.vipExpiresAt.after(calendar.getTime())) {
            calendar.setTime(user.vipExpiresAt);
        }
        calendar.add("6".equals(order.goodsId) ? Calendar.MONTH : Calendar.YEAR, 1);
        user.vipExpiresAt = calendar.getTime();
    }

    static void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        byte[] body;
        String type = "application/json; charset=utf-8";
        try {
            if (path.startsWith("/files/")) {
                body = Files.readAllBytes(Paths.get("stubs/server/files", Paths.get(path).getFileName().toString()));
                type = "text/html; charset=utf-8";
            } else {
                JsonObject request;
                try (InputStream in = exchange.getRequestBody()) {
                    String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
                    request = text.isEmpty() ? new JsonObject() : gson.fromJson(text, JsonObject.class);
                }
                JsonObject reply;
                synchronized (StubServer.class) {
                    secure.put(path, exchange instanceof HttpsExchange);
                    reply = route(path, request, exchange.getRequestHeaders().getFirst("token"));
                }
                if (reply == null) {
                    status = 404;
                    reply = reply(404, "接口不存在", null);
                }
                body = reply.toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            status = path.startsWith("/files/") ? 404 : 500;
            body = reply(status, "服务器错误", null).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JsonObject route(String path, JsonObject req, String token) throws Exception {
        User user = token == null ? null : tokens.get(token);
        switch (path) {
            case "/steel/api/app/isAdOpen":
                return ok(new JsonPrimitive(adOpen));
            case "/steel/api/app/steel/version/getLastVersion":
            case "/api/app/version/getLastVersion": {
                JsonObject release = new JsonObject();
                release.addProperty("id", "1");
                release.addProperty("versionNum", versionNum);
                release.addProperty("version", VERSION);
                release.addProperty("updateContent", "首个版本");
                release.addProperty("updateTime", "2026-01-01 00:00:00");
                return ok(release);
            }
            case "/calc/api/app/calc/registerCode":
                return sendCode(str(req, "phone"), "register");
            case "/steel/api/app/steel/forgetCode":
                return sendCode(str(req, "phone"), "reset");
            case "/calc/api/app/calc/register": {
                String phone = str(req, "phone");
                if (findUser(phone) != null) {
                    return error("该手机号已注册");
                }
                String check = useCode(phone, "register", str(req, "phoneCode"), str(req, "password"));
                if (check != null) {
                    return error(check);
                }
                User created = new User();
                created.phone = phone;
                created.name = "用户" + phone.substring(phone.length() - 4);
                setPassword(created, str(req, "password"));
                users.add(created);
                return reply(200, "注册成功", null);
            }
            case "/steel/api/app/steel/forgetPassword": {
                User found = findUser(str(req, "phone"));
                if (found == null) {
                    return error("该手机号未注册");
                }
                String check = useCode(found.phone, "reset", str(req, "phoneCode"), str(req, "password"));
                if (check != null) {
                    return error(check);
                }
                setPassword(found, str(req, "password"));
                tokens.values().removeIf(u -> u == found);
                return reply(200, "密码修改成功", null);
            }
            case "/steel/api/app/steel/login": {
                User found = findUser(str(req, "phone"));
                if (found == null || found.passwordHash == null
                        || !MessageDigest.isEqual(found.passwordHash, hash(str(req, "password"), found.salt))) {
                    return error("账号或密码错误");
                }
                found.lastModel = str(req, "model");
                found.lastAndroidId = str(req, "androidId");
                JsonObject data = new JsonObject();
                data.addProperty("token", issueToken(found));
                return reply(200, "登录成功", data);
            }
            case "/api/app/wxLogin": {
                String code = str(req, "code");
                if (code.trim().isEmpty()) {
                    return error("微信登录失败");
                }
                // the sign-in stand-in: the code names the WeChat user
                User found = null;
                for (User u : users) {
                    if (code.equals(u.wxOpenId)) {
                        found = u;
                    }
                }
                if (found == null) {
                    found = new User();
                    found.wxOpenId = code;
                    found.name = "微信用户";
                    users.add(found);
                }
                return reply(200, "登录成功", new JsonPrimitive(issueToken(found)));
            }
            case "/steel/api/app/steel/getUserInfo":
                return user == null ? reply(401, "登录已失效，请重新登录", null) : ok(person(user));
            case "/calc/api/app/calc/logOff": {
                if (user == null) {
                    return reply(401, "未登录", null);
                }
                users.remove(user);
                tokens.values().removeIf(u -> u == user);
                outbox.removeIf(c -> c.phone.equals(user.phone) && !c.used);
                return reply(200, "success", new JsonPrimitive("注销成功"));
            }
            case "/steel/api/app/feedback": {
                if (str(req, "content").trim().isEmpty()) {
                    return error("请输入反馈内容");
                }
                JsonObject entry = req.deepCopy();
                entry.addProperty("userPhone", user == null ? null : user.phone);
                feedback.add(entry);
                return reply(200, "success", new JsonPrimitive("反馈成功，感谢您的支持"));
            }
            case "/steel/api/app/goods/getGoodsList": {
                JsonArray list = new JsonArray();
                for (String[] g : GOODS) {
                    JsonObject item = new JsonObject();
                    item.addProperty("id", g[0]);
                    item.addProperty("name", g[1]);
                    item.addProperty("type", Integer.parseInt(g[2]));
                    item.addProperty("price", g[3]);
                    item.addProperty("originalPrice", g[4]);
                    list.add(item);
                }
                return ok(list);
            }
            case "/steel/api/app/order/createOrder":
                return createOrder(user, str(req, "goodsId"), req.has("payType") ? req.get("payType").getAsInt() : -1);
            default:
                return null;
        }
    }

    static JsonObject createOrder(User user, String goodsId, int payType) {
        if (user == null) {
            return reply(401, "登录已失效，请重新登录", null);
        }
        String[] goods = null;
        for (String[] g : GOODS) {
            if (g[0].equals(goodsId)) {
                goods = g;
            }
        }
        if (goods == null) {
            return error("商品不存在");
        }
        if (payType != 0 && payType != 1) {
            return error("不支持的支付方式");
        }
        if (user.vipPermanent) {
            return error("您已是永久会员");
        }
        Order order = new Order();
        order.orderNo = System.currentTimeMillis() + randomDigits(6);
        order.user = user;
        order.goodsId = goodsId;
        order.amount = goods[3];
        order.payType = payType;
        orders.put(order.orderNo, order);
        // the payment channel's stand-in: parameters with no merchant signature to be had
        if (payType == 0) {
            return ok(new JsonPrimitive("out_trade_no=" + order.orderNo + "&total_amount=" + order.amount
                    + "&subject=" + goods[1]));
        }
        JsonObject pay = new JsonObject();
        pay.addProperty("partnerId", "stub");
        pay.addProperty("prepayId", order.orderNo);
        pay.addProperty("nonceStr", randomHex(8));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("sign", randomHex(16));
        return ok(pay);
    }

    static JsonObject sendCode(String phone, String purpose) {
        if (!phone.matches("1\\d{10}")) {
            return error("手机号格式错误");
        }
        User found = findUser(phone);
        if (purpose.equals("register") && found != null) {
            return error("该手机号已注册");
        }
        if (purpose.equals("reset") && found == null) {
            return error("该手机号未注册");
        }
        long now = System.currentTimeMillis();
        for (Code c : outbox) {
            if (c.phone.equals(phone) && c.purpose.equals(purpose) && now - c.sentAt < RESEND_INTERVAL) {
                return error("请稍后再试");
            }
        }
        Code code = new Code();
        code.phone = phone;
        code.purpose = purpose;
        code.code = randomDigits(6);
        code.sentAt = now;
        code.expiresAt = now + CODE_TTL;
        outbox.add(code);
        System.out.println("[stub server] SMS to " + phone + " (" + purpose + "): " + code.code);
        return reply(200, "验证码已发送", null);
    }

    /** Checks and uses the newest unused code; null when it is right, else the refusal. */
    static String useCode(String phone, String purpose, String code, String password) {
        if (password.isEmpty()) {
            return "请输入密码";
        }
        for (int i = outbox.size() - 1; i >= 0; i--) {
            Code c = outbox.get(i);
            if (c.phone.equals(phone) && c.purpose.equals(purpose)) {
                if (c.used || c.expiresAt < System.currentTimeMillis() || !c.code.equals(code)) {
                    break;
                }
                c.used = true;
                return null;
            }
        }
        return "验证码错误或已过期";
    }

    /** The user's fields as the app's PersonBean, signed into salt as the app checks it. */
    static JsonObject person(User user) throws Exception {
        boolean vip = user.vipPermanent || user.vipExpiresAt != null && user.vipExpiresAt.after(new Date());
        TreeMap<String, String> fields = new TreeMap<>();
        fields.put("headPortraitPath", user.headPortraitPath);
        fields.put("isVip", vip ? "1" : "0");
        fields.put("name", user.name);
        fields.put("nonceStr", randomHex(8));
        fields.put("phone", user.phone);
        fields.put("timestamp", String.valueOf(System.currentTimeMillis()));
        fields.put("vipExpirationTime", user.vipPermanent ? "永久会员" : user.vipExpiresAt == null ? ""
                : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(user.vipExpiresAt));
        fields.values().removeIf(v -> v == null);
        StringBuilder signed = new StringBuilder();
        JsonObject data = new JsonObject();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            signed.append(e.getKey()).append('=').append(e.getValue().trim()).append('&');
            data.addProperty(e.getKey(), e.getValue());
        }
        data.addProperty("isVip", vip ? 1 : 0);
        signed.append("key=").append(SIGN_KEY);
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.toString().getBytes(StandardCharsets.UTF_8));
        data.addProperty("salt", String.format("%032X", new BigInteger(1, md5)));
        return data;
    }

    public static User findUser(String phone) {
        for (User u : users) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    public static String issueToken(User user) {
        String token = randomHex(16);
        tokens.put(token, user);
        return token;
    }

    public static void setPassword(User user, String password) throws Exception {
        user.salt = new byte[16];
        random.nextBytes(user.salt);
        user.passwordHash = hash(password, user.salt);
    }

    static byte[] hash(String password, byte[] salt) throws Exception {
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
    }

    static String str(JsonObject req, String key) {
        JsonElement e = req.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + (bytes * 2) + "x", new BigInteger(1, b));
    }

    static JsonObject ok(JsonElement data) {
        return reply(200, "success", data);
    }

    static JsonObject error(String msg) {
        return reply(400, msg, null);
    }

    static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        // an error reply carries its message in data too, which the app shows
        o.add("data", data != null ? data : code == 200 ? JsonNull.INSTANCE : new JsonPrimitive(msg));
        return o;
    }
}
