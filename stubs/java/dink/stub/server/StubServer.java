/*
 * Stand-in for the app's backend (paths under /ClientApi/v1) and, through SignIn, its sign-in
 * server (/identity/connect/authorize and /identity/connect/token): one small HTTP server on
 * the loopback address, built on the JDK's HttpServer and Gson. It serves the data folder
 * stubs/data (backend.json and the files under files/), keeps in memory what the app sends, so
 * each start begins from the data folder, and refuses API requests without a valid access
 * token the way the backend does: a redirect to a login page that does not exist (404). Files
 * that the app fetches without a token (/ClientApi/v1/Files/..., signed and preview links under
 * /Link/...) need none. Run alone from the project root:
 *   mvn -q -B compile exec:java -Dexec.mainClass=dink.stub.server.StubServer -Dexec.arguments=8080
 * From tests: start(0) takes a free port and returns it, stop() ends it. The app is pointed at
 * it with the system property dink.api.url=http://127.0.0.1:PORT.
 */
package dink.stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The stand-in backend and sign-in server; see the comment at the top of this file. */
public class StubServer {

    private static final String API = "/ClientApi/v1";
    private static final long SIGNED_URL_SECONDS = 3600;
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final File DATA = new File("stubs/data");

    private static final AtomicInteger IN_FLIGHT = new AtomicInteger();
    private static volatile long lastRequest = System.nanoTime();
    private static HttpServer server;
    private static StubServer backend;
    private static boolean verbose;

    private final JsonObject db;
    private final SignIn signIn = new SignIn();
    private final Map<String, Blob> uploads = new HashMap<>();
    private final Map<String, Blob> links = new HashMap<>();
    private final Map<String, Long> linkExpiry = new HashMap<>();
    private final Map<String, JsonObject> transactions = new HashMap<>();
    private final Set<String> analyticIds = new HashSet<>();
    private final Set<String> viewedNotifications = new HashSet<>();
    private final JsonObject received = new JsonObject();
    private int lastId;

    /** A file to send: from the data folder or uploaded by the app. */
    private static class Blob {
        final String name;
        final String type;
        final byte[] data;

        Blob(String name, String type, byte[] data) {
            this.name = name;
            this.type = type;
            this.data = data;
        }
    }

    /** What a request is answered with. */
    static class Answer {
        int status = 200;
        String type = "application/json; charset=utf-8";
        byte[] body = new byte[0];
        final Map<String, String> headers = new LinkedHashMap<>();

        void json(JsonElement element) {
            text(GSON.toJson(element));
        }

        void text(String text) {
            body = text.getBytes(StandardCharsets.UTF_8);
        }

        void redirect(String location) {
            status = 302;
            headers.put("Location", location);
        }
    }

