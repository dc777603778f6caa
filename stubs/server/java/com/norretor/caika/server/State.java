/*
 * Local replacement of the app's backend, for runs and tests: the in-memory state of one server
 * instance (users, tokens, captchas, SMS codes, app update offer), seeded from /seed.json.
 */
package com.norretor.caika.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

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
        if (mobile == null || mobile.isEmpty()) {
            return null;
        }
        for (Account a : usersById.values()) {
            if (mobile.equals(a.mobile)) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account userByUnionId(String unionId) {
        if (unionId == null || unionId.isEmpty()) {
            return null;
        }
        for (Account a : usersById.values()) {
            if (unionId.equals(a.unionId)) {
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
