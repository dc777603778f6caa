/*
 * Local backend, for runs and tests: exams, certificates, notes, classes, orders (stay unpaid until a
 * test calls State.markOrderPaid), asset allocation, rewards and poster; rules in seed.json.
 */
package com.norretor.caika.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norretor.caika.server.State.ExamResult;
import com.norretor.caika.server.State.Note;
import com.norretor.caika.server.State.OrderRec;
import com.norretor.caika.server.State.UserData;
import com.norretor.caika.server.StubServer.ApiError;
import com.norretor.caika.server.StubServer.Req;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.*;

import static com.norretor.caika.server.CourseEndpoints.api;
import static com.norretor.caika.server.CourseEndpoints.f;
import static com.norretor.caika.server.CourseEndpoints.img;
import static com.norretor.caika.server.CourseEndpoints.m;
import static com.norretor.caika.server.CourseEndpoints.must;
import static com.norretor.caika.server.CourseEndpoints.need;
import static com.norretor.caika.server.CourseEndpoints.str;
import static com.norretor.caika.server.State.objects;

final class UserEndpoints {

    private UserEndpoints() {
    }

    private static final String[] TYPES = {"课程", "音频课", "视频课", "直播课"}; // by mediaType

    static void register(StubServer s) {
        s.post("learning/exam", api((r, st, a, u) -> exam(u, find(r, st, u))));
        s.post("learning/completeExam", api((r, st, a, u) -> complete(r, st, u, find(r, st, u))));
        // Courses with certificates, and bought courses even with none.
        s.post("user/certificate/list", api((r, st, a, u) -> {
            List<Object> out = new ArrayList<Object>();
            for (JSONObject c : st.courses()) {
                List<Object> certs = new ArrayList<Object>();
                int got = 0;
                for (JSONObject e : exams(st)) {
                    if (c.getString("id").equals(str(e, "courseId")) && e.containsKey("certificate")) {
                        ExamResult h = u.certs.get(str(e, "examId"));
                        got += h == null ? 0 : 1;
                        certs.add(m("icon", img(r, e.getJSONObject("certificate"), "icon"), "gotDate", h == null ? "" : fmt("yyyy-MM-dd", h.time),
                                "cerCode", h == null ? "" : h.cerId, "gotStatus", h == null ? 0 : 1));
                    }
                }
                if (!certs.isEmpty() || u.bought.contains(c.getString("id"))) {
                    out.add(m("courseName", str(c, "name"), "gotCount", "" + got, "cerTotal", "" + certs.size(), "certificates", certs));
                }
            }
            return out;
        }));
        // Only the caller's own certificate; ranked among all holders by score (desc), then time.
        s.post("user/examPaper/{cerId}", api((r, st, a, u) -> {
            ExamResult h = null;
            for (ExamResult x : u.certs.values()) {
                h = x.cerId.equals(r.pathParam("cerId")) ? x : h;
            }
            must(h != null, "证书不存在");
            JSONObject e = examBy(st, "examId", h.examId), rule = e.getJSONObject("certificate"), se = st.section(str(e, "sectionId"));
            List<ExamResult> all = st.holders(h.examId);
            all.sort((x, y) -> x.score != y.score ? y.score - x.score : Long.compare(x.seq, y.seq));
            return m("examType", rule.getIntValue("examType"), "certificateUrl", img(r, rule, "certificateUrl"),
                    "wechatName", a.wechatName.isEmpty() ? a.mobile : a.wechatName, "wechatAvatar", r.absolute(a.wechatAvatar),
                    "gotDateStr", fmt("yyyy年MM月dd日", h.time), "sectionName", str(se != null ? se : st.course(str(e, "courseId")), "name"),
                    "ranking", "" + (all.indexOf(h) + 1), "count", "" + all.size(), "appDownloadUrlQr", qr());
        }));
        s.post("learning/saveNote", api((r, st, a, u) -> {
            String content = r.param("content"), noteId = r.param("noteId");
            must(!content.isEmpty(), "请输入笔记内容");
            must(content.length() <= 1000, "笔记不能超过1000字");
            Note n = u.notes.get(noteId);
            if (noteId.isEmpty()) {
                JSONObject se = st.section(r.param("sectionId"));
                must(se != null, "课程小节不存在");
                must(u.bought.contains(st.courseOfSection(se.getString("sectionId"))) || se.getBooleanValue("isAudition"), "请先购买课程");
                n = new Note();
                n.id = "" + st.nextSeq();
                n.sectionId = se.getString("sectionId");
                u.notes.put(n.id, n);
            }
            must(n != null, "笔记不存在"); // also someone else's note
            n.content = content;
            n.time = System.currentTimeMillis();
            n.seq = st.nextSeq();
            return "保存成功";
        }));
        s.post("learning/noteList", api((r, st, a, u) -> {
            String cid = need(st, r.param("courseId")).getString("id");
            List<Note> notes = new ArrayList<Note>(u.notes.values());
            notes.sort((x, y) -> Long.compare(y.seq, x.seq));
            List<Object> list = new ArrayList<Object>();
            for (Note n : notes) {
                if (cid.equals(st.courseOfSection(n.sectionId))) {
                    list.add(m("id", n.id, "sectionName", str(st.section(n.sectionId), "name"), "content", n.content, "time", fmt("yyyy-MM-dd HH:mm", n.time)));
                }
            }
            return m("dataList", list);
        }));
        // Bought courses with a chosen camp date or a course class (classInfo); class as course/getClassData.
        s.post("user/class/list", api((r, st, a, u) -> {
            List<Object> out = new ArrayList<Object>();
            for (JSONObject c : st.courses()) {
                if (u.bought.contains(c.getString("id")) && (u.campDates.containsKey(c.getString("id")) || c.containsKey("classInfo"))) {
                    out.add(CourseEndpoints.classBean(r, st, u, c));
                }
            }
            return out;
        }));
        // Open camp dates, the user's chosen one first.
        s.post("course/getCourseInfo", api((r, st, a, u) -> {
            JSONObject c = need(st, r.param("courseId"));
            String chosen = State.str(u.campDates.get(c.getString("id")));
            List<Object> dates = new ArrayList<Object>();
            for (JSONObject d : objects(c.getJSONArray("campDates"))) {
                String id = str(d, "campDateId");
                if (d.getIntValue("isFull") == 0) {
                    dates.add(id.equals(chosen) ? 0 : dates.size(), m("classDate", str(d, "learnStartDate"), "dateId", id, "id", id, "isChecked", id.equals(chosen)));
                }
            }
            return f(r, c, "id name summary @smallLogo #type", "price", price(c), "classDateList", dates);
        }));
        s.post("course/getPackCourseInfo", api((r, st, a, u) -> {
            must("2".equals(r.param("type")), "套餐不存在");
            return pack(r, st);
        }));
        s.post("order/submitOrderPay", api((r, st, a, u) -> {
            JSONObject c = need(st, r.param("courseId"));
            String id = c.getString("id"), cd = r.param("campDateId");
            must(c.getBooleanValue("isOpenPay"), "该课程暂未开放购买");
            must(!u.bought.contains(id), "您已购买该课程");
            must(cd.isEmpty() || id.equals(st.courseOfCampDate(cd)), "开课日期不存在");
            must(cd.isEmpty() || st.campDate(cd).getIntValue("isFull") != 1, "该日期已满员，请选择其他日期");
            List<JSONObject> cs = new ArrayList<JSONObject>();
            cs.add(c);
            OrderRec o = order(st, u, cs, str(c, "name"), str(c, "smallLogo"), TYPES[Math.min(c.getIntValue("mediaType"), 3)], "", new BigDecimal(price(c)));
            if (!cd.isEmpty()) {
                o.campDates.put(id, cd);
            }
            return pay(st, o);
        }));
        s.post("order/submitPackOrderPay", api((r, st, a, u) -> {
            must("2".equals(r.param("packageType")), "套餐不存在");
            return multi(st, u, packCourses(st), true);
        }));
        // courseIdListStr: "201,202" or "[201,202]"; the pack's exact course set is priced as the pack.
        s.post("order/submitPackOrderPay003", api((r, st, a, u) -> {
            Set<String> ids = new LinkedHashSet<String>();
            List<JSONObject> cs = new ArrayList<JSONObject>();
            for (String id : r.param("courseIdListStr").replaceAll("[\\[\\]\"' ]", "").split("[,，]")) {
                if (!id.isEmpty() && ids.add(id)) {
                    cs.add(need(st, id));
                    must(!u.bought.contains(id), "您已购买《" + str(cs.get(cs.size() - 1), "name") + "》");
                }
            }
            must(!cs.isEmpty(), "请选择课程");
            return multi(st, u, cs, ids.equals(new LinkedHashSet<String>(ids(packCourses(st)))));
        }));
        s.post("order/payResult", api((r, st, a, u) -> m("status", "2".equals(own(u, r.param("orderId")).payStatus) ? 0 : 1)));
        s.post("user/order/list", api((r, st, a, u) -> {
            List<Object> list = new ArrayList<Object>();
            for (OrderRec o : u.orders.values()) {
                list.add(0, info(r, o));
            }
            return m("dataList", list);
        }));
        s.post("user/order/{orderNo}", api((r, st, a, u) -> info(r, own(u, r.pathParam("orderNo")))));
        s.post("allocation/information", api((r, st, a, u) -> alloc(r, st, u)));
        // Rule in seed allocation._rule.
        s.post("allocation/submitInformation", api((r, st, a, u) -> {
            must(u.bought.containsAll(ids(packCourses(st))), "请先购买套餐课程");
            Map<String, JSONObject> qs = new LinkedHashMap<String, JSONObject>();
            for (JSONObject q : objects(st.getSeed().getJSONObject("allocation").getJSONArray("questions"))) {
                qs.put(str(q, "key"), q);
            }
            Map<String, String> given = new LinkedHashMap<String, String>();
            for (JSONObject o : objects(parse(r.param("answerListStr")))) {
                must(qs.containsKey(str(o, "key")), "资料项不存在：" + str(o, "key"));
                must(str(o, "answer").trim().matches("\\d{0,9}"), "请输入不超过9位的数字");
                given.put(str(o, "key"), str(o, "answer").trim());
            }
            double score = 0;
            for (JSONObject q : qs.values()) {
                String v = State.str(given.get(str(q, "key")));
                double full = q.getDoubleValue("full"), ratio = full <= 0 ? 0 : Math.min((v.isEmpty() ? 0 : Long.parseLong(v)) / full, 1);
                score += q.getDoubleValue("points") * (q.getBooleanValue("inverse") ? 1 - ratio : ratio);
                u.allocAnswers.put(str(q, "key"), v);
            }
            u.allocScore = Math.round(score * 10) / 10.0;
            return alloc(r, st, u);
        }));
        s.post("account/getMyAccount", api((r, st, a, u) -> m("totalAmount", money(u.totalAmount), "balance", money(u.balance), "remainCount", u.remainCount)));
        // The app parses data again as JSON and toasts its "data" member.
        s.post("account/submitCash", api((r, st, a, u) -> {
            must(u.balance.signum() > 0, "暂无可提现余额");
            u.withdrawn = u.withdrawn.add(u.balance);
            u.balance = BigDecimal.ZERO;
            return JSON.toJSONString(m("data", "提现申请已提交"));
        }));
        s.post("poster/singlePoster", api((r, st, a, u) -> m("posterUrl", r.absolute(str(st.getSeed(), "invitePoster").replace("{userId}", a.id)))));
    }

