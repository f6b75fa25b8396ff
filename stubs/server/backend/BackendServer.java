package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import core.ServerUrl.ServerUrlcConstants;
import core.util.SignUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the app's backend, which can't be had. A small in-memory HTTP server on
 * 127.0.0.1 with one path per core.ServerUrl.ServerUrlcConstants getter. It checks secretId and
 * the signature as core.util.SignUtil makes it and answers HTTP 200 with
 * {"code":"000000","msg":...,"response":...}, or another code and a msg. The app finds it through
 * the system property "baopinche.server" set to url().
 * What only another party does (the SMS a code comes in, a car owner offering for or taking a
 * line, a message to a user) is a public method here; the app cannot reach it.
 */
public class BackendServer {

    static final String OK = "000000";
    static final String BAD_REQUEST = "100001";
    static final String BAD_PARAM = "100002";
    static final String NOT_FOUND = "100003";
    static final String REFUSED = "100004";

    static final double INSURANCE = 2.0;
    static final double SERVICE_DISCOUNT = 1.0;

    // line states as the route list labels them (0 unsent is never reached here)
    static final int LINE_OPEN = 1;
    static final int LINE_TAKEN = 2;
    static final int LINE_ENDED = 3;
    static final int LINE_CANCELLED = 4;
    // the state the booking screen's poll reads as "a car owner took it"
    static final int POLL_TAKEN = 4;

    // order status as the order list shows it
    static final int ORDER_PENDING = 0;
    static final int ORDER_DONE = 1;
    static final int ORDER_CANCELLED = 2;

    // isauth as the identity screen numbers it: 0 none, 1 verified, 2 verifying, 3 failed
    static final int AUTH_VERIFIED = 1;
    static final int AUTH_VERIFYING = 2;

    interface Call {
        Object answer(Form form) throws Exception;
    }

    static class Fail extends Exception {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static class User {
        String id, mobile, password, nickname = "", name = "", weixin = "", maritialStatus = "";
        String faviconUrl = "", idcard = "", idurl = "";
        int sex, isauth;
        long birthday, regtime;
    }

    static class Owner {
        // name is null for an owner who gave none: the answers then leave name and nickname out
        String id, name, mobile;
    }

    static class Line {
        long id;
        String accountid, saddress, eaddress;
        double startlon, startlat, endlon, endlat, price;
        long starttime, puttime;
        int type, state;
    }

    static class Offer {
        Line line;
        Owner owner;
    }

    static class Order {
        String id, name, idcard;
        Line line;
        Owner owner;
        int status, passenerappraise;
        double score;
        long created;
    }

    static class Message {
        String id, userId, title, context, sender;
        long sendtime;
        int isread;
    }

    private final HttpServer http;
    private final Map<String, Call> calls = new HashMap<String, Call>();
    private final Map<String, String> pages = new HashMap<String, String>();
    private final Random random = new Random();
    private long nextId = 1000;
    private int nextFile = 1;

    private final Map<String, User> users = new LinkedHashMap<String, User>();
    private final Map<String, String> inbox = new HashMap<String, String>();
    private final Map<String, String> codes = new HashMap<String, String>();
    private final Map<String, Message> messages = new LinkedHashMap<String, Message>();
    private final Map<Long, Line> lines = new LinkedHashMap<Long, Line>();
    private final Map<String, Owner> owners = new LinkedHashMap<String, Owner>();
    private final List<Offer> offers = new ArrayList<Offer>();
    private final Map<String, Order> orders = new LinkedHashMap<String, Order>();
    private final Map<String, Form.Upload> uploads = new HashMap<String, Form.Upload>();

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);

