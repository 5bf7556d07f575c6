package com.solrolor.stub.server;

// Stands in for the school's server: the table of ApiMethods path -> handler. Each handler reads
// the data[...] fields of the app's params class for that path, works on the SchoolStore and
// returns the "result" of the app's response model for that path (null when the model has none).

import static com.solrolor.stub.server.SchoolApi.Fail;
import static com.solrolor.stub.server.SchoolApi.Handler;
import static com.solrolor.stub.server.SchoolApi.Req;
import static com.solrolor.stub.server.SchoolApi.absences;
import static com.solrolor.stub.server.SchoolApi.areaName;
import static com.solrolor.stub.server.SchoolApi.attendOf;
import static com.solrolor.stub.server.SchoolApi.classesOf;
import static com.solrolor.stub.server.SchoolApi.courseDetail;
import static com.solrolor.stub.server.SchoolApi.decide;
import static com.solrolor.stub.server.SchoolApi.eq;
import static com.solrolor.stub.server.SchoolApi.fillClue;
import static com.solrolor.stub.server.SchoolApi.idName;
import static com.solrolor.stub.server.SchoolApi.idNameOf;
import static com.solrolor.stub.server.SchoolApi.in;
import static com.solrolor.stub.server.SchoolApi.json;
import static com.solrolor.stub.server.SchoolApi.lessonLabel;
import static com.solrolor.stub.server.SchoolApi.lessonStatus;
import static com.solrolor.stub.server.SchoolApi.lessonStudents;
import static com.solrolor.stub.server.SchoolApi.lessonsOf;
import static com.solrolor.stub.server.SchoolApi.like;
import static com.solrolor.stub.server.SchoolApi.mainPhone;
import static com.solrolor.stub.server.SchoolApi.must;
import static com.solrolor.stub.server.SchoolApi.name;
import static com.solrolor.stub.server.SchoolApi.obj;
import static com.solrolor.stub.server.SchoolApi.page;
import static com.solrolor.stub.server.SchoolApi.percent;
import static com.solrolor.stub.server.SchoolApi.pick;
import static com.solrolor.stub.server.SchoolApi.studentsOf;
import static com.solrolor.stub.server.SchoolApi.userByEmp;
import static com.solrolor.stub.server.SchoolApi.where;
import static com.solrolor.stub.server.SchoolApi.within;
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

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

final class SchoolRoutes {

    private SchoolRoutes() {
    }

    static Map<String, Handler> table() {
        Map<String, Handler> t = new LinkedHashMap<>();

        // region sign-in and password
        t.put(ApiMethods.login, r -> {
            JsonObject u = r.st.find("users", "phone", r.need("phone", "手机号"));
            if (u == null || !str(u, "password").equals(r.s("password"))) {
                throw new Fail("LOGIN_FAILED", "手机号或密码错误");
            }
            String[] token = r.st.issueToken(str(u, "id"));
            List<JsonObject> brands = where(r.st.rows("brands"), b -> strs(u, "brand_ids").contains(str(b, "id")));
            return obj("token_infos", obj("token_key", token[0], "token_val", token[1], "token", token[0]),
                    "mer_emp", json(Collections.singletonList(obj("id", str(u, "employee_id"),
                            "merchant_id", str(u, "merchant_id"), "merchant_name", str(u, "merchant_name"),
                            "brand", idName(brands)))),
                    "member", pick(u, "id", "realname", "nickname", "phone", "sex", "avatar"));
        });
        t.put(ApiMethods.getVerifyCode, r -> {
            String phone = r.need("phone", "手机号");
            String key = r.st.newCode(phone);
            System.out.println("[school server] verify code for " + phone + ": " + r.st.codeOf(phone));
            return obj("key", key);
        });
        t.put(ApiMethods.checkCode, r -> {
            if (!r.st.checkCode(r.need("phone", "手机号"), r.s("key"), r.need("code", "验证码"))) {
                throw new Fail("CODE_ERROR", "验证码错误");
            }
            return null;
        });
        t.put(ApiMethods.resetPwd, r -> {
            String phone = r.need("phone", "手机号");
            if (!r.st.checkCode(phone, r.s("key"), r.need("code", "验证码"))) {
                throw new Fail("CODE_ERROR", "验证码错误");
            }
            JsonObject u = must(r.st.find("users", "phone", phone), "该手机号的账号");
            u.addProperty("password", r.need("password", "密码"));
            r.st.dropCode(phone);
            return null;
        });
        // endregion

        // region home, messages, update
        t.put(ApiMethods.homePageMenu, r -> r.st.get("menu").deepCopy());
        t.put(ApiMethods.getUnreadTotal, r -> obj("total", String.valueOf(where(r.st.rows("messages"),
                m -> str(r.user, "id").equals(str(m, "user_id")) && !m.get("read").getAsBoolean()).size())));
        t.put(ApiMethods.getSystemMessage, r -> {
            List<JsonObject> mine = where(r.st.rows("messages"), m -> str(r.user, "id").equals(str(m, "user_id")));
            mine.sort(Comparator.comparing((JsonObject m) -> str(m, "created")).reversed());
            JsonObject page = page(r, mine);
            List<JsonObject> shown = new ArrayList<>();
            for (JsonElement e : page.getAsJsonArray("data")) {
                String id = str(e.getAsJsonObject(), "id");
                r.st.find("messages", "id", id).addProperty("read", true);
                shown.add(pick(e.getAsJsonObject(), "id", "push_type", "push_title", "push_content", "created"));
            }
            page.add("data", json(shown));
            return page;
        });
        t.put(ApiMethods.getReleaseRecords, r -> {
            List<JsonObject> all = r.st.rows("releases");
            all.sort(Comparator.comparing((JsonObject o) -> o.get("version_code").getAsInt()));
            JsonObject apk = pick(must(all.isEmpty() ? null : all.get(all.size() - 1), "版本"),
                    "version_code", "version", "is_must", "download_link", "content");
            if (str(apk, "download_link").startsWith("/")) {
                apk.addProperty("download_link", SchoolServer.address() + str(apk, "download_link").substring(1));
            }
            return apk;
        });
        // endregion

        // region option lists
        t.put(ApiMethods.classFilter, r -> {
            JsonObject branch = r.st.find("branches", "name", r.s("branch_name"));
            return obj("branch", idName(r.st.rows("branches")),
                    "campus", where(r.st.rows("campuses"), c -> branch == null || str(branch, "id").equals(str(c, "branch_id"))).stream()
                            .map(c -> obj("id", str(c, "id"), "name", str(c, "name"), "pid", str(c, "branch_id"))).collect(Collectors.toList()),
                    "category", idName(Stream.concat(r.st.rows("classifications").stream(), r.st.rows("categories").stream()).collect(Collectors.toList())), "course_type", idName(r.st.rows("course_types")),
                    "grade", idName(r.st.rows("grades")));
        });
        t.put(ApiMethods.getChannel, r -> obj("data", idName(r.st.rows("channels"))));
        t.put(ApiMethods.getRelation, r -> json(idName(r.st.rows("relations"))));
        t.put(ApiMethods.getArea, r -> obj("data", r.st.get("areas")));
        t.put(ApiMethods.getTarget, r -> obj("data", idName(r.st.rows("intentions"))));
        t.put(ApiMethods.getCampus, r -> obj("data", idName(r.st.rows("campuses"))));
        t.put(ApiMethods.getGrades, r -> obj("data", idName(r.st.rows("grades"))));
        t.put(ApiMethods.getClass, r -> obj("data", idName(r.st.rows("school_classes"))));
        t.put(ApiMethods.getCallStatus, r -> obj("data", idName(r.st.rows("call_statuses"))));
        t.put(ApiMethods.getClassification, r -> obj("data", idName(r.st.rows("classifications"))));
        t.put(ApiMethods.getCourse, r -> obj("data", idName(where(r.st.rows("courses"), c -> eq(r.s("campus_id"), str(c, "campus_id"))))));
        t.put(ApiMethods.getSchool, r -> {
            TreeMap<String, List<JsonObject>> groups = new TreeMap<>();
            for (JsonObject s : where(r.st.rows("schools"), s -> like(r.s("sch_name"), str(s, "name")))) {
                groups.computeIfAbsent(str(s, "initial"), k -> new ArrayList<>()).add(pick(s, "id", "name"));
            }
            List<JsonObject> data = new ArrayList<>();
            groups.forEach((k, v) -> data.add(obj("initial", k, "item", v)));
            return obj("data", data);
        });
        t.put(ApiMethods.getAuditionClass, r -> {
            // campus_id is the top level (a branch here), branch_id its teaching point (a campus here);
            // category_id is a JSON array [first-level subject, second-level subject], nulls unset.
            JsonArray cats = r.s("category_id") == null ? new JsonArray() : JsonParser.parseString(r.s("category_id")).getAsJsonArray();
            String cat1 = cats.size() > 0 && !cats.get(0).isJsonNull() ? cats.get(0).getAsString() : null;
            String cat2 = cats.size() > 1 && !cats.get(1).isJsonNull() ? cats.get(1).getAsString() : null;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : r.st.rows("classes")) {
                JsonObject campus = r.st.find("campuses", "id", str(c, "campus_id"));
                if (like(r.s("name"), str(c, "name")) && eq(r.s("branch_id"), str(c, "campus_id"))
                        && eq(r.s("campus_id"), str(campus, "branch_id")) && eq(r.s("course_type"), str(c, "course_type"))
                        && eq(r.s("grade_id"), str(c, "grade_id")) && eq(cat1, str(c, "classification_id")) && eq(cat2, str(c, "category_id"))) {
                    list.add(obj("id", str(c, "id"), "name", str(c, "name"), "teacher_name", str(c, "teacher_name"),
                            "open_date", str(c, "open_date"), "campus_name", str(campus, "name"),
                            "class_room", str(c, "class_room"), "num", String.valueOf(strs(c, "students").size())));
                }
            }
            return page(r, list);
        });
        t.put(ApiMethods.getAuditionLesson, r -> obj("data", lessonsOf(r.st, r.need("class_id", "班级")).stream()
                .filter(l -> str(l, "date").compareTo(day(0)) >= 0)
                .map(l -> pick(l, "id", "lesson_num")).collect(Collectors.toList())));
        t.put(ApiMethods.getLatestLesson, r -> {
            List<JsonObject> next = where(lessonsOf(r.st, r.need("class_id", "班级")), l -> str(l, "date").compareTo(day(0)) >= 0);
            return obj("data", next.isEmpty() ? null : pick(next.get(0), "id", "lesson_num"));
        });
        // endregion