    // ------------------------------------------------------------------ exams

    private static List<JSONObject> exams(State st) {
        return objects(st.getSeed().getJSONArray("exams"));
    }

    private static JSONObject examBy(State st, String key, String value) {
        for (JSONObject e : exams(st)) {
            if (!value.isEmpty() && str(e, key).equals(value)) {
                return e;
            }
        }
        return null;
    }

    /** examId, else type "2" = the course's final exam, else the quiz of sectionId; course bought, all learned for a final. */
    private static JSONObject find(Req r, State st, UserData u) throws ApiError {
        JSONObject e = !r.param("examId").isEmpty() ? examBy(st, "examId", r.param("examId"))
                : "2".equals(r.param("type")) ? examBy(st, "examId", str(st.course(r.param("courseId")), "finalExamId"))
                : examBy(st, "sectionId", r.param("sectionId"));
        must(e != null, "试卷不存在");
        JSONObject c = st.course(str(e, "courseId"));
        must(u.bought.contains(str(c, "id")), "请先购买课程");
        must(e.getIntValue("type") != 2 || CourseEndpoints.learned(u, c), "请先学完全部课程");
        return e;
    }

    /** Grades, keeps the attempt (the latest wins) and issues the certificate on the first pass. */
    private static Object complete(Req r, State st, UserData u, JSONObject e) throws ApiError {
        Map<String, String> sent = new LinkedHashMap<String, String>();
        for (JSONObject o : objects(parse(r.param("answerListStr")))) {
            sent.put(str(o, "questionId"), str(o, "answerOption"));
        }
        ExamResult res = new ExamResult();
        res.examId = str(e, "examId");
        List<JSONObject> qs = objects(e.getJSONArray("questions"));
        int ok = 0;
        for (JSONObject q : qs) {
            String ans = State.str(sent.get(str(q, "questionId")));
            res.answers.put(str(q, "questionId"), ans);
            ok += !opts(ans).isEmpty() && opts(ans).equals(opts(str(q, "answerOption"))) ? 1 : 0;
        }
        res.score = qs.isEmpty() ? 0 : (int) Math.round(100.0 * ok / qs.size());
        res.time = System.currentTimeMillis();
        res.seq = st.nextSeq();
        ExamResult won = u.certs.get(res.examId);
        boolean pass = res.score >= (e.containsKey("passScore") ? e.getIntValue("passScore") : 60);
        res.cerId = won != null ? won.cerId : pass && e.containsKey("certificate") ? "CER" + res.examId + "-" + st.nextSeq() : "";
        if (won == null && !res.cerId.isEmpty()) {
            u.certs.put(res.examId, res);
        }
        u.exams.put(res.examId, res);
        return exam(u, e);
    }

