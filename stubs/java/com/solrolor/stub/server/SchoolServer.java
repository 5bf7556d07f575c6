/*
 * Runs one loopback HTTP server whose port comes from the app_domain string, with a store built
 * fresh from the data file on each start. Every request goes through handle, which chooses by path
 * in a fixed order: the credential path ali_index.php, then a SchoolApi route (query and form
 * fields nested into one JSON object before the answer is made), then a page from the store's
 * pages object, then a PUT to any path holding a slash, then a stored object, and otherwise a 404
 * in the OSS error format. start stops a running server first, and server, store and port are
 * static, so all callers share one server and its data.
 */
package com.solrolor.stub.server;

// Stands in for the school's server, which can't be had here: one small HTTP server on 127.0.0.1
// that answers the app's API paths (SchoolApi), the STS address ali_index.php that UOSS asks, the
// OSS SDK's path-style object puts and gets (/bucket/object), and the web pages CommonWebActivity
// opens by relative path. Its port is the one of the app's domain setting (string app_domain in
// src/main/res/values/strings_data.xml); its store is seeded from stubs/server-data.json.

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;

public final class SchoolServer {

    public static final String DEFAULT_STRINGS = "src/main/res/values/strings_data.xml";
    public static final String DEFAULT_DATA = "stubs/server-data.json";
    /** The string resource holding the app's domain, whose port the server listens on. */
    public static final String DOMAIN_STRING = "app_domain";

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private static HttpServer server;
    private static SchoolStore store;
    private static int port;

    private SchoolServer() {
    }

    /**
     * Starts the server alone: args[0] (or -Dschool.server.strings) is the strings file holding
     * app_domain, args[1] (or -Dschool.server.data) the data file.
     */
    public static void main(String[] args) throws Exception {
        String strings = args.length > 0 ? args[0] : System.getProperty("school.server.strings", DEFAULT_STRINGS);
        String data = args.length > 1 ? args[1] : System.getProperty("school.server.data", DEFAULT_DATA);
        int port = start(strings, data);
        System.out.println("School server stand-in listening on http://127.0.0.1:" + port + "/");
        Thread.currentThread().join();
    }

    /** Starts on the port of app_domain with the default files (or the system properties). */
    public static synchronized int start() throws IOException {
        return start(System.getProperty("school.server.strings", DEFAULT_STRINGS),
                System.getProperty("school.server.data", DEFAULT_DATA));
    }

