/*
 * Local replacement of the app's backend, for runs and tests: the endpoints. Each one computes
 * its answer from the request and the server's State (no canned replies).
 */
package com.norretor.caika.server;

import com.norretor.caika.server.StubServer.ApiError;
import com.norretor.caika.server.StubServer.Req;
import com.norretor.caika.server.StubServer.Reply;
import com.norretor.caika.server.State.Account;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import javax.imageio.ImageIO;

/**
 * Registers all routes on a server. Here: version check, captcha, SMS, login flows, web pages
 * and placeholder images. Add further groups as further {@code registerXxx(s)} methods.
 */
final class Endpoints {

    private Endpoints() {
    }

    static void register(StubServer s) {
        registerConfig(s);
        registerLogin(s);
        registerPages(s);
        CourseEndpoints.register(s);
        UserEndpoints.register(s);
    }

    // ------------------------------------------------------------------ configuration

    private static void registerConfig(StubServer s) {
        s.post("configure/appVersion", new StubServer.Api() {
            @Override
            public Object handle(Req r) {
                // The app sends a stale form map here: ignore the fields.
                State st = r.state;
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                String url = st.getUpdatePackageUrl();
                m.put("packageUrl", url.isEmpty() ? "" : r.absolute(url));
                m.put("description", st.getUpdateDescription());
                m.put("compulsoryRenewal", st.getUpdateCompulsory());
                return m;
            }
        });
    }

    // ------------------------------------------------------------------ captcha, SMS, login

    private static void registerLogin(StubServer s) {
        // GET sys/captcha/image?type=1&&mobile=... -> PNG of a fresh 4-character code.
        s.get("sys/captcha/image", new StubServer.Raw() {
            @Override
            public Reply handle(Req r) throws IOException {
                String code = r.state.newCaptcha(r.intParam("type", 0), r.param("mobile"));
                return Reply.png(captchaPng(code));
            }
        });

        s.post("sys/sms/mobile", new StubServer.Api() {
            @Override
            public Object handle(Req r) throws ApiError {
                int type = r.intParam("type", 0);
                String mobile = r.param("mobile");
                if (mobile.isEmpty()) {
                    throw ApiError.error("请输入手机号");
                }
                String expected = r.state.getCaptcha(type, mobile);
                String given = r.param("imageCaptcha");
                if (expected == null || given.isEmpty() || !expected.equalsIgnoreCase(given)) {
                    throw ApiError.error("图形验证码错误");
                }
                String code = r.state.newSmsCode(type, mobile);
                // The code is only printed to standard output here and no text message is sent,
                // unlike a real SMS endpoint, which delivers it to the phone; tests read it back
                // through State.getSmsCode instead.
                System.out.println("[stub] SMS code for type=" + type + " mobile=" + mobile + ": " + code);
                return "发送成功";
            }
        });

        s.post("login/mobile", new StubServer.Api() {
            @Override
            public Object handle(Req r) throws ApiError {
                String mobile = r.param("mobile");
                checkSms(r.state, 1, mobile, r.param("smsCode"));
                State st = r.state;
                synchronized (st) {
                    Account a = st.userByMobile(mobile);
                    if (a == null) {
                        a = st.createUser();
                        a.mobile = mobile;
                        a.channel = r.param("channel");
                    }
                    return userJson(r, a, st.issueToken(a));
                }
            }
        });

        s.post("login/fillPersonInfo", new StubServer.Api() {
            @Override
            public Object handle(Req r) throws ApiError {
                Account me = r.requireUser();
                String mobile = r.param("mobile");
                checkSms(r.state, 2, mobile, r.param("smsCode"));
                State st = r.state;
                synchronized (st) {
                    Account other = st.userByMobile(mobile);
                    if (other != null && other != me) {
                        if (!other.unionId.isEmpty() && !other.unionId.equals(me.unionId)) {
                            throw ApiError.error("该手机号已绑定其他微信");
                        }
                        // A phone-only account already exists: it takes over this WeChat login.
                        copyWechat(me, other);
                        st.mergeInto(me, other);
                        me = other;
                    }
                    me.mobile = mobile;
                    return userJson(r, me, r.token());
                }
            }
        });

        s.post("login/wechatLogin", new StubServer.Api() {
            @Override
            public Object handle(Req r) throws ApiError {
                String unionId = r.param("unionId");
                if (unionId.isEmpty()) {
                    throw ApiError.error("微信授权信息不完整");
                }
                State st = r.state;
                synchronized (st) {
                    Account a = st.userByUnionId(unionId);
                    if (a == null) {
                        a = st.createUser();
                        a.unionId = unionId;
                        a.channel = r.param("channel");
                    }
                    applyWechatProfile(r, a);
                    return userJson(r, a, st.issueToken(a));
                }
            }
        });

        s.post("login/bindWechat", new StubServer.Api() {
            @Override
            public Object handle(Req r) throws ApiError {
                Account me = r.requireUser();
                String unionId = r.param("unionId");
                if (unionId.isEmpty()) {
                    throw ApiError.error("微信授权信息不完整");
                }
                State st = r.state;
                synchronized (st) {
                    Account other = st.userByUnionId(unionId);
                    if (other != null && other != me) {
                        throw ApiError.error("该微信已绑定其他账号");
                    }
                    me.unionId = unionId;
                    applyWechatProfile(r, me);
                    return userJson(r, me, r.token());
                }
            }
        });

        s.post("login/client/wechat/token", new StubServer.Api() {
            @Override
            public Object handle(Req r) throws ApiError {
                r.requireUser();
                Map<String, Object> m = new LinkedHashMap<String, Object>();
                m.put("token", r.token()); // the web token is the app token
                return m;
            }
        });
    }

