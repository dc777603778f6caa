/*
 * Local replacement of the app's backend, for runs and tests: home, course catalogue and detail,
 * camp dates, classes, learn records, learning center, daily audio and live camps. Every answer is
 * computed from the request, the caller's state and the seed catalogue (see seed.json).
 */
package com.norretor.caika.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norretor.caika.server.State.Account;
import com.norretor.caika.server.State.LearnRecord;
import com.norretor.caika.server.State.UserData;
import com.norretor.caika.server.StubServer.ApiError;
import com.norretor.caika.server.StubServer.Req;
import com.norretor.caika.server.StubServer.Reply;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.norretor.caika.server.State.objects;

/**
 * Serves the course side of the local backend: register binds each path to a handler, and api
 * wraps those handlers so the caller must be logged in and each one runs under the shared State's
 * lock. Handlers read the seed catalogue through State and the caller's UserData (bought courses,
 * chosen camp dates, learn records, shown popups), and build replies as ordered maps with f and m.
 * Checks go through must, which throws an ApiError with the given message. chooseCampDate, the
 * popup checks and the report endpoints change UserData or learn records. Only h5/live is
 * registered without api, so it has no login check and no lock.
 */
final class CourseEndpoints {

    private CourseEndpoints() {
    }

    /** A handler for a logged-in caller (code 3 otherwise); runs under the State's lock. */
    interface H {
        Object h(Req r, State st, Account a, UserData u) throws ApiError;
    }

    /**
     * requireUser runs before the lock is taken, so a caller who is not logged in is turned away
     * without waiting for it. The handler then runs entirely inside the State's monitor with that
     * account's UserData, so the reads and writes of one request do not interleave with another's.
     */
    static StubServer.Api api(H h) {
        return r -> {
            Account a = r.requireUser();
            synchronized (r.state) {
                return h.h(r, r.state, a, r.state.data(a));
            }
        };
    }