        call(ServerUrlcConstants.getRegisterCodeUrl(), this::registerCode);
        call(ServerUrlcConstants.getRegisterUrl(), this::register);
        call(ServerUrlcConstants.getUserLoginUrl(), this::login);
        call(ServerUrlcConstants.getUserInfoUrl(), this::userInfo);
        call(ServerUrlcConstants.getUpdateUser(), this::updateUser);
        call(ServerUrlcConstants.getUpdateUserHeader(), this::updateHeader);
        call(ServerUrlcConstants.getUploadIdCardPhoto(), this::uploadIdCard);
        call(ServerUrlcConstants.getUserAuthUrl(), this::auth);
        call(ServerUrlcConstants.getResetMobileVerifyCode(), this::resetMobileCode);
        call(ServerUrlcConstants.getResetMobile(), this::resetMobile);
        call(ServerUrlcConstants.getMessageUrl(), this::messageList);
        call(ServerUrlcConstants.getReadMessageUrl(), this::readMessages);
        call(ServerUrlcConstants.getDeleteMessageUrl(), this::deleteMessages);
        call(ServerUrlcConstants.getAppointmentUrl(), this::reserveLine);
        call(ServerUrlcConstants.getResverLineStatus(), this::lineStatus);
        call(ServerUrlcConstants.getDeleteResverLine(), this::deleteLine);
        call(ServerUrlcConstants.getMyRouteUrl(), this::myRoutes);
        call(ServerUrlcConstants.getAppointmentByPassenerId(), this::offerList);
        call(ServerUrlcConstants.getFttOrder(), this::pickOwner);
        call(ServerUrlcConstants.getTOrderByPassenerId(), this::orderList);
        call(ServerUrlcConstants.getPassenerDeleteTOrder(), this::cancelOrder);
        call(ServerUrlcConstants.getPieceAgain(), this::pieceAgain);
        call(ServerUrlcConstants.getPayOrder(), this::payOrder);
        call(ServerUrlcConstants.getPassenerConfirmOrder(), this::confirmOrder);
        call(ServerUrlcConstants.getAppraiseUrl(), this::appraise);