    private static void checkSms(State st, int type, String mobile, String smsCode) throws ApiError {
        if (mobile.isEmpty()) {
            throw ApiError.error("请输入手机号");
        }
        String expected = st.getSmsCode(type, mobile);
        if (expected == null || !expected.equals(smsCode)) {
            throw ApiError.error("验证码错误");
        }
    }

    /** Copies the WeChat fields of the wechatLogin / bindWechat form onto the account. */
    private static void applyWechatProfile(Req r, Account a) {
        a.wechatName = keep(a.wechatName, r.param("nickName"));
        a.wechatAvatar = keep(a.wechatAvatar, r.param("headImgUrl"));
        a.openId = keep(a.openId, r.param("openId"));
        a.gender = keep(a.gender, r.param("gender"));
        a.country = keep(a.country, r.param("country"));
        a.province = keep(a.province, r.param("province"));
        a.city = keep(a.city, r.param("city"));
    }

    private static void copyWechat(Account from, Account to) {
        to.unionId = from.unionId;
        to.openId = keep(to.openId, from.openId);
        to.wechatName = keep(to.wechatName, from.wechatName);
        to.wechatAvatar = keep(to.wechatAvatar, from.wechatAvatar);
        to.gender = keep(to.gender, from.gender);
        to.country = keep(to.country, from.country);
        to.province = keep(to.province, from.province);
        to.city = keep(to.city, from.city);
    }

    /** The new value when given, else the old one. */
    private static String keep(String old, String given) {
        return given == null || given.isEmpty() ? State.str(old) : given;
    }