    private StubServer() throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(new File(DATA, "backend.json").toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Starts the server on the loopback address; port 0 takes a free one. Returns the port. */
    public static synchronized int start(int port) throws IOException {
        stop();
        backend = new StubServer();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> backend.handle(exchange));
        server.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "stub-server");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        // Tests in another Robolectric sandbox have their own copy of this class: they reach this
        // server's publishEdition through the system properties.
        System.getProperties().put("dink.stub.publishEdition", (BiConsumer<String, String>) StubServer::publishEdition);
        System.getProperties().put("dink.stub.applicationSetting", (BiConsumer<String, String>) StubServer::setApplicationSetting);
        return server.getAddress().getPort();
    }

    /** Sets one of the enterprise's application settings, as its administrator would. */
    public static synchronized void setApplicationSetting(String name, String value) {
        synchronized (backend) {
            backend.db.getAsJsonObject("enterprise").getAsJsonObject("applicationSettings").addProperty(name, value);
        }
    }

    /** Publishes a newer edition, under a new id and dated now, of the content of the given edition. */
    public static synchronized void publishEdition(String versionId, String newVersionId) {
        synchronized (backend) {
            JsonObject version = backend.findByVersion(versionId).getAsJsonObject("currentContentVersion");
            version.addProperty("id", newVersionId);
            version.addProperty("updated", now());
        }
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            backend = null;
        }
    }

    /** A copy of what the app has sent of one kind (e.g. "stats", "appVisits") since the start. */
    public static synchronized JsonArray received(String kind) {
        if (backend == null) {
            return new JsonArray();
        }
        synchronized (backend) {
            JsonArray items = backend.received.getAsJsonArray(kind);
            return items != null ? items.deepCopy() : new JsonArray();
        }
    }

    public static void main(String[] args) throws Exception {
        verbose = true;
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in backend and sign-in server on http://127.0.0.1:" + port
                + " (user " + backend.user().get("email").getAsString() + ")");
        Thread.currentThread().join();
    }

    /** True when no request is being answered and none came in the last given milliseconds. */
    public static boolean quiet(long millis) {
        return IN_FLIGHT.get() == 0 && System.nanoTime() - lastRequest > millis * 1_000_000L;
    }

    private void handle(HttpExchange exchange) throws IOException {
        IN_FLIGHT.incrementAndGet();
        lastRequest = System.nanoTime();
        try {
            answer(exchange);
        } finally {
            lastRequest = System.nanoTime();
            IN_FLIGHT.decrementAndGet();
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        Answer answer = new Answer();
        try {
            synchronized (this) {
                route(exchange, answer);
            }
        } catch (Exception e) {
            // A body or path the server cannot read is the request's fault.
            answer.status = e instanceof RuntimeException ? 400 : 500;
            answer.type = "text/plain; charset=utf-8";
            answer.text(e.toString());
        }
        if (verbose) {
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + answer.status);
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        for (Map.Entry<String, String> header : answer.headers.entrySet()) {
            exchange.getResponseHeaders().set(header.getKey(), header.getValue());
        }
        boolean empty = answer.body.length == 0 || exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(answer.status, empty ? -1 : answer.body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer.body);
            }
        }
        exchange.close();
    }

    private void route(HttpExchange exchange, Answer answer) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Map<String, List<String>> query = params(exchange.getRequestURI().getRawQuery());
        String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
        byte[] body = exchange.getRequestBody().readAllBytes();
        String range = exchange.getRequestHeaders().getFirst("Range");

        if (path.equals("/identity/connect/authorize") && method.equals("GET")) {
            String page = signIn.authorize(single(query), user().get("email").getAsString(), answer);
            if (page != null) {
                answer.type = "text/html; charset=utf-8";
                answer.text(page);
            }
        } else if (path.equals("/identity/connect/token") && method.equals("POST")) {
            answer.json(signIn.token(single(params(new String(body, StandardCharsets.UTF_8))), base, answer));
        } else if (path.startsWith("/Link/") && method.equals("GET")) {
            String token = path.substring("/Link/".length());
            Long expiry = linkExpiry.get(token);
            if (links.containsKey(token) && (expiry == null || expiry > System.currentTimeMillis())) {
                send(links.get(token), range, answer);
            } else {
                notFound(answer);
            }
        } else if ((path.startsWith(API + "/Files/") || path.startsWith("/api/v1/Files/")) && method.equals("GET")) {
            // Publication files, covers and icons: the app fetches them without a token (custom
            // button icons, under /api/v1, with one).
            Blob blob = dataFile(path.substring(path.indexOf("/Files/") + "/Files/".length()));
            if (blob != null) {
                send(blob, range, answer);
            } else {
                notFound(answer);
            }
        } else if (path.startsWith(API + "/") || path.equals("/2013/q3/addSentFiles")) {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            String token = authorization != null && authorization.startsWith("Bearer ") ? authorization.substring(7).trim() : null;
            if (signIn.userForAccessToken(token) == null) {
                answer.redirect("/Account/Login?ReturnUrl=" + encode(path));
            } else {
                api(method, path.startsWith(API) ? path.substring(API.length()) : path, query, body, range, base, answer);
            }
        } else {
            notFound(answer);
        }
    }

    private void api(String method, String path, Map<String, List<String>> query, byte[] body, String range, String base, Answer answer) throws IOException {
        String[] g;
        JsonObject user = user();
        if ((g = match(method, path, "GET", "/Me")) != null) {
            answer.json(user);
        } else if ((g = match(method, path, "PUT", "/Me")) != null) {
            JsonObject changes = json(body).getAsJsonObject();
            if (changes.has("firstName") || changes.has("lastName")) {
                user.add("firstName", changes.get("firstName"));
                user.add("lastName", changes.get("lastName"));
                user.addProperty("name", (string(changes, "firstName") + " " + string(changes, "lastName")).trim());
            }
            if (changes.has("phoneNumber")) {
                user.add("phoneNumber", changes.get("phoneNumber"));
            }
            if (changes.has("userAppLanguages")) {
                JsonArray languages = new JsonArray();
                for (JsonElement id : changes.getAsJsonArray("userAppLanguages")) {
                    JsonObject language = new JsonObject();
                    language.add("id", id);
                    languages.add(language);
                }
                user.add("userAppLanguages", languages);
            }
            user.addProperty("updated", now());
            answer.json(user);
        } else if ((g = match(method, path, "POST", "/Me/ProfileImage/Upload")) != null) {
            Blob image = upload(body, "file");
            String id = newId("image");
            uploads.put(id, image);
            JsonObject profileImage = new JsonObject();
            profileImage.addProperty("id", id);
            profileImage.addProperty("fileName", image.name);
            user.add("profileImage", profileImage);
            user.addProperty("updated", now());
            answer.json(profileImage);
        } else if ((g = match(method, path, "GET", "/Me/ProfileImage/Download")) != null) {
            JsonElement id = user.getAsJsonObject("profileImage").get("id");
            sendOrNotFound(id != null && !id.isJsonNull() ? uploads.get(id.getAsString()) : null, range, answer);
        } else if ((g = match(method, path, "PUT", "/Me/AccountHubSettings")) != null) {
            JsonObject settings = new JsonObject();
            settings.add("standardAccountHubMessage", json(body).getAsJsonObject().get("standardAccountHubMessage"));
            user.add("userAccountHubSettings", settings);
            answer.json(settings);
        } else if ((g = match(method, path, "POST", "/Assets/Upload")) != null) {
            Blob asset = upload(body, "file");
            String id = newId("asset");
            uploads.put(id, asset);
            JsonObject result = new JsonObject();
            result.addProperty("id", id);
            result.addProperty("fileName", asset.name);
            result.addProperty("url", "/Assets/" + id + "/Download");
            answer.json(result);
        } else if ((g = match(method, path, "GET", "/Assets/([^/]+)/Download")) != null) {
            sendOrNotFound(uploads.get(g[0]), range, answer);
        } else if ((g = match(method, path, "GET", "/NewsfeedMessages")) != null) {
            // The list carries no message bodies; the app fetches each by id.
            JsonArray news = db.getAsJsonArray("newsfeedMessages").deepCopy();
            for (JsonElement entry : news) {
                entry.getAsJsonObject().remove("message");
            }
            answer.json(news);
        } else if ((g = match(method, path, "GET", "/NewsfeedMessages/([^/]+)")) != null) {
            jsonOrNotFound(byId(db.getAsJsonArray("newsfeedMessages"), g[0]), answer);
        } else if ((g = match(method, path, "POST", "/NewsfeedMessages/Visits")) != null) {
            answer.json(keep("newsVisits", json(body)));
        } else if ((g = match(method, path, "POST", "/AnalyticVisit/Visits")) != null) {
            answer.json(keep("appVisits", json(body)));
        } else if ((g = match(method, path, "GET", "/Libraries")) != null) {
            answer.json(librariesWithoutContents(db.getAsJsonArray("libraries")));
        } else if ((g = match(method, path, "GET", "/Libraries/([^/]+)")) != null) {
            JsonObject library = findLibrary(db.getAsJsonArray("libraries"), g[0]);
            if (library == null) {
                notFound(answer);
                return;
            }
            JsonObject result = new JsonObject();
            result.add("collections", library.getAsJsonArray("collections"));
            JsonArray contents = new JsonArray();
            for (JsonElement content : library.getAsJsonArray("contents")) {
                contents.add(withAbsoluteUrls(content.getAsJsonObject(), base));
            }
            result.add("contents", contents);
            answer.json(result);
        } else if ((g = match(method, path, "GET", "/Application/Assets")) != null) {
            answer.json(db.getAsJsonArray("applicationAssets"));
        } else if ((g = match(method, path, "GET", "/Application/Assets/([^/]+)/Download")) != null) {
            JsonObject asset = byId(db.getAsJsonArray("applicationAssets"), g[0]);
            sendOrNotFound(asset != null ? dataFile(asset.get("fileName").getAsString()) : null, range, answer);
        } else if ((g = match(method, path, "GET", "/Enterprise")) != null) {
            answer.json(db.getAsJsonObject("enterprise"));
        } else if ((g = match(method, path, "GET", "/AccountHub/Language/([^/]+)/GetMessageTemplate")) != null) {
            JsonElement template = db.getAsJsonObject("accountHubTemplates").get(g[0]);
            if (template == null) {
                notFound(answer);
                return;
            }
            answer.type = "text/plain; charset=utf-8";
            answer.text(template.getAsString());
        } else if ((g = match(method, path, "POST", "/AccountHub")) != null) {
            JsonObject microsite = json(body).getAsJsonObject();
            if (!microsite.has("customers") || microsite.getAsJsonArray("customers").size() == 0) {
                badRequest(answer, "An account hub needs customers.");
                return;
            }
            microsite.addProperty("id", newId("accounthub"));
            microsite.addProperty("created", now());
            keep("microsites", microsite);
            answer.json(microsite);
        } else if ((g = match(method, path, "POST", "/AccountHub/Assets/Upload")) != null) {
            answer.json(keepUpload("accountHubAssets", "accounthub-asset", upload(body, "file")));
        } else if ((g = match(method, path, "POST", "/ContentViewer/Asset/CreateAndGetPreviewUrl")) != null) {
            Blob file = upload(body, "file");
            keepUpload("previewAssets", "preview-asset", file);
            answer.json(preview(file.name, file, base));
        } else if ((g = match(method, path, "GET", "/ContentViewer/ContentVersion/GetPreviewUrlMultiple")) != null) {
            JsonArray previews = new JsonArray();
            for (String id : query.getOrDefault("ids", new ArrayList<>())) {
                JsonObject content = findByVersion(id);
                if (content != null) {
                    previews.add(preview(content.get("title").getAsString(), versionFile(content), base));
                }
            }
            answer.json(previews);
        } else if ((g = match(method, path, "GET", "/ContentVersions/([^/]+)/SignedUrl")) != null) {
            JsonObject content = findByVersion(g[0]);
            if (content == null) {
                notFound(answer);
                return;
            }
            String token = newToken();
            links.put(token, versionFile(content));
            linkExpiry.put(token, System.currentTimeMillis() + SIGNED_URL_SECONDS * 1000);
            JsonObject result = new JsonObject();
            result.addProperty("url", base + "/Link/" + token);
            // A document edition (docx, xlsx) may have a PDF rendition to view it with.
            String viewerFile = string(content.getAsJsonObject("currentContentVersion"), "viewerFile");
            if (!viewerFile.isEmpty()) {
                String viewerToken = newToken();
                links.put(viewerToken, dataFile(viewerFile));
                linkExpiry.put(viewerToken, linkExpiry.get(token));
                result.addProperty("viewerUrl", base + "/Link/" + viewerToken);
            } else {
                result.add("viewerUrl", null);
            }
            answer.json(result);
        } else if ((g = match(method, path, "POST", "/ContentVersions/([^/]+)/ConfirmClientInstall")) != null) {
            if (findByVersion(g[0]) == null) {
                notFound(answer);
                return;
            }
            JsonObject install = json(body).getAsJsonObject();
            install.addProperty("contentVersionId", g[0]);
            answer.json(keep("installs", install));
        } else if ((g = match(method, path, "POST", "/ContentVersions/([^/]*)/Stats")) != null) {
            // A batch is kept only under a content version the server knows.
            if (findByVersion(g[0]) == null) {
                notFound(answer);
                return;
            }
            answer.json(keep("stats", json(body)));
        } else if ((g = match(method, path, "POST", "/ContentVersions/Events")) != null) {
            // One analytic per content version of the batch; its id takes the uploaded assets.
            JsonArray data = new JsonArray();
            Set<String> versions = new HashSet<>();
            for (JsonElement event : keep("analytics", json(body)).getAsJsonArray()) {
                String magKey = string(event.getAsJsonObject(), "magKey");
                if (versions.add(magKey)) {
                    JsonObject analytic = new JsonObject();
                    analytic.addProperty("contentVersionId", magKey);
                    analytic.addProperty("contentVersionAnalyticId", newId("analytic"));
                    analyticIds.add(analytic.get("contentVersionAnalyticId").getAsString());
                    data.add(analytic);
                }
            }
            answer.json(data);
        } else if ((g = match(method, path, "PUT", "/ContentVersionAnalytic/([^/]+)/ContentVersionAnalyticAsset/UploadContentVersionAnalyticAsset")) != null) {
            if (!analyticIds.contains(g[0])) {
                notFound(answer);
                return;
            }
            JsonObject asset = keepUpload("analyticAssets", "analytic-asset", upload(body, "file"));
            asset.addProperty("contentVersionAnalyticId", g[0]);
            answer.json(asset);
        } else if ((g = match(method, path, "POST", "/Contents/([^/]+)/Transactions")) != null) {
            if (findContent(g[0]) == null) {
                notFound(answer);
                return;
            }
            JsonObject request = json(body).getAsJsonObject();
            JsonObject transaction = new JsonObject();
            transaction.addProperty("id", newId("transaction"));
            transaction.addProperty("publicationId", g[0]);
            transaction.add("notificationUrl", request.get("notificationUrl"));
            transaction.addProperty("state", "READY");
            JsonArray files = new JsonArray();
            for (JsonElement requested : request.getAsJsonArray("files")) {
                JsonObject file = new JsonObject();
                file.add("name", requested.getAsJsonObject().get("name"));
                file.addProperty("id", newId("file"));
                file.addProperty("uploaded", false);
                files.add(file);
            }
            transaction.add("files", files);
            transactions.put(transaction.get("id").getAsString(), transaction);
            keep("transactions", transaction);
            answer.json(transaction);
        } else if ((g = match(method, path, "GET", "/Contents/([^/]+)/Transactions/([^/]+)")) != null) {
            jsonOrNotFound(transaction(g[0], g[1]), answer);
        } else if ((g = match(method, path, "POST", "/Contents/([^/]+)/Transactions/([^/]+)/Files/([^/]+)/Upload")) != null) {
            JsonObject transaction = transaction(g[0], g[1]);
            JsonObject file = transaction != null ? byId(transaction.getAsJsonArray("files"), g[2]) : null;
            if (file == null) {
                notFound(answer);
                return;
            }
            Blob upload = upload(body, "file");
            uploads.put(g[2], upload);
            file.addProperty("uploaded", true);
            file.addProperty("size", upload.data.length);
            boolean all = true;
            for (JsonElement each : transaction.getAsJsonArray("files")) {
                all &= each.getAsJsonObject().get("uploaded").getAsBoolean();
            }
            transaction.addProperty("state", all ? "FINISHED" : "RUNNING");
            if (all) {
                transaction.addProperty("finished", now());
            }
            answer.json(transaction);
        } else if ((g = match(method, path, "GET", "/UserNotifications/New")) != null) {
            JsonArray current = new JsonArray();
            String now = now();
            for (JsonElement entry : db.getAsJsonArray("notifications")) {
                JsonObject notification = entry.getAsJsonObject();
                if (!viewedNotifications.contains(string(notification, "id"))
                        && string(notification, "validFrom").compareTo(now) <= 0 && string(notification, "validUntil").compareTo(now) >= 0) {
                    current.add(notification);
                }
            }
            answer.json(current);
        } else if ((g = match(method, path, "PUT", "/UserNotifications/([^/]+)/Viewed")) != null) {
            JsonObject notification = byId(db.getAsJsonArray("notifications"), g[0]);
            if (notification != null) {
                viewedNotifications.add(g[0]);
            }
            jsonOrNotFound(notification, answer);
        } else if ((g = match(method, path, "POST", "/Search")) != null) {
            answer.json(search(json(body).getAsJsonObject()));
        } else if ((g = match(method, path, "POST", "/Enterprise/TermsOfUse/Accept")) != null) {
            user.addProperty("userTermsOfUseAccepted", true);
            user.addProperty("lastUserTermsOfUseAcceptance", now());
            answer.json(user);
        } else if ((g = match(method, path, "POST", "/Regions/RequestAccess")) != null) {
            JsonObject request = json(body).getAsJsonObject();
            for (JsonElement id : request.getAsJsonArray("regionIds")) {
                if (byId(db.getAsJsonObject("enterprise").getAsJsonArray("enterpriseRegions"), id.getAsString()) == null) {
                    badRequest(answer, "Unknown region " + id.getAsString());
                    return;
                }
            }
            request.addProperty("requested", now());
            answer.json(keep("regionRequests", request));
        } else if ((g = match(method, path, "POST", "/2013/q3/addSentFiles")) != null) {
            Map<String, List<String>> form = params(new String(body, StandardCharsets.UTF_8));
            List<String> dates = form.getOrDefault("dates[]", new ArrayList<>());
            for (int i = 0; i < dates.size(); i++) {
                JsonObject sent = new JsonObject();
                sent.addProperty("date", dates.get(i));
                sent.addProperty("email", item(form.get("emails[]"), i));
                sent.addProperty("name", item(form.get("names"), i));
                sent.addProperty("kiosk", item(form.get("kiosks"), i));
                keep("sentFiles", sent);
            }
            JsonObject result = new JsonObject();
            result.addProperty("result", true);
            answer.json(result);
        } else {
            notFound(answer);
        }
    }

    /** Publications whose title, label or collection names hold every word of the text. */
    private JsonObject search(JsonObject request) {
        String[] words = string(request, "text").toLowerCase(Locale.ROOT).trim().split("\\s+");
        Set<String> libraryIds = new HashSet<>();
        if (request.has("libraryIds")) {
            for (JsonElement id : request.getAsJsonArray("libraryIds")) {
                libraryIds.add(id.getAsString());
            }
        }
        JsonArray results = new JsonArray();
        Set<String> found = new HashSet<>();
        for (JsonObject library : allLibraries(db.getAsJsonArray("libraries"), new ArrayList<>())) {
            if (!libraryIds.isEmpty() && !libraryIds.contains(string(library, "id"))) {
                continue;
            }
            for (JsonElement entry : library.getAsJsonArray("contents")) {
                JsonObject content = entry.getAsJsonObject();
                StringBuilder text = new StringBuilder(string(content, "title") + " " + string(content, "label"));
                for (JsonElement collectionId : content.getAsJsonArray("contentCollections")) {
                    JsonObject collection = byId(library.getAsJsonArray("collections"), collectionId.getAsString());
                    text.append(' ').append(collection != null ? string(collection, "name") : "");
                }
                boolean matches = true;
                for (String word : words) {
                    matches &= text.toString().toLowerCase(Locale.ROOT).contains(word);
                }
                if (matches && found.add(string(content, "id"))) {
                    JsonObject result = new JsonObject();
                    JsonObject summary = new JsonObject();
                    summary.add("id", content.get("id"));
                    summary.add("title", content.get("title"));
                    result.add("content", summary);
                    result.add("libraryId", library.get("id"));
                    results.add(result);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("results", results);
        return answer;
    }

    /** Answers the whole file with 200, or the asked byte range with 206 and Content-Range. */
    private static void send(Blob blob, String range, Answer answer) {
        answer.type = blob.type;
        answer.headers.put("Accept-Ranges", "bytes");
        Matcher matcher = range != null ? Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim()) : null;
        if (matcher == null || !matcher.matches() || (matcher.group(1).isEmpty() && matcher.group(2).isEmpty())) {
            answer.body = blob.data;
            return;
        }
        int total = blob.data.length;
        int first;
        int last;
        if (matcher.group(1).isEmpty()) {
            first = Math.max(0, total - Integer.parseInt(matcher.group(2)));
            last = total - 1;
        } else {
            first = Integer.parseInt(matcher.group(1));
            last = matcher.group(2).isEmpty() ? total - 1 : Math.min(Integer.parseInt(matcher.group(2)), total - 1);
        }
        if (first >= total || first > last) {
            answer.status = 416;
            answer.headers.put("Content-Range", "bytes */" + total);
            return;
        }
        answer.status = 206;
        answer.headers.put("Content-Range", "bytes " + first + "-" + last + "/" + total);
        answer.body = java.util.Arrays.copyOfRange(blob.data, first, last + 1);
    }

    private static void sendOrNotFound(Blob blob, String range, Answer answer) {
        if (blob != null) {
            send(blob, range, answer);
        } else {
            notFound(answer);
        }
    }

    private static void jsonOrNotFound(JsonElement element, Answer answer) {
        if (element != null) {
            answer.json(element);
        } else {
            notFound(answer);
        }
    }

    private static void notFound(Answer answer) {
        answer.status = 404;
        answer.type = "text/plain; charset=utf-8";
        answer.text("Not found");
    }

    private static void badRequest(Answer answer, String message) {
        answer.status = 400;
        answer.type = "text/plain; charset=utf-8";
        answer.text(message);
    }

    /** The regex groups when method and path match, else null. */
    private static String[] match(String method, String path, String expectedMethod, String pattern) {
        Matcher matcher = Pattern.compile(pattern).matcher(path);
        if (!method.equals(expectedMethod) || !matcher.matches()) {
            return null;
        }
        String[] groups = new String[matcher.groupCount()];
        for (int i = 0; i < groups.length; i++) {
            groups[i] = matcher.group(i + 1);
        }
        return groups;
    }

    private JsonObject user() {
        return db.getAsJsonObject("user");
    }

    /** Libraries as listed: without their collections and contents, sublibraries included. */
    private static JsonArray librariesWithoutContents(JsonArray libraries) {
        JsonArray result = new JsonArray();
        for (JsonElement entry : libraries) {
            JsonObject library = entry.getAsJsonObject().deepCopy();
            library.remove("collections");
            library.remove("contents");
            if (library.has("sublibraries")) {
                library.add("sublibraries", librariesWithoutContents(library.getAsJsonArray("sublibraries")));
            }
            result.add(library);
        }
        return result;
    }

    private static List<JsonObject> allLibraries(JsonArray libraries, List<JsonObject> into) {
        for (JsonElement entry : libraries) {
            into.add(entry.getAsJsonObject());
            if (entry.getAsJsonObject().has("sublibraries")) {
                allLibraries(entry.getAsJsonObject().getAsJsonArray("sublibraries"), into);
            }
        }
        return into;
    }

    private static JsonObject findLibrary(JsonArray libraries, String id) {
        for (JsonObject library : allLibraries(libraries, new ArrayList<>())) {
            if (id.equals(string(library, "id"))) {
                return library;
            }
        }
        return null;
    }

    private JsonObject findContent(String id) {
        for (JsonObject library : allLibraries(db.getAsJsonArray("libraries"), new ArrayList<>())) {
            JsonObject content = byId(library.getAsJsonArray("contents"), id);
            if (content != null) {
                return content;
            }
        }
        return null;
    }

    private JsonObject findByVersion(String versionId) {
        for (JsonObject library : allLibraries(db.getAsJsonArray("libraries"), new ArrayList<>())) {
            for (JsonElement entry : library.getAsJsonArray("contents")) {
                JsonObject version = entry.getAsJsonObject().getAsJsonObject("currentContentVersion");
                if (version != null && versionId.equals(string(version, "id"))) {
                    return entry.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonObject transaction(String publicationId, String id) {
        JsonObject transaction = transactions.get(id);
        return transaction != null && publicationId.equals(string(transaction, "publicationId")) ? transaction : null;
    }

    /** The file behind a content's current version: the last part of its download URL. */
    private static Blob versionFile(JsonObject content) {
        String url = string(content.getAsJsonObject("currentContentVersion"), "downloadUrl");
        return dataFile(url.substring(url.lastIndexOf('/') + 1));
    }

    /** Download URLs in the data folder are relative to this server; the app wants them whole. */
    private static JsonObject withAbsoluteUrls(JsonObject content, String base) {
        JsonObject copy = content.deepCopy();
        JsonObject version = copy.getAsJsonObject("currentContentVersion");
        if (version != null && string(version, "downloadUrl").startsWith("/")) {
            version.addProperty("downloadUrl", base + string(version, "downloadUrl"));
        }
        return copy;
    }

    private JsonObject preview(String contentName, Blob file, String base) {
        String token = newToken();
        links.put(token, file);
        JsonObject preview = new JsonObject();
        preview.addProperty("contentName", contentName);
        preview.addProperty("url", base + "/Link/" + token);
        return preview;
    }

    private JsonObject keepUpload(String kind, String idPrefix, Blob file) {
        String id = newId(idPrefix);
        uploads.put(id, file);
        JsonObject record = new JsonObject();
        record.addProperty("id", id);
        record.addProperty("fileName", file.name);
        record.addProperty("size", file.data.length);
        keep(kind, record);
        return record;
    }

    /** Keeps what the app sent under a kind: each element of an array, or the one object. */
    private JsonElement keep(String kind, JsonElement sent) {
        if (!received.has(kind)) {
            received.add(kind, new JsonArray());
        }
        if (sent.isJsonArray()) {
            received.getAsJsonArray(kind).addAll(sent.getAsJsonArray());
        } else {
            received.getAsJsonArray(kind).add(sent);
        }
        return sent;
    }

    private static Blob dataFile(String name) {
        File file = new File(new File(DATA, "files"), name);
        if (name.contains("/") || name.contains("\\") || !file.isFile()) {
            return null;
        }
        try {
            return new Blob(name, contentType(name), Files.readAllBytes(file.toPath()));
        } catch (IOException e) {
            return null;
        }
    }

    private static String contentType(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (extension) {
            case "pdf": return "application/pdf";
            case "zip": return "application/zip";
            case "mp4": return "video/mp4";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "html": return "text/html; charset=utf-8";
            default: return "application/octet-stream";
        }
    }

    /**
     * The named part of a multipart body. The app sends multipart bodies under a JSON
     * Content-Type header, so the boundary is read from the body's first line.
     */
    private static Blob upload(byte[] body, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int lineEnd = text.indexOf("\r\n");
        if (!text.startsWith("--") || lineEnd < 0) {
            throw new IllegalStateException("not a multipart body");
        }
        String boundary = text.substring(0, lineEnd);
        for (String part : text.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            Matcher partName = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!partName.find() || !partName.group(1).equals(name)) {
                continue;
            }
            Matcher fileName = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            Matcher type = Pattern.compile("(?i)Content-Type:\\s*([^\\r\\n]+)").matcher(headers);
            String content = part.substring(headerEnd + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String file = fileName.find() ? new String(fileName.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : name;
            return new Blob(file, type.find() ? type.group(1).trim() : "application/octet-stream",
                    content.getBytes(StandardCharsets.ISO_8859_1));
        }
        throw new IllegalStateException("no part " + name);
    }

    /** Query or form parameters; repeated names keep every value. */
    private static Map<String, List<String>> params(String raw) {
        Map<String, List<String>> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return params;
        }
        for (String pair : raw.split("&")) {
            int equals = pair.indexOf('=');
            String key = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return params;
    }

    private static Map<String, String> single(Map<String, List<String>> params) {
        Map<String, String> single = new LinkedHashMap<>();
        for (Map.Entry<String, List<String>> entry : params.entrySet()) {
            single.put(entry.getKey(), entry.getValue().get(0));
        }
        return single;
    }

    private static String item(List<String> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    private static JsonElement json(byte[] body) {
        return JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
    }

    private static JsonObject byId(JsonArray array, String id) {
        for (JsonElement entry : array) {
            if (id.equals(string(entry.getAsJsonObject(), "id"))) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    /** A member as a string, "" when absent or null. */
    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    private String newId(String prefix) {
        return prefix + "-" + (++lastId);
    }

    private static String newToken() {
        return java.util.UUID.randomUUID().toString().replace("-", "");
    }

    static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    /** The current time in the backend's date format. */
    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }
}
