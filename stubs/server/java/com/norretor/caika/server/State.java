/*
 * Local replacement of the app's backend, for runs and tests: the in-memory state of one server
 * instance (users, tokens, captchas, SMS codes, app update offer, course catalogue index, purchases,
 * learn records, camp date choices, event log), seeded from /seed.json.
 */
package com.norretor.caika.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

/**
 * Mutable state of one {@link StubServer}. All methods are synchronized on the instance; tests may
 * call them directly (e.g. {@link #getCaptcha}, {@link #getSmsCode}, {@link #setUpdate}).
 */
public class State {

    /** A user account as the server keeps it. Read fields under the State's lock. */
    public static class Account {
        public String id = "";
        public String mobile = "";
        public String unionId = "";
        public String openId = "";
        public String wechatName = "";
        /** May be server-relative ("/img/avatar.png"); made absolute when sent. */
        public String wechatAvatar = "";
        public String learnNumber = "";
        public String channelAlertCourseId = "";
        public String gender = "";
        public String country = "";
        public String province = "";
        public String city = "";
        public String channel = "";
    }

    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final SecureRandom random = new SecureRandom();
    private final JSONObject seed;

    private final Map<String, Account> usersById = new LinkedHashMap<String, Account>();
    private final Map<String, String> tokens = new HashMap<String, String>(); // token -> user id
    private final Map<String, String> captchas = new HashMap<String, String>(); // "type:mobile"
    private final Map<String, String> smsCodes = new HashMap<String, String>(); // "type:mobile"
    private int nextUserId = 1;
    private long nextLearnNumber = 10001;

    private String updatePackageUrl = "";
    private String updateDescription = "";
    private int updateCompulsory = 0;

    /** A state seeded from the class-path resource /seed.json. */
    public static State fromSeedResource() {
        InputStream in = State.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IllegalStateException("/seed.json not found on the class path"
                    + " (add stubs/server/resources to it)");
        }
        try {
            try {
                return new State(JSON.parseObject(new String(StubServer.readAll(in), StubServer.UTF8)));
            } finally {
                in.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read /seed.json", e);
        }
    }

    public State(JSONObject seed) {
        this.seed = seed == null ? new JSONObject() : seed;
        indexCatalogue();
        JSONObject up = this.seed.getJSONObject("update");
        if (up != null) {
            updatePackageUrl = str(up.getString("packageUrl"));
            updateDescription = str(up.getString("description"));
            updateCompulsory = up.getIntValue("compulsoryRenewal");
        }
        long maxLearn = 10000;
        int maxId = 0;
        JSONArray users = this.seed.getJSONArray("users");
        if (users != null) {
            for (int i = 0; i < users.size(); i++) {
                JSONObject u = users.getJSONObject(i);
                Account a = new Account();
                a.id = str(u.getString("id"));
                a.mobile = str(u.getString("mobile"));
                a.unionId = str(u.getString("unionId"));
                a.openId = str(u.getString("openId"));
                a.wechatName = str(u.getString("wechatName"));
                a.wechatAvatar = str(u.getString("wechatAvatar"));
                a.learnNumber = str(u.getString("learnNumber"));
                a.channelAlertCourseId = str(u.getString("channelAlertCourseId"));
                if (a.id.isEmpty()) {
                    a.id = String.valueOf(i + 1);
                }
                usersById.put(a.id, a);
                maxId = Math.max(maxId, parseInt(a.id));
                maxLearn = Math.max(maxLearn, parseLong(a.learnNumber));
                loadUserData(a, u);
                String token = str(u.getString("token"));
                if (!token.isEmpty()) {
                    tokens.put(token, a.id);
                }
            }
        }
        nextUserId = maxId + 1;
        nextLearnNumber = maxLearn + 1;
    }

    /** The whole seed document, for endpoints that read further sections of it. */
    public JSONObject getSeed() {
        return seed;
    }

    // ------------------------------------------------------------------ app update

    /** Offers an update (packageUrl "" = no update). Server-relative URLs are made absolute. */
    public synchronized void setUpdate(String packageUrl, String description, int compulsoryRenewal) {
        updatePackageUrl = str(packageUrl);
        updateDescription = str(description);
        updateCompulsory = compulsoryRenewal;
    }

    public void setUpdate(String packageUrl, String description, boolean compulsory) {
        setUpdate(packageUrl, description, compulsory ? 1 : 0);
    }

    public synchronized String getUpdatePackageUrl() {
        return updatePackageUrl;
    }

    public synchronized String getUpdateDescription() {
        return updateDescription;
    }

