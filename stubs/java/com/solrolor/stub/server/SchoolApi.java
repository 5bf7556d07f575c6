/*
 * Answers one call from the app while holding the lock on the store. For every path outside OPEN,
 * answer first looks up the user for the token, then runs the handler that SchoolRoutes.table maps
 * to the path and wraps its result in the status, code and message envelope; a Fail thrown along
 * the way becomes status false with that Fail's code. Req unpacks the form's data and keys objects
 * and offers trimmed field, list and paging lookups. The static helpers build JSON rows, filter
 * and page lists, and derive lesson rosters, attendance, absences, course usage, approvals and
 * clue parents from the store's tables; decide and fillClue write into the rows they are given.
 */
package com.solrolor.stub.server;

// Stands in for the school's server: what it answers on each ApiMethods path, computed from the
// signed form the app posts (keys[...] and data[...]) and the in-memory SchoolStore. Answers carry
// BaseResponse's fields (status, code, code_msg, code_user_msg, code_dev_msg) and a result shaped
// as the app's response model reads it. A token the store does not know gets status false with the
// code TOKEN_REFUSED (RxNetworkResponseObserver.CODE_TOKEN_REFUSED), which the app treats as kicked
// out.

import static com.solrolor.stub.server.SchoolStore.day;
import static com.solrolor.stub.server.SchoolStore.now;
import static com.solrolor.stub.server.SchoolStore.str;
import static com.solrolor.stub.server.SchoolStore.strs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.solrolor.hopeartsschool.data.service.ApiMethods;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class SchoolApi {

    static final String CODE_TOKEN_REFUSED = "TOKEN_REFUSED";

    interface Handler {
        JsonElement handle(Req r);
    }

    /** A refused call: status false with this code and message. */
    static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static final Map<String, Handler> ROUTES = SchoolRoutes.table();
    /** Paths answered without a signed-in token. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList(ApiMethods.login, ApiMethods.getVerifyCode,
            ApiMethods.checkCode, ApiMethods.resetPwd, ApiMethods.getReleaseRecords));

    static JsonObject answer(SchoolStore st, String path, JsonObject form, Map<String, byte[]> files) {
        Req r = new Req(st, form, files);
        synchronized (st) {
            try {
                if (!OPEN.contains(path)) {
                    r.user = st.userOfToken(str(r.keys, "token_key"), str(r.keys, "token_val"));
                    if (r.user == null) {
                        throw new Fail(CODE_TOKEN_REFUSED, "登录已失效，请重新登录");
                    }
                }
                JsonElement result = ROUTES.get(path).handle(r);
                JsonObject o = envelope(true, "SUCCESS", "成功");
                if (result != null) {
                    o.add("result", result);
                }
                return o;
            } catch (Fail f) {
                return envelope(false, f.code, f.getMessage());
            }
        }
    }

    private static JsonObject envelope(boolean status, String code, String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("code", code);
        o.addProperty("code_msg", msg);
        o.addProperty("code_user_msg", msg);
        o.addProperty("code_dev_msg", msg);
        return o;
    }

    /** One call: its data[...] and keys[...], uploaded files, the signed-in user. */
    static final class Req {
        final SchoolStore st;
        final JsonObject data;
        final JsonObject keys;
        final Map<String, byte[]> files;
        JsonObject user;

        Req(SchoolStore st, JsonObject form, Map<String, byte[]> files) {
            this.st = st;
            this.data = form.has("data") && form.get("data").isJsonObject() ? form.getAsJsonObject("data") : new JsonObject();
            this.keys = form.has("keys") && form.get("keys").isJsonObject() ? form.getAsJsonObject("keys") : new JsonObject();
            this.files = files;
        }

        /** The field, or null when it was not sent or is empty. */
        String s(String k) {
            String v = str(data, k);
            return v == null || v.trim().isEmpty() ? null : v.trim();
        }

        String need(String k, String label) {
            String v = s(k);
            if (v == null) {
                throw new Fail("PARAM_MISSING", label + "不能为空");
            }
            return v;
        }

        /** A list field: data[k][0], data[k][1]... or one value, a JSON array or ids joined by commas. */
        List<String> list(String k) {
            List<String> out = new ArrayList<>();
            JsonElement e = data.get(k);
            if (e != null && e.isJsonObject()) {
                for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                    if (m.getValue().isJsonPrimitive() && !m.getValue().getAsString().trim().isEmpty()) {
                        out.add(m.getValue().getAsString().trim());
                    }
                }
            } else if (s(k) != null && s(k).startsWith("[")) {
                for (JsonElement i : JsonParser.parseString(s(k)).getAsJsonArray()) {
                    out.add(i.getAsString());
                }
            } else if (s(k) != null) {
                for (String v : s(k).split(",")) {
                    if (!v.trim().isEmpty()) {
                        out.add(v.trim());
                    }
                }
            }
            return out;
        }

        JsonObject map(String k) {
            JsonElement e = data.get(k);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The employee the call is for: data[employee_id], else the signed-in user's. */
        String emp() {
            return s("employee_id") != null ? s("employee_id") : str(user, "employee_id");
        }
    }

    // region helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], json(kv[i + 1]));
        }
        return o;
    }

    static JsonElement json(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        } else if (v instanceof JsonElement) {
            return ((JsonElement) v).deepCopy();
        } else if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object o : (Collection<?>) v) {
                a.add(json(o));
            }
            return a;
        } else if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        } else if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(String.valueOf(v));
    }

    /** A copy of the row holding only the named fields. */
    static JsonObject pick(JsonObject row, String... fields) {
        JsonObject o = new JsonObject();
        for (String f : fields) {
            if (row != null && row.has(f)) {
                o.add(f, row.get(f).deepCopy());
            }
        }
        return o;
    }

    static List<JsonObject> idName(List<JsonObject> rows) {
        return rows.stream().map(o -> pick(o, "id", "name", "pid")).collect(Collectors.toList());
    }

    /** True when nothing is wanted or the value is the one wanted. */
    static boolean eq(String want, String actual) {
        return want == null || want.equals(actual);
    }

    static boolean like(String want, String actual) {
        return want == null || (actual != null && actual.contains(want));
    }

    static boolean in(List<String> wanted, String actual) {
        return wanted.isEmpty() || wanted.contains(actual);
    }

    /** True when the date (its yyyy-MM-dd part) lies within the bounds; null bounds are open. */
    static boolean within(String date, String from, String to) {
        String d = date == null ? "" : date.length() > 10 ? date.substring(0, 10) : date;
        return (from == null || d.compareTo(from.length() > 10 ? from.substring(0, 10) : from) >= 0)
                && (to == null || d.compareTo(to.length() > 10 ? to.substring(0, 10) : to) <= 0);
    }

    static String pageField(Req r, String k, String dflt) {
        String v = r.s(k) != null ? r.s(k) : str(r.map("page_infos"), k);
        return v == null || v.isEmpty() ? dflt : v;
    }

    /** The page asked for (curr_page from 1, page_size) of the rows, with the total. */
    static JsonObject page(Req r, List<?> rows) {
        int page = Math.max(1, Integer.parseInt(pageField(r, "curr_page", "1")));
        int size = Math.max(1, Integer.parseInt(pageField(r, "page_size", "20")));
        int from = Math.min(rows.size(), (page - 1) * size);
        return obj("total", String.valueOf(rows.size()), "data", rows.subList(from, Math.min(rows.size(), from + size)));
    }

    static <T> List<T> where(List<T> rows, Predicate<T> p) {
        return rows.stream().filter(p).collect(Collectors.toList());
    }

    static JsonObject must(JsonObject row, String what) {
        if (row == null) {
            throw new Fail("NOT_FOUND", what + "不存在");
        }
        return row;
    }

    static String name(SchoolStore st, String table, String id) {
        JsonObject o = st.find(table, "id", id);
        return o == null ? "" : str(o, "name");
    }

    static JsonObject idNameOf(SchoolStore st, String table, String id) {
        return obj("id", id == null ? "" : id, "name", name(st, table, id));
    }

    static JsonObject userByEmp(SchoolStore st, String employeeId) {
        return st.find("users", "employee_id", employeeId);
    }

    static String percent(double part, double whole) {
        return whole == 0 ? "0%" : Math.round(part * 100 / whole) + "%";
    }
    // endregion

    // region classes, lessons and students

    /**
     * The classes the employee teaches (every class when no employee is named) of the brand the
     * app has chosen (data[brand_id] of BaseParams; every brand when none is sent).
     */
    static List<JsonObject> classesOf(Req r, String emp) {
        return where(r.st.rows("classes"), c -> eq(emp, str(c, "teacher_id")) && eq(r.s("brand_id"), str(c, "brand_id")));
    }

    static List<JsonObject> lessonsOf(SchoolStore st, String classId) {
        List<JsonObject> list = where(st.rows("lessons"), l -> classId.equals(str(l, "class_id")));
        list.sort((a, b) -> str(a, "date").compareTo(str(b, "date")));
        return list;
    }

    static String lessonLabel(SchoolStore st, JsonObject lesson) {
        return name(st, "classes", str(lesson, "class_id")) + " 第" + str(lesson, "lesson_num") + "节 " + str(lesson, "date");
    }

    /** The class's students, less those switched out of this lesson, plus those switched in. */
    static List<String> studentsOf(SchoolStore st, JsonObject lesson) {
        JsonObject cls = st.find("classes", "id", str(lesson, "class_id"));
        List<String> ids = new ArrayList<>(strs(cls, "students"));
        for (JsonObject sw : st.rows("switches")) {
            if ("0".equals(str(sw, "cancel"))) {
                if (str(lesson, "id").equals(str(sw, "origin_id"))) {
                    ids.removeAll(strs(sw, "students"));
                } else if (str(lesson, "id").equals(str(sw, "target_id"))) {
                    for (String s : strs(sw, "students")) {
                        if (!ids.contains(s)) {
                            ids.add(s);
                        }
                    }
                }
            }
        }
        return ids;
    }

    static String attendOf(JsonObject lesson, String studentId) {
        return str(lesson.getAsJsonObject("attend"), studentId);
    }

    /** 0 not started, 1 waiting for attendance, 2 attendance taken. */
    static String lessonStatus(SchoolStore st, JsonObject lesson) {
        List<String> ids = studentsOf(st, lesson);
        if (!ids.isEmpty() && ids.stream().allMatch(s -> attendOf(lesson, s) != null)) {
            return "2";
        }
        return str(lesson, "date").compareTo(day(0)) > 0 ? "0" : "1";
    }

    /** The students of a lesson grouped by initial, as GetStudentAttendResponse reads them. */
    static JsonObject lessonStudents(SchoolStore st, JsonObject lesson) {
        JsonObject cls = st.find("classes", "id", str(lesson, "class_id"));
        List<String> ids = studentsOf(st, lesson);
        TreeMap<String, List<JsonObject>> groups = new TreeMap<>();
        List<JsonObject> unmarked = new ArrayList<>();
        int attended = 0;
        for (String id : ids) {
            JsonObject s = st.find("students", "id", id);
            if (s == null) {
                continue;
            }
            String status = attendOf(lesson, id);
            attended += "2".equals(status) ? 1 : 0;
            if (status == null) {
                unmarked.add(obj("student_name", str(s, "name"), "avatar", str(s, "avatar")));
            }
            groups.computeIfAbsent(str(s, "initial"), k -> new ArrayList<>()).add(obj("student_id", id,
                    "clue_id", str(s, "clue_id"), "student_name", str(s, "name"), "avatar", str(s, "avatar"),
                    "phone_num", str(s, "phone"), "statusX", status == null ? "1" : status, "is_usable", "1",
                    "is_clock", strs(lesson, "clock").contains(id) ? "1" : "0",
                    "is_confirm", strs(lesson, "confirmed").contains(id) ? "1" : "0", "is_audition", "0"));
        }
        List<JsonObject> data = new ArrayList<>();
        groups.forEach((k, v) -> data.add(obj("sort_type", k, "student_list", v)));
        return obj("goods_name", str(cls, "name"), "open_date", str(lesson, "date") + " " + str(lesson, "open_time"),
                "attend_num", String.valueOf(attended), "usable_num", String.valueOf(ids.size()),
                "is_usable", str(lesson, "date").compareTo(day(0)) > 0 ? "2" : "1",
                "is_attendance", "2".equals(lessonStatus(st, lesson)) ? "2" : "1", "data", data, "list", unmarked);
    }

    /** Absent or on-leave attendance records of the employee's classes: {id, lesson, student, status}. */
    static List<JsonObject> absences(Req r, String emp) {
        SchoolStore st = r.st;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cls : classesOf(r, emp)) {
            for (JsonObject l : lessonsOf(st, str(cls, "id"))) {
                for (Map.Entry<String, JsonElement> a : l.getAsJsonObject("attend").entrySet()) {
                    String s = a.getValue().getAsString();
                    if (s.equals("3") || s.equals("7")) {
                        out.add(obj("id", str(l, "id") + "_" + a.getKey(), "lesson", l, "class", cls,
                                "student", st.find("students", "id", a.getKey()), "status", s,
                                "makeup", st.find("makeups", "attend_id", str(l, "id") + "_" + a.getKey())));
                    }
                }
            }
        }
        return out;
    }

    /** What a student bought of a class and has used, for refund and approval details. */
    static JsonObject courseDetail(SchoolStore st, String studentId, String classId) {
        JsonObject cls = must(st.find("classes", "id", classId), "班级");
        List<JsonObject> lessons = lessonsOf(st, classId);
        long used = lessons.stream().filter(l -> "2".equals(attendOf(l, studentId))).count();
        int price = Integer.parseInt(str(cls, "lesson_price"));
        return obj("course_name", name(st, "courses", str(cls, "course_id")), "goods_name", str(cls, "name"),
                "teacher_name", str(cls, "teacher_name"), "commodity", name(st, "course_types", str(cls, "course_type")),
                "signup_start_time", lessons.isEmpty() ? "" : str(lessons.get(0), "date"),
                "signup_end_time", lessons.isEmpty() ? "" : str(lessons.get(lessons.size() - 1), "date"),
                "signup_lesson", String.valueOf(lessons.size()), "consume_lesson", String.valueOf(used),
                "surplus_lesson", String.valueOf(lessons.size() - used),
                "total_amount", String.valueOf(lessons.size() * price), "consume_amount", String.valueOf(used * price),
                "surplus_amount", String.valueOf((lessons.size() - used) * price));
    }

    /** Records an approver's decision (2 agree, 3 reject) on a pending refund or application. */
    static void decide(Req r, JsonObject row, String statusField) {
        if (row.get(statusField).getAsInt() != 1) {
            throw new Fail("ALREADY_APPROVED", "该申请已审批");
        }
        String status = r.need("status", "审批结果");
        if (!status.equals("2") && !status.equals("3")) {
            throw new Fail("PARAM_ERROR", "审批结果无效");
        }
        if (status.equals("3") && r.s("reject_reason") == null) {
            throw new Fail("PARAM_MISSING", "驳回原因不能为空");
        }
        row.addProperty(statusField, Integer.parseInt(status));
        row.addProperty("reject_reason", r.s("reject_reason"));
        JsonObject approver = userByEmp(r.st, r.emp());
        row.getAsJsonArray("approval_flow").add(obj("name", str(approver, "realname"), "avatar", str(approver, "avatar"),
                "date_time", now(), "status_name", status.equals("2") ? "同意" : "驳回：" + r.s("reject_reason")));
    }
    // endregion

    // region clues

    static String areaName(JsonElement tree, String id) {
        if (id == null || tree == null || !tree.isJsonArray()) {
            return "";
        }
        for (JsonElement e : tree.getAsJsonArray()) {
            JsonObject o = e.getAsJsonObject();
            if (id.equals(str(o, "id"))) {
                return str(o, "name");
            }
            String found = areaName(o.get("child"), id);
            if (!found.isEmpty()) {
                return found;
            }
        }
        return "";
    }

    static String mainPhone(JsonObject clue) {
        for (JsonElement p : clue.getAsJsonArray("parents")) {
            if ("1".equals(str(p.getAsJsonObject(), "is_main"))) {
                return str(p.getAsJsonObject(), "phone");
            }
        }
        return clue.getAsJsonArray("parents").size() > 0 ? str(clue.getAsJsonArray("parents").get(0).getAsJsonObject(), "phone") : "";
    }

    /** Writes the clue fields that were sent (AddClueParams / EditClueParams) into the row. */
    static void fillClue(Req r, JsonObject clue) {
        String[][] fields = {{"student_name", "student_name"}, {"school_id", "school_id"}, {"sex", "sex"},
                {"birthday", "birthday"}, {"channel", "channel_id"}, {"province_id", "province_id"}, {"city_id", "city_id"},
                {"district_id", "district_id"}, {"community_id", "community_id"}, {"address", "address"},
                {"grade_id", "grade_id"}, {"class_id", "class_id"}};
        for (String[] f : fields) {
            if (r.s(f[0]) != null) {
                clue.addProperty(f[1], r.s(f[0]));
            }
        }
        if (r.s("parent") != null) {
            JsonArray old = clue.has("parents") ? clue.getAsJsonArray("parents") : new JsonArray();
            JsonArray parents = new JsonArray();
            int next = 1;
            for (JsonObject c : r.st.rows("clues")) {
                for (JsonElement p : c.getAsJsonArray("parents")) {
                    next = Math.max(next, Integer.parseInt(str(p.getAsJsonObject(), "id")) + 1);
                }
            }
            String mainPhone = old.size() > 0 ? mainPhone(clue) : null;
            for (JsonElement e : JsonParser.parseString(r.s("parent")).getAsJsonArray()) {
                JsonObject p = e.getAsJsonObject();
                String id = null;
                for (JsonElement o : old) {
                    if (eq(str(p, "phone"), str(o.getAsJsonObject(), "phone"))) {
                        id = str(o.getAsJsonObject(), "id");
                    }
                }
                parents.add(obj("id", id != null ? id : String.valueOf(next++), "name", str(p, "name"),
                        "phone", str(p, "phone"), "relation_id", str(p, "relation_id"), "is_main", "2"));
            }
            boolean anyMain = false;
            for (JsonElement p : parents) {
                if (!anyMain && mainPhone != null && mainPhone.equals(str(p.getAsJsonObject(), "phone"))) {
                    p.getAsJsonObject().addProperty("is_main", "1");
                    anyMain = true;
                }
            }
            if (!anyMain && parents.size() > 0) {
                parents.get(0).getAsJsonObject().addProperty("is_main", "1");
            }
            clue.add("parents", parents);
        }
    }
    // endregion
}