        pages.put(path(ServerUrlcConstants.getShareApplyUrl()),
                html("分享有礼", "邀请好友注册，一起拼车出行。好友完成首单后，双方各得一次乘车优惠。"));
        pages.put(path(ServerUrlcConstants.getSinaWeiboUrl()),
                html("官方微博", "关注我们的微博，获取最新的拼车线路和优惠消息。"));
    }

    /** Starts a server on 127.0.0.1 at the given port; 0 takes a free one. */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        return server;
    }

    /** "http://127.0.0.1:<port>", the value for the app's setting "baopinche.server". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    // ---- what other parties do ----

    /** An account that already exists; returns its id. */
    public synchronized String addUser(String mobile, String password) {
        if (userByMobile(mobile) != null) {
            throw new IllegalArgumentException("mobile already registered: " + mobile);
        }
        return newUser(mobile, password).id;
    }

    /** The SMS inbox of a number: the last code sent to it, or null. */
    public synchronized String lastCode(String mobile) {
        return inbox.get(mobile);
    }

    /** Sends a message to a user; returns its id. */
    public synchronized String sendMessage(String userId, String title, String context, String sender) {
        if (!users.containsKey(userId)) {
            throw new IllegalArgumentException("no user " + userId);
        }
        Message m = new Message();
        m.id = newId();
        m.userId = userId;
        m.title = title;
        m.context = context;
        m.sender = sender;
        m.sendtime = System.currentTimeMillis();
        messages.put(m.id, m);
        return m.id;
    }

    /** A car owner offers to drive an open line. */
    public synchronized void offer(String lineId, String ownerName, String ownerMobile) {
        Line line = openLine(lineId);
        Owner owner = owner(ownerName, ownerMobile);
        for (Offer o : offers) {
            if (o.line == line && o.owner == owner) {
                return;
            }
        }
        Offer offer = new Offer();
        offer.line = line;
        offer.owner = owner;
        offers.add(offer);
    }

    /** A car owner takes an open line: an order is made; returns the order id. */
    public synchronized String takeLine(String lineId, String ownerName, String ownerMobile) {
        return newOrder(openLine(lineId), owner(ownerName, ownerMobile)).id;
    }

    // ---- transport ----

    private void call(String url, Call call) {
        calls.put(path(url), call);
    }

    private static String path(String url) {
        try {
            return new URL(url).getPath();
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Form form = Form.read(exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody());
            int status = 200;
            String type;
            byte[] body;
            synchronized (this) {
                if (calls.containsKey(path)) {
                    type = "application/json; charset=utf-8";
                    body = answer(path, form).getBytes(StandardCharsets.UTF_8);
                } else if (pages.containsKey(path)) {
                    type = "text/html; charset=utf-8";
                    body = pages.get(path).getBytes(StandardCharsets.UTF_8);
                } else if (uploads.containsKey(path)) {
                    type = path.endsWith(".png") ? "image/png" : path.endsWith(".jpg") || path.endsWith(".jpeg")
                            ? "image/jpeg" : "application/octet-stream";
                    body = uploads.get(path).bytes;
                } else {
                    status = 404;
                    type = "text/plain; charset=utf-8";
                    body = "not found".getBytes(StandardCharsets.UTF_8);
                }
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        } catch (Exception e) {
            byte[] body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, body.length);
            exchange.getResponseBody().write(body);
        } finally {
            exchange.close();
        }
    }

    private String answer(String path, Form form) throws Exception {
        JSONObject reply = new JSONObject();
        try {
            checkSignature(path, form.fields);
            Object response = calls.get(path).answer(form);
            reply.put("code", OK);
            reply.put("msg", "操作成功");
            reply.put("response", response == null ? new JSONObject() : response);
        } catch (Fail e) {
            reply.put("code", e.code);
            reply.put("msg", e.getMessage());
        }
        return reply.toString();
    }

    private void checkSignature(String path, Map<String, String> fields) throws Exception {
        if (!ServerUrlcConstants.getAndroidSecretId().equals(fields.get("secretId"))) {
            throw new Fail(BAD_REQUEST, "非法的客户端");
        }
        if (empty(fields.get("timeStamp"))) {
            throw new Fail(BAD_REQUEST, "请求缺少时间戳");
        }
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            if (!e.getKey().equals("signature")) {
                query.append(query.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
            }
        }
        String expected = SignUtil.sign(url() + path, query.toString(), ServerUrlcConstants.getAndroidSecretKey());
        if (!expected.equals(fields.get("signature"))) {
            throw new Fail(BAD_REQUEST, "签名错误");
        }
    }

    private static String html(String title, String text) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }

    // ---- field reading ----

    private static boolean empty(String s) {
        return s == null || s.length() == 0;
    }

    private static String need(Form form, String name) throws Fail {
        String value = form.fields.get(name);
        if (empty(value)) {
            throw new Fail(BAD_PARAM, "缺少参数：" + name);
        }
        return value;
    }

    private static long needLong(Form form, String name) throws Fail {
        try {
            return Long.parseLong(need(form, name));
        } catch (NumberFormatException e) {
            throw new Fail(BAD_PARAM, "参数格式错误：" + name);
        }
    }

    private static double needDouble(Form form, String name) throws Fail {
        try {
            return Double.parseDouble(need(form, name));
        } catch (NumberFormatException e) {
            throw new Fail(BAD_PARAM, "参数格式错误：" + name);
        }
    }

    /** The rows of page pageNum (from 1), pageSize a page. */
    private static <T> List<T> page(List<T> rows, Form form) throws Fail {
        long num = needLong(form, "pageNum");
        long size = needLong(form, "pageSize");
        if (num < 1 || size < 1) {
            throw new Fail(BAD_PARAM, "分页参数错误");
        }
        long from = (num - 1) * size;
        if (from >= rows.size()) {
            return new ArrayList<T>();
        }
        return rows.subList((int) from, (int) Math.min(rows.size(), from + size));
    }

    // ---- state ----

    private String newId() {
        return Long.toString(nextId++);
    }

    private User newUser(String mobile, String password) {
        User u = new User();
        u.id = newId();
        u.mobile = mobile;
        u.password = password;
        u.regtime = System.currentTimeMillis();
        users.put(u.id, u);
        return u;
    }

    private User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private User user(String id) throws Fail {
        User u = users.get(id);
        if (u == null) {
            throw new Fail(NOT_FOUND, "用户不存在");
        }
        return u;
    }

    private void sendCode(String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        inbox.put(mobile, code);
        codes.put(mobile, code);
    }

    private void useCode(String mobile, String code) throws Fail {
        if (!code.equals(codes.get(mobile))) {
            throw new Fail(REFUSED, "验证码错误");
        }
        codes.remove(mobile);
    }

    private Owner owner(String name, String mobile) {
        Owner o = owners.get(mobile);
        if (o == null) {
            o = new Owner();
            o.id = newId();
            o.mobile = mobile;
            owners.put(mobile, o);
        }
        o.name = name;
        return o;
    }

    private Line openLine(String lineId) {
        Line line = null;
        try {
            line = lines.get(Long.parseLong(lineId));
        } catch (NumberFormatException e) {
        }
        if (line == null || line.state != LINE_OPEN) {
            throw new IllegalArgumentException("no open line " + lineId);
        }
        return line;
    }

    private Line line(String id, String passengerId) throws Fail {
        Line line = null;
        try {
            line = lines.get(Long.parseLong(id));
        } catch (NumberFormatException e) {
        }
        if (line == null || (passengerId != null && !line.accountid.equals(passengerId))) {
            throw new Fail(NOT_FOUND, "行程不存在");
        }
        return line;
    }

    private Line newLine(String accountid, String saddress, String eaddress, double startlon, double startlat,
            double endlon, double endlat, double price, long starttime, int type) {
        Line l = new Line();
        l.id = nextId++;
        l.accountid = accountid;
        l.saddress = saddress;
        l.eaddress = eaddress;
        l.startlon = startlon;
        l.startlat = startlat;
        l.endlon = endlon;
        l.endlat = endlat;
        l.price = price;
        l.starttime = starttime;
        l.type = type;
        l.state = LINE_OPEN;
        l.puttime = System.currentTimeMillis();
        lines.put(l.id, l);
        return l;
    }

    private Order newOrder(Line line, Owner owner) {
        Order o = new Order();
        o.id = newId();
        o.line = line;
        o.owner = owner;
        o.status = ORDER_PENDING;
        o.created = System.currentTimeMillis();
        orders.put(o.id, o);
        line.state = LINE_TAKEN;
        return o;
    }

    private Order order(String id) throws Fail {
        Order o = orders.get(id);
        if (o == null) {
            throw new Fail(NOT_FOUND, "订单不存在");
        }
        return o;
    }

    private int countSuccess(Owner owner) {
        int n = 0;
        for (Order o : orders.values()) {
            if (o.owner == owner && o.status == ORDER_DONE) {
                n++;
            }
        }
        return n;
    }

    private static <T> List<T> newestFirst(Iterable<T> items) {
        List<T> list = new ArrayList<T>();
        for (T t : items) {
            list.add(0, t);
        }
        return list;
    }

    // ---- JSON ----

    private static JSONObject json(User u) throws JSONException {
        JSONObject j = new JSONObject();
        j.put("id", u.id);
        j.put("mobile", u.mobile);
        j.put("username", u.mobile);
        j.put("nickname", u.nickname);
        j.put("name", u.name);
        j.put("faviconUrl", u.faviconUrl);
        j.put("sex", u.sex);
        j.put("birthday", u.birthday);
        j.put("weixin", u.weixin);
        j.put("maritialStatus", u.maritialStatus);
        j.put("idcard", u.idcard);
        j.put("idurl", u.idurl);
        j.put("isauth", u.isauth);
        j.put("regtime", u.regtime);
        j.put("balance", 0.0);
        return j;
    }

    private static JSONObject json(Owner o) throws JSONException {
        JSONObject j = new JSONObject();
        j.put("id", o.id);
        j.put("sex", 0);
        j.put("mobile", o.mobile);
        j.put("nickname", o.name);
        j.put("username", o.mobile);
        j.put("name", o.name);
        j.put("faviconUrl", "");
        return j;
    }

    private static JSONObject json(Line l) throws JSONException {
        JSONObject j = new JSONObject();
        j.put("id", l.id);
        j.put("accountid", Long.parseLong(l.accountid));
        j.put("saddress", l.saddress);
        j.put("eaddress", l.eaddress);
        j.put("startlon", l.startlon);
        j.put("startlat", l.startlat);
        j.put("endlon", l.endlon);
        j.put("endlat", l.endlat);
        j.put("starttime", l.starttime);
        j.put("puttime", l.puttime);
        j.put("state", l.state);
        j.put("type", l.type);
        j.put("price", l.price);
        j.put("insurance", INSURANCE);
        return j;
    }

    private static JSONObject json(Order o) throws JSONException {
        JSONObject j = new JSONObject();
        j.put("orderid", o.id);
        j.put("status", o.status);
        j.put("gotime", o.line.starttime);
        j.put("ordercreatetime", o.created);
        j.put("passenerappraise", o.passenerappraise);
        j.put("score", o.score);
        return j;
    }

    private static JSONObject payJson(Order o) throws JSONException {
        JSONObject j = new JSONObject();
        j.put("orderid", o.id);
        j.put("orderno", o.id);
        j.put("status", o.status == ORDER_DONE ? 1 : 0);
        j.put("state", o.status == ORDER_DONE ? "已支付" : "待支付");
        j.put("remark", o.line.saddress + " - " + o.line.eaddress);
        j.put("productno", Long.toString(o.line.id));
        j.put("ordercreatetime", o.created);
        j.put("otherplatformno", "");
        j.put("ordertype", 1);
        j.put("iuid", o.line.accountid);
        j.put("amount", Math.max(0, o.line.price + INSURANCE - SERVICE_DISCOUNT));
        j.put("otherplatformtype", "alipay");
        j.put("destiuid", o.owner.id);
        j.put("insamount", INSURANCE);
        return j;
    }

    private JSONObject ownerRow(Owner owner, Line line) throws JSONException {
        JSONObject row = new JSONObject();
        row.put("countSussess", countSuccess(owner));
        row.put("carOwner", json(owner));
        row.put("reserveLine", json(line));
        return row;
    }

    private static JSONObject one(String key, Object value) throws JSONException {
        JSONObject j = new JSONObject();
        j.put(key, value);
        return j;
    }

    // ---- user calls ----

    private Object registerCode(Form form) throws Exception {
        String mobile = need(form, "mobile");
        if (userByMobile(mobile) != null) {
            throw new Fail(REFUSED, "该手机号已注册");
        }
        sendCode(mobile);
        return null;
    }

    private Object register(Form form) throws Exception {
        String mobile = need(form, "mobile");
        String password = need(form, "passWord");
        String code = need(form, "verifyCode");
        if (userByMobile(mobile) != null) {
            throw new Fail(REFUSED, "该手机号已注册");
        }
        useCode(mobile, code);
        return json(newUser(mobile, password));
    }

    private Object login(Form form) throws Exception {
        User u = userByMobile(need(form, "mobile"));
        if (u == null || !u.password.equals(need(form, "passWord"))) {
            throw new Fail(REFUSED, "手机号或密码错误");
        }
        return json(u);
    }

    private Object userInfo(Form form) throws Exception {
        return json(user(need(form, "id")));
    }

    private Object updateUser(Form form) throws Exception {
        User u = user(need(form, "id"));
        Map<String, String> f = form.fields;
        if (!f.containsKey("nickname") && !f.containsKey("sex") && !f.containsKey("birthday")
                && !f.containsKey("weixin") && !f.containsKey("maritialStatus")) {
            throw new Fail(BAD_PARAM, "没有要修改的资料");
        }
        if (f.containsKey("sex") && !f.get("sex").equals("1") && !f.get("sex").equals("2")) {
            throw new Fail(BAD_PARAM, "性别不正确");
        }
        long birthday = f.containsKey("birthday") ? needLong(form, "birthday") : u.birthday;
        if (f.containsKey("maritialStatus")) {
            int status = (int) needLong(form, "maritialStatus");
            if (status < 1 || status > 10) {
                throw new Fail(BAD_PARAM, "婚姻状况不正确");
            }
        }
        if (f.containsKey("nickname")) {
            u.nickname = f.get("nickname");
        }
        if (f.containsKey("sex")) {
            u.sex = Integer.parseInt(f.get("sex"));
        }
        u.birthday = birthday;
        if (f.containsKey("weixin")) {
            u.weixin = f.get("weixin");
        }
        if (f.containsKey("maritialStatus")) {
            u.maritialStatus = f.get("maritialStatus");
        }
        return json(u);
    }

    private String store(Form form, String name) throws Fail {
        Form.Upload file = form.files.get(name);
        if (file == null || file.bytes.length == 0) {
            throw new Fail(BAD_PARAM, "没有收到图片");
        }
        String ext = "jpg";
        int dot = file.fileName.lastIndexOf('.');
        if (dot >= 0 && file.fileName.substring(dot + 1).matches("[A-Za-z0-9]{1,5}")) {
            ext = file.fileName.substring(dot + 1).toLowerCase();
        }
        String path = "/files/" + (nextFile++) + "." + ext;
        uploads.put(path, file);
        return url() + path;
    }

    private Object updateHeader(Form form) throws Exception {
        User u = user(need(form, "id"));
        u.faviconUrl = store(form, "faviconFile");
        return one("faviconUrl", u.faviconUrl);
    }

    private Object uploadIdCard(Form form) throws Exception {
        user(need(form, "id"));
        return one("idCardUrl", store(form, "idCardFile"));
    }

    private Object auth(Form form) throws Exception {
        User u = user(need(form, "id"));
        String name = need(form, "name");
        String idcard = need(form, "idcard");
        String idurl = need(form, "idurl");
        if (u.isauth == AUTH_VERIFIED) {
            throw new Fail(REFUSED, "您已通过身份认证");
        }
        String prefix = url();
        if (!idurl.startsWith(prefix) || !uploads.containsKey(idurl.substring(prefix.length()))) {
            throw new Fail(BAD_PARAM, "请先上传身份证照片");
        }
        u.name = name;
        u.idcard = idcard;
        u.idurl = idurl;
        u.isauth = AUTH_VERIFYING;
        return json(u);
    }

    private Object resetMobileCode(Form form) throws Exception {
        String mobile = need(form, "mobile");
        if (userByMobile(mobile) != null) {
            throw new Fail(REFUSED, "该手机号已被使用");
        }
        sendCode(mobile);
        return null;
    }

    private Object resetMobile(Form form) throws Exception {
        String mobile = need(form, "mobile");
        User u = user(need(form, "id"));
        String code = need(form, "verifyCode");
        User other = userByMobile(mobile);
        if (other != null && other != u) {
            throw new Fail(REFUSED, "该手机号已被使用");
        }
        useCode(mobile, code);
        u.mobile = mobile;
        return json(u);
    }

    // ---- messages ----

    private Object messageList(Form form) throws Exception {
        String userId = user(need(form, "userId")).id;
        List<Message> mine = new ArrayList<Message>();
        for (Message m : newestFirst(messages.values())) {
            if (m.userId.equals(userId)) {
                mine.add(m);
            }
        }
        JSONArray list = new JSONArray();
        for (Message m : page(mine, form)) {
            JSONObject j = new JSONObject();
            j.put("id", m.id);
            j.put("title", m.title);
            j.put("context", m.context);
            j.put("sender", m.sender);
            j.put("receiver", m.userId);
            j.put("sendtime", m.sendtime);
            j.put("isread", m.isread);
            list.put(j);
        }
        return one("list", list);
    }

    private List<Message> messagesNamed(Form form) throws Fail {
        List<Message> found = new ArrayList<Message>();
        for (String id : need(form, "messageIds").split(",")) {
            Message m = messages.get(id.trim());
            if (m != null) {
                found.add(m);
            }
        }
        if (found.isEmpty()) {
            throw new Fail(NOT_FOUND, "消息不存在");
        }
        return found;
    }

    private Object readMessages(Form form) throws Exception {
        for (Message m : messagesNamed(form)) {
            m.isread = 1;
        }
        return null;
    }

    private Object deleteMessages(Form form) throws Exception {
        for (Message m : messagesNamed(form)) {
            messages.remove(m.id);
        }
        return null;
    }

    // ---- lines ----

    private Object reserveLine(Form form) throws Exception {
        String accountid = user(need(form, "accountid")).id;
        long type = needLong(form, "type");
        if (type != 0 && type != 1) {
            throw new Fail(BAD_PARAM, "参数格式错误：type");
        }
        Line l = newLine(accountid, need(form, "saddress"), need(form, "eaddress"),
                needDouble(form, "startlon"), needDouble(form, "startlat"),
                needDouble(form, "endlon"), needDouble(form, "endlat"),
                needDouble(form, "price"), needLong(form, "starttime"), (int) type);
        return one("lineId", Long.toString(l.id));
    }

    private Object lineStatus(Form form) throws Exception {
        Line l = line(need(form, "reserveid"), need(form, "passenerid"));
        if (l.state == LINE_CANCELLED) {
            throw new Fail(REFUSED, "行程已取消");
        }
        boolean taken = l.state == LINE_TAKEN || l.state == LINE_ENDED;
        return one("state", taken ? POLL_TAKEN : l.state);
    }

    private Object deleteLine(Form form) throws Exception {
        Line l = line(need(form, "id"), null);
        if (l.state == LINE_CANCELLED) {
            throw new Fail(REFUSED, "行程已取消");
        }
        if (l.state == LINE_TAKEN || l.state == LINE_ENDED) {
            throw new Fail(REFUSED, "已有车主接单，不能取消");
        }
        l.state = LINE_CANCELLED;
        return null;
    }

    private Object myRoutes(Form form) throws Exception {
        String passenger = user(need(form, "passenerid")).id;
        List<Line> mine = new ArrayList<Line>();
        for (Line l : newestFirst(lines.values())) {
            if (l.accountid.equals(passenger)) {
                mine.add(l);
            }
        }
        JSONArray list = new JSONArray();
        for (Line l : page(mine, form)) {
            list.put(json(l));
        }
        return one("reserveLineList", list);
    }

    private Object offerList(Form form) throws Exception {
        String passenger = user(need(form, "passenerid")).id;
        List<Offer> open = new ArrayList<Offer>();
        for (Offer o : newestFirst(offers)) {
            if (o.line.accountid.equals(passenger) && o.line.state == LINE_OPEN) {
                open.add(o);
            }
        }
        JSONArray result = new JSONArray();
        for (Offer o : page(open, form)) {
            result.put(ownerRow(o.owner, o.line));
        }
        return one("result", result);
    }

    private Object pickOwner(Form form) throws Exception {
        Line l = line(need(form, "appointmentid"), user(need(form, "passenerid")).id);
        String ownerId = need(form, "ownerid");
        if (l.state == LINE_CANCELLED) {
            throw new Fail(REFUSED, "行程已取消");
        }
        if (l.state != LINE_OPEN) {
            throw new Fail(REFUSED, "该行程已有车主接单");
        }
        for (Offer o : offers) {
            if (o.line == l && o.owner.id.equals(ownerId)) {
                return one("orderid", newOrder(l, o.owner).id);
            }
        }
        throw new Fail(NOT_FOUND, "该车主没有为此行程报价");
    }

    // ---- orders ----

    private Object orderList(Form form) throws Exception {
        String passenger = user(need(form, "passenerid")).id;
        long type = needLong(form, "type");
        if (type != 0 && type != 1) {
            throw new Fail(BAD_PARAM, "参数格式错误：type");
        }
        List<Order> mine = new ArrayList<Order>();
        for (Order o : newestFirst(orders.values())) {
            // type 0: orders still under way; type 1: ended ones, done or cancelled
            if (o.line.accountid.equals(passenger) && (o.status == ORDER_PENDING) == (type == 0)) {
                mine.add(o);
            }
        }
        JSONArray result = new JSONArray();
        for (Order o : page(mine, form)) {
            JSONObject row = ownerRow(o.owner, o.line);
            row.put("tOrder", json(o));
            result.put(row);
        }
        return one("result", result);
    }

    private Object cancelOrder(Form form) throws Exception {
        Order o = order(need(form, "orderid"));
        if (o.status != ORDER_PENDING) {
            throw new Fail(REFUSED, "订单不能取消");
        }
        o.status = ORDER_CANCELLED;
        o.line.state = LINE_CANCELLED;
        return null;
    }

    private Object pieceAgain(Form form) throws Exception {
        Line old = order(need(form, "orderid")).line;
        Line l = newLine(old.accountid, old.saddress, old.eaddress, old.startlon, old.startlat,
                old.endlon, old.endlat, old.price, System.currentTimeMillis(), old.type);
        return one("lineId", Long.toString(l.id));
    }

    private Object payOrder(Form form) throws Exception {
        Order o = order(need(form, "orderno"));
        if (o.status != ORDER_PENDING) {
            throw new Fail(REFUSED, "订单不能支付");
        }
        return payJson(o);
    }

    private Object confirmOrder(Form form) throws Exception {
        Order o = order(need(form, "orderid"));
        String name = need(form, "name");
        String idcard = need(form, "idcard");
        if (o.status != ORDER_PENDING) {
            throw new Fail(REFUSED, "订单不能支付");
        }
        // paying ends the order: it is done and its line ended
        o.status = ORDER_DONE;
        o.line.state = LINE_ENDED;
        o.name = name;
        o.idcard = idcard;
        return payJson(o);
    }

    private Object appraise(Form form) throws Exception {
        Order o = order(need(form, "orderid"));
        double score = needDouble(form, "score");
        if (score < 0 || score > 5) {
            throw new Fail(BAD_PARAM, "评分应在0到5之间");
        }
        if (o.status != ORDER_DONE) {
            throw new Fail(REFUSED, "订单未支付，不能评价");
        }
        if (o.passenerappraise == 1) {
            throw new Fail(REFUSED, "订单已评价");
        }
        o.score = score;
        o.passenerappraise = 1;
        return json(o);
    }
}