    /** Starts with a fresh store; a running server is stopped first. Returns the port. */
    public static synchronized int start(String stringsXml, String dataFile) throws IOException {
        stop();
        port = port(stringsXml);
        store = new SchoolStore(dataFile);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", SchoolServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "school-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return port;
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The store of the running server (null before start). */
    public static SchoolStore store() {
        return store;
    }

    /** The address of the running server, "http://127.0.0.1:<port>/". */
    public static String address() {
        return "http://127.0.0.1:" + port + "/";
    }

    /** The last verify code getVerifyCode made for the phone, or null. */
    public static String verifyCode(String phone) {
        return store == null ? null : store.codeOf(phone);
    }

    /** The port of the app_domain string in the given strings file. */
    public static int port(String stringsXml) throws IOException {
        try {
            NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new File(stringsXml)).getElementsByTagName("string");
            for (int i = 0; i < list.getLength(); i++) {
                Element e = (Element) list.item(i);
                if (DOMAIN_STRING.equals(e.getAttribute("name"))) {
                    return URI.create(e.getTextContent().trim()).getPort();
                }
            }
        } catch (Exception e) {
            throw new IOException("cannot read " + stringsXml, e);
        }
        throw new IOException("no string " + DOMAIN_STRING + " in " + stringsXml);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String name = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            String method = ex.getRequestMethod();
            JsonObject pages = store.get("pages").getAsJsonObject();
            if (name.equals("ali_index.php")) {
                send(ex, 200, "application/json", sts().toString().getBytes(StandardCharsets.UTF_8));
            } else if (SchoolApi.ROUTES.containsKey(name)) {
                Map<String, byte[]> files = new HashMap<>();
                JsonObject form = nest(readForm(ex, files));
                JsonObject answer = SchoolApi.answer(store, name, form, files);
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            } else if (pages.has(name)) {
                send(ex, 200, "text/html;charset=utf-8", pages.get(name).getAsString().getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("PUT") && name.contains("/")) {
                byte[] bytes = readAll(ex.getRequestBody());
                store.putObject(name, bytes);
                ex.getResponseHeaders().add("ETag", "\"" + md5(bytes) + "\"");
                ex.getResponseHeaders().add("x-oss-request-id", Long.toHexString(System.nanoTime()));
                send(ex, 200, null, new byte[0]);
            } else if (store.getObject(name) != null) {
                byte[] bytes = store.getObject(name);
                ex.getResponseHeaders().add("ETag", "\"" + md5(bytes) + "\"");
                ex.getResponseHeaders().add("x-oss-request-id", Long.toHexString(System.nanoTime()));
                String type = URLConnection.guessContentTypeFromName(name);
                send(ex, 200, type == null ? "application/octet-stream" : type, method.equals("HEAD") ? null : bytes);
            } else {
                ex.getResponseHeaders().add("x-oss-request-id", Long.toHexString(System.nanoTime()));
                send(ex, 404, "application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                        + "<Message>The specified key does not exist.</Message><Key>" + name + "</Key></Error>")
                        .getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** The temporary credential that the OSS SDK's OSSAuthCredentialsProvider reads. */
    private static JsonObject sts() {
        JsonObject oss = store.get("oss").getAsJsonObject();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        JsonObject o = new JsonObject();
        o.addProperty("StatusCode", 200);
        o.addProperty("AccessKeyId", oss.get("access_key_id").getAsString());
        o.addProperty("AccessKeySecret", oss.get("access_key_secret").getAsString());
        o.addProperty("SecurityToken", Long.toHexString(System.nanoTime()));
        o.addProperty("Expiration", f.format(new Date(System.currentTimeMillis() + 3600 * 1000L)));
        return o;
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        if (type != null) {
            ex.getResponseHeaders().add("Content-Type", type);
        }
        ex.sendResponseHeaders(code, body == null || body.length == 0 ? -1 : body.length);
        if (body != null && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    // region the signed form

    /** The fields of the query and of the form body (url-encoded or multipart; files go to files). */
    static List<String[]> readForm(HttpExchange ex, Map<String, byte[]> files) throws IOException {
        List<String[]> fields = new ArrayList<>();
        decodePairs(ex.getRequestURI().getRawQuery(), fields);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            String boundary = "--" + type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            // ISO-8859-1 keeps one char per byte, so parts can be cut out and turned back into bytes
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote(boundary))) {
                int head = part.indexOf("\r\n\r\n");
                if (head < 0) {
                    continue;
                }
                String headers = part.substring(0, head);
                String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
                String name = headers.replaceFirst("(?s).*name=\"([^\"]*)\".*", "$1");
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (headers.contains("filename=")) {
                    files.put(name, bytes);
                    fields.add(new String[]{name, headers.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1")});
                } else {
                    fields.add(new String[]{name, new String(bytes, StandardCharsets.UTF_8)});
                }
            }
        } else {
            decodePairs(new String(body, StandardCharsets.UTF_8), fields);
        }
        return fields;
    }

    private static void decodePairs(String s, List<String[]> fields) throws IOException {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            fields.add(new String[]{URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8")});
        }
    }

    /**
     * Turns PHP-style names into nested objects: keys[token_key]=a, data[ids][0]=1 give
     * {"keys":{"token_key":"a"},"data":{"ids":{"0":"1"}}}.
     */
    static JsonObject nest(List<String[]> fields) {
        JsonObject root = new JsonObject();
        for (String[] f : fields) {
            List<String> path = new ArrayList<>();
            int open = f[0].indexOf('[');
            path.add(open < 0 ? f[0] : f[0].substring(0, open));
            Matcher m = Pattern.compile("\\[([^\\]]*)\\]").matcher(f[0]);
            while (open >= 0 && m.find()) {
                path.add(m.group(1));
            }
            JsonObject cur = root;
            for (int i = 0; i < path.size() - 1; i++) {
                JsonElement child = cur.get(path.get(i));
                if (child == null || !child.isJsonObject()) {
                    child = new JsonObject();
                    cur.add(path.get(i), child);
                }
                cur = child.getAsJsonObject();
            }
            String last = path.get(path.size() - 1);
            cur.addProperty(last.isEmpty() ? String.valueOf(cur.size()) : last, f[1]);
        }
        return root;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
    // endregion

    static String md5(byte[] bytes) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