    private static Set<String> opts(String s) {
        Set<String> out = new TreeSet<String>();
        for (String o : s.split(",")) {
            if (!o.trim().isEmpty()) {
                out.add(o.trim().toUpperCase());
            }
        }
        return out;
    }

    /** The Exam reply; correct options, analysis and the user's result only once a result is stored. */
    private static Map<String, Object> exam(UserData u, JSONObject e) {
        String id = str(e, "examId");
        ExamResult res = u.exams.get(id);
        List<Object> qs = new ArrayList<Object>(), answers = new ArrayList<Object>();
        for (JSONObject q : objects(e.getJSONArray("questions"))) {
            List<Object> items = new ArrayList<Object>();
            for (JSONObject it : objects(q.getJSONArray("itemList"))) {
                items.add(m("option", str(it, "option"), "name", str(it, "name")));
            }
            Map<String, Object> qm = m("questionId", q.getLongValue("questionId"), "title", str(q, "title"), "type", q.getIntValue("type"), "itemList", items);
            if (res != null) {
                qm.put("answerOption", str(q, "answerOption"));
                qm.put("answerDesc", str(q, "answerDesc"));
                answers.add(m("questionId", q.getLongValue("questionId"), "answerOption", State.str(res.answers.get(str(q, "questionId")))));
            }
            qs.add(qm);
        }
        return m("examId", id, "isFinish", res == null ? 2 : 1, "customerScore", res == null ? "" : "" + res.score,
                "cerId", res == null ? "" : res.cerId, "questionList", qs, "customerAnswerList", answers);
    }