        // region clues
        t.put(ApiMethods.searchCondition, r -> obj("classification", idName(r.st.rows("classifications")),
                "channel", idName(r.st.rows("channels")), "status", idName(r.st.rows("clue_statuses")),
                "hear", idName(r.st.rows("hear_options")),
                "liabler", r.st.rows("users").stream().map(u -> obj("id", str(u, "employee_id"), "name", str(u, "realname")))
                        .collect(Collectors.toList())));
        t.put(ApiMethods.resourceList, r -> {
            List<String> liabler = r.list("liabler");
            List<JsonObject> rows = where(r.st.rows("clues"), c -> (liabler.isEmpty() ? "12".equals(r.s("type")) || eq(r.emp(), str(c, "liabler")) : liabler.contains(str(c, "liabler")))
                    && like(r.s("student_name"), str(c, "student_name")) && eq(r.s("classification_id"), str(c, "classification_id"))
                    && eq(r.s("is_hear"), str(c, "is_hear")) && eq(r.s("intention_id"), str(c, "intention_id"))
                    && (in(Arrays.asList("7", "12"), r.s("type")) || eq(r.s("type"), str(c, "type"))) && in(r.list("channel_id"), str(c, "channel_id"))
                    && eq(r.s("is_to_store"), str(c, "is_to_store")) && eq(r.s("status"), str(c, "status")));
            rows.sort(Comparator.comparing((JsonObject c) -> str(c, "created")).reversed());
            return page(r, rows.stream().map(c -> obj("id", str(c, "id"), "student_name", str(c, "student_name"),
                    "avatar", str(c, "avatar"), "sex", str(c, "sex"), "phone", mainPhone(c),
                    "contact_num", String.valueOf(where(r.st.rows("records"), x -> str(c, "id").equals(str(x, "clue_id"))).size()),
                    "status", name(r.st, "clue_statuses", str(c, "status")))).collect(Collectors.toList()));
        });
        t.put(ApiMethods.clueDetail, r -> {
            JsonObject c = must(r.st.find("clues", "id", r.need("id", "线索")), "线索");
            JsonElement areas = r.st.get("areas");
            List<JsonObject> parents = new ArrayList<>();
            for (JsonElement p : c.getAsJsonArray("parents")) {
                JsonObject o = p.getAsJsonObject().deepCopy();
                o.addProperty("relation", name(r.st, "relations", str(o, "relation_id")));
                parents.add(o);
            }
            List<JsonObject> timeline = new ArrayList<>();
            timeline.add(obj("title", "创建线索", "content", "渠道：" + name(r.st, "channels", str(c, "channel_id")),
                    "created", str(c, "created"), "statusX", "0"));
            List<JsonObject> records = where(r.st.rows("records"), x -> str(c, "id").equals(str(x, "clue_id")));
            records.sort(Comparator.comparing((JsonObject x) -> str(x, "datetime")));
            for (JsonObject x : records) {
                timeline.add(obj("title", str(x, "title"), "content", str(x, "content"), "created", str(x, "datetime"),
                        "statusX", str(x, "call_status")));
            }
            return obj("data", obj("id", str(c, "id"), "student_name", str(c, "student_name"), "avatar", str(c, "avatar"),
                    "birthday", str(c, "birthday"), "address", str(c, "address"),
                    "sex", obj("id", str(c, "sex"), "name", "1".equals(str(c, "sex")) ? "男" : "2".equals(str(c, "sex")) ? "女" : ""),
                    "school", idNameOf(r.st, "schools", str(c, "school_id")), "grade", idNameOf(r.st, "grades", str(c, "grade_id")),
                    "classX", idNameOf(r.st, "school_classes", str(c, "class_id")),
                    "channel", idNameOf(r.st, "channels", str(c, "channel_id")),
                    "province", obj("id", str(c, "province_id"), "name", areaName(areas, str(c, "province_id"))),
                    "city", obj("id", str(c, "city_id"), "name", areaName(areas, str(c, "city_id"))),
                    "district", obj("id", str(c, "district_id"), "name", areaName(areas, str(c, "district_id"))),
                    "community", obj("id", str(c, "community_id"), "name", areaName(areas, str(c, "community_id"))),
                    "parent", parents, "statusX", timeline));
        });
        t.put(ApiMethods.addClue, r -> {
            JsonObject c = obj("student_name", r.need("student_name", "学生姓名"), "avatar", "", "type", "1", "status", "1",
                    "is_hear", "0", "is_to_store", "0", "liabler", r.emp(), "created", now(), "parents", new JsonArray());
            fillClue(r, c);
            if (c.getAsJsonArray("parents").size() == 0) {
                throw new Fail("PARAM_MISSING", "家长信息不能为空");
            }
            return obj("id", str(r.st.insert("clues", "id", c), "id"));
        });
        t.put(ApiMethods.editClue, r -> {
            fillClue(r, must(r.st.find("clues", "id", r.need("id", "线索")), "线索"));
            return null;
        });
        t.put(ApiMethods.saveDefaultContact, r -> {
            JsonObject c = must(r.st.find("clues", "id", r.need("clue_id", "线索")), "线索");
            String parent = r.need("parent_id", "联系人");
            boolean found = false;
            for (JsonElement p : c.getAsJsonArray("parents")) {
                found |= parent.equals(str(p.getAsJsonObject(), "id"));
            }
            if (!found) {
                throw new Fail("NOT_FOUND", "联系人不存在");
            }
            for (JsonElement p : c.getAsJsonArray("parents")) {
                p.getAsJsonObject().addProperty("is_main", parent.equals(str(p.getAsJsonObject(), "id")) ? "1" : "2");
            }
            return null;
        });
        t.put(ApiMethods.addRecord, r -> {
            JsonObject c = must(r.st.find("clues", "id", r.need("clue_id", "线索")), "线索");
            String content = r.need("content", "沟通内容");
            r.st.insert("records", "id", obj("clue_id", str(c, "id"), "employee_id", r.emp(), "kind", "record",
                    "call_status", r.s("call_status"), "datetime", now(),
                    "title", r.s("call_status") == null ? "沟通记录" : name(r.st, "call_statuses", r.s("call_status")),
                    "content", content, "ext", r.s("intention_id") == null ? "" : name(r.st, "intentions", r.s("intention_id")),
                    "next_contact_date", r.s("next_contact_date"), "campus_id", r.s("campus_id"),
                    "course_id", r.s("course_id"), "lesson_id", r.s("lesson")));
            for (String f : new String[]{"intention_id", "classification_id", "next_contact_date", "campus_id"}) {
                if (r.s(f) != null) {
                    c.addProperty(f, r.s(f));
                }
            }
            if (r.s("lesson") != null) {
                c.addProperty("audition_lesson_id", r.s("lesson"));
            }
            c.addProperty("status", "2");
            if ("1".equals(str(c, "type"))) {
                c.addProperty("type", "2");
            }
            return null;
        });
        t.put(ApiMethods.getContactRecord, r -> {
            List<JsonObject> rows = where(r.st.rows("records"), x -> r.need("clue_id", "线索").equals(str(x, "clue_id")));
            rows.sort(Comparator.comparing((JsonObject x) -> str(x, "datetime")).reversed());
            return page(r, rows.stream().map(x -> pick(x, "datetime", "title", "content", "ext")).collect(Collectors.toList()));
        });
        t.put(ApiMethods.resourceManage, r -> {
            List<JsonObject> mine = where(r.st.rows("clues"), c -> eq(r.emp(), str(c, "liabler")));
            List<JsonObject> data = r.st.rows("clue_types").stream().map(ty -> obj("name", str(ty, "name"),
                    "number", String.valueOf("12".equals(str(ty, "id")) ? r.st.rows("clues").size() : "7".equals(str(ty, "id")) ? mine.size()
                            : where(mine, c -> str(ty, "id").equals(str(c, "type"))).size()),
                    "status", str(ty, "id"))).collect(Collectors.toList());
            return json(Collections.singletonList(obj("title", "我的线索", "data", data)));
        });
        t.put(ApiMethods.getApplyState, r -> json(where(r.st.rows("call_apply"), a -> eq(r.emp(), str(a, "employee_id")))
                .stream().map(a -> pick(a, "name", "statusX")).collect(Collectors.toList())));
        t.put(ApiMethods.dialout, r -> {
            JsonObject a = r.st.find("call_apply", "employee_id", r.emp());
            if (a == null || !"2".equals(str(a, "statusX"))) {
                throw new Fail("CALL_NOT_OPEN", "未开通网络电话");
            }
            JsonObject c = must(r.st.find("clues", "id", r.need("clue_id", "线索")), "线索");
            r.st.insert("records", "id", obj("clue_id", str(c, "id"), "employee_id", r.emp(), "kind", "call",
                    "call_status", "1", "datetime", now(), "title", "外呼", "content", r.need("phone", "电话"), "ext", ""));
            return null;
        });
        // endregion