    /** The app's User JSON (no nulls). */
    static Map<String, Object> userJson(Req r, Account a, String token) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        m.put("id", a.id);
        m.put("token", State.str(token));
        m.put("mobile", a.mobile);
        m.put("unionId", a.unionId);
        m.put("wechatName", a.wechatName);
        m.put("wechatAvatar", r.absolute(a.wechatAvatar));
        m.put("learnNumber", a.learnNumber);
        m.put("channelAlertCourseId", a.channelAlertCourseId);
        return m;
    }

    // ------------------------------------------------------------------ web pages and images

    private static void registerPages(StubServer s) {
        page(s, "h5/agreement", "用户使用协议", "本协议是您与本应用之间关于使用本应用的约定（本地测试页面）。");
        page(s, "h5/privacy", "隐私协议", "我们重视您的隐私，仅在提供服务所必需的范围内使用您的信息（本地测试页面）。");
        page(s, "h5/invite", "邀请有礼", "邀请好友一起学习，双方都可获得奖励（本地测试页面）。");
        page(s, "h5/learnPlan", "学习计划", "按计划学习，每天进步一点点（本地测试页面）。");

        s.get("img/{file*}", new StubServer.Raw() {
            @Override
            public Reply handle(Req r) throws IOException {
                String file = r.pathParam("file");
                if (!file.toLowerCase().endsWith(".png")) {
                    return Reply.text(404, "404 not found: /img/" + file);
                }
                // Any .png path gets a generated single-colour square here, whose colour depends
                // only on the file name, instead of a stored image file.
                return Reply.png(solidPng(file));
            }
        });
    }

    private static void page(StubServer s, String path, final String title, final String text) {
        s.get(path, new StubServer.Raw() {
            @Override
            public Reply handle(Req r) {
                StringBuilder b = new StringBuilder();
                b.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\">")
                        .append("<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\">")
                        .append("<title>").append(esc(title)).append("</title></head><body>")
                        .append("<h1>").append(esc(title)).append("</h1>")
                        .append("<p>").append(esc(text)).append("</p>");
                Account a = r.state.userByToken(r.token());
                if (a != null) {
                    b.append("<p id=\"user\">").append(esc(a.wechatName.isEmpty() ? a.mobile : a.wechatName))
                            .append("</p>");
                }
                String courseId = r.param("courseId");
                if (!courseId.isEmpty()) {
                    b.append("<p id=\"course\">课程 ").append(esc(courseId)).append("</p>");
                }
                b.append("</body></html>");
                return Reply.html(b.toString());
            }
        });
    }

    static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A 120x48 PNG showing the code with some noise. */
    static byte[] captchaPng(String code) throws IOException {
        Random rnd = new Random();
        BufferedImage img = new BufferedImage(120, 48, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        try {
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setColor(new Color(240, 244, 250));
            g.fillRect(0, 0, 120, 48);
            g.setStroke(new BasicStroke(1.2f));
            for (int i = 0; i < 6; i++) {
                g.setColor(new Color(150 + rnd.nextInt(90), 150 + rnd.nextInt(90), 150 + rnd.nextInt(90)));
                g.drawLine(rnd.nextInt(120), rnd.nextInt(48), rnd.nextInt(120), rnd.nextInt(48));
            }
            try {
                g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 30));
                for (int i = 0; i < code.length(); i++) {
                    AffineTransform saved = g.getTransform();
                    int x = 10 + i * 26;
                    g.rotate((rnd.nextDouble() - 0.5) * 0.5, x + 10, 24);
                    g.setColor(new Color(rnd.nextInt(110), rnd.nextInt(110), rnd.nextInt(110)));
                    g.drawString(String.valueOf(code.charAt(i)), x, 35);
                    g.setTransform(saved);
                }
            } catch (Throwable noFonts) {
                // No usable fonts in this JVM: the image stays without text (tests read the code
                // through State.getCaptcha anyway).
            }
        } finally {
            g.dispose();
        }
        return png(img);
    }

    /** A 200x200 PNG of one colour derived from the name. */
    static byte[] solidPng(String name) throws IOException {
        int h = name.hashCode();
        Color c = new Color(120 + ((h >>> 16) & 0x7f), 120 + ((h >>> 8) & 0x7f), 120 + (h & 0x7f));
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        try {
            g.setColor(c);
            g.fillRect(0, 0, 200, 200);
        } finally {
            g.dispose();
        }
        return png(img);
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ImageIO.write(img, "png", bos);
        return bos.toByteArray();
    }
}