    private static String qr() {
        try {
            return Base64.getEncoder().encodeToString(Endpoints.solidPng("appDownloadQr"));
        } catch (java.io.IOException x) {
            throw new IllegalStateException(x);
        }
    }

    // ------------------------------------------------------------------ orders, pack, allocation

    private static List<JSONObject> packCourses(State st) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object id : st.getSeed().getJSONObject("pack").getJSONArray("courseIds")) {
            if (st.course(String.valueOf(id)) != null) {
                out.add(st.course(String.valueOf(id)));
            }
        }
        return out;
    }

    private static List<String> ids(List<JSONObject> cs) {
        List<String> out = new ArrayList<String>();
        for (JSONObject c : cs) {
            out.add(c.getString("id"));
        }
        return out;
    }

    /** The pack offer; its rows as the learning center's pack rows. */
    private static Map<String, Object> pack(Req r, State st) {
        List<Object> list = new ArrayList<Object>();
        for (JSONObject c : packCourses(st)) {
            list.add(CourseEndpoints.course(r, c));
        }
        JSONObject p = st.getSeed().getJSONObject("pack");
        return m("totalPrice", str(p, "totalPrice"), "totalDiscountPrice", str(p, "totalDiscountPrice"), "packCourseInfos", list);
    }

    /** An order for several courses: the whole pack (pack name, icon and price) or a list (sum of prices). */
    private static Object multi(State st, UserData u, List<JSONObject> cs, boolean isPack) throws ApiError {
        must(!u.bought.containsAll(ids(cs)), "您已购买全部课程");
        JSONObject p = st.getSeed().getJSONObject("pack");
        BigDecimal sum = BigDecimal.ZERO;
        StringBuilder names = new StringBuilder();
        for (JSONObject c : cs) {
            sum = sum.add(new BigDecimal(price(c)));
            names.append(names.length() > 0 ? "、" : "").append(str(c, "name"));
        }
        return pay(st, order(st, u, cs, isPack ? str(p, "name") : names.toString(), isPack ? str(p, "icon") : str(cs.get(0), "smallLogo"),
                isPack ? "套餐课" : "组合课", names.toString(), isPack ? new BigDecimal(str(p, "totalPrice")) : sum));
    }

    /** A new UNPAID order (payStatus "1") of the user. */
    private static OrderRec order(State st, UserData u, List<JSONObject> cs, String name, String icon, String typeDesc, String names, BigDecimal amount) {
        OrderRec o = new OrderRec();
        o.seq = st.nextSeq();
        o.placeTime = System.currentTimeMillis();
        o.orderNo = "CK" + fmt("yyyyMMddHHmmss", o.placeTime) + o.seq;
        o.courseIds.addAll(ids(cs));
        o.courseName = name;
        o.courseIcon = icon;
        o.courseTypeDesc = typeDesc;
        o.courseNames = names;
        o.payAmount = money(amount);
        u.orders.put(o.orderNo, o);
        return o;
    }

    /** OrderPay with generated placeholder prepay fields (seed "pay" ids). */
    private static Object pay(State st, OrderRec o) {
        JSONObject p = st.getSeed().getJSONObject("pay");
        String nonce = UUID.randomUUID().toString().replace("-", "");
        return m("orderId", o.orderNo, "type", 0, "beforeOrderData", m("appid", str(p, "appid"), "partnerid", str(p, "partnerid"),
                "prepayid", "wx" + o.orderNo.substring(2) + nonce.substring(0, 8), "noncestr", nonce, "timestamp", "" + o.placeTime / 1000,
                "packagevalue", "Sign=WXPay", "pack_age", "Sign=WXPay", "sign", UUID.randomUUID().toString().replace("-", "").toUpperCase()));
    }

    private static OrderRec own(UserData u, String orderNo) throws ApiError {
        must(u.orders.containsKey(orderNo), "订单不存在");
        return u.orders.get(orderNo);
    }

    private static Map<String, Object> info(Req r, OrderRec o) {
        return m("orderNo", o.orderNo, "courseIcon", r.absolute(o.courseIcon), "courseName", o.courseName, "payStatus", o.payStatus,
                "payAmount", o.payAmount, "courseTypeDesc", o.courseTypeDesc, "placeTime", fmt("yyyy-MM-dd HH:mm:ss", o.placeTime), "courseNames", o.courseNames);
    }

    /** type 0 = not every pack course bought, 1 = form to fill in, 2 = filled. */
    private static Map<String, Object> alloc(Req r, State st, UserData u) {
        JSONObject al = st.getSeed().getJSONObject("allocation");
        List<Object> info = new ArrayList<Object>();
        for (JSONObject q : objects(al.getJSONArray("questions"))) {
            info.add(m("key", str(q, "key"), "title", str(q, "title"), "answer", State.str(u.allocAnswers.get(str(q, "key")))));
        }
        int type = !u.bought.containsAll(ids(packCourses(st))) ? 0 : u.allocScore == null ? 1 : 2;
        return m("type", type, "informationList", info, "score", u.allocScore == null ? 0.0 : u.allocScore,
                "qrCode", img(r, al, "qrCode"), "packCourseDetail", pack(r, st));
    }

    // ------------------------------------------------------------------ helpers

    private static JSONArray parse(String json) throws ApiError {
        JSONArray arr;
        try {
            arr = JSON.parseArray(json);
        } catch (RuntimeException e) {
            arr = null;
        }
        must(arr != null, "数据格式错误");
        return arr;
    }

    private static String or(String a, String b) {
        return a.isEmpty() ? b : a;
    }

    /** The promotion price when set, else the price. */
    private static String price(JSONObject c) {
        return or(str(c, "channelPromotionPrice"), str(c, "price"));
    }

    private static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String fmt(String pattern, long ms) {
        return new SimpleDateFormat(pattern).format(new Date(ms));
    }
}