    static void register(StubServer s) {
        s.post("home/finalHome", api(CourseEndpoints::home));
        // type defaults to 0; the reply is every course of that type, in catalogue order.
        s.post("course/listByParameter", api((r, st, a, u) -> courses(r, level(st, r.intParam("type", 0)))));
        s.post("course/isPay", api((r, st, a, u) -> {
            JSONObject c = need(st, r.param("courseId"));
            // The reply holds the course id and mediaType beside isPay.
            return f(r, c, "id #mediaType", "isPay", paid(u, c));
        }));
        s.post("course/courseDetail", api(CourseEndpoints::detail));
        s.post("course/getSectionData", api((r, st, a, u) -> {
            JSONObject se = st.section(r.param("sectionId"));
            must(se != null, "课程小节不存在");
            JSONObject c = st.course(st.courseOfSection(se.getString("sectionId")));
            // Audition sections are open to everyone; other sections need the course bought. The
            // reply is the full section form, with URL, detail pictures and recommendation.
            must(paid(u, c) || se.getBooleanValue("isAudition"), "请先购买课程");
            return section(r, st, u, c, se, true);
        }));
        // Class popups: true once per user and course (answered true = seen).
        s.post("course/isPopup", api((r, st, a, u) -> {
            JSONObject c = need(st, r.param("courseId"));
            // && short-circuits, so for a course that is not bought the set is untouched and the
            // popup is still owed after purchase. For a bought course, add returns true only when
            // the key is new, so the first call answers true and later calls false.
            return m("needPopup", paid(u, c) && u.popupShown.add("pop:" + c.getString("id")));
        }));
        s.post("course/getClassData", api((r, st, a, u) -> classBean(r, st, u, paidCourse(r, st, u))));
        s.post("course/getClassDataV2", api((r, st, a, u) -> {
            JSONObject c = paidCourse(r, st, u);
            Map<String, Object> b = classBean(r, st, u, c);
            // Uses its own "v2:" key, so this popup and course/isPopup are counted separately. The
            // key is only spent once a camp date is chosen, because the add is skipped while
            // realAllotedClass is false.
            b.put("popNow", (Boolean) b.get("realAllotedClass") && u.popupShown.add("v2:" + c.getString("id")));
            return b;
        }));
        // step: 99 (hidden) when not bought, else as set (State.setPlanStep), else 1 once a camp date is chosen.
        s.post("plan/getPlan", api((r, st, a, u) -> {
            JSONObject c = need(st, r.param("courseId"));
            Integer step = u.planStep.get(c.getString("id"));
            // Example: a bought course with no stored step but a recorded camp date gives 1; with
            // neither it gives 0. A stored step wins over the camp date.
            return m("step", !paid(u, c) ? 99 : step != null ? step : u.campDates.containsKey(c.getString("id")) ? 1 : 0);
        }));
        s.post("course/beforeLearnNotice", api((r, st, a, u) -> {
            // chosen is null when no date was picked; str then gives "" for campDateName and
            // className.
            JSONObject c = paidCourse(r, st, u), cd = chosen(st, u, c);
            return f(r, c, "@beforeNoticePic1 @beforeNoticePic2", "courseId", c.getString("id"), "courseName", str(c, "name"),
                    "campDateName", str(cd, "name"), "className", str(cd, "className"), "learnNumber", a.learnNumber);
        }));
        s.post("order/getCampDateStartDateModel", api((r, st, a, u) -> {
            List<Object> out = new ArrayList<Object>();
            // Ids are comma separated and trimmed; ids that are not courses are skipped without
            // error, and every date is sent unchecked.
            for (String id : r.param("courseIdsStr").split(",")) {
                JSONObject c = st.course(id.trim());
                if (c != null) {
                    List<Object> dates = new ArrayList<Object>();
                    for (JSONObject d : objects(c.getJSONArray("campDates"))) {
                        dates.add(f(r, d, "campDateId learnStartDate #isFull", "courseId", c.getString("id"), "isChecked", false));
                    }
                    out.add(m("courseId", c.getString("id"), "courseName", str(c, "name"), "campDateStartList", dates));
                }
            }
            return out;
        }));
        s.post("order/checkCampDateConflict", api(CourseEndpoints::conflicts));
        s.post("order/chooseCampDate", api((r, st, a, u) -> {
            JSONArray arr;
            // Unparsable JSON is treated like a missing list, so both give the same message.
            try {
                arr = JSON.parseArray(r.param("courseCampDateListStr"));
            } catch (RuntimeException e) {
                arr = null;
            }
            must(arr != null && !arr.isEmpty(), "请选择开课日期");
            // Every entry is checked before any is stored, so one unknown or full date leaves the
            // caller's choices unchanged. courseId may be empty; if given, it must be the date's
            // own course.
            for (JSONObject p : objects(arr)) {
                String cid = st.courseOfCampDate(str(p, "campDateId"));
                must(cid != null && (str(p, "courseId").isEmpty() || cid.equals(str(p, "courseId"))), "开课日期不存在");
                must(st.campDate(str(p, "campDateId")).getIntValue("isFull") != 1, "该日期已满员，请选择其他日期");
            }
            // Each choice replaces the course's earlier date; with two entries for one course, the
            // last is kept.
            for (JSONObject p : objects(arr)) {
                u.campDates.put(st.courseOfCampDate(str(p, "campDateId")), str(p, "campDateId"));
            }
            return "选择成功";
        }));
        s.post("learning/center001", api(CourseEndpoints::center));
        s.post("live/getLiveCampDateDetail", api((r, st, a, u) -> {
            // The camp id is read from campDataId, or from campDateId when campDataId is empty.
            JSONObject camp = liveCamp(st, "id", r.param(r.param("campDataId").isEmpty() ? "campDateId" : "campDataId"));
            must(camp != null, "直播不存在");
            List<Object> list = new ArrayList<Object>();
            for (JSONObject l : objects(camp.getJSONArray("courseList"))) {
                // linkUrl is the absolute link, URL-encoded as a whole so it fits in a single
                // query value.
                list.add(f(r, l, "courseId name liveTime #status", "linkUrl", encode(img(r, l, "link"))));
            }
            return f(r, camp, "name startTime endTime invalidTime", "courseList", list);
        }));
        s.post("daily/audioList", api((r, st, a, u) ->
                audioList(r, st, u, r.param("type"), r.intParam("pageNo", 1), r.intParam("pageSize", 20))));
        // sectionId is a course section or a daily audioCode; isLearned=true is sticky.
        s.put("course/reportLearnRecord", api((r, st, a, u) -> {
            String key = r.param("sectionId");
            JSONObject se = st.section(key);
            must(se != null || st.dailyAudio(key) != null, "课程小节不存在");
            // Daily audio has no purchase check; a section needs its course bought unless it is an
            // audition section.
            must(se == null || paid(u, st.course(st.courseOfSection(key))) || se.getBooleanValue("isAudition"), "课程尚未解锁");
            LearnRecord rec = st.record(a, key);
            // Absent times keep the stored values and negative ones become 0; for example,
            // audioTime=-5 stores 0.
            rec.audioTime = Math.max(0, r.intParam("audioTime", rec.audioTime));
            rec.learnTime = Math.max(0, r.intParam("learnTime", rec.learnTime));
            // isLearned counts as set for "true" in any case or for "1"; because of |=, a later
            // false never clears it.
            rec.learned |= "true".equalsIgnoreCase(r.param("isLearned")) || "1".equals(r.param("isLearned"));
            return "上报成功";
        }));
        // A lesson-page visit: adds the stay time and makes the section the last listened one.
        s.put("sys/reportSectionBrowseLog", api((r, st, a, u) -> {
            // Unknown section ids are only logged and no record is made; negative stay times add
            // nothing.
            if (st.section(r.param("sectionId")) != null) {
                st.record(a, r.param("sectionId")).stayTime += Math.max(0, r.intParam("stayTime", 0));
            }
            return log(r, a);
        }));
        s.post("sys/reportClickLog", api((r, st, a, u) -> log(r, a)));
        s.post("customerPoint/reportPageBrowse", api((r, st, a, u) -> log(r, a)));
        // The pages of live linkUrl: /h5/live?id=<session>&campId=<camp>.
        s.get("h5/live", r -> {
            // An unknown campId gives an empty camp name. The title is HTML-escaped once and used
            // in both title and h1; for example, campId of a camp named X with id=3 gives "X 第3讲".
            String t = Endpoints.esc(str(liveCamp(r.state, "id", r.param("campId")), "name") + " 第" + r.param("id") + "讲");
            return Reply.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>"
                    + t + "</h1></body></html>");
        });
    }

    // ------------------------------------------------------------------ replies

    private static Object home(Req r, State st, Account a, UserData u) throws ApiError {
        JSONObject seed = st.getSeed();
        List<Object> banners = new ArrayList<Object>(), cats = new ArrayList<Object>(), rec = new ArrayList<Object>();
        // A banner whose operationId is not a course gets mediaType 0 and isPay false.
        for (JSONObject b : objects(seed.getJSONArray("banners"))) {
            JSONObject c = st.course(str(b, "operationId"));
            banners.add(f(r, b, "@bannerUrl type @jumpUrl jumpType operationId",
                    "mediaType", c == null ? 0 : c.getIntValue("mediaType"), "isPay", paid(u, c)));
        }
        for (JSONObject k : objects(seed.getJSONArray("categories"))) {
            // contentTotal counts the courses of the category's type. firstCourseId and mediaType
            // come from the first of them, or "" and 0 when there is none.
            List<JSONObject> lv = level(st, k.getIntValue("type"));
            JSONObject first = lv.isEmpty() ? null : lv.get(0);
            cats.add(f(r, k, "#type name @icon", "contentTotal", lv.size(),
                    "mediaType", first == null ? 0 : first.getIntValue("mediaType"), "firstCourseId", str(first, "id")));
        }
        for (JSONObject c : st.courses()) {
            if (c.getBooleanValue("recommend")) {
                rec.add(course(r, c));
            }
        }
        // The daily block is type 1 as a single page of every item (pageSize Integer.MAX_VALUE).
        // audioList throws when the seed has no type 1, so the whole home reply fails. The
        // self-test block is fixed.
        return m("bannerModelList", banners, "categoryModelList", cats,
                "courseListModel", m("recommendsCourseList", rec, "elementaryCourseList", courses(r, level(st, 1)),
                        "middleLevelCourseList", courses(r, level(st, 2)), "advancedCourseList", courses(r, level(st, 3))),
                "dailyAudioMultiTypeVO", m("type1", audioList(r, st, u, "1", 1, Integer.MAX_VALUE)),
                "testCaseQuesctionModel", m("selfTest", 0, "target", "", "logo", ""));
    }

    /**
     * isUnlock: every section when bought, audition sections for everyone. An isJoinGroup course
     * gets chapter 0 (admission letter, unlocked when bought) and a last chapter (final exam,
     * unlocked when bought and every section is learned), one section each.
     */
    private static Object detail(Req r, State st, Account a, UserData u) throws ApiError {
        JSONObject c = need(st, r.param("courseId"));
        String id = c.getString("id");
        boolean paid = paid(u, c), learned = learned(u, c), join = c.getBooleanValue("isJoinGroup"), audition = false;
        List<Object> chapters = new ArrayList<Object>();
        if (join) {
            chapters.add(special(r, c, id + "-admission", "开课前必读：入学通知书", paid, 0));
        }
        for (JSONObject ch : objects(c.getJSONArray("chapters"))) {
            List<Object> list = new ArrayList<Object>();
            for (JSONObject se : objects(ch.getJSONArray("sections"))) {
                list.add(section(r, st, u, c, se, false));
                // audition ends up true if any section of any chapter is an audition one.
                audition |= se.getBooleanValue("isAudition");
            }
            chapters.add(f(r, ch, "name", "sectionList", list));
        }
        if (join) {
            // The exam unlocks only when the course is bought and learned, and learned is false
            // for a course without sections.
            chapters.add(special(r, c, id + "-exam", "期末考试", paid && learned, c.getLongValue("finalExamId")));
        }
        return f(r, c, "id name summary price channelPromotionPrice @banner @detailPic characters peopleGroup ?isOpenPay"
                        + " ?showClass #type #mediaType ?isJoinGroup",
                "isAudition", audition, "isPay", paid, "isLearned", learned, "chapterList", chapters);
    }

    /**
     * A one-section chapter that never carries a resource URL and always shows as not learned. Its
     * mediaType is the course's, and the admission letter passes examId 0.
     */
    private static Map<String, Object> special(Req r, JSONObject c, String sid, String name, boolean unlock, long examId) {
        List<Object> list = new ArrayList<Object>();
        list.add(f(r, c, "#mediaType", "sectionId", sid, "name", name, "resourceUrl", "", "isAudition", false,
                "isUnlock", unlock, "learnStatus", 0, "isLastTimeListen", false, "examId", examId));
        return m("name", name, "sectionList", list);
    }

    /**
     * A section for the catalogue (full=false) or course/getSectionData (full=true). In the
     * catalogue an audio section with detail pictures has resourceUrl "" (the app then opens the
     * lesson page); a locked section never carries its URL.
     */
    private static Map<String, Object> section(Req r, State st, UserData u, JSONObject c, JSONObject se, boolean full) {
        String sid = se.getString("sectionId");
        boolean unlock = paid(u, c) || se.getBooleanValue("isAudition");
        List<String> pics = new ArrayList<String>();
        // A missing sectionDetailList is read as empty.
        for (Object p : se.getJSONArray("sectionDetailList") == null ? new JSONArray() : se.getJSONArray("sectionDetailList")) {
            pics.add(r.absolute(String.valueOf(p)));
        }
        // pic is sectionDetail made absolute, else the first list picture, else "".
        String pic = str(se, "sectionDetail").isEmpty() ? (pics.isEmpty() ? "" : pics.get(0)) : img(r, se, "sectionDetail");
        LearnRecord rec = u.learn.get(sid);
        // Example: a catalogue call for a bought course and a mediaType 1 section with a picture
        // gives unlock && (false || false || false), so resourceUrl is ""; with full=true the same
        // section gets its URL.
        Map<String, Object> m = f(r, se, "sectionId name #mediaType ?isAudition",
                "resourceUrl", unlock && (full || se.getIntValue("mediaType") != 1 || pic.isEmpty()) ? img(r, se, "resourceUrl") : "",
                "isUnlock", unlock, "learnStatus", rec != null && rec.learned ? 1 : 0,
                "isLastTimeListen", sid.equals(u.lastSection.get(c.getString("id"))), "examId", se.getLongValue("examId"));
        if (full) {
            // A recommendCourse that is not a course gives an empty image, id "", mediaType 0 and
            // the string "false".
            JSONObject rc = st.course(str(se, "recommendCourse"));
            m.putAll(f(r, se, "", "sectionDetail", pic, "sectionDetailList", pics,
                    "recommendImage", rc == null ? "" : img(r, se, "recommendImage"), "recommendCourse", str(rc, "id"),
                    "recommendMediaType", rc == null ? 0 : rc.getIntValue("mediaType"),
                    "recommendCourseIsPay", String.valueOf(paid(u, rc))));
        }
        return m;
    }

    /** Dates chosen now, compared with each other and with the caller's recorded choices of other courses. */
    private static Object conflicts(Req r, State st, Account a, UserData u) {
        Map<String, JSONObject> chosen = new LinkedHashMap<String, JSONObject>();
        // Each requested id is trimmed, and ids that are not camp dates are dropped. Two dates of
        // one course keep the later one.
        for (String id : r.param("campDateIdsStr").split(",")) {
            if (st.courseOfCampDate(id.trim()) != null) {
                chosen.put(st.courseOfCampDate(id.trim()), st.campDate(id.trim()));
            }
        }
        // Recorded dates join only for courses absent from the request, so a new pick overrides
        // the stored one.
        Map<String, JSONObject> all = new LinkedHashMap<String, JSONObject>(chosen);
        for (Map.Entry<String, String> e : u.campDates.entrySet()) {
            if (!all.containsKey(e.getKey()) && st.campDate(e.getValue()) != null) {
                all.put(e.getKey(), st.campDate(e.getValue()));
            }
        }
        List<String> ids = new ArrayList<String>(all.keySet());
        Set<String> names = new LinkedHashSet<String>();
        for (int i = 0; i < ids.size(); i++) {
            for (int j = i + 1; j < ids.size(); j++) {
                JSONArray x = all.get(ids.get(i)).getJSONArray("schedule"), y = all.get(ids.get(j)).getJSONArray("schedule");
                // Only pairs with at least one requested date are compared, so two old choices
                // never clash with each other. schedule holds a start string and an end string.
                // Two ranges overlap when each start is not after the other's end, compared as
                // strings, so touching ends count. A date without schedule never conflicts.
                if ((chosen.containsKey(ids.get(i)) || chosen.containsKey(ids.get(j))) && x != null && y != null
                        && x.getString(0).compareTo(y.getString(1)) <= 0 && y.getString(0).compareTo(x.getString(1)) <= 0) {
                    names.add(str(st.course(ids.get(i)), "name"));
                    names.add(str(st.course(ids.get(j)), "name"));
                }
            }
        }
        // Names of every course in a clash, each once, in first-found order; an empty list means
        // no conflict.
        return new ArrayList<String>(names);
    }

    /** readingLogs: courses with learn records, latest first; shopping: bought; suggestion: not bought. */
    private static Object center(Req r, State st, Account a, UserData u) {
        List<LearnRecord> recs = new ArrayList<LearnRecord>(u.learn.values());
        // seq descending puts the newest record first, so the set keeps each course at its most
        // recent position.
        recs.sort((x, y) -> Long.compare(y.seq, x.seq));
        Set<String> reading = new LinkedHashSet<String>();
        for (LearnRecord rec : recs) {
            // Records with an empty courseId are skipped.
            if (!rec.courseId.isEmpty()) {
                reading.add(rec.courseId);
            }
        }
        List<Object> logs = new ArrayList<Object>(), shopping = new ArrayList<Object>(), suggestion = new ArrayList<Object>();
        List<Object> pack = new ArrayList<Object>();
        for (String id : reading) {
            logs.add(learnLog(r, st, u, st.course(id)));
        }
        for (JSONObject c : st.courses()) {
            (paid(u, c) ? shopping : suggestion).add(learnLog(r, st, u, c));
        }
        JSONObject p = st.getSeed().getJSONObject("pack");
        boolean allOwned = true;
        // A missing pack gives an empty list and empty price fields; pack ids that are not courses
        // are skipped.
        for (Object id : p == null ? new JSONArray() : p.getJSONArray("courseIds")) {
            JSONObject c = st.course(String.valueOf(id));
            if (c != null) {
                pack.add(course(r, c));
                allOwned &= paid(u, c);
            }
        }
        // When the caller owns every listed pack course, or the pack lists none, packCourseInfos
        // is empty.
        return m("readingLogs", logs, "shoppingCourses", shopping, "suggestionCourses", suggestion,
                "packCourseDetail", f(r, p, "totalPrice totalDiscountPrice", "packCourseInfos", allOwned ? new ArrayList<Object>() : pack));
    }

    /** A learning-center row; a live course (mediaType 3) carries its live camp id as id. */
    private static Map<String, Object> learnLog(Req r, State st, UserData u, JSONObject c) {
        boolean living = false;
        // The camp is the one whose courseId is this course; isLiving is true when any entry in
        // its courseList has status 1.
        JSONObject camp = liveCamp(st, "courseId", c.getString("id")), last = st.section(u.lastSection.get(c.getString("id")));
        for (JSONObject l : objects(camp == null ? null : camp.getJSONArray("courseList"))) {
            living |= l.getIntValue("status") == 1;
        }
        // price shows channelPromotionPrice when it is set, else price.
        Map<String, Object> m = f(r, c, "id name @smallLogo summary #mediaType", "price", str(c, str(c, "channelPromotionPrice").isEmpty() ? "price" : "channelPromotionPrice"), "isLiving", living);
        if (c.getIntValue("mediaType") == 3) {
            m.put("id", str(c, "liveCampId"));
        }
        if (last != null) {
            m.put("lastModel", f(r, last, "name"));
        }
        return m;
    }

    private static Map<String, Object> audioList(Req r, State st, UserData u, String type, int pageNo, int pageSize)
            throws ApiError {
        JSONObject daily = st.getSeed().getJSONObject("dailyAudio"), d = daily == null ? null : daily.getJSONObject(type);
        must(d != null, "音频类型不存在");
        List<JSONObject> items = objects(d.getJSONArray("items"));
        // Page numbers and sizes below 1 count as 1. The start index is a long, so a huge pageNo
        // times pageSize cannot overflow. For example, pageNo 2 with pageSize 20 returns items 20
        // to 39, fewer at the end and none past it.
        long size = Math.max(pageSize, 1), from = (Math.max(pageNo, 1) - 1) * size;
        List<Object> list = new ArrayList<Object>();
        for (long i = from; i < items.size() && i < from + size; i++) {
            JSONObject it = items.get((int) i);
            LearnRecord rec = u.learn.get(it.getString("audioCode"));
            // A learned record shows 1. Otherwise the value is learnTime/audioTime rounded to four
            // places and capped at 1, so 30 of 90 gives 0.3333. No record, or audioTime 0, gives
            // 0.
            double pct = rec == null ? 0 : rec.learned ? 1 : rec.audioTime > 0
                    ? Math.min(1, Math.round(10000.0 * rec.learnTime / rec.audioTime) / 10000.0) : 0;
            // learnedCount is the seed count plus the State's count for this audio, sent as a
            // string.
            list.add(f(r, it, "@audio audioCode title publishDate", "lastPlayPercentage", pct,
                    "learnedCount", String.valueOf(it.getIntValue("learnedCount") + st.learnedCount(it.getString("audioCode")))));
        }
        return f(r, d, "@topPic", "dataList", list);
    }

    /**
     * realAllotedClass: a camp date is chosen; allotedClass: its class is formed (the date has a
     * className). Otherwise the class fields are the course's helper (classInfo, else defaultClass).
     */
    static Map<String, Object> classBean(Req r, State st, UserData u, JSONObject c) {
        JSONObject cd = chosen(st, u, c), def = st.getSeed().getJSONObject("defaultClass");
        boolean alloted = !str(cd, "className").isEmpty();
        JSONObject src = alloted ? cd : c.getJSONObject("classInfo") != null ? c.getJSONObject("classInfo") : def;
        // classDate is "" and realAllotedClass false when no date is chosen. popNow is always
        // false here; only getClassDataV2 sets it.
        Map<String, Object> m = m("courseName", str(c, "name"), "classDate", str(cd, "learnStartDate"),
                "allotedClass", alloted, "realAllotedClass", cd != null, "popNow", false);
        for (String k : new String[]{"className", "wechatAccount", "wechatPic"}) {
            // Each of the three fields falls back to defaultClass on its own when the chosen
            // source leaves it empty.
            m.put(k, str(src, k).isEmpty() ? str(def, k) : str(src, k));
        }
        m.put("wechatPic", r.absolute((String) m.get("wechatPic")));
        // teacherQr repeats the absolute wechatPic.
        m.put("teacherQr", m.get("wechatPic"));
        return m;
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Fields of o by spec ("name @image #int ?bool", images made absolute, absent strings ""),
     * then the given key/value pairs.
     */
    static Map<String, Object> f(Req r, JSONObject o, String spec, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        // An empty spec adds no fields; tokens are split on single spaces.
        for (String k : spec.isEmpty() ? new String[0] : spec.split(" ")) {
            char t = k.charAt(0);
            String key = "@#?".indexOf(t) >= 0 ? k.substring(1) : k;
            // Plain and @ tokens give "" for a null o, but # and ? read o directly, so they need a
            // non-null o. A missing # field reads 0 and a missing ? field reads false.
            m.put(key, t == '@' ? img(r, o, key) : t == '#' ? (Object) o.getIntValue(key)
                    : t == '?' ? (Object) o.getBooleanValue(key) : str(o, key));
        }
        // Pairs are put after the spec fields, so a pair replaces a spec field with the same key;
        // kv must have an even length.
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * With an empty spec, r and o are never read, so passing null for both is fine.
     */
    static Map<String, Object> m(Object... kv) {
        return f(null, null, "", kv);
    }

    private static String encode(String s) {
        try {
            // UTF-8 is a charset every JVM must support, so the catch is not expected to run.
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    static void must(boolean ok, String message) throws ApiError {
        if (!ok) {
            throw ApiError.error(message);
        }
    }

    /**
     * A null object gives "" without reading any key.
     */
    static String str(JSONObject o, String k) {
        return o == null ? "" : State.str(o.getString(k));
    }

    static String img(Req r, JSONObject o, String k) {
        return r.absolute(str(o, k));
    }

    static JSONObject need(State st, String courseId) throws ApiError {
        JSONObject c = st.course(courseId);
        must(c != null, "课程不存在");
        return c;
    }

    private static JSONObject paidCourse(Req r, State st, UserData u) throws ApiError {
        JSONObject c = need(st, r.param("courseId"));
        must(paid(u, c), "请先购买课程");
        return c;
    }

    private static boolean paid(UserData u, JSONObject c) {
        // A null course, such as one looked up by an unknown id, counts as not bought.
        return c != null && u.bought.contains(c.getString("id"));
    }

    private static JSONObject chosen(State st, UserData u, JSONObject c) {
        // Gives null when the caller has no date recorded for the course.
        String id = u.campDates.get(c.getString("id"));
        return id == null ? null : st.campDate(id);
    }

    /** True when the user has learned every section of the course. */
    static boolean learned(UserData u, JSONObject c) {
        int n = 0;
        for (JSONObject ch : objects(c.getJSONArray("chapters"))) {
            for (JSONObject se : objects(ch.getJSONArray("sections"))) {
                LearnRecord rec = u.learn.get(se.getString("sectionId"));
                if (rec == null || !rec.learned) {
                    return false;
                }
                n++;
            }
        }
        // A course with no sections gives false, so its final exam never unlocks.
        return n > 0;
    }

    private static List<JSONObject> level(State st, int type) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject c : st.courses()) {
            // Keeps catalogue order.
            if (c.getIntValue("type") == type) {
                out.add(c);
            }
        }
        return out;
    }

    private static List<Object> courses(Req r, List<JSONObject> list) {
        List<Object> out = new ArrayList<Object>();
        for (JSONObject c : list) {
            out.add(course(r, c));
        }
        return out;
    }

    /** A course as the lists send it; classDate = the first camp date that is not full. */
    static Map<String, Object> course(Req r, JSONObject c) {
        String classDate = "";
        for (JSONObject d : objects(c.getJSONArray("campDates"))) {
            // Once classDate is set it no longer changes. For example, dates full, open A, open B
            // give A's learnStartDate; if all are full, the result is "".
            classDate = classDate.isEmpty() && d.getIntValue("isFull") == 0 ? str(d, "learnStartDate") : classDate;
        }
        return f(r, c, "id name summary @smallLogo @bigLogo tags price channelPromotionPrice payCount #mediaType ?isJoinGroup",
                "classDate", classDate);
    }

    private static JSONObject liveCamp(State st, String key, String value) {
        for (JSONObject camp : objects(st.getSeed().getJSONArray("liveCamps"))) {
            // Returns the first camp whose field, read as a string, equals value, or null when
            // none does.
            if (str(camp, key).equals(value)) {
                return camp;
            }
        }
        return null;
    }

    private static String log(Req r, Account a) {
        // Records the path, user id and raw params in the State's event log; each of the three
        // logging endpoints replies "ok".
        r.state.logEvent(r.path + " user=" + a.id + " " + r.params);
        return "ok";
    }
}