    public synchronized int getUpdateCompulsory() {
        return updateCompulsory;
    }

    // ------------------------------------------------------------------ captcha and SMS

    /** Makes, keeps and returns a new 4-character image captcha for (type, mobile). */
    public synchronized String newCaptcha(int type, String mobile) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            b.append(CAPTCHA_CHARS.charAt(random.nextInt(CAPTCHA_CHARS.length())));
        }
        captchas.put(key(type, mobile), b.toString());
        return b.toString();
    }

    /** The current image captcha of (type, mobile), or null if none was fetched. */
    public synchronized String getCaptcha(int type, String mobile) {
        return captchas.get(key(type, mobile));
    }

    /** Makes, keeps and returns a new 6-digit SMS code for (type, mobile). */
    public synchronized String newSmsCode(int type, String mobile) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(key(type, mobile), code);
        return code;
    }

    /** The current SMS code of (type, mobile), or null if none was sent. */
    public synchronized String getSmsCode(int type, String mobile) {
        return smsCodes.get(key(type, mobile));
    }

    private static String key(int type, String mobile) {
        return type + ":" + str(mobile).trim();
    }

    // ------------------------------------------------------------------ users and tokens

    public synchronized Account userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        String id = tokens.get(token);
        return id == null ? null : usersById.get(id);
    }

    public synchronized Account userByMobile(String mobile) {
        return userWith(mobile, a -> a.mobile);
    }

    public synchronized Account userByUnionId(String unionId) {
        return userWith(unionId, a -> a.unionId);
    }

    /** The account whose field holds the value; none for an empty value. */
    private Account userWith(String value, Function<Account, String> field) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (Account a : usersById.values()) {
            if (value.equals(field.apply(a))) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account userById(String id) {
        return usersById.get(id);
    }

    public synchronized List<Account> users() {
        return new ArrayList<Account>(usersById.values());
    }

    /** Creates an account with a new id and the next sequential learnNumber. */
    public synchronized Account createUser() {
        Account a = new Account();
        a.id = String.valueOf(nextUserId++);
        a.learnNumber = String.valueOf(nextLearnNumber++);
        usersById.put(a.id, a);
        return a;
    }

    /** Issues a new random token for the account (earlier tokens stay valid). */
    public synchronized String issueToken(Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, a.id);
        return token;
    }

    /**
     * Folds account {@code from} into {@code into}: every token of {@code from} now names
     * {@code into}, and {@code from} is removed.
     */
    public synchronized void mergeInto(Account from, Account into) {
        if (from == into) {
            return;
        }
        for (Map.Entry<String, String> e : tokens.entrySet()) {
            if (e.getValue().equals(from.id)) {
                e.setValue(into.id);
            }
        }
        usersById.remove(from.id);
        UserData d = userData.remove(from.id);
        if (d != null && !userData.containsKey(into.id)) {
            userData.put(into.id, d);
        }
    }

    // ------------------------------------------------------------------ catalogue and learning

    /** Progress of one user on a course section (key = sectionId) or a daily audio (key = audioCode). */
    public static class LearnRecord {
        public String key = "";
        public String courseId = ""; // "" for a daily audio
        public boolean learned;
        public int learnTime;
        public int audioTime;
        public long stayTime;
        public long seq; // order of the last report, higher = later
    }

    /** Per-user course state. Read and change under the State's lock. */
    public static class UserData {
        public final Set<String> bought = new LinkedHashSet<String>();
        public final Map<String, LearnRecord> learn = new LinkedHashMap<String, LearnRecord>();
        public final Map<String, String> lastSection = new HashMap<String, String>(); // courseId -> sectionId
        public final Map<String, String> campDates = new LinkedHashMap<String, String>(); // courseId -> campDateId
        public final Set<String> popupShown = new HashSet<String>(); // "pop:courseId", "v2:courseId"
        public final Map<String, Integer> planStep = new HashMap<String, Integer>();
        public final Map<String, ExamResult> exams = new LinkedHashMap<String, ExamResult>(); // examId -> latest attempt
        public final Map<String, ExamResult> certs = new LinkedHashMap<String, ExamResult>(); // examId -> attempt that won its certificate
        public final Map<String, Note> notes = new LinkedHashMap<String, Note>();
        public final Map<String, OrderRec> orders = new LinkedHashMap<String, OrderRec>();
        public final Map<String, String> allocAnswers = new LinkedHashMap<String, String>(); // key -> digits or ""
        public Double allocScore; // null = allocation form not filled
        public BigDecimal totalAmount = BigDecimal.ZERO, balance = BigDecimal.ZERO, withdrawn = BigDecimal.ZERO;
        public int remainCount;
    }

    /** An exam attempt: score 0..100, answers questionId -> answerOption as sent; cerId "" unless it won a certificate. */
    public static class ExamResult {
        public String examId = "", cerId = "";
        public int score;
        public final Map<String, String> answers = new LinkedHashMap<String, String>();
        public long time, seq;
    }

    public static class Note {
        public String id = "", sectionId = "", content = "";
        public long time, seq;
    }

    /** An order; payStatus "1" unpaid, "2" paid (labels of MyOrderFragment). */
    public static class OrderRec {
        public String orderNo = "", courseName = "", courseIcon = "", courseTypeDesc = "", courseNames = "", payAmount = "", payStatus = "1";
        public final List<String> courseIds = new ArrayList<String>();
        public final Map<String, String> campDates = new LinkedHashMap<String, String>(); // courseId -> campDateId
        public long placeTime, seq;
    }

    private final Map<String, UserData> userData = new HashMap<String, UserData>();
    private final List<String> events = new ArrayList<String>();
    private final Map<String, JSONObject> courses = new LinkedHashMap<String, JSONObject>();
    private final Map<String, JSONObject> index = new HashMap<String, JSONObject>(); // sectionId, "camp:"id, "audio:"code
    private final Map<String, String> owner = new HashMap<String, String>(); // sectionId / "camp:"id -> courseId
    private long seq;
    private long ids = 1000;

    private void indexCatalogue() {
        for (JSONObject c : objects(seed.getJSONArray("courses"))) {
            courses.put(c.getString("id"), c);
            for (JSONObject ch : objects(c.getJSONArray("chapters"))) {
                for (JSONObject se : objects(ch.getJSONArray("sections"))) {
                    index.put(se.getString("sectionId"), se);
                    owner.put(se.getString("sectionId"), c.getString("id"));
                }
            }
            for (JSONObject d : objects(c.getJSONArray("campDates"))) {
                index.put("camp:" + d.getString("campDateId"), d);
                owner.put("camp:" + d.getString("campDateId"), c.getString("id"));
            }
        }
        JSONObject daily = seed.getJSONObject("dailyAudio");
        for (String type : daily == null ? new HashSet<String>() : daily.keySet()) {
            for (JSONObject a : objects(daily.getJSONObject(type).getJSONArray("items"))) {
                index.put("audio:" + a.getString("audioCode"), a);
            }
        }
    }

    private void loadUserData(Account a, JSONObject u) {
        JSONObject inv = u.getJSONObject("invite");
        if (inv != null) {
            data(a).totalAmount = new BigDecimal(inv.getString("totalAmount"));
            data(a).balance = new BigDecimal(inv.getString("balance"));
            data(a).remainCount = inv.getIntValue("remainCount");
        }
        for (Object c : u.getJSONArray("bought") == null ? new JSONArray() : u.getJSONArray("bought")) {
            data(a).bought.add(String.valueOf(c));
        }
        for (JSONObject l : objects(u.getJSONArray("learnRecords"))) {
            LearnRecord rec = record(a, l.getString("sectionId"));
            rec.learned = l.getBooleanValue("learned");
            rec.learnTime = l.getIntValue("learnTime");
            rec.audioTime = l.getIntValue("audioTime");
        }
    }

    static List<JSONObject> objects(JSONArray arr) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (int i = 0; arr != null && i < arr.size(); i++) {
            out.add(arr.getJSONObject(i));
        }
        return out;
    }

    /** A course of the seed catalogue by id, or null. */
    public synchronized JSONObject course(String id) {
        return courses.get(id);
    }

    public synchronized List<JSONObject> courses() {
        return new ArrayList<JSONObject>(courses.values());
    }

    public synchronized JSONObject section(String sectionId) {
        return sectionId == null || sectionId.contains(":") ? null : index.get(sectionId);
    }

    public synchronized String courseOfSection(String sectionId) {
        return owner.get(sectionId);
    }

    public synchronized JSONObject campDate(String campDateId) {
        return index.get("camp:" + campDateId);
    }

    public synchronized String courseOfCampDate(String campDateId) {
        return owner.get("camp:" + campDateId);
    }

    public synchronized JSONObject dailyAudio(String audioCode) {
        return index.get("audio:" + audioCode);
    }

    /** The per-user course state (created on first use). */
    public synchronized UserData data(Account a) {
        UserData d = userData.get(a.id);
        if (d == null) {
            userData.put(a.id, d = new UserData());
        }
        return d;
    }

    /** The user's record of a sectionId or audioCode, created if needed, made the latest (and last listened). */
    public synchronized LearnRecord record(Account a, String key) {
        LearnRecord rec = data(a).learn.get(key);
        if (rec == null) {
            data(a).learn.put(key, rec = new LearnRecord());
            rec.key = key;
            rec.courseId = str(owner.get(key));
        }
        rec.seq = ++seq;
        if (!rec.courseId.isEmpty()) {
            data(a).lastSection.put(rec.courseId, key);
        }
        return rec;
    }

    /** How many users have learned a section or daily audio to the end. */
    public synchronized int learnedCount(String key) {
        int n = 0;
        for (UserData d : userData.values()) {
            n += d.learn.containsKey(key) && d.learn.get(key).learned ? 1 : 0;
        }
        return n;
    }

    private UserData data(String mobile) {
        Account a = userByMobile(mobile);
        if (a == null) {
            throw new IllegalArgumentException("no user with mobile " + mobile);
        }
        return data(a);
    }

    /** Marks a course as bought by the user, as a paid order does. */
    public synchronized void buyCourse(String mobile, String courseId) {
        if (!courses.containsKey(courseId)) {
            throw new IllegalArgumentException("no course " + courseId);
        }
        data(mobile).bought.add(courseId);
    }

    public synchronized boolean isBought(String mobile, String courseId) {
        return data(mobile).bought.contains(courseId);
    }

    /** The user's record of a sectionId or audioCode, or null. */
    public synchronized LearnRecord getLearnRecord(String mobile, String key) {
        return data(mobile).learn.get(key);
    }

    /** The sectionId the user listened to last in a course, or null. */
    public synchronized String getLastSection(String mobile, String courseId) {
        return data(mobile).lastSection.get(courseId);
    }

    /** Records a camp date choice, as order/chooseCampDate does. */
    public synchronized void chooseCampDate(String mobile, String courseId, String campDateId) {
        data(mobile).campDates.put(courseId, campDateId);
    }

    /** The campDateId the user chose for a course, or null. */
    public synchronized String getCampDate(String mobile, String courseId) {
        return data(mobile).campDates.get(courseId);
    }

    public synchronized void setPlanStep(String mobile, String courseId, int step) {
        data(mobile).planStep.put(courseId, step);
    }

    // ------------------------------------------------------------------ exams, notes, orders, rewards

    /** A new server-wide sequence number (ids, ordering). */
    public synchronized long nextSeq() {
        return ++ids;
    }

    /** Every user's certificate (winning attempt) of an exam. */
    public synchronized List<ExamResult> holders(String examId) {
        List<ExamResult> out = new ArrayList<ExamResult>();
        for (UserData d : userData.values()) {
            if (d.certs.containsKey(examId)) {
                out.add(d.certs.get(examId));
            }
        }
        return out;
    }

    /**
     * Test-only stand-in for a completed WeChat payment (no endpoint does this): the order becomes
     * paid (payStatus "2", "已支付"), its courses bought by its owner, its camp dates chosen.
     */
    public synchronized void markOrderPaid(String orderNo) {
        for (UserData d : userData.values()) {
            OrderRec o = d.orders.get(orderNo);
            if (o != null) {
                o.payStatus = "2";
                d.bought.addAll(o.courseIds);
                d.campDates.putAll(o.campDates);
                return;
            }
        }
        throw new IllegalArgumentException("no order " + orderNo);
    }

    /** The user's orders, oldest first. */
    public synchronized List<OrderRec> getOrders(String mobile) {
        return new ArrayList<OrderRec>(data(mobile).orders.values());
    }

    /** The user's latest attempt of an exam (cerId = the user's certificate of it, "" when none), or null. */
    public synchronized ExamResult getExamResult(String mobile, String examId) {
        return data(mobile).exams.get(examId);
    }

    /** Sets the user's invite rewards (amounts as decimal text). Read them back with data(account). */
    public synchronized void setInvite(String mobile, String totalAmount, String balance, int remainCount) {
        UserData d = data(mobile);
        d.totalAmount = new BigDecimal(totalAmount);
        d.balance = new BigDecimal(balance);
        d.remainCount = remainCount;
    }

    public synchronized void logEvent(String event) {
        events.add(event);
        System.out.println("[stub] event " + event);
    }

    /** Reported events, oldest first, e.g. "sys/reportClickLog user=1 {plateFrom=daily_audioList}". */
    public synchronized List<String> getEvents() {
        return new ArrayList<String>(events);
    }

    // ------------------------------------------------------------------ helpers

    static String str(String s) {
        return s == null ? "" : s;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static long parseLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
