package com.solrolor.stub.server;

// Stands in for the school's server: the in-memory store of the stand-in, seeded from
// stubs/server-data.json. Tables are the JSON arrays of the data file; rows are JsonObjects.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SchoolStore {

    private static final Pattern TODAY = Pattern.compile("^@today([+-]\\d+)?(.*)$");
    private static final SecureRandom RANDOM = new SecureRandom();

    final JsonObject db;
    /** token_key -> {token_val, user id} */
    final Map<String, String[]> tokens = new HashMap<>();
    /** phone -> {key, code} of the last verify code sent to it */
    final Map<String, String[]> codes = new HashMap<>();
    /** "bucket/object" -> bytes put through the OSS SDK */
    final Map<String, byte[]> objects = new HashMap<>();

    public SchoolStore(String dataFile) throws IOException {
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        db = resolveDates(JsonParser.parseString(text)).getAsJsonObject();
        // files the server offers from the start, such as the release package the update check links
        for (Map.Entry<String, JsonElement> o : db.getAsJsonObject("oss").getAsJsonObject("objects").entrySet()) {
            objects.put(o.getKey(), o.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Replaces "@today", "@today+N" and "@today-N" (and what follows) by the date N days from now. */
    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                m.setValue(resolveDates(m.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolveDates(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher m = TODAY.matcher(e.getAsString());
            if (m.matches()) {
                int days = m.group(1) == null ? 0 : Integer.parseInt(m.group(1).replace("+", ""));
                return new JsonPrimitive(day(days) + m.group(2));
            }
        }
        return e;
    }

    /** yyyy-MM-dd of today plus days. */
    public static String day(int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The rows of a table, live: changes to them change the store. */
    public synchronized List<JsonObject> rows(String table) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement a = db.get(table);
        if (a != null && a.isJsonArray()) {
            for (JsonElement e : a.getAsJsonArray()) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    /** The first row of the table whose field holds the value, or null. */
    public synchronized JsonObject find(String table, String field, String value) {
        for (JsonObject o : rows(table)) {
            if (value != null && value.equals(str(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** Adds the row, giving it the next number in idField when it has none. */
    public synchronized JsonObject insert(String table, String idField, JsonObject row) {
        if (!db.has(table)) {
            db.add(table, new JsonArray());
        }
        if (idField != null && !row.has(idField)) {
            row.addProperty(idField, nextId(table, idField));
        }
        db.getAsJsonArray(table).add(row);
        return row;
    }

    public synchronized String nextId(String table, String idField) {
        long max = 0;
        for (JsonObject o : rows(table)) {
            try {
                max = Math.max(max, Long.parseLong(str(o, idField)));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not count
            }
        }
        return String.valueOf(max + 1);
    }

    public synchronized boolean delete(String table, JsonObject row) {
        return db.has(table) && db.getAsJsonArray(table).remove(row);
    }

    public synchronized JsonElement get(String name) {
        return db.get(name);
    }

    // region sign-in, tokens and verify codes

    public synchronized String[] issueToken(String userId) {
        String key = UUID.randomUUID().toString().replace("-", "");
        String val = UUID.randomUUID().toString().replace("-", "");
        tokens.put(key, new String[]{val, userId});
        return new String[]{key, val};
    }

    /** The user row the token belongs to, or null when the pair is unknown. */
    public synchronized JsonObject userOfToken(String key, String val) {
        String[] t = key == null ? null : tokens.get(key);
        if (t == null || !t[0].equals(val)) {
            return null;
        }
        return find("users", "id", t[1]);
    }

    /** Makes a new 6-digit code for the phone; returns the key that goes with it. */
    public synchronized String newCode(String phone) {
        String key = UUID.randomUUID().toString().replace("-", "");
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(phone, new String[]{key, code});
        return key;
    }

    /** The last code sent to the phone, or null. */
    public synchronized String codeOf(String phone) {
        String[] c = codes.get(phone);
        return c == null ? null : c[1];
    }

    public synchronized boolean checkCode(String phone, String key, String code) {
        String[] c = phone == null ? null : codes.get(phone);
        return c != null && c[1].equals(code) && (key == null || key.isEmpty() || c[0].equals(key));
    }

    public synchronized void dropCode(String phone) {
        codes.remove(phone);
    }
    // endregion

    // region OSS objects

    public synchronized void putObject(String path, byte[] bytes) {
        objects.put(path, bytes);
    }

    public synchronized byte[] getObject(String path) {
        return objects.get(path);
    }
    // endregion

    /** The field as text; null when missing or JSON null; arrays and objects as JSON. */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The strings of an array field (empty when missing). */
    public static List<String> strs(JsonObject o, String field) {
        List<String> list = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(field);
        if (e != null && e.isJsonArray()) {
            for (JsonElement i : e.getAsJsonArray()) {
                list.add(i.getAsString());
            }
        }
        return list;
    }

    public static JsonArray array(List<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) {
            a.add(v);
        }
        return a;
    }
}