        // region attendance
        t.put(ApiMethods.getScheduleDate, r -> {
            Set<String> dates = new TreeSet<>();
            for (JsonObject c : classesOf(r, r.emp())) {
                for (JsonObject l : lessonsOf(r.st, str(c, "id"))) {
                    if (within(str(l, "date"), r.s("start_date"), r.s("end_date"))) {
                        dates.add(str(l, "date"));
                    }
                }
            }
            return obj("data", new ArrayList<>(dates));
        });
        t.put(ApiMethods.getSchedule, r -> {
            String date = r.s("date") == null ? day(0) : r.s("date");
            List<JsonObject> data = new ArrayList<>();
            for (JsonObject c : where(classesOf(r, r.emp()), c -> eq(r.s("campus_id"), str(c, "campus_id")))) {
                for (JsonObject l : where(lessonsOf(r.st, str(c, "id")), l -> date.equals(str(l, "date")))) {
                    List<String> ids = studentsOf(r.st, l);
                    data.add(obj("lessons_id", str(l, "id"), "goods_id", str(c, "id"), "goods_name", str(c, "name"),
                            "address", str(c, "address") + str(c, "class_room"), "class_date", str(l, "date"),
                            "open_time", str(l, "open_time"), "lesson_num", str(l, "lesson_num"), "statusX", lessonStatus(r.st, l),
                            "absent_num", String.valueOf(ids.stream().filter(s -> "3".equals(attendOf(l, s))).count()),
                            "student_num", String.valueOf(ids.size()), "teacher_name", str(c, "teacher_name"),
                            "is_usable", date.compareTo(day(0)) > 0 ? "2" : "1"));
                }
            }
            data.sort(Comparator.comparing((JsonObject o) -> str(o, "open_time")));
            return obj("campus_id", r.s("campus_id"), "data", data);
        });
        t.put(ApiMethods.getStudentAttend, r -> lessonStudents(r.st, must(r.st.find("lessons", "id", r.need("lesson_id", "课次")), "课次")));
        t.put(ApiMethods.getStudents, r -> lessonStudents(r.st, must(r.st.find("lessons", "id", r.need("lesson_id", "课次")), "课次")));
        t.put(ApiMethods.syncAttend, r -> {
            for (JsonObject c : where(classesOf(r, r.s("goods_id") == null ? r.emp() : null),
                    c -> in(r.list("goods_id"), str(c, "id")) && eq(r.s("campus_id"), str(c, "campus_id")))) {
                for (JsonObject l : lessonsOf(r.st, str(c, "id"))) {
                    if (str(l, "date").compareTo(day(0)) <= 0) {
                        for (String s : strs(l, "clock")) {
                            if (studentsOf(r.st, l).contains(s) && attendOf(l, s) == null) {
                                l.getAsJsonObject("attend").addProperty(s, "2");
                            }
                        }
                    }
                }
            }
            return new JsonPrimitive(true);
        });
        t.put(ApiMethods.editAttend, r -> {
            JsonObject l = must(r.st.find("lessons", "id", r.need("lesson_id", "课次")), "课次");
            if (str(l, "date").compareTo(day(0)) > 0) {
                throw new Fail("LESSON_NOT_STARTED", "课程未开始，不能考勤");
            }
            String status = r.need("status", "考勤状态");
            List<String> ids = r.list("student_id");
            if (ids.isEmpty()) {
                throw new Fail("PARAM_MISSING", "请选择学员");
            }
            for (String s : ids) {
                if (!studentsOf(r.st, l).contains(s)) {
                    throw new Fail("NOT_FOUND", "学员不在本课次");
                }
                l.getAsJsonObject("attend").addProperty(s, status);
            }
            return null;
        });
        t.put(ApiMethods.confirmStudentClock, r -> {
            JsonObject l = must(r.st.find("lessons", "id", r.need("lesson_id", "课次")), "课次");
            JsonArray confirmed = l.getAsJsonArray("confirmed");
            for (String s : r.list("student_ids")) {
                if (!strs(l, "confirmed").contains(s) && studentsOf(r.st, l).contains(s)) {
                    confirmed.add(s);
                    if (attendOf(l, s) == null) {
                        l.getAsJsonObject("attend").addProperty(s, "2");
                    }
                }
            }
            return new JsonPrimitive(true);
        });
        // endregion

        // region make-up lessons
        t.put(ApiMethods.getStudentFilter, r -> obj("goods", idName(classesOf(r, r.emp())),
                "statusX", idName(r.st.rows("missed_statuses"))));
        t.put(ApiMethods.missedList, r -> page(r, where(absences(r, r.emp()), a -> a.get("makeup").isJsonNull()
                && eq(r.s("status"), str(a, "status")) && like(r.s("name"), str(a.getAsJsonObject("student"), "name"))
                && eq(r.s("goods_id"), str(a.getAsJsonObject("class"), "id"))
                && within(str(a.getAsJsonObject("lesson"), "date"), r.s("start_time"), r.s("end_time")))
                .stream().map(a -> obj("id", str(a, "id"), "student_name", str(a.getAsJsonObject("student"), "name"),
                        "student_avatar", str(a.getAsJsonObject("student"), "avatar"),
                        "class_name", str(a.getAsJsonObject("class"), "name"),
                        "lesson", "第" + str(a.getAsJsonObject("lesson"), "lesson_num") + "节 " + str(a.getAsJsonObject("lesson"), "date")))
                .collect(Collectors.toList())));
        t.put(ApiMethods.addMakeUp, r -> {
            List<String> ids = r.list("attend_id");
            if (ids.isEmpty()) {
                throw new Fail("PARAM_MISSING", "请选择补课学员");
            }
            String date = r.need("open_date", "补课日期");
            Set<String> open = absences(r, null).stream().filter(a -> a.get("makeup").isJsonNull())
                    .map(a -> str(a, "id")).collect(Collectors.toSet());
            for (String id : ids) {
                if (!open.contains(id)) {
                    throw new Fail("MAKEUP_INVALID", "该漏课记录不能补课");
                }
            }
            for (String id : ids) {
                r.st.insert("makeups", "id", obj("attend_id", id, "employee_id", r.emp(), "open_date", date,
                        "start_time", r.s("start_time"), "end_time", r.s("end_time"), "remark", r.s("remark"), "created", now()));
            }
            return null;
        });
        t.put(ApiMethods.makeUpHistory, r -> {
            List<JsonObject> rows = where(absences(r, null), a -> !a.get("makeup").isJsonNull()
                    && eq(r.s("employee_id"), str(a.getAsJsonObject("makeup"), "employee_id"))
                    && eq(r.s("status"), str(a, "status")) && like(r.s("name"), str(a.getAsJsonObject("student"), "name"))
                    && eq(r.s("goods_id"), str(a.getAsJsonObject("class"), "id"))
                    && within(str(a.getAsJsonObject("makeup"), "open_date"), r.s("start_time"), r.s("end_time")));
            rows.sort(Comparator.comparing((JsonObject a) -> str(a.getAsJsonObject("makeup"), "created")).reversed());
            return page(r, rows.stream().map(a -> {
                JsonObject m = a.getAsJsonObject("makeup");
                return obj("student_name", str(a.getAsJsonObject("student"), "name"), "class_name", str(a.getAsJsonObject("class"), "name"),
                        "lesson", "第" + str(a.getAsJsonObject("lesson"), "lesson_num") + "节 " + str(a.getAsJsonObject("lesson"), "date"),
                        "makeup", str(m, "open_date") + " " + (str(m, "start_time") == null ? "" : str(m, "start_time"))
                                + (str(m, "end_time") == null ? "" : "-" + str(m, "end_time")),
                        "remark", str(m, "remark"));
            }).collect(Collectors.toList()));
        });
        // endregion

        // region students
        t.put(ApiMethods.studentCondition, r -> obj("goods", idName(classesOf(r, r.emp())),
                "statusX", idName(r.st.rows("student_statuses")),
                "timecode", json(Collections.singletonList(obj("name", "生日", "item", idName(r.st.rows("birthday_filters")))))));
        t.put(ApiMethods.getStudentList, r -> {
            Map<String, List<String>> goods = new LinkedHashMap<>();
            for (JsonObject c : where(classesOf(r, r.emp()), c -> eq(r.s("goods_id"), str(c, "id")))) {
                for (String s : strs(c, "students")) {
                    goods.computeIfAbsent(s, k -> new ArrayList<>()).add(str(c, "name"));
                }
            }
            String md = day(0).substring(5);
            String weekEnd = day(6).substring(5);
            TreeMap<String, List<JsonObject>> groups = new TreeMap<>();
            for (Map.Entry<String, List<String>> e : goods.entrySet()) {
                JsonObject s = r.st.find("students", "id", e.getKey());
                String birthday = str(s, "birthday") == null ? "" : str(s, "birthday");
                String bmd = birthday.length() >= 10 ? birthday.substring(5, 10) : "";
                boolean birthdayOk = r.s("filter_classmate") == null
                        || ("1".equals(r.s("filter_classmate")) && (md.compareTo(weekEnd) <= 0
                        ? bmd.compareTo(md) >= 0 && bmd.compareTo(weekEnd) <= 0 : bmd.compareTo(md) >= 0 || bmd.compareTo(weekEnd) <= 0))
                        || ("2".equals(r.s("filter_classmate")) && bmd.startsWith(md.substring(0, 2)));
                if (s == null || !eq(r.s("class_type"), str(s, "status")) || !like(r.s("name"), str(s, "name"))
                        || !birthdayOk || !within(birthday, r.s("start_time"), r.s("end_time"))) {
                    continue;
                }
                long attended = r.st.rows("lessons").stream().filter(l -> "2".equals(attendOf(l, e.getKey()))).count();
                groups.computeIfAbsent(str(s, "initial"), k -> new ArrayList<>()).add(obj("id", e.getKey(),
                        "name", str(s, "name"), "avatar", str(s, "avatar"), "birthday", birthday, "num", String.valueOf(attended),
                        "phone", str(s, "phone"), "goods", e.getValue(),
                        "works_count", String.valueOf(where(r.st.rows("works"), w -> e.getKey().equals(str(w, "student_id")) && "1".equals(str(w, "mode"))).size()),
                        "silhouette_count", String.valueOf(where(r.st.rows("works"), w -> e.getKey().equals(str(w, "student_id")) && "2".equals(str(w, "mode"))).size())));
            }
            List<JsonObject> data = new ArrayList<>();
            groups.forEach((k, v) -> data.add(obj("initial", k, "item", v)));
            return obj("data", data);
        });
        Handler note = r -> {
            must(r.st.find("students", "id", r.need("student_id", "学员")), "学员");
            r.st.insert("notes", "id", obj("student_id", r.s("student_id"), "employee_id", r.emp(), "created", now()));
            return null;
        };
        t.put(ApiMethods.addNote, note);
        t.put(ApiMethods.addQuzyNote, note);
        // endregion

        // region class switches
        t.put(ApiMethods.classStudents, r -> {
            JsonObject l = must(r.st.find("lessons", "id", r.need("lesson_id", "课次")), "课次");
            List<JsonObject> data = new ArrayList<>();
            for (String id : studentsOf(r.st, l)) {
                JsonObject s = r.st.find("students", "id", id);
                data.add(obj("student_id", id, "student_name", str(s, "name"), "avatar", str(s, "avatar"), "is_audition", "0"));
            }
            return obj("open_date", str(l, "date") + " " + str(l, "open_time"), "lesson_num", str(l, "lesson_num"), "data", data);
        });
        t.put(ApiMethods.isCanSwitch, r -> {
            JsonObject l = must(r.st.find("lessons", "id", r.need("lesson_id", "课次")), "课次");
            if ("1".equals(r.s("is_originlesson")) && "2".equals(lessonStatus(r.st, l))) {
                throw new Fail("LESSON_NOT_USABLE", "该课次已考勤，不能调出");
            }
            if (!"1".equals(r.s("is_originlesson")) && str(l, "date").compareTo(day(0)) < 0) {
                throw new Fail("LESSON_NOT_USABLE", "该课次已结束，不能调入");
            }
            return null;
        });
        t.put(ApiMethods.addSwitch, r -> {
            JsonObject origin = must(r.st.find("lessons", "id", r.need("origin_id", "调出课次")), "调出课次");
            JsonObject target = must(r.st.find("lessons", "id", r.need("target_id", "调入课次")), "调入课次");
            List<String> ids = r.list("student_id");
            if (ids.isEmpty() || str(origin, "id").equals(str(target, "id")) || !studentsOf(r.st, origin).containsAll(ids)) {
                throw new Fail("SWITCH_INVALID", "调课学员或课次无效");
            }
            r.st.insert("switches", "id", obj("employee_id", r.emp(), "students", ids, "origin_id", str(origin, "id"),
                    "target_id", str(target, "id"), "created", now(), "cancel", "0"));
            return null;
        });
        t.put(ApiMethods.cancelSwitch, r -> {
            JsonObject sw = must(r.st.find("switches", "id", r.need("id", "调课记录")), "调课记录");
            if (!"0".equals(str(sw, "cancel"))) {
                throw new Fail("ALREADY_CANCELLED", "该调课已取消");
            }
            sw.addProperty("cancel", "1");
            return null;
        });
        t.put(ApiMethods.courseRecord, r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject sw : where(r.st.rows("switches"), s -> eq(r.emp(), str(s, "employee_id")))) {
                JsonObject o = r.st.find("lessons", "id", str(sw, "origin_id"));
                JsonObject g = r.st.find("lessons", "id", str(sw, "target_id"));
                JsonObject oc = r.st.find("classes", "id", str(o, "class_id"));
                if (!eq(r.s("campus_id"), str(oc, "campus_id"))
                        || !(eq(r.s("open_date"), str(o, "date")) || eq(r.s("open_date"), str(g, "date")))) {
                    continue;
                }
                rows.add(obj("id", str(sw, "id"), "created", str(sw, "created"),
                        "year", str(sw, "created").substring(0, 4), "month", str(sw, "created").substring(5, 7),
                        "is_usable", "0".equals(str(sw, "cancel")) ? "1" : "2",
                        "cancel", "0".equals(str(sw, "cancel")) && str(g, "date").compareTo(day(0)) >= 0 ? "1" : "0",
                        "student", strs(sw, "students").stream().map(s -> name(r.st, "students", s)).collect(Collectors.joining("、")),
                        "origin", obj("name", str(oc, "name"), "lesson", "第" + str(o, "lesson_num") + "节 " + str(o, "date")),
                        "target", obj("name", name(r.st, "classes", str(g, "class_id")), "lesson", "第" + str(g, "lesson_num") + "节 " + str(g, "date"))));
            }
            rows.sort(Comparator.comparing((JsonObject x) -> str(x, "created")).reversed());
            return page(r, rows);
        });
        // endregion

        // region refunds, terminations, transfers
        t.put(ApiMethods.refundList, r -> {
            List<JsonObject> rows = where(r.st.rows("refunds"), f -> "2".equals(r.s("type")) != (f.get("apply_status").getAsInt() == 1));
            rows.sort(Comparator.comparing((JsonObject f) -> str(f, "apply_time")).reversed());
            return page(r, rows.stream().map(f -> pick(f, "refund_id", "student_name", "student_avatar", "item_name",
                    "quit_reason", "apply_time", "apply_status")).collect(Collectors.toList()));
        });
        t.put(ApiMethods.refundDetails, r -> {
            JsonObject f = must(r.st.find("refunds", "refund_id", r.need("refund_id", "退费申请")), "退费申请");
            JsonObject d = pick(f, "student_name", "student_avatar", "item_name", "quit_reason", "deduct_amount", "amount",
                    "apply_status", "approval_flow");
            d.addProperty("course_name", name(r.st, "classes", str(f, "class_id")));
            return obj("data", d);
        });
        t.put(ApiMethods.refundCourseDetails, r -> {
            JsonObject f = must(r.st.find("refunds", "refund_id", r.need("refund_id", "退费申请")), "退费申请");
            return obj("data", courseDetail(r.st, str(f, "student_id"), str(f, "class_id")));
        });
        t.put(ApiMethods.editRefund, r -> {
            decide(r, must(r.st.find("refunds", "refund_id", r.need("refund_id", "退费申请")), "退费申请"), "apply_status");
            return null;
        });
        t.put(ApiMethods.getApproval, r -> page(r, where(r.st.rows("applies"), a -> "suspend".equals(str(a, "kind"))
                && a.get("status").getAsInt() == 1).stream().map(a -> approvalRow(r, a, false)).collect(Collectors.toList())));
        t.put(ApiMethods.getApprovalRecord, r -> page(r, where(r.st.rows("applies"), a -> "suspend".equals(str(a, "kind"))
                && a.get("status").getAsInt() != 1).stream().map(a -> approvalRow(r, a, true)).collect(Collectors.toList())));
        t.put(ApiMethods.getApprovalDetails, r -> {
            JsonObject a = must(r.st.find("applies", "applie_id", r.need("applie_id", "申请")), "申请");
            JsonObject o = approvalRow(r, a, true);
            o.remove("applie_id");
            o.add("approval_flow", a.get("approval_flow").deepCopy());
            return o;
        });
        t.put(ApiMethods.approvalCourseDetails, r -> {
            JsonObject a = must(r.st.find("applies", "applie_id", r.need("applie_id", "申请")), "申请");
            return obj("data", courseDetail(r.st, str(a, "student_id"), str(a, "class_id")));
        });
        t.put(ApiMethods.editApproval, r -> {
            JsonObject a = must(r.st.find("applies", "applie_id", r.need("applie_id", "申请")), "申请");
            decide(r, a, "status");
            JsonObject s = r.st.find("students", "id", str(a, "student_id"));
            if (s != null && a.get("status").getAsInt() == 2 && "suspend".equals(str(a, "kind"))) {
                s.addProperty("status", "8");
            }
            return null;
        });
        t.put(ApiMethods.getTransferToSchoolList, r -> {
            List<JsonObject> rows = where(r.st.rows("applies"), a -> "transfer".equals(str(a, "kind"))
                    && "2".equals(r.s("type")) != (a.get("status").getAsInt() == 1));
            rows.sort(Comparator.comparing((JsonObject a) -> str(a, "date")).reversed());
            return page(r, rows.stream().map(a -> obj("student_name", str(a, "student_name"), "student_avatar", str(a, "student_avatar"),
                    "date", str(a, "date"), "reason", str(a, "quit_reason"))).collect(Collectors.toList()));
        });
        // endregion

        // region homework
        t.put(ApiMethods.getHomeworks, r -> {
            JsonObject cond = r.map("conditions");
            String status = str(cond, "status");
            Map<String, List<JsonObject>> byLesson = new LinkedHashMap<>();
            List<JsonObject> hws = where(r.st.rows("homeworks"), h -> eq(emptyToNull(str(cond, "employee_id")), str(h, "employee_id"))
                    && (status == null || status.isEmpty() || "1".equals(status) == (str(h, "deadline").compareTo(day(0)) >= 0)));
            hws.sort(Comparator.comparing((JsonObject h) -> str(h, "created")).reversed());
            for (JsonObject h : hws) {
                byLesson.computeIfAbsent(str(h, "lesson_id"), k -> new ArrayList<>()).add(h);
            }
            List<JsonObject> groups = new ArrayList<>();
            byLesson.forEach((lessonId, list) -> {
                JsonObject l = r.st.find("lessons", "id", lessonId);
                JsonObject c = r.st.find("classes", "id", str(l, "class_id"));
                // students given any of the lesson's homework, and the lesson's students given none
                Set<String> given = new LinkedHashSet<>();
                List<String> missing = l == null ? new ArrayList<>() : studentsOf(r.st, l);
                List<JsonObject> items = new ArrayList<>();
                for (JsonObject h : list) {
                    List<JsonObject> answers = where(r.st.rows("answers"), a -> str(h, "id").equals(str(a, "homework_id")));
                    answers.forEach(a -> given.add(str(a, "student_id")));
                    missing.removeAll(given);
                    items.add(obj("id", str(h, "id"), "homework_name", str(h, "homework_name"), "datetime", str(h, "created"),
                            "count_submit", String.valueOf(where(answers, a -> !"1".equals(str(a, "statusX"))).size()),
                            "count_comment", String.valueOf(where(answers, a -> "3".equals(str(a, "statusX"))).size()),
                            "is_new", str(h, "created").startsWith(day(0)) ? 1 : 0));
                }
                groups.add(obj("lesson_name", l == null ? "" : lessonLabel(r.st, l), "url", str(c, "url"),
                        "homework_sum", String.valueOf(list.size()), "homework_student_sum", String.valueOf(given.size()),
                        "not_homework_student_sum", String.valueOf(missing.size()), "homework_list", items));
            });
            return page(r, groups);
        });
        t.put(ApiMethods.saveHomework, r -> {
            JsonObject l = must(r.st.find("lessons", "id", r.need("lesson_id", "课次")), "课次");
            List<String> students = r.list("student_id").isEmpty() ? studentsOf(r.st, l) : r.list("student_id");
            JsonObject h = r.st.insert("homeworks", "id", obj("class_id", r.s("goods_id") != null ? r.s("goods_id") : str(l, "class_id"),
                    "lesson_id", str(l, "id"), "employee_id", r.emp(), "homework_name", r.need("homework_name", "作业名称"),
                    "content", r.s("content"), "deadline", r.need("deadline", "截止日期"), "imgs", r.list("file"),
                    "video", r.s("video_url") == null ? new JsonArray() : json(Collections.singletonList(obj("url", r.s("video_url"), "duration", r.s("video_duration")))),
                    "audio", r.s("audio_url") == null ? new JsonArray() : json(Collections.singletonList(obj("url", r.s("audio_url"), "duration", r.s("audio_duration")))),
                    "students", students, "created", now()));
            for (String s : students) {
                r.st.insert("answers", "id", obj("homework_id", str(h, "id"), "student_id", s, "statusX", "1", "content", "",
                        "img", new JsonArray(), "score", null, "comment", ""));
            }
            return null;
        });
        t.put(ApiMethods.delHomework, r -> {
            JsonObject h = must(r.st.find("homeworks", "id", r.need("homework_id", "作业")), "作业");
            r.st.delete("homeworks", h);
            for (JsonObject a : where(r.st.rows("answers"), a -> str(h, "id").equals(str(a, "homework_id")))) {
                r.st.delete("answers", a);
            }
            return null;
        });
        t.put(ApiMethods.editHomework, r -> {
            JsonObject h = must(r.st.find("homeworks", "id", r.need("homework_id", "作业")), "作业");
            for (String f : new String[]{"homework_name", "content", "deadline"}) {
                if (r.s(f) != null) {
                    h.addProperty(f, r.s(f));
                }
            }
            return null;
        });
        t.put(ApiMethods.getHomework, r -> {
            JsonObject h = must(r.st.find("homeworks", "id", r.need("homework_id", "作业")), "作业");
            JsonObject l = r.st.find("lessons", "id", str(h, "lesson_id"));
            return obj("data", obj("name", str(h, "homework_name"), "lesson_name", l == null ? "" : lessonLabel(r.st, l),
                    "content", str(h, "content"), "deadline", str(h, "deadline"), "imgs", h.get("imgs"),
                    "video", h.get("video"), "audio", h.get("audio")));
        });
        t.put(ApiMethods.getAnswerDetail, r -> obj("data", pick(must(r.st.find("answers", "id", r.need("answer_id", "作答")), "作答"),
                "id", "content", "img", "video", "audio", "score", "comment", "comment_audio")));
        t.put(ApiMethods.getHomeWorkStudentList, r -> {
            String type = r.s("type");
            return obj("data", where(r.st.rows("answers"), a -> r.need("homework_id", "作业").equals(str(a, "homework_id"))
                    && (type == null || ("4".equals(type) ? !"1".equals(str(a, "statusX")) : "3".equals(type) ? "3".equals(str(a, "statusX"))
                    : type.equals(str(a, "statusX"))))).stream().map(a -> {
                        JsonObject s = r.st.find("students", "id", str(a, "student_id"));
                        return obj("student_id", str(a, "student_id"), "name", str(s, "name"), "avatar", str(s, "avatar"),
                                "answer_id", str(a, "id"), "statusX", str(a, "statusX"));
                    }).collect(Collectors.toList()));
        });
        t.put(ApiMethods.getGoodsWorkList, r -> {
            // one row a class: its last lesson held (within the date option or range sent), which homework is given for
            String[] range = dateType(r.s("date_type"));
            String from = range != null ? range[0] : r.s("start_date");
            String to = range != null ? range[1] : r.s("end_date");
            List<JsonObject> data = new ArrayList<>();
            for (JsonObject c : classesOf(r, r.emp())) {
                List<JsonObject> past = where(lessonsOf(r.st, str(c, "id")), l -> str(l, "date").compareTo(day(0)) <= 0
                        && within(str(l, "date"), from, to));
                if (past.isEmpty()) {
                    continue;
                }
                JsonObject last = past.get(past.size() - 1);
                data.add(obj("id", str(last, "id"), "goods_id", str(c, "id"), "name", str(c, "name"),
                        "lesson", "第" + str(last, "lesson_num") + "节",
                        "url", str(c, "url"), "count", String.valueOf(strs(c, "students").size())));
            }
            return obj("data", data);
        });
        t.put(ApiMethods.updateAnswer, r -> {
            JsonObject a = must(r.st.find("answers", "id", r.need("answer_id", "作答")), "作答");
            if ("1".equals(str(a, "statusX"))) {
                throw new Fail("NOT_SUBMITTED", "学生还未提交作业");
            }
            a.addProperty("comment", r.s("comment"));
            a.addProperty("score", r.s("score"));
            JsonObject audio = r.map("audio");
            a.add("comment_audio", str(audio, "url") == null || str(audio, "url").isEmpty() ? JsonNull.INSTANCE
                    : pick(audio, "url", "duration"));
            a.addProperty("statusX", "3");
            return null;
        });
        t.put(ApiMethods.getHomeworkSaiXuanGoodsList, r -> null);
        // endregion

        // region students' works
        t.put(ApiMethods.getWorksList, r -> {
            List<JsonObject> works = where(r.st.rows("works"), w -> r.need("student_id", "学员").equals(str(w, "student_id"))
                    && eq(r.s("mode"), str(w, "mode")));
            works.sort(Comparator.comparing((JsonObject w) -> str(w, "upload_date")).reversed().thenComparing(w -> -Integer.parseInt(str(w, "id"))));
            return page(r, works.stream().map(w -> {
                List<JsonObject> files = new ArrayList<>();
                for (JsonElement f : w.getAsJsonArray("files")) {
                    files.add(obj("id", str(f.getAsJsonObject(), "id"), "student_id", str(w, "student_id"),
                            "file_path", str(f.getAsJsonObject(), "file_path")));
                }
                return obj("student_work_id", str(w, "id"), "upload_date", str(w, "upload_date"), "content_work", files,
                        "comment_work", w.get("comments"));
            }).collect(Collectors.toList()));
        });
        t.put(ApiMethods.addStudentWorks, r -> {
            must(r.st.find("students", "id", r.need("student_id", "学员")), "学员");
            List<String> paths = r.list("path");
            if (paths.isEmpty()) {
                throw new Fail("PARAM_MISSING", "请上传作品");
            }
            List<String> types = r.list("file_type");
            int next = 1;
            for (JsonObject w : r.st.rows("works")) {
                for (JsonElement f : w.getAsJsonArray("files")) {
                    next = Math.max(next, Integer.parseInt(str(f.getAsJsonObject(), "id")) + 1);
                }
            }
            List<JsonObject> files = new ArrayList<>();
            for (int i = 0; i < paths.size(); i++) {
                files.add(obj("id", String.valueOf(next++), "file_path", paths.get(i), "file_type", i < types.size() ? types.get(i) : "1"));
            }
            r.st.insert("works", "id", obj("student_id", r.s("student_id"), "mode", r.s("mode") == null ? "1" : r.s("mode"),
                    "teacher_id", r.s("teacher_id"), "content", r.s("content"), "upload_date", day(0), "files", files,
                    "comments", new JsonArray()));
            return null;
        });
        t.put(ApiMethods.editStudentWorks, r -> {
            List<String> ids = r.list("path_id");
            int removed = 0;
            for (JsonObject w : r.st.rows("works")) {
                JsonArray files = w.getAsJsonArray("files");
                for (int i = files.size() - 1; i >= 0; i--) {
                    if (ids.contains(str(files.get(i).getAsJsonObject(), "id"))) {
                        files.remove(i);
                        removed++;
                    }
                }
                if (files.size() == 0) {
                    r.st.delete("works", w);
                }
            }
            if (removed == 0) {
                throw new Fail("NOT_FOUND", "作品不存在");
            }
            return null;
        });
        t.put(ApiMethods.addComment, r -> {
            JsonObject w = must(r.st.find("works", "id", r.need("student_work_id", "作品")), "作品");
            JsonObject u = r.s("creator_id") == null ? r.user : userByEmp(r.st, r.s("creator_id"));
            w.getAsJsonArray("comments").add(obj("user_name", str(u, "realname"), "avatar", str(u, "avatar"),
                    "content", r.need("content", "评语")));
            return null;
        });
        // endregion

        // region messages: IM token, organisation, groups, contacts
        t.put(ApiMethods.getRongToken, r -> {
            String id = r.s("user_id") == null ? str(r.user, "id") : r.s("user_id");
            return obj("code", "200", "token", id + "@" + SchoolServer.md5(("rong:" + id).getBytes(StandardCharsets.UTF_8)), "userId", id);
        });
        t.put(ApiMethods.getOrganization, r -> {
            String dept = emptyToNull(str(r.map("conditions"), "department_id"));
            JsonObject root = dept == null ? r.st.find("departments", "pid", "0") : r.st.find("departments", "id", dept);
            return obj("data", department(r, must(root, "部门")));
        });
        t.put(ApiMethods.getGroupList, r -> {
            String user = r.s("user_id") == null ? str(r.user, "id") : r.s("user_id");
            return json(where(r.st.rows("groups"), g -> strs(g, "members").contains(user) && eq(r.s("group_id"), str(g, "id")))
                    .stream().map(g -> {
                        JsonObject o = pick(g, "id", "merchant_id", "group_name", "type", "modifier_id", "creator_id",
                                "modified", "group_avatar", "created", "is_enforce");
                        o.addProperty("is_usable", "1");
                        o.addProperty("is_delete", "0");
                        return o;
                    }).collect(Collectors.toList()));
        });
        t.put(ApiMethods.queryGroupUser, r -> {
            JsonObject g = must(r.st.find("groups", "id", r.need("group_id", "群组")), "群组");
            return json(strs(g, "members").stream().map(id -> r.st.find("users", "id", id)).filter(u -> u != null)
                    .map(u -> obj("id", str(u, "id"), "user_name", str(u, "realname"), "user_avatar", str(u, "avatar"),
                            "duty_type", str(u, "duty_type"))).collect(Collectors.toList()));
        });
        t.put(ApiMethods.synGroupUser, r -> {
            JsonObject g = must(r.st.find("groups", "id", r.need("group_id", "群组")), "群组");
            if (str(g, "department_id") != null) {
                Set<String> depts = subtree(r, str(g, "department_id"));
                g.add("members", json(where(r.st.rows("users"), u -> depts.contains(str(u, "department_id")))
                        .stream().map(u -> str(u, "id")).collect(Collectors.toList())));
            }
            g.addProperty("modified", now());
            g.addProperty("modifier_id", str(r.user, "id"));
            return null;
        });
        t.put(ApiMethods.getMyAcquaintances, r -> {
            String user = r.s("user_id") == null ? str(r.user, "id") : r.s("user_id");
            return json(where(r.st.rows("acquaintances"), a -> user.equals(str(a, "fromUserId"))
                    && (like(r.s("search"), str(a, "toUserName")) || like(r.s("search"), str(a, "remark"))))
                    .stream().map(a -> obj("toUserId", str(a, "toUserId"),
                            "toUserName", str(a, "remark") == null || str(a, "remark").isEmpty() ? str(a, "toUserName") : str(a, "remark"),
                            "toUserAvatar", str(a, "toUserAvatar"), "merchant_id", str(r.user, "merchant_id")))
                    .collect(Collectors.toList()));
        });
        t.put(ApiMethods.addMyAcquaintances, r -> {
            String from = r.s("fromUserId") == null ? str(r.user, "id") : r.s("fromUserId");
            String to = r.need("toUserId", "联系人");
            JsonObject a = where(r.st.rows("acquaintances"), x -> from.equals(str(x, "fromUserId")) && to.equals(str(x, "toUserId")))
                    .stream().findFirst().orElse(null);
            if (a == null) {
                a = r.st.insert("acquaintances", null, obj("fromUserId", from, "toUserId", to, "remark", ""));
            }
            a.addProperty("toUserName", r.s("toUserName"));
            a.addProperty("toUserAvatar", r.s("toUserAvatar"));
            a.addProperty("objectName", r.s("objectName"));
            return null;
        });
        t.put(ApiMethods.editMyAcquaintances, r -> {
            String from = r.s("fromUserId") == null ? str(r.user, "id") : r.s("fromUserId");
            JsonObject a = must(where(r.st.rows("acquaintances"), x -> from.equals(str(x, "fromUserId"))
                    && r.need("toUserId", "联系人").equals(str(x, "toUserId"))).stream().findFirst().orElse(null), "联系人");
            if ("1".equals(r.s("is_delete"))) {
                r.st.delete("acquaintances", a);
                return new JsonPrimitive("true");
            }
            a.addProperty("remark", r.s("toUserRemarkName") == null ? "" : r.s("toUserRemarkName"));
            return new JsonPrimitive("修改成功");
        });
        // endregion

        // region profile
        t.put(ApiMethods.modifyUserInfo, r -> {
            JsonObject u = must(userByEmp(r.st, r.emp()), "员工");
            for (String f : new String[]{"avatar", "realname", "nickname", "sex"}) {
                if (r.s(f) != null) {
                    u.addProperty(f, r.s(f));
                }
            }
            return null;
        });
        t.put(ApiMethods.modifyPhone, r -> {
            JsonObject u = must(userByEmp(r.st, r.emp()), "员工");
            String phone = r.need("phone", "手机号");
            if (!r.st.checkCode(phone, r.s("key"), r.need("code", "验证码"))) {
                throw new Fail("CODE_ERROR", "验证码错误");
            }
            JsonObject other = r.st.find("users", "phone", phone);
            if (other != null && other != u) {
                throw new Fail("PHONE_USED", "该手机号已被使用");
            }
            u.addProperty("phone", phone);
            r.st.dropCode(phone);
            return null;
        });
        // endregion

        // region data tab figures
        t.put(ApiMethods.getEmpDataAuthCampus, r -> obj("data", r.st.rows("branches").stream().map(b -> obj("id", str(b, "id"),
                "name", str(b, "name"), "pid", "0", "department_name", str(b, "name"),
                "son", where(r.st.rows("campuses"), c -> str(b, "id").equals(str(c, "branch_id"))).stream()
                        .map(c -> obj("id", str(c, "id"), "department_name", str(c, "name"), "pid", str(b, "id"), "checked", false))
                        .collect(Collectors.toList()))).collect(Collectors.toList())));
        t.put(ApiMethods.getOperationDaily, r -> obj("revenue", sum(r, "revenue", null), "class_consumption", sum(r, "class_consumption", null),
                "enrolment_time", sum(r, "enrolment_time", null)));
        t.put(ApiMethods.getRevenueList, r -> byBranch(r, "revenue"));
        t.put(ApiMethods.getClassConsumptionList, r -> byBranch(r, "class_consumption"));
        t.put(ApiMethods.getEnrolmentTimeList, r -> byBranch(r, "enrolment_time"));
        t.put(ApiMethods.getHealthIndex, r -> {
            List<String> campuses = r.list("campus_id");
            String month = r.s("year") == null || r.s("month") == null ? day(0).substring(0, 7) : r.s("year") + "-" + r.s("month");
            List<JsonObject> rows = where(r.st.rows("health"), h -> in(campuses, str(h, "campus_id")) && str(h, "date").startsWith(month));
            double enrolled = 0, reading = 0, capacity = 0, classCapacity = 0, teachers = 0, renewed = 0;
            for (JsonObject h : rows) {
                enrolled += h.get("enrolled").getAsInt();
                reading += h.get("reading").getAsInt();
                capacity += h.get("capacity").getAsInt();
                classCapacity += h.get("class_capacity").getAsInt();
                teachers += h.get("teachers").getAsInt();
                renewed += h.get("renewed").getAsInt();
            }
            List<JsonObject> classes = where(r.st.rows("classes"), c -> in(campuses, str(c, "campus_id")));
            double size = classes.stream().mapToInt(c -> strs(c, "students").size()).sum();
            int[] marks = new int[2];
            for (JsonObject c : classes) {
                for (JsonObject l : where(lessonsOf(r.st, str(c, "id")), l -> str(l, "date").startsWith(month))) {
                    for (Map.Entry<String, JsonElement> a : l.getAsJsonObject("attend").entrySet()) {
                        marks[0] += "2".equals(a.getValue().getAsString()) ? 1 : 0;
                        marks[1]++;
                    }
                }
            }
            double average = classes.isEmpty() ? 0 : size / classes.size();
            return obj("rttendance_rate", percent(marks[0], marks[1]), "class_average", String.format("%.1f", average),
                    "full_garden_rate", percent(reading, capacity),
                    "teacher_student_ratio", teachers == 0 ? "0" : "1:" + Math.round(reading / teachers),
                    "full_class_rate", percent(average * rows.size(), classCapacity),
                    "renewal_rate", percent(renewed, reading), "number_of_enrolment", String.valueOf((int) enrolled));
        });
        t.put(ApiMethods.getAcademic, r -> {
            List<String> teachers = marketEmps(r);
            List<JsonObject> classes = where(r.st.rows("classes"), c -> teachers.contains(str(c, "teacher_id")));
            Set<String> students = new LinkedHashSet<>();
            int attended = 0;
            int marked = 0;
            for (JsonObject c : classes) {
                students.addAll(strs(c, "students"));
                for (JsonObject l : lessonsOf(r.st, str(c, "id"))) {
                    for (Map.Entry<String, JsonElement> a : l.getAsJsonObject("attend").entrySet()) {
                        attended += "2".equals(a.getValue().getAsString()) ? 1 : 0;
                        marked++;
                    }
                }
            }
            Set<String> classIds = classes.stream().map(c -> str(c, "id")).collect(Collectors.toSet());
            int madeUp = where(absences(r, null), a -> !a.get("makeup").isJsonNull()
                    && classIds.contains(str(a.getAsJsonObject("class"), "id"))).size();
            return obj("renew_num", String.valueOf(students.stream().filter(s -> "1".equals(str(r.st.find("students", "id", s), "status"))).count()),
                    "class_student_num", String.valueOf(students.size()), "examination_num", String.valueOf(madeUp),
                    "examination", percent(attended, marked),
                    "return_volume_num", String.valueOf(where(r.st.rows("refunds"), f -> classIds.contains(str(f, "class_id"))).size()));
        });
        t.put(ApiMethods.classStudentNumList, r -> {
            String[] range = {r.s("start_date"), r.s("end_date")};
            List<String> teachers = marketEmps(r);
            return page(r, where(r.st.rows("classes"), c -> teachers.contains(str(c, "teacher_id"))
                    && in(r.list("campus_id"), str(c, "campus_id"))).stream().map(c -> {
                List<JsonObject> lessons = lessonsOf(r.st, str(c, "id"));
                return obj("goods_name", str(c, "name"), "address", str(c, "address") + str(c, "class_room"),
                        "course_time", lessons.isEmpty() ? "" : str(lessons.get(0), "open_time"),
                        "reading_count_sum", String.valueOf(strs(c, "students").size()), "teacher_name", str(c, "teacher_name"),
                        "campus_names", name(r.st, "campuses", str(c, "campus_id")),
                        "goods_count", String.valueOf(where(lessons, l -> within(str(l, "date"), range[0], range[1])).size()));
            }).collect(Collectors.toList()));
        });
        t.put(ApiMethods.examinationNumList, r -> {
            String[] range = {r.s("start_date"), r.s("end_date")};
            List<String> teachers = marketEmps(r);
            return page(r, where(absences(r, null), a -> teachers.contains(str(a.getAsJsonObject("class"), "teacher_id"))
                    && in(r.list("campus_id"), str(a.getAsJsonObject("class"), "campus_id"))
                    && within(str(a.getAsJsonObject("lesson"), "date"), range[0], range[1])).stream().map(a -> {
                        JsonObject c = a.getAsJsonObject("class");
                        JsonObject m = a.get("makeup").isJsonNull() ? null : a.getAsJsonObject("makeup");
                        return obj("student_name", str(a.getAsJsonObject("student"), "name"), "avatar", str(a.getAsJsonObject("student"), "avatar"),
                                "goods_name", str(c, "name"), "address", str(c, "address") + str(c, "class_room"),
                                "lesson_num", str(a.getAsJsonObject("lesson"), "lesson_num"),
                                "make_up_time", m == null ? "" : str(m, "open_date"), "teacher_name", str(c, "teacher_name"),
                                "campus_names", name(r.st, "campuses", str(c, "campus_id")),
                                "made_up_lessons", m == null ? "0" : "1", "to_be_supplemented", m == null ? "1" : "0");
                    }).collect(Collectors.toList()));
        });
        t.put(ApiMethods.getMarketBriefingTeamEmp, r -> {
            JsonObject me = userByEmp(r.st, r.emp());
            Set<String> depts = subtree(r, me == null ? null : str(me, "department_id"));
            return obj("data", where(r.st.rows("users"), u -> depts.contains(str(u, "department_id"))).stream()
                    .map(u -> obj("employee_id", str(u, "employee_id"), "name", str(u, "realname"), "checked", false))
                    .collect(Collectors.toList()));
        });
        t.put(ApiMethods.getMarketBriefing, r -> {
            String[] range = marketRange(r);
            List<String> emps = marketEmps(r);
            List<JsonObject> clues = where(r.st.rows("clues"), c -> emps.contains(str(c, "liabler")));
            return obj("dispatch_quantity", String.valueOf(where(clues, c -> within(str(c, "created"), range[0], range[1])).size()),
                    "effective_call_volume", String.valueOf(where(r.st.rows("records"), x -> emps.contains(str(x, "employee_id"))
                            && "1".equals(str(x, "call_status")) && within(str(x, "datetime"), range[0], range[1])).size()),
                    "volume", String.valueOf(where(clues, c -> "1".equals(str(c, "is_to_store"))
                            && within(str(c, "created"), range[0], range[1])).size()));
        });
        t.put(ApiMethods.getMarketBriefingDispatchQuantity, r -> clueList(r, c -> true));
        t.put(ApiMethods.getMarketBriefingVolume, r -> clueList(r, c -> "1".equals(str(c, "is_to_store"))));
        t.put(ApiMethods.getMarketBriefingEffectiveCallVolume, r -> {
            String[] range = marketRange(r);
            List<String> emps = marketEmps(r);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject x : where(r.st.rows("records"), x -> emps.contains(str(x, "employee_id"))
                    && "1".equals(str(x, "call_status")) && within(str(x, "datetime"), range[0], range[1]))) {
                JsonObject c = r.st.find("clues", "id", str(x, "clue_id"));
                if (c != null && in(r.list("campus_id"), str(c, "campus_id"))) {
                    rows.add(obj("student_name", str(c, "student_name"), "student_avatar", str(c, "avatar"), "date_time", str(x, "datetime")));
                }
            }
            rows.sort(Comparator.comparing((JsonObject o) -> str(o, "date_time")).reversed());
            return page(r, rows);
        });
        // endregion
        return t;
    }

    private static String emptyToNull(String s) {
        return s == null || s.isEmpty() ? null : s;
    }

    /** The dates of a homework lesson filter option (WorkLessonFilterActivity's tags 1-6), or null for none. */
    private static String[] dateType(String type) {
        java.time.LocalDate d = java.time.LocalDate.now();
        java.time.LocalDate monday = d.minusDays(d.getDayOfWeek().getValue() - 1);
        java.time.LocalDate first = d.withDayOfMonth(1);
        java.time.LocalDate[] r = "1".equals(type) ? new java.time.LocalDate[]{d, d}
                : "2".equals(type) ? new java.time.LocalDate[]{d.minusDays(1), d.minusDays(1)}
                : "3".equals(type) ? new java.time.LocalDate[]{monday, monday.plusDays(6)}
                : "4".equals(type) ? new java.time.LocalDate[]{monday.minusDays(7), monday.minusDays(1)}
                : "5".equals(type) ? new java.time.LocalDate[]{first, first.plusMonths(1).minusDays(1)}
                : "6".equals(type) ? new java.time.LocalDate[]{first.minusMonths(1), first.minusDays(1)} : null;
        return r == null ? null : new String[]{r[0].toString(), r[1].toString()};
    }

    private static JsonObject approvalRow(Req r, JsonObject a, boolean withStatus) {
        JsonObject o = pick(a, "applie_id", "student_name", "student_avatar", "start_time", "end_time", "quit_reason");
        o.addProperty("course_name", name(r.st, "classes", str(a, "class_id")));
        if (withStatus) {
            o.add("status", a.get("status"));
        }
        return o;
    }

    /** The ids of the department and all below it; every department when dept is null. */
    private static Set<String> subtree(Req r, String dept) {
        Set<String> ids = new LinkedHashSet<>();
        if (dept == null) {
            r.st.rows("departments").forEach(d -> ids.add(str(d, "id")));
            return ids;
        }
        ids.add(dept);
        for (JsonObject d : where(r.st.rows("departments"), d -> dept.equals(str(d, "pid")))) {
            ids.addAll(subtree(r, str(d, "id")));
        }
        return ids;
    }

    private static JsonObject department(Req r, JsonObject dept) {
        List<JsonObject> subs = where(r.st.rows("departments"), d -> str(dept, "id").equals(str(d, "pid")))
                .stream().map(d -> department(r, d)).collect(Collectors.toList());
        Set<String> all = subtree(r, str(dept, "id"));
        return obj("id", str(dept, "id"), "name", str(dept, "name"),
                "num", String.valueOf(where(r.st.rows("users"), u -> all.contains(str(u, "department_id"))).size()),
                "sublist", subs,
                "user_info", where(r.st.rows("users"), u -> str(dept, "id").equals(str(u, "department_id"))).stream()
                        .map(u -> obj("member_id", str(u, "id"), "emp_id", str(u, "employee_id"), "realname", str(u, "realname"),
                                "phone", str(u, "phone"), "avatar", str(u, "avatar"))).collect(Collectors.toList()));
    }

    /** Today's payments of one kind, over the campuses sent (all when none). */
    private static String sum(Req r, String kind, String campusId) {
        long total = 0;
        for (JsonObject p : r.st.rows("payments")) {
            if (kind.equals(str(p, "kind")) && day(0).equals(str(p, "date")) && in(r.list("campus_id"), str(p, "campus_id"))
                    && eq(campusId, str(p, "campus_id"))) {
                total += Long.parseLong(str(p, "amount"));
            }
        }
        return String.valueOf(total);
    }

    private static JsonElement byBranch(Req r, String kind) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : r.st.rows("branches")) {
            List<JsonObject> campuses = where(r.st.rows("campuses"), c -> str(b, "id").equals(str(c, "branch_id")));
            long total = 0;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : campuses) {
                String s = sum(r, kind, str(c, "id"));
                total += Long.parseLong(s);
                list.add(obj("campus_name", str(c, "name"), "campus_sum", s));
            }
            out.add(obj("p_name", str(b, "name"), "p_campus_sum", String.valueOf(total), "campus_list", list));
        }
        return json(out);
    }

    /**
     * The staff a market or education briefing counts: the ones picked (search_employee_id), else for type "2"
     * (team) the user's department and all below it, else the user.
     */
    private static List<String> marketEmps(Req r) {
        if (!r.list("search_employee_id").isEmpty()) {
            return r.list("search_employee_id");
        }
        if (!"2".equals(r.s("type"))) {
            return Collections.singletonList(r.emp());
        }
        JsonObject me = userByEmp(r.st, r.emp());
        Set<String> depts = subtree(r, me == null ? null : str(me, "department_id"));
        return where(r.st.rows("users"), u -> depts.contains(str(u, "department_id"))).stream()
                .map(u -> str(u, "employee_id")).collect(Collectors.toList());
    }

    /** The dates sent, else today: type tells personal or team here, not a period. */
    private static String[] marketRange(Req r) {
        return r.s("start_date") != null || r.s("end_date") != null
                ? new String[]{r.s("start_date"), r.s("end_date")} : new String[]{day(0), day(0)};
    }

    private static JsonObject clueList(Req r, Predicate<JsonObject> p) {
        String[] range = marketRange(r);
        List<String> emps = marketEmps(r);
        List<JsonObject> rows = where(r.st.rows("clues"), c -> p.test(c) && emps.contains(str(c, "liabler"))
                && in(r.list("campus_id"), str(c, "campus_id"))
                && within(str(c, "created"), range[0], range[1]));
        rows.sort(Comparator.comparing((JsonObject c) -> str(c, "created")).reversed());
        return page(r, rows.stream().map(c -> obj("student_name", str(c, "student_name"), "student_avatar", str(c, "avatar"),
                "date_time", str(c, "created"))).collect(Collectors.toList()));
    }
}
