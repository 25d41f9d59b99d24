/*
 * Stand-in for the app's backend, which cannot be had: a small HTTP server on a loopback port that
 * does the work the endpoints of app/network/ApiService imply. Its state is kept in memory and
 * seeded from stubs/backend/backend-seed.json (books, authors, categories, a donation campaign, one audiobook with
 * chapters, a sample e-book file). Members sign up and log in here; authenticated calls read the
 * ASPXAUTH header. The signing headers the app sends (CF-S, cf-ab-hmh ...) are not checked.
 * Start alone: java -cp <test classes>:<gson jar> backend.StandInBackend [port]  (none = 8080, the app's
 * default base URL; 0 = a free port, printed).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

public final class StandInBackend {

    /** A request the backend refuses: HTTP status, the app's error code and its text. */
    static class Failure extends RuntimeException {
        final int status;
        final int code;

        Failure(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    /** A 400 whose body is the message alone, as a JSON string (the promo-code screen shows that body). */
    static final class Refusal extends Failure {
        Refusal(String message) {
            super(400, 20, message);
        }
    }

    /** An answer sent with HTTP 201: a like or a comment that was added. */
    static final class Created {
        final Object body;

        Created(Object body) {
            this.body = body;
        }
    }

    static final class Member {
        long id;
        String email;
        String password;
        String username;
        String joinDate = date(Instant.now());
        boolean anonymous;
        /** bookId -> list type (the app's ReadingStatus: 0 to read, 1 reading, 2 read; an audiobook's 3, 4, 5 the same). */
        final Map<Long, Integer> readingList = new LinkedHashMap<>();
        final Map<Long, Integer> ratings = new LinkedHashMap<>();
        final Map<Long, Long> followedAuthors = new LinkedHashMap<>();
        /** Category ids picked in the interest questionnaire. */
        final List<Long> likedCategories = new ArrayList<>();
        /** Devices linked by logging in, one per session token; unlinking one ends its session. */
        final List<Device> devices = new ArrayList<>();
        int unlinksThisYear;
        /**
         * The app's SubStatus: 0 not subscribed, 2 subscribed, 6 cancelled, 7 paused. No payments are taken here, so it
         * stays 0 unless a test calls setSubscription; cancel and pause then change it, resume and reactivate make it 2.
         */
        int subscriptionStatus;
        int subscriptionPlatformId;
        String productId = "";
        /** Epoch milliseconds: end of the paid period, and the pause asked for (from, until). */
        Long expiryDate;
        Long pauseDate;
        Long unpauseDate;
        /** The cash voucher or e-wallet payment created and not yet paid, as the subscription details give it. */
        JsonObject pendingPayment;
        /** The card a Stripe subscription is paid with (cardBrand, cardLast4), the subscription details' metaData. */
        JsonObject card;
        /** Push notifications: off until the app enables them (token registered, or the settings switch). */
        boolean pushEnabled;
        /** Share on the member's behalf on Facebook and on Twitter (SetFacebookWritePermission, SetTwitterWritePermission). */
        boolean shareOnFacebook, shareOnTwitter;
        final java.util.Set<Long> followedBooks = new java.util.LinkedHashSet<>();
        /** The member's searches, newest first (content/v1/Search/History). */
        final List<Entry> searches = new ArrayList<>();
        long readSeconds;
        /** The reading sessions the app sent, each with its page records and slider jumps. */
        final List<JsonObject> readingSessions = new ArrayList<>();
        /** The reader's book events the app sent (a book's first opening, its progress), as sent. */
        final List<JsonObject> bookEvents = new ArrayList<>();
        /** bookId -> pages read, as the member reports them on the add-to-list sheet. */
        final Map<Long, Integer> pagesRead = new LinkedHashMap<>();
        /** Books not yet in the catalogue that the member asked to be told of (RegisterBookInterest). */
        final java.util.Set<Long> votedBooks = new java.util.LinkedHashSet<>();
        /** Audiobooks whose chapters the member fetched in full: bookId -> time fetched (epoch ms). */
        final Map<Long, Long> audioBooks = new LinkedHashMap<>();
        /** E-books whose full edition the member fetched: bookId -> time fetched; and those removed since: bookId -> time removed. */
        final Map<Long, Long> eBooks = new LinkedHashMap<>();
        final Map<Long, Long> removedEBooks = new LinkedHashMap<>();
        /** bookId -> the latest listening progress the app reported (its ListeningProgressRequestModel, by forcedEntryTimeMillis). */
        final Map<Long, JsonObject> listeningProgress = new LinkedHashMap<>();
        /** The listening sessions the app sent, each with its records and slider jumps. */
        final List<JsonObject> listeningSessions = new ArrayList<>();
        /** Ids of the members who follow this one, and of the members this one follows. */
        final java.util.Set<Long> followers = new java.util.LinkedHashSet<>();
        final java.util.Set<Long> followedMembers = new java.util.LinkedHashSet<>();
        /** The yearly goal (books to read this year), once set. */
        Integer yearlyTarget;
        /** The inbox, newest last: likes, comments and follows of other members. */
        final List<JsonObject> notifications = new ArrayList<>();
        /** Push tokens registered by the member's devices -> whether notifications are allowed there. */
        final Map<String, Boolean> pushTokens = new LinkedHashMap<>();
        final List<String> acknowledgedPushes = new ArrayList<>();
        /** Ids of the in-app notifications the member has seen (acknowledged). */
        final java.util.Set<String> acknowledgedInApp = new java.util.LinkedHashSet<>();
        /** Ids of the home banners the member has seen (acknowledged). */
        final java.util.Set<String> acknowledgedBanners = new java.util.LinkedHashSet<>();
        /** Events the server queued for the app to pass to its analytics SDKs, until acknowledged. */
        final List<JsonObject> clientEvents = new ArrayList<>();
        /** The account's mail settings (MailOn... keys) and the profile's fields (GetProfileForEditResponse's keys). */
        final JsonObject mailSettings = new JsonObject();
        final JsonObject profileFields = new JsonObject();
        /** Contest id -> the points earned in it, for the contests the member joined. */
        final Map<Integer, Integer> contestScores = new LinkedHashMap<>();
        /** The challenges met, newest last: {contestId, challengeId, title, points}. */
        final List<JsonObject> contestTransactions = new ArrayList<>();
    }

    static final class Device {
        long id;
        String token;
        String name;
        String linkDate = date(Instant.now());
    }

    static final class Comment {
        long id;
        long memberId;
        String text;
        String date = date(Instant.now());
    }

    /** A quote, a review or a post: members like it and comment on it. */
    static class Entry {
        long id;
        long memberId;
        String text;
        String date = date(Instant.now());
        final java.util.Set<Long> likes = new java.util.LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Quote extends Entry {
        long bookId;
    }

    static final class Review extends Entry {
        long bookId;
    }

    private final Gson gson = new Gson();
    /** The data the backend answers from; a test may change what the server would send. */
    public final JsonObject seed;
    private final Map<Long, JsonObject> books = new LinkedHashMap<>();
    private final Map<Long, JsonObject> authors = new LinkedHashMap<>();
    private final Map<Long, JsonObject> publishers = new LinkedHashMap<>();
    private final Map<Long, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Long, JsonObject> lists = new LinkedHashMap<>();
    private final Map<String, Member> membersByEmail = new LinkedHashMap<>();
    private final Map<String, Member> membersByToken = new LinkedHashMap<>();
    private final Map<Long, Member> membersById = new LinkedHashMap<>();
    private final List<Review> reviews = new ArrayList<>();
    /** Password resets asked for: record id -> {member email, token}. */
    private final Map<Long, String[]> resets = new LinkedHashMap<>();
    /** Devices whose first open was reported. */
    private final Set<String> firstOpenDevices = new HashSet<>();
    /** The mails the backend sent: "address link", oldest first. */
    private final List<String> mails = new ArrayList<>();
    /** Google Play purchases a test made, as Play would confirm them: purchase token -> product; and who verified each. */
    private final Map<String, String> googlePurchases = new LinkedHashMap<>();
    private final Map<String, Member> googlePurchasers = new LinkedHashMap<>();
    private final List<Quote> quotes = new ArrayList<>();
    private final List<Entry> posts = new ArrayList<>();
    private long nextId = 1000000;
    private HttpServer server;
    private java.util.concurrent.ExecutorService executor;

    public StandInBackend(JsonObject seed) {
        this.seed = seed;
        for (JsonElement e : seed.getAsJsonArray("books")) books.put(id(e, "BookId"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("authors")) authors.put(id(e, "Id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("publishers")) publishers.put(id(e, "Id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("categories")) categories.put(id(e, "Id"), e.getAsJsonObject());
        for (JsonElement e : seed.getAsJsonArray("lists")) lists.put(id(e, "Id"), e.getAsJsonObject());
    }

    /** Starts a backend seeded from the data file on 127.0.0.1:port (0 = a free port). */
    public static StandInBackend start(int port) throws IOException {
        StandInBackend backend = new StandInBackend(readSeed());
        backend.listen(port);
        return backend;
    }

    public static void main(String[] args) throws IOException {
        StandInBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in listening on " + backend.baseUrl());
    }

    /** The seed file: system property backend.seed, else stubs/backend/backend-seed.json above the working folder. */
    static JsonObject readSeed() throws IOException {
        String given = System.getProperty("backend.seed");
        File file = given != null ? new File(given) : null;
        for (File dir = new File("").getAbsoluteFile(); file == null && dir != null; dir = dir.getParentFile()) {
            File candidate = new File(dir, "stubs/backend/backend-seed.json");
            if (candidate.isFile()) file = candidate;
        }
        if (file == null) throw new IOException("backend-seed.json not found; set -Dbackend.seed=<path>");
        return JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public void listen(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        executor = Executors.newCachedThreadPool(task -> {
            Thread worker = new Thread(task, "backend-stand-in");
            worker.setDaemon(true);
            return worker;
        });
        server.setExecutor(executor);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app is pointed at (ends with a slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The mails sent so far, each "address link" (a password reset's link). */
    public synchronized List<String> sentMails() {
        return new ArrayList<>(mails);
    }

    /**
     * For tests only: marks a member's subscription as a finished payment would (status 2 = subscribed, on a
     * platform id of SubscriptionDetailsResponse, with a product of the seed), paid for 30 days. The one route that
     * calls it verifies a Google purchase that a test made (addGooglePurchase).
     */
    public synchronized void setSubscription(String email, int status, int platformId, String productId) {
        Member m = membersByEmail.get(email);
        m.subscriptionStatus = status;
        m.subscriptionPlatformId = platformId;
        m.productId = productId;
        m.expiryDate = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        m.pauseDate = null;
        m.unpauseDate = null;
        // A Stripe payment (platform 11) is made by card: Stripe's test Visa card.
        m.card = new JsonObject();
        if (platformId == 11) {
            m.card.addProperty("cardBrand", "visa");
            m.card.addProperty("cardLast4", "4242");
        }
    }

    /** For tests only: a paid Google Play purchase of the product (what the test also puts in the store stand-in). */
    public synchronized void addGooglePurchase(String purchaseToken, String productId) {
        googlePurchases.put(purchaseToken, productId);
    }

    /** For tests: the push tokens a member's devices registered (token -> notifications allowed there). */
    public synchronized Map<String, Boolean> pushTokens(String email) {
        return new LinkedHashMap<>(membersByEmail.get(email).pushTokens);
    }

    /** For tests: the ids of the pushes a member's devices acknowledged, in order. */
    public synchronized List<String> acknowledgedPushes(String email) {
        return new ArrayList<>(membersByEmail.get(email).acknowledgedPushes);
    }

    /** For tests: the ids of the home banners a member has seen, in order. */
    public synchronized List<String> acknowledgedBanners(String email) {
        return new ArrayList<>(membersByEmail.get(email).acknowledgedBanners);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        try {
            String path = exchange.getRequestURI().getRawPath();
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String body;
            try (InputStream in = exchange.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Object result;
            synchronized (this) {
                result = route(exchange.getRequestMethod(), path, query, body, exchange.getRequestHeaders().getFirst("ASPXAUTH"));
            }
            if (result instanceof Created) {
                status = 201;
                result = ((Created) result).body;
            }
            if (result instanceof byte[]) {
                out = (byte[]) result;
                contentType = path.endsWith(".png") ? "image/png" : "application/octet-stream";
            } else if (result instanceof String) {
                out = ((String) result).getBytes(StandardCharsets.UTF_8);
                contentType = "text/plain; charset=utf-8";
            } else {
                out = gson.toJson((JsonElement) result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Failure f) {
            status = f.status;
            out = (f instanceof Refusal ? gson.toJson(f.getMessage()) : gson.toJson(errorBody(f))).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 400;
            out = gson.toJson(errorBody(new Failure(400, 20, String.valueOf(e.getMessage())))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        // The server's clock, in epoch milliseconds, as ConfigResponseHandler reads it.
        exchange.getResponseHeaders().set("server-time", String.valueOf(System.currentTimeMillis()));
        // The caller's country, as the server's edge tells it (ConfigResponseHandler and CountryLimitSync store it): the
        // member's, else the default price list's.
        synchronized (this) {
            Member caller = member(exchange.getRequestHeaders().getFirst("ASPXAUTH"), false);
            exchange.getResponseHeaders().set("server-ipcountry", prices(caller).get(0).getAsJsonObject().get("Country").getAsString());
        }
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** A date as the app's date patterns read it: ISO-8601 in UTC, to the millisecond at most. */
    static String date(Instant instant) {
        return DateTimeFormatter.ISO_INSTANT.format(instant.truncatedTo(ChronoUnit.MILLIS));
    }

    /** Error body: the message and codes the app's ErrorInfo reads, and the per-language envelope. */
    private static JsonObject errorBody(Failure f) {
        JsonObject o = new JsonObject();
        o.addProperty("message", f.getMessage());
        JsonArray codes = new JsonArray();
        codes.add(f.code);
        o.add("errorCodes", codes);
        JsonObject text = new JsonObject();
        text.addProperty("en", f.getMessage());
        text.addProperty("ar", f.getMessage());
        JsonObject error = new JsonObject();
        error.add("message", text);
        o.add("error", error);
        return o;
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.merge(k, v, (a, b) -> a + "," + b);
        }
        return q;
    }

    private Object route(String method, String rawPath, Map<String, String> q, String body, String token) {
        String path = rawPath.toLowerCase();
        String[] seg = rawPath.split("/");
        JsonObject in = body.isEmpty() || !body.trim().startsWith("{") ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        switch (method + " " + path) {
            // ---- authentication
            case "POST /api/authenticationv2/signupv2": return signUp(in);
            case "POST /api/authenticationv2/authenticateform": return login(in);
            case "POST /api/authenticationv2/gpsignup": return googleSignUp(in);
            case "POST /api/authenticationv2/emailexists": {
                JsonObject o = new JsonObject();
                o.addProperty("Exists", membersByEmail.containsKey(str(in, "email").toLowerCase()));
                return o;
            }
            case "POST /api/authenticationv2/anonymousauthenticate": {
                // The same anonymous id (the device's guest) comes back as the same guest.
                String guest = "anon-" + str(in, "AnonymousId", "anonymousId") + "@anonymous.local";
                Member m = membersByEmail.containsKey(guest) ? membersByEmail.get(guest) : newMember(guest, UUID.randomUUID().toString(), "Guest");
                m.anonymous = true;
                return loginResponse(m, true);
            }
            case "POST /api/authenticationv2/forgotpassword": {
                Member m = membersByEmail.get(str(in, "Email", "email").toLowerCase());
                if (m == null) throw new Failure(404, 9, "No member has this email.");
                // The mail carries the reset link: a record id and its one-time token.
                String[] reset = {m.email, UUID.randomUUID().toString().replace("-", "")};
                long recordId = ++nextId;
                resets.put(recordId, reset);
                mails.add(m.email + " https://readapp.example/resetpassword/" + recordId + "/" + reset[1]);
                return "";
            }
            case "GET /api/authenticationv2/forgotpasswordreset": {
                JsonObject o = new JsonObject();
                o.addProperty("Username", resetMember(longq(q, "recordId"), q.getOrDefault("token", "")).username);
                return o;
            }
            case "POST /api/authenticationv2/forgotpasswordreset": {
                Member m = resetMember(in.has("recordId") ? in.get("recordId").getAsLong() : 0, str(in, "token"));
                if (str(in, "password").length() < 6) throw new Failure(400, 7, "The password is too short.");
                m.password = str(in, "password");
                resets.remove(in.get("recordId").getAsLong());
                // The reset signs the member in: its answer carries a session as a login's does.
                JsonObject o = loginResponse(m, false);
                o.addProperty("Id", m.id);
                o.addProperty("LoginName", m.username);
                return o;
            }
            // ---- first open
            case "POST /api/device/processfirstopen": {
                // The body is the device id (a JSON string); a device seen before is a re-download.
                String device = body.trim().startsWith("\"") ? JsonParser.parseString(body).getAsString() : body.trim();
                if (device.isEmpty()) throw new Failure(400, 20, "A device id is required.");
                JsonObject o = new JsonObject();
                o.addProperty("IsRedownload", !firstOpenDevices.add(device));
                return o;
            }
            // ---- configuration and home
            case "GET /abjjadx/application-configurations/general": {
                // The seed's splash image (App.Splash.imageUrl) names one of the stand-in's files, or null for none.
                JsonObject config = seed.getAsJsonObject("generalConfiguration").deepCopy();
                JsonObject splash = config.getAsJsonObject("App").getAsJsonObject("Splash");
                if (!splash.get("imageUrl").isJsonNull()) splash.addProperty("imageUrl", fileUrl(splash.get("imageUrl").getAsString()));
                return config;
            }
            case "GET /abjjadx/application-configurations/android_block_config_v1": return seed.get("blockConfig");
            // ---- the reader's translation and dictionary hosts (settings bellador.translate/almaany/arabdict.baseUrl)
            case "GET /translate_a/single": return translate(q.getOrDefault("q", ""), q.getOrDefault("sl", "auto"), q.getOrDefault("tl", "en"));
            case "GET /m/results": return dictionaryResults(q.getOrDefault("q", "").replaceAll("/+$", ""));
            case "GET /abjjadx/banners/multi-active": {
                // The seed's banners, their count-downs running from this server's clock.
                JsonObject banners = seed.getAsJsonObject("banners").deepCopy();
                for (String place : banners.keySet()) {
                    for (JsonElement b : banners.getAsJsonArray(place)) b.getAsJsonObject().addProperty("serverTimeMillis", System.currentTimeMillis());
                }
                return banners;
            }
            case "POST /appx/banners/acknowledge": {
                Member m = member(token, true);
                String id = str(in, "bannerId");
                boolean known = false;
                for (Map.Entry<String, JsonElement> place : seed.getAsJsonObject("banners").entrySet()) {
                    for (JsonElement b : place.getValue().getAsJsonArray()) known |= b.getAsJsonObject().get("id").getAsString().equals(id);
                }
                if (!known) throw new Failure(404, 20, "No such banner.");
                m.acknowledgedBanners.add(id);
                return new JsonObject();
            }
            case "GET /api/bookslist/getbookslists": return booksLists(intq(q, "booksCountPerList", 10));
            case "GET /api/bookslist/getbookslist": return booksList(lists.get(longq(q, "id")), intq(q, "pageIndex", 1), intq(q, "pageSize", 10));
            case "GET /content/v1/dailypick": return result(dailyPick());
            case "GET /content/v1/categories/toplevel":
            case "GET /content/v1/categories/toplevel/paged": return result(topLevelCategories(intq(q, "pageIndex", 1), intq(q, "pageSize", 20)));
            case "GET /api/book/getbookcategories": return categoryTree();
            case "GET /api/gethighestdownloadedcategories": return highestDownloadedCategories();
            case "POST /api/memberlikedcategory": {
                Member m = member(token, true);
                List<Long> liked = new ArrayList<>();
                for (JsonElement id : JsonParser.parseString(body).getAsJsonArray()) {
                    if (!categories.containsKey(id.getAsLong())) throw new Failure(400, 20, "No such category " + id + ".");
                    liked.add(id.getAsLong());
                }
                m.likedCategories.clear();
                m.likedCategories.addAll(liked);
                return new JsonObject();
            }
            // ---- book details, reviews, ratings
            case "POST /api/book/bookinfo": return bookInfo(book(str(in, "BookId")), member(token, false), 1);
            case "POST /api/book/getreviews": {
                // The book with a page of ten of its reviews: ReviewType 1 (ratings) those whose writers rated the book,
                // 2 (reviews) and 0 (all) every one; newest first or, with OrderByMostAgreed, most liked first.
                Member viewer = member(token, false);
                JsonObject b = book(str(in, "BookId"));
                long bookId = id(b, "BookId");
                boolean rated = in.has("ReviewType") && in.get("ReviewType").getAsInt() == 1;
                List<Review> found = new ArrayList<>();
                for (Review r : reviews) if (r.bookId == bookId && (!rated || membersById.get(r.memberId).ratings.getOrDefault(bookId, 0) > 0)) found.add(0, r);
                if (in.has("OrderByMostAgreed") && in.get("OrderByMostAgreed").getAsBoolean()) found.sort((x, y) -> y.likes.size() - x.likes.size());
                return bookInfo(b, viewer, in.has("PageNumber") ? in.get("PageNumber").getAsInt() : 1, found);
            }
            case "POST /api/member/addreview": return addReview(member(token, true), in);
            case "POST /api/member/updatereview": {
                // The member's own review, by its id, gets the new text.
                Member m = member(token, true);
                Review r = entry(reviews, in.get("ReviewId").getAsLong());
                if (r.memberId != m.id) throw new Failure(403, 20, "Not the member's review.");
                if (str(in, "ReviewText").trim().isEmpty()) throw new Failure(400, 20, "The review is empty.");
                r.text = str(in, "ReviewText");
                return "";
            }
            case "POST /api/member/getcurrentuserbookreview": return currentUserReview(member(token, true), book(str(in, "BookId")));
            case "POST /api/book/ratebook": {
                Member m = member(token, true);
                int rating = in.get("Rating").getAsInt();
                if (rating < 0 || rating > 5) throw new Failure(400, 20, "Rating must be between 0 and 5.");
                m.ratings.put(id(book(str(in, "BookId")), "BookId"), rating);
                return "";
            }
            // ---- reading lists and library
            case "POST /api/member/addreadinglist":
            case "POST /api/member/addaudiolist": {
                Member m = member(token, true);
                m.readingList.put(id(book(str(in, "BookId")), "BookId"), in.get("ListType").getAsInt());
                return "";
            }
            case "POST /api/member/deletebook":
            case "POST /api/member/deleteaudiobook": {
                Member m = member(token, true);
                long editionId = in.get("BookEditionId").getAsLong();
                m.readingList.keySet().removeIf(b -> books.get(b).get("EditionId").getAsLong() == editionId);
                // A removed e-book leaves the member's downloads; the next GetMyBooksV3 tells their other devices.
                for (long b : new ArrayList<>(m.eBooks.keySet())) {
                    if (path.endsWith("deletebook") && books.get(b).get("EditionId").getAsLong() == editionId) {
                        m.eBooks.remove(b);
                        m.removedEBooks.put(b, System.currentTimeMillis());
                    }
                }
                return "";
            }
            case "POST /api/member/updateprogress": {
                // Pages read of a book, from 0 to the edition's page count.
                Member m = member(token, true);
                JsonObject b = book(str(in, "BookId"));
                int pages = in.get("Progress").getAsInt();
                if (pages < 0 || pages > b.get("PageCount").getAsInt()) throw new Failure(400, 20, "The page is beyond the book's page count.");
                m.pagesRead.put(id(b, "BookId"), pages);
                return "";
            }
            case "POST /api/book/updateeditionpagescount": {
                // A member gives the page count of an edition that has none or a wrong one.
                member(token, true);
                JsonObject b = bookByEdition(in.get("EditionId").getAsLong());
                int pages;
                try {
                    pages = Integer.parseInt(str(in, "PagesCount").trim());
                } catch (NumberFormatException e) {
                    throw new Failure(400, 20, "The page count is not a number.");
                }
                if (pages < 1) throw new Failure(400, 20, "The page count must be one or more.");
                b.addProperty("PageCount", pages);
                return "";
            }
            // ---- books members voted for (not yet readable here)
            case "POST /api/member/registerbookinterest": member(token, true).votedBooks.add(id(book(str(in, "BookId")), "BookId")); return "";
            case "GET /api/member/votingbooks": {
                JsonArray a = new JsonArray();
                for (long bookId : member(token, true).votedBooks) {
                    JsonObject o = new JsonObject();
                    o.addProperty("BookId", bookId);
                    a.add(o);
                }
                return a;
            }
            case "GET /api/memberv4/readinglist":
            case "GET /api/memberv4/audiolist": return readingList(memberFor(q, token), intq(q, "listType", 0), intq(q, "pageIndex", 1), intq(q, "pageSize", 20), path.endsWith("audiolist"));
            case "GET /api/memberv2/profile": return profile(memberFor(q, token), member(token, false));
            case "POST /api/member/followmember": {
                // A second follow takes it back; the followed member hears of a new follower.
                Member m = member(token, true);
                Member other = membersById.get(in.get("MemberId").getAsLong());
                if (other == null) throw new Failure(404, 20, "No such member.");
                if (other.id == m.id) throw new Failure(400, 20, "A member cannot follow themselves.");
                if (other.followers.remove(m.id)) {
                    m.followedMembers.remove(other.id);
                    return "";
                }
                other.followers.add(m.id);
                m.followedMembers.add(other.id);
                JsonObject params = new JsonObject();
                params.addProperty("PosterId", m.id);
                params.addProperty("PosterName", m.username);
                params.addProperty("MemberId", other.id);
                notify(other, 12, params);
                return "";
            }
            case "POST /api/member/follower": return follows(memberById(in.get("Id").getAsLong()), -1, in.get("PageNumber").getAsInt());
            case "POST /api/member/following": return follows(memberById(in.get("Id").getAsLong()), in.get("PublisherType").getAsInt(), in.get("PageNumber").getAsInt());
            // ---- reading goal of the year
            case "POST /abjjadx/yearly-targets": {
                Member m = member(token, true);
                int target = in.has("target") ? in.get("target").getAsInt() : 0;
                if (target <= 0) throw new Failure(400, 20, "The goal must be a number above zero.");
                m.yearlyTarget = target;
                JsonObject o = new JsonObject();
                o.addProperty("percentage", Math.min(100, readBooks(m, false).size() * 100 / target));
                return o;
            }
            case "GET /api/member/book/download": return downloadUrl(member(token, false), bookByEdition(longq(q, "bookEditionId")), "true".equals(q.get("isSample")));
            case "GET /api/member/getmybooksv3": return myBooks(member(token, true), q.containsKey("updatesDateAfter") ? longq(q, "updatesDateAfter") : 0L);
            case "GET /api/member/audiobook/download": return listenerAudioBook(member(token, false), bookByEdition(longq(q, "editionId")), "true".equals(q.get("isSample")));
            case "GET /api/member/getmyaudiobooks": return myAudioBooks(member(token, true), q.containsKey("updatesDateAfter") ? longq(q, "updatesDateAfter") : 0L);
            case "GET /api/author/authordetails": return writer(author(longq(q, "authorid")));
            case "GET /api/author/authorquotes": return authorQuotes(author(longq(q, "authorid")), intq(q, "pageNumber", 1), member(token, false));
            case "GET /api/publisher/publisherdetails": return publisherDetails(longq(q, "publisherid"));
            case "GET /api/publisher/publisherauthors": return publisherAuthors(longq(q, "publisherid"), intq(q, "pageNumber", 1));
            // ---- search and small lists
            case "GET /content/v2/search/books": remember(member(token, false), q.get("term"), intq(q, "pageIndex", 1)); return result(searchBooks(q));
            case "GET /content/v1/search/history": return result(searchHistory(member(token, true), intq(q, "count", 10)));
            case "POST /api/book/search": return presetSearch(in, member(token, false));
            case "GET /api/bookslist/getbooksminilists": {
                JsonArray a = new JsonArray();
                for (JsonObject list : lists.values()) {
                    JsonObject o = booksList(list, 1, intq(q, "booksCountPerList", 3));
                    o.remove("TotalBooksCount");
                    o.remove("IsBeforeContinueReadingList");
                    a.add(o);
                }
                return a;
            }
            // ---- start-up state of a member with nothing pending
            case "GET /api/member/getunoticednotificationscount": {
                JsonObject o = new JsonObject();
                o.addProperty("UnoticedNotificationsCount", member(token, true).notifications.stream().filter(n -> !n.get("IsNoticed").getAsBoolean()).count());
                return o;
            }
            case "GET /api/member/getnotifications": {
                // Newest first.
                JsonArray a = new JsonArray();
                List<JsonObject> inbox = member(token, true).notifications;
                for (int i = inbox.size() - 1; i >= 0; i--) a.add(inbox.get(i).deepCopy());
                return a;
            }
            case "POST /api/member/setnotificationsnoticed": {
                for (JsonObject n : member(token, true).notifications) n.addProperty("IsNoticed", true);
                return "";
            }
            case "POST /api/member/setnotificationread": {
                long id = in.get("TypedNotificationId").getAsLong();
                JsonObject n = member(token, true).notifications.stream().filter(x -> x.get("Id").getAsLong() == id).findFirst()
                        .orElseThrow(() -> new Failure(404, 20, "No such notification."));
                n.addProperty("IsRead", true);
                return "";
            }
            case "GET /api/memberv4/clientevents": {
                JsonArray a = new JsonArray();
                for (JsonObject e : member(token, true).clientEvents) a.add(e.deepCopy());
                return a;
            }
            // ---- in-app messages: the first one the member has not acknowledged, and its acknowledgements
            case "GET /abjjadx/notifications/active": {
                Member m = member(token, true);
                for (JsonElement e : seed.getAsJsonArray("inAppNotifications")) {
                    // A message with an audience reaches only the members it names.
                    JsonArray audience = e.getAsJsonObject().getAsJsonArray("audience");
                    if (audience != null && !audience.contains(new com.google.gson.JsonPrimitive(m.email))) continue;
                    if (!m.acknowledgedInApp.contains(e.getAsJsonObject().get("id").getAsString())) return e;
                }
                JsonObject none = new JsonObject();
                none.addProperty("isActive", false);
                return none;
            }
            case "POST /abjjadx/notifications/acknowledge":
            case "POST /abjjadx/notifications/action-acknowledge": {
                Member m = member(token, true);
                String id = str(in, "notificationId");
                boolean known = false;
                for (JsonElement e : seed.getAsJsonArray("inAppNotifications")) known |= e.getAsJsonObject().get("id").getAsString().equals(id);
                if (!known) throw new Failure(404, 20, "No such notification.");
                m.acknowledgedInApp.add(id);
                return new JsonObject();
            }
            case "GET /readers/v1/contests/active": return result(activeContests(member(token, false)));
            case "POST /readers/v1/contests/participations": {
                Member m = member(token, true);
                JsonObject c = contest(in.get("contestId").getAsInt());
                if (m.contestScores.containsKey(c.get("id").getAsInt())) throw new Failure(400, 20, "You already take part in this contest.");
                m.contestScores.put(c.get("id").getAsInt(), 0);
                JsonObject o = new JsonObject();
                o.addProperty("message", "Welcome to " + c.get("title").getAsString());
                return result(o);
            }
            case "GET /readers/v1/contests/challenges": {
                Member m = member(token, true);
                JsonArray a = new JsonArray();
                for (JsonElement e : contest(intq(q, "contestId", 0)).getAsJsonArray("challenges")) {
                    JsonObject ch = e.getAsJsonObject().deepCopy();
                    ch.addProperty("contestId", intq(q, "contestId", 0));
                    ch.addProperty("achievedCount", achieved(m, intq(q, "contestId", 0), ch.get("id").getAsInt()));
                    ch.addProperty("inProgressPercentage", 0);
                    ch.add("metaData", new JsonObject());
                    a.add(ch);
                }
                return result(a);
            }
            case "GET /readers/v1/contests/transactions": {
                // The member's challenges met in this contest, newest first.
                Member m = member(token, true);
                int contestId = contest(intq(q, "contestId", 0)).get("id").getAsInt();
                JsonArray a = new JsonArray();
                for (int i = m.contestTransactions.size() - 1; i >= 0; i--) {
                    JsonObject t = m.contestTransactions.get(i);
                    if (t.get("contestId").getAsInt() != contestId) continue;
                    JsonObject o = new JsonObject();
                    o.add("title", t.get("title"));
                    o.add("points", t.get("points"));
                    o.add("detailedTransactions", new JsonArray());
                    a.add(o);
                }
                return result(a);
            }
            case "POST /readers/v1/memberevents": {
                // An event meets each challenge of the member's contests that names it, up to the challenge's limit.
                Member m = member(token, true);
                String event = str(in, "eventName");
                for (Map.Entry<Integer, Integer> joined : m.contestScores.entrySet()) {
                    for (JsonElement e : contest(joined.getKey()).getAsJsonArray("challenges")) {
                        JsonObject ch = e.getAsJsonObject();
                        if (!event.equals(str(ch, "achievementEventName"))) continue;
                        if (ch.has("achievementLimit") && achieved(m, joined.getKey(), ch.get("id").getAsInt()) >= ch.get("achievementLimit").getAsInt()) continue;
                        JsonObject t = new JsonObject();
                        t.addProperty("contestId", joined.getKey());
                        t.addProperty("challengeId", ch.get("id").getAsInt());
                        t.add("title", ch.get("title"));
                        t.add("points", ch.get("points"));
                        m.contestTransactions.add(t);
                        joined.setValue(joined.getValue() + ch.get("points").getAsInt());
                    }
                }
                return "";
            }
            case "GET /readers/v1/contests/leaderboard": return result(leaderboard(member(token, true), contest(intq(q, "contestId", 0)), intq(q, "topRanksCount", 10)));
            case "GET /abjjadx/activity-groups/active": return groupedEvents(false);
            case "GET /abjjadx/activity-groups/active/details": return groupedEvents(true);
            case "GET /abjjadx/application-configurations/naguib_activated": {
                // The cash voucher (4) and e-wallet (5) options are on; the app offers them where the country's
                // currency has them (Egypt).
                JsonObject o = new JsonObject();
                o.addProperty("isActive", true);
                JsonArray options = new JsonArray();
                options.add(4);
                options.add(5);
                o.add("options", options);
                return o;
            }
            case "GET /api/memberv2/subscriptiondetailsminified": {
                // No payments are taken here: a member is not subscribed (status 0) unless a test set it.
                Member m = member(token, true);
                JsonObject o = new JsonObject();
                o.addProperty("subscriptionStatus", m.subscriptionStatus);
                o.addProperty("subscriptionPlatformId", m.subscriptionPlatformId);
                o.addProperty("productId", m.productId);
                o.add("metaData", m.card);
                return o;
            }
            case "GET /api/memberv2/subscriptiondetails": return plan(subscriptionDetails(member(token, true)));
            // ---- cash voucher and e-wallet payments: created, they wait unpaid (no payment is ever received here)
            case "POST /api/zaltevex/createzaltevexpayment": return pendingPayment(member(token, true), in, 4);
            case "POST /api/ewallets/createewalletspayment": {
                JsonObject pending = pendingPayment(member(token, true), in, 5);
                JsonObject o = new JsonObject();
                o.addProperty("PaymentUrl", baseUrl() + "/ewallets/pay?ref=" + pending.get("ReferenceNumber").getAsString());
                o.add("ExpireyDateMillis", pending.get("ExpireyDateMillis"));
                o.addProperty("FreeTrialStarted", false);
                return o;
            }
            case "GET /api/zaltevex/prefillinfo":
            case "GET /api/ewallets/prefillinfo": {
                // The member's own e-mail, phone ("+" code and number, as the profile stores them) and name.
                Member m = member(token, true);
                JsonElement code = m.profileFields.get("PhoneNumberCountryCode"), phone = m.profileFields.get("PhoneNumber");
                JsonObject o = new JsonObject();
                o.addProperty("Email", m.email);
                o.addProperty("MobileNumber", phone == null || phone.isJsonNull() ? null
                        : (code == null || code.isJsonNull() ? "" : "+" + code.getAsString()) + phone.getAsString());
                o.addProperty("FullName", m.username);
                return o;
            }
            case "POST /api/member/verifygooglesubscriptionv2": {
                // The server asks Play for the token: a paid purchase gives the member its plan (Google, platform 6);
                // an unknown token is refused, and one another member verified is already taken (409).
                Member m = member(token, true);
                String purchase = str(in, "PurchaseToken"), product = googlePurchases.get(purchase);
                if (product == null) throw new Failure(400, 20, "Google Play knows no such purchase.");
                if (googlePurchasers.getOrDefault(purchase, m) != m) throw new Failure(409, 20, "This purchase belongs to another account.");
                googlePurchasers.put(purchase, m);
                setSubscription(m.email, 2, 6, product);
                JsonObject o = new JsonObject();
                o.addProperty("isFreeTrial", false);
                return o;
            }
            case "GET /abjjadx/discount-campaigns/country-based-discount-campaigns/active": {
                // The seed's campaign for the caller's country (the one its price list is for), else none.
                JsonElement c = seed.getAsJsonObject("countryCampaigns").get(prices(member(token, false)).get(0).getAsJsonObject().get("Country").getAsString());
                return c == null ? JsonNull.INSTANCE : c;
            }
            case "GET /api/zaltevex/checkpendingpaymentstatus": {
                // Status 1: not paid yet.
                Member m = member(token, true);
                if (m.pendingPayment == null || !m.pendingPayment.get("ReferenceNumber").getAsString().equals(q.get("refNum"))) {
                    throw new Failure(404, 20, "No such payment.");
                }
                JsonObject o = new JsonObject();
                o.addProperty("Status", 1);
                return o;
            }
            case "POST /api/device/iseligibleforfreetrial": {
                // A member who never subscribed may have the free trial.
                Member m = member(token, true);
                JsonObject o = new JsonObject();
                o.addProperty("isEligibleForFreeTrial", m.subscriptionStatus == 0 && m.expiryDate == null);
                o.addProperty("isTestDevice", false);
                return o;
            }
            case "POST /api/stripe/changesubscription": {
                // The new plan is paid for by card: no payment is taken here, so the plan stays.
                Member m = member(token, true);
                if (m.subscriptionStatus != 2) throw new Failure(400, 20, "There is no active subscription.");
                throw new Failure(402, 20, "The card was not charged; the plan is unchanged.");
            }
            // ---- the plans on sale: the product list and the prices (the query's v is the products version)
            case "GET /products/v2/list": return seed.get("products");
            case "GET /api/stripe/prices": return prices(member(token, false));
            case "GET /content/v1/geo/country": {
                // The caller's country: the one the price list is for.
                JsonArray codes = new JsonArray();
                codes.add(prices(member(token, false)).get(0).getAsJsonObject().get("Country"));
                JsonObject country = new JsonObject();
                country.add("country", codes);
                JsonObject o = new JsonObject();
                o.add("result", country);
                return o;
            }
            // ---- opening a book and ending a session
            case "GET /api/book/checkaccess": {
                // Any signed-in member may open a book of the catalogue.
                member(token, true);
                book(q.getOrDefault("bookId", ""));
                return "";
            }
            case "POST /api/account/signout": membersByToken.remove(token); return "";
            // ---- settings: the account, the profile and its choice lists, the social links
            case "GET /api/account": return account(member(token, true));
            case "PUT /api/account": return editAccount(member(token, true), in);
            case "GET /api/profilev2": return profileForEdit(member(token, true));
            case "PUT /api/profilev2": return editProfile(member(token, true), in);
            case "GET /api/profilev2/options": member(token, true); return new JsonArray();
            case "GET /api/country/getcountries": return seed.get("countries");
            case "GET /api/memberv2/getmembersocialconnectivity": {
                // Sign-in services are not rebuilt here, so no member has a social account linked.
                Member m = member(token, true);
                JsonObject o = new JsonObject();
                o.addProperty("IsGoogleConnected", false);
                o.addProperty("IsConnectedToFacebook", false);
                o.addProperty("IsConnectedToTwitter", false);
                o.addProperty("IsAllowedToPostOnBehaveOfUserFb", m.shareOnFacebook);
                o.addProperty("IsAllowedToPostOnBehaveOfUserTw", m.shareOnTwitter);
                return o;
            }
            case "POST /api/memberv2/setfacebookwritepermission": member(token, true).shareOnFacebook = "true".equals(q.get("allow")); return "";
            case "POST /api/memberv2/settwitterwritepermission": member(token, true).shareOnTwitter = "true".equals(q.get("allow")); return "";
            // ---- settings: push notifications on the member's sample profile
            case "POST /api/member/enablepushnotifications": member(token, true).pushEnabled = true; return "";
            case "POST /api/member/disablepushnotifications": member(token, true).pushEnabled = false; return "";
            case "POST /abjjadx/push-notifications/tokens": {
                Member m = member(token, true);
                String pushToken = str(in, "token");
                if (pushToken.isEmpty()) throw new Failure(400, 20, "The token is missing.");
                m.pushTokens.put(pushToken, in.has("isActive") && in.get("isActive").getAsBoolean());
                m.pushEnabled = m.pushTokens.containsValue(true);
                return new JsonObject();
            }
            case "POST /abjjadx/push-notifications/acknowledge": {
                Member m = member(token, true);
                String id = str(in, "pushNotificationId");
                if (id.isEmpty()) throw new Failure(400, 20, "The notification id is missing.");
                m.acknowledgedPushes.add(id);
                return new JsonObject();
            }
            case "GET /api/memberv4/sampleprofile": {
                Member m = member(token, true);
                JsonObject o = new JsonObject();
                o.addProperty("Id", m.id);
                o.addProperty("Username", m.username);
                o.addProperty("Email", m.email);
                o.addProperty("JoinDate", m.joinDate);
                o.addProperty("IsAnonymous", m.anonymous);
                o.addProperty("SubscriptionStatus", m.subscriptionStatus);
                o.addProperty("EnablePushNotifications", m.pushEnabled);
                return o;
            }
            // ---- cancel, pause, defer: only a running subscription may be changed
            case "POST /api/device/iseligiblefordefer": {
                JsonObject o = new JsonObject();
                o.addProperty("isEligibleForDefer", member(token, true).subscriptionStatus == 2);
                return o;
            }
            case "GET /api/member/iseligibleforpausing": {
                JsonObject o = new JsonObject();
                o.addProperty("isEligibleForPausing", member(token, true).subscriptionStatus == 2);
                return o;
            }
            case "POST /api/stripe/cancelsubscription":
            case "POST /api/paypal/cancelsubscription":
            case "POST /api/playstore/cancelsubscription": return changeSubscription(member(token, true), 6);
            case "GET /api/offers/offerredemptiondetails": return offerPage(member(token, true), intq(q, "offerId", 0), intq(q, "offerType", 0));
            case "POST /api/offers/redeemoffer": return redeemOffer(member(token, true), intq(q, "offerId", 0), intq(q, "offerType", 0));
            case "POST /api/memberv2/verifypromocodesubscription": {
                // A seeded code is accepted with its free period; it takes no payment, so the member's status stays.
                member(token, true);
                String code = str(in, "Code").trim();
                if (code.isEmpty()) throw new Refusal("Enter a promo code.");
                for (JsonElement e : seed.getAsJsonArray("promoCodes")) {
                    JsonObject p = e.getAsJsonObject();
                    if (!p.get("code").getAsString().equalsIgnoreCase(code)) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("isFreeTrial", p.get("isFreeTrial").getAsBoolean());
                    o.addProperty("subscriptionEnds", date(Instant.now().plusSeconds(p.get("freeDays").getAsLong() * 24 * 3600)));
                    o.add("lastSuccessfullyCharged", JsonNull.INSTANCE);
                    return o;
                }
                throw new Refusal("This promo code is not valid.");
            }
            case "GET /abjjadx/discount-codes/apply": {
                // A seeded code applies its discount campaign; an unknown one is answered with isSuccess false.
                member(token, true);
                String code = q.getOrDefault("discountCode", "").trim();
                JsonObject o = new JsonObject();
                o.addProperty("isSuccess", false);
                o.addProperty("responseCode", 20);
                o.addProperty("responseMessage", code.isEmpty() ? "Enter a promo code." : "This promo code is not valid.");
                for (JsonElement e : seed.getAsJsonArray("promoCodes")) {
                    JsonObject p = e.getAsJsonObject();
                    if (code.isEmpty() || !p.get("code").getAsString().equalsIgnoreCase(code)) continue;
                    JsonObject campaign = new JsonObject();
                    campaign.addProperty("key", "promo-" + p.get("code").getAsString().toLowerCase());
                    campaign.addProperty("name", p.get("code").getAsString());
                    campaign.addProperty("isActive", true);
                    campaign.addProperty("type", "Discounts");
                    // Per product: the percentage, and the discounted price by currency as the price list gives it.
                    int percent = p.get("discountPercentage").getAsInt();
                    JsonObject percentages = new JsonObject();
                    JsonObject discounted = new JsonObject();
                    for (JsonElement pe : seed.getAsJsonArray("prices")) {
                        JsonObject price = pe.getAsJsonObject();
                        String product = price.get("ProductId").getAsString();
                        percentages.addProperty(product, percent);
                        String currency = price.get("Currency").getAsString();
                        if (!discounted.has(currency)) discounted.add(currency, new JsonObject());
                        if (!discounted.getAsJsonObject(currency).has("Product")) discounted.getAsJsonObject(currency).add("Product", new JsonObject());
                        discounted.getAsJsonObject(currency).getAsJsonObject("Product").addProperty(product,
                                Math.round(price.get("OriginalPrice").getAsDouble() * (100 - percent)) / 100.0);
                    }
                    campaign.add("discountPercentage", percentages);
                    campaign.add("discountedPrices", discounted);
                    campaign.addProperty("discountCode", p.get("code").getAsString());
                    o.addProperty("isSuccess", true);
                    o.addProperty("responseCode", 0);
                    o.add("responseMessage", JsonNull.INSTANCE);
                    o.add("discountCampaign", campaign);
                }
                return o;
            }
            case "POST /api/paypal/pausepayment":
            case "POST /api/stripe/pausepayment": {
                // The running subscription stops at the end of the paid period for MonthsCount months.
                Member m = member(token, true);
                if (in.get("MonthsCount").getAsInt() < 1) throw new Failure(400, 20, "Pause for one month or more.");
                changeSubscription(m, 2);
                m.pauseDate = m.expiryDate;
                m.unpauseDate = m.expiryDate + in.get("MonthsCount").getAsInt() * 30L * 24 * 3600 * 1000;
                return "";
            }
            case "POST /api/stripe/resumepayment": {
                // A paused subscription (SubStatus 7, or a pause asked for) runs again, paid to the same end.
                Member m = member(token, true);
                if (m.subscriptionStatus != 7 && m.pauseDate == null) throw new Failure(400, 20, "The subscription is not paused.");
                m.subscriptionStatus = 2;
                m.pauseDate = null;
                m.unpauseDate = null;
                return "";
            }
            case "POST /api/stripe/reactivatesubscription": {
                // A cancelled subscription renews again at the end of its paid period.
                Member m = member(token, true);
                if (m.subscriptionStatus != 6) throw new Failure(400, 20, "The subscription is not cancelled.");
                m.subscriptionStatus = 2;
                return "";
            }
            case "POST /api/stripe/deferpayment":
            case "POST /api/paypal/deferpayment":
            case "POST /api/playstore/deferpayment": {
                if (in.get("MonthsCount").getAsInt() < 1) throw new Failure(400, 20, "Defer by one month or more.");
                // The next payment moves by the months deferred.
                Member m = member(token, true);
                changeSubscription(m, 2);
                m.expiryDate += in.get("MonthsCount").getAsInt() * 30L * 24 * 3600 * 1000;
                return "";
            }
            // ---- linked devices
            case "GET /api/device/list": return registeredDevices(member(token, true), token);
            case "POST /api/device/unlink": {
                Member m = member(token, true);
                int max = seed.get("maxUnlinkingPerYear").getAsInt();
                if (m.unlinksThisYear >= max) throw new Failure(400, 20, "No device unlinks left this year.");
                long deviceId = in.get("Id").getAsLong();
                Device d = m.devices.stream().filter(x -> x.id == deviceId).findFirst().orElseThrow(() -> new Failure(404, 20, "No such device."));
                m.devices.remove(d);
                membersByToken.remove(d.token);
                m.unlinksThisYear++;
                return registeredDevices(m, token);
            }
            case "GET /api/member/memberdevices": {
                Member m = member(token, true);
                JsonArray a = new JsonArray();
                for (Device d : m.devices) {
                    JsonObject o = new JsonObject();
                    o.addProperty("MemberName", m.username);
                    o.addProperty("MemberEmail", m.email);
                    o.addProperty("EntryDate", d.linkDate);
                    o.addProperty("DeviceName", d.name);
                    a.add(o);
                }
                return a;
            }
            // ---- quotes, likes and comments
            case "POST /api/member/addquote": {
                Member m = member(token, true);
                Quote x = new Quote();
                x.bookId = id(book(str(in, "BookId")), "BookId");
                x.text = str(in, "QuoteText");
                if (x.text.trim().isEmpty()) throw new Failure(400, 20, "The quote is empty.");
                x.id = ++nextId;
                x.memberId = m.id;
                quotes.add(x);
                return "";
            }
            case "POST /api/member/followbook": {
                Member m = member(token, true);
                long bookId = id(book(str(in, "BookId")), "BookId");
                if (!m.followedBooks.remove(bookId)) m.followedBooks.add(bookId);
                return "";
            }
            case "POST /api/member/getprobableitemstoreview":
            case "POST /api/member/getprobablebookstoadd": return probableBooks(member(token, true), in, path.endsWith("review"));
            case "POST /api/member/getprobableitemstoqoute": {
                JsonObject o = new JsonObject();
                o.add("Books", probableBooks(member(token, true), in, false));
                o.add("Authors", new JsonArray());
                return o;
            }
            case "POST /api/book/quoteslist": {
                // Pages of ten from PageNumber 1, newest first or, with OrderByMostAgreed, most liked first.
                Member viewer = member(token, false);
                long bookId = id(book(str(in, "BookId")), "BookId");
                List<Quote> found = new ArrayList<>();
                for (int i = quotes.size() - 1; i >= 0; i--) if (quotes.get(i).bookId == bookId) found.add(quotes.get(i));
                if (in.has("OrderByMostAgreed") && in.get("OrderByMostAgreed").getAsBoolean()) found.sort((a, b) -> b.likes.size() - a.likes.size());
                int pageNumber = in.has("PageNumber") ? in.get("PageNumber").getAsInt() : 1;
                JsonArray a = new JsonArray();
                for (int i = (pageNumber - 1) * 10; i >= 0 && i < found.size() && i < pageNumber * 10; i++) a.add(quoteJson(found.get(i), viewer));
                return a;
            }
            case "POST /api/quote/quoteinfo": {
                JsonObject o = new JsonObject();
                o.add("Quote", quoteJson(entry(quotes, in.get("QuoteId").getAsLong()), member(token, false)));
                return o;
            }
            case "POST /api/book/getreview": {
                Review r = entry(reviews, in.get("ReviewId").getAsLong());
                JsonObject o = reviewJson(r, member(token, false));
                o.add("Book", mainPageBook(books.get(r.bookId)));
                return o;
            }
            case "POST /api/book/addreviewcomment": return notifyComment(member(token, true), entry(reviews, in.get("ReviewId").getAsLong()), str(in, "CommentText"), 1);
            case "POST /api/newsfeed/addcomment": return notifyComment(member(token, true), entry(posts, in.get("NewsFeedEntryId").getAsLong()), str(in, "CommentText"), 0);
            case "POST /api/newsfeed/like": {
                // Type: 0 a review, 1 a post, 4 a quote (AddLikeToPostRequest.LIKE_TYPE); a second like takes it back
                // (200), a first one is added (201), as LikeCallback reads them.
                Member m = member(token, true);
                int type = in.get("Type").getAsInt();
                List<? extends Entry> of = type == 0 ? reviews : type == 1 ? posts : type == 4 ? quotes : null;
                if (of == null) throw new Failure(400, 20, "No such like type.");
                Entry e = entry(of, in.get("ItemId").getAsLong());
                if (e.likes.remove(m.id)) return "";
                e.likes.add(m.id);
                JsonObject params = new JsonObject();
                params.addProperty("PosterName", m.username);
                params.addProperty("ItemId", e.id);
                params.addProperty("LikeableItemType", type);
                if (e.memberId != m.id) notify(membersById.get(e.memberId), 11, params);
                return new Created("");
            }
            // ---- community feed
            case "POST /api/member/addnewsfeed": {
                Member m = member(token, true);
                Entry post = new Entry();
                post.text = str(in, "StatusText");
                if (post.text.trim().isEmpty()) throw new Failure(400, 20, "The post is empty.");
                post.id = ++nextId;
                // Filed on the board the request names: the writer's own, or the profile of the member it was written on.
                post.memberId = memberById(in.get("MemberId").getAsLong()).id;
                posts.add(post);
                return "";
            }
            case "POST /api/newsfeed/newsfeed": {
                // Newest first, ten posts entered before BeforePointInTime when it is given (see enteredBefore).
                Member viewer = member(token, false);
                String before = str(in, "BeforePointInTime");
                JsonArray a = new JsonArray();
                for (int i = posts.size() - 1; i >= 0 && a.size() < 10; i--) {
                    Entry post = posts.get(i);
                    if (!enteredBefore(post.date, before)) continue;
                    a.add(postJson(post, viewer));
                }
                return a;
            }
            case "POST /api/newsfeed/getpost": return postJson(entry(posts, in.get("POstId").getAsLong()), member(token, false));
            case "POST /api/member/posts": {
                // A member's own posts, newest first, PageSize of them entered before BeforePointInTime.
                Member viewer = member(token, false);
                long memberId = memberById(in.get("MemberId").getAsLong()).id;
                String before = str(in, "BeforePointInTime");
                int size = in.has("PageSize") ? in.get("PageSize").getAsInt() : 10;
                JsonArray a = new JsonArray();
                for (int i = posts.size() - 1; i >= 0 && a.size() < size; i--) {
                    Entry post = posts.get(i);
                    if (post.memberId != memberId || !enteredBefore(post.date, before)) continue;
                    a.add(postJson(post, viewer));
                }
                return a;
            }
            // ---- reading sessions and the donation campaign they fill
            case "POST /readers/v1/readingsessions": {
                Member m = member(token, true);
                JsonElement sessions = JsonParser.parseString(body);
                for (JsonElement e : sessions.isJsonArray() ? sessions.getAsJsonArray() : single(sessions)) {
                    long seconds = e.getAsJsonObject().get("sessionDurationInSeconds").getAsLong();
                    if (seconds > 0) m.readSeconds += seconds;
                    m.readingSessions.add(e.getAsJsonObject());
                }
                return "";
            }
            case "GET /abjjadx/donation-campaigns/active": return donationCampaign(member(token, false));
            // ---- listening sessions and progress (audiobooks)
            case "POST /listeners/v1/listeningsessions": {
                Member m = member(token, true);
                JsonElement sessions = JsonParser.parseString(body);
                for (JsonElement e : sessions.isJsonArray() ? sessions.getAsJsonArray() : single(sessions)) {
                    if (!books.containsKey(e.getAsJsonObject().get("bookId").getAsLong())) throw new Failure(404, 20, "No such book.");
                    m.listeningSessions.add(e.getAsJsonObject());
                }
                return "";
            }
            case "POST /api/audiobooklisteningprogress": return saveListeningProgress(member(token, true), in);
            // ---- reader sync: reading progress, and member preferences (bookmarks, highlights, reader settings)
            case "POST /api/member/reportreaderprogress": {
                // The edition's progress as a fraction of the book, from the device's reader.
                long bookId = id(bookByEdition(in.get("editionId").getAsLong()), "BookId");
                return saveProgress(member(token, true), bookId, (int) (in.get("percentage").getAsDouble() * 100), null, System.currentTimeMillis());
            }
            case "POST /content/v1/bookevents":
                if (!books.containsKey(in.get("bookId").getAsLong())) throw new Failure(404, 20, "No such book.");
                member(token, true).bookEvents.add(in);
                return "";
            case "POST /api/ebookreadingprogress": {
                long bookId = id(book(str(in, "BookId")), "BookId");
                return saveProgress(member(token, true), bookId, in.get("Percentage").getAsInt(), in.get("Index").getAsInt(), in.get("ForcedEntryTimeMillis").getAsLong());
            }
            case "POST /api/memberpreference": return savePreference(member(token, true), in);
            case "DELETE /api/memberpreference": {
                if (preferencesOf(member(token, true)).remove(q.getOrDefault("key", "")) == null) throw new Failure(404, 20, "No such preference.");
                return new JsonObject();
            }
            case "GET /api/memberpreferences": {
                JsonArray a = new JsonArray();
                for (Map.Entry<String, JsonObject> e : preferencesOf(member(token, true)).entrySet()) {
                    if (e.getKey().startsWith(q.getOrDefault("keyPrefix", ""))) a.add(e.getValue());
                }
                return a;
            }
            default:
                if (method.equals("GET") && path.startsWith("/files/") && seg.length == 3) return file(seg[2]);
                if (method.equals("GET") && path.startsWith("/abjjadx/articles/articles-tree/") && seg.length == 5) {
                    JsonObject article = article(seed.getAsJsonArray("articles"), seg[4]);
                    if (article == null) throw new Failure(404, 20, "No such article.");
                    return article;
                }
                if (method.equals("GET") && path.startsWith("/content/v1/categories/") && seg.length == 5) return result(categoryDetails(Long.parseLong(seg[4])));
                if (method.equals("GET") && path.startsWith("/content/v1/search/authors/") && seg.length == 6) {
                    remember(member(token, false), URLDecoder.decode(seg[5], StandardCharsets.UTF_8), intq(q, "pageIndex", 1));
                    return result(searchNamed(authors, "authorId", "AuthorIds", URLDecoder.decode(seg[5], StandardCharsets.UTF_8), q));
                }
                if (method.equals("GET") && path.startsWith("/content/v1/search/publishers/") && seg.length == 6) {
                    remember(member(token, false), URLDecoder.decode(seg[5], StandardCharsets.UTF_8), intq(q, "pageIndex", 1));
                    return result(searchNamed(publishers, "publisherId", "PublisherId", URLDecoder.decode(seg[5], StandardCharsets.UTF_8), q));
                }
                if (method.equals("DELETE") && path.startsWith("/content/v1/search/history/") && seg.length == 6) {
                    Member m = member(token, true);
                    if (!m.searches.removeIf(e -> e.id == Long.parseLong(seg[5]))) throw new Failure(404, 20, "No such search.");
                    return result(new com.google.gson.JsonPrimitive("deleted"));
                }
                if (method.equals("GET") && path.startsWith("/content/v2/suggest/") && seg.length == 5) return result(suggestions(URLDecoder.decode(seg[4], StandardCharsets.UTF_8)));
                if (method.equals("GET") && path.startsWith("/api/book/") && path.endsWith("/recommendation-lists") && seg.length == 5) return recommendationLists(book(seg[3]));
                if (method.equals("GET") && (path.startsWith("/readers/v1/profile/stats/details/") || path.startsWith("/listeners/v1/profile/audiostats/details/")) && seg.length == 7) {
                    return statsDetails(member(token, true), path.startsWith("/listeners"), seg[6], q.getOrDefault("period", ""), intq(q, "pageIndex", 1), intq(q, "pageSize", 20));
                }
                if (method.equals("GET") && (path.startsWith("/readers/v1/profile/stats/") || path.startsWith("/listeners/v1/profile/audiostats/")) && seg.length <= 6) {
                    // The member's own totals are asked for with an empty id.
                    Member m = seg.length == 6 && !seg[5].isEmpty() ? memberById(Long.parseLong(seg[5])) : member(token, true);
                    return stats(m, path.startsWith("/listeners"));
                }
                if (method.equals("POST") && path.startsWith("/api/memberv4/acknowledgeclientevent/") && seg.length == 5) {
                    if (!member(token, true).clientEvents.removeIf(e -> e.get("Id").getAsString().equals(seg[4]))) throw new Failure(404, 20, "No such client event.");
                    return "";
                }
                if (method.equals("GET") && path.startsWith("/abjjadx/activity-groups/activities/") && seg.length == 5) return byId(seed.getAsJsonArray("activities"), seg[4], "No such activity.");
                if (method.equals("GET") && path.startsWith("/abjjadx/content-pages/") && seg.length == 4) return byId(seed.getAsJsonArray("contentPages"), seg[3], "No such page.");
                if (method.equals("GET") && path.startsWith("/ar/dict/ar-ar/") && seg.length == 5) return dictionaryPage(URLDecoder.decode(seg[4], StandardCharsets.UTF_8));
                throw new Failure(404, 20, "No endpoint " + method + " " + rawPath);
        }
    }

    // ------------------------------------------------------------------ members and tokens

    private Member newMember(String email, String password, String username) {
        Member m = new Member();
        m.id = ++nextId;
        m.email = email.toLowerCase();
        m.password = password;
        m.username = username;
        membersByEmail.put(m.email, m);
        membersById.put(m.id, m);
        // The events the server sends to the app's analytics SDKs for a new member.
        for (JsonElement e : seed.getAsJsonArray("signUpClientEvents")) {
            JsonObject event = e.getAsJsonObject().deepCopy();
            event.addProperty("Id", String.valueOf(++nextId));
            m.clientEvents.add(event);
        }
        return m;
    }

    private JsonObject signUp(JsonObject in) {
        String email = str(in, "email");
        String password = str(in, "password");
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Failure(400, 9, "The email is not valid.");
        if (password.isEmpty()) throw new Failure(400, 7, "A password is required.");
        if (membersByEmail.containsKey(email.toLowerCase())) throw new Failure(400, 8, "This email is already registered.");
        String username = str(in, "username");
        return loginResponse(newMember(email, password, username.isEmpty() ? email.substring(0, email.indexOf('@')) : username), true);
    }

    /**
     * Google sign-in: the sign-in service's stand-in gives the account's email as its ID token. A new account is signed
     * up, a known one logged in.
     */
    private JsonObject googleSignUp(JsonObject in) {
        String email = str(in, "GooglePlusToken").toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Failure(400, 6, "The Google token is not valid.");
        Member m = membersByEmail.get(email);
        return m != null ? loginResponse(m, false) : loginResponse(newMember(email, UUID.randomUUID().toString(), email.substring(0, email.indexOf('@'))), true);
    }

    private JsonObject login(JsonObject in) {
        Member m = membersByEmail.get(str(in, "Email").toLowerCase());
        if (m == null || !m.password.equals(str(in, "Password"))) throw new Failure(400, 6, "The email or the password is incorrect.");
        return loginResponse(m, false);
    }

    private JsonObject loginResponse(Member m, boolean signUp) {
        String token = UUID.randomUUID().toString().replace("-", "");
        membersByToken.put(token, m);
        Device d = new Device();
        d.id = ++nextId;
        d.token = token;
        d.name = "Device " + (m.devices.size() + 1);
        m.devices.add(d);
        JsonObject o = new JsonObject();
        o.addProperty("Token", token);
        o.addProperty("IsSignup", signUp);
        o.addProperty("FirstTimeSignInFromApps", signUp);
        return o;
    }

    /** The member of the ASPXAUTH token; a required one that is missing or unknown is a 401. */
    private Member member(String token, boolean required) {
        Member m = token == null ? null : membersByToken.get(token);
        if (m == null && required) throw new Failure(401, 20, "Authentication required.");
        return m;
    }

    /** The member of an open password reset whose token matches; else the link is refused. */
    private Member resetMember(long recordId, String token) {
        String[] reset = resets.get(recordId);
        if (reset == null || !reset[1].equals(token)) throw new Failure(404, 20, "The reset link is not valid.");
        return membersByEmail.get(reset[0]);
    }

    private Member memberFor(Map<String, String> q, String token) {
        String id = q.get("memberId");
        if (id == null || id.isEmpty() || id.equals("0")) return member(token, true);
        Member m = membersById.get(Long.parseLong(id));
        if (m == null) throw new Failure(404, 20, "No such member.");
        return m;
    }

    // ------------------------------------------------------------------ catalogue views

    private JsonObject book(String bookId) {
        JsonObject b = bookId.isEmpty() ? null : books.get(Long.parseLong(bookId));
        if (b == null) throw new Failure(404, 20, "No such book.");
        return b;
    }

    private JsonObject bookByEdition(long editionId) {
        for (JsonObject b : books.values()) if (b.get("EditionId").getAsLong() == editionId) return b;
        throw new Failure(404, 20, "No such edition.");
    }

    private JsonObject author(long id) {
        JsonObject a = authors.get(id);
        if (a == null) throw new Failure(404, 20, "No such author.");
        return a;
    }

    private JsonObject category(JsonObject c) {
        JsonObject o = new JsonObject();
        o.add("Id", c.get("Id"));
        o.add("ParentId", c.has("ParentId") ? c.get("ParentId") : JsonNull.INSTANCE);
        o.add("Title", c.get("Title"));
        o.add("Name", c.get("Title"));
        return o;
    }

    /** Top categories, each with its sub-categories as Children. */
    private JsonArray categoryTree() {
        JsonArray a = new JsonArray();
        for (JsonObject c : categories.values()) {
            if (c.has("ParentId")) continue;
            JsonObject o = new JsonObject();
            o.add("Id", c.get("Id"));
            o.add("Name", c.get("Title"));
            JsonArray children = new JsonArray();
            for (JsonObject sub : categories.values()) {
                if (!sub.has("ParentId") || sub.get("ParentId").getAsLong() != c.get("Id").getAsLong()) continue;
                JsonObject so = new JsonObject();
                so.add("Id", sub.get("Id"));
                so.add("Name", sub.get("Title"));
                children.add(so);
            }
            o.add("Children", children);
            a.add(o);
        }
        return a;
    }

    /**
     * Top categories, most downloaded first, each with its sub-categories as Childs. Downloads are not counted
     * here: a category's catalogue books (its own and its sub-categories') stand for them.
     */
    private JsonArray highestDownloadedCategories() {
        Map<Long, Integer> count = new LinkedHashMap<>();
        for (JsonObject c : categories.values()) if (!c.has("ParentId")) count.put(c.get("Id").getAsLong(), 0);
        for (JsonObject b : books.values()) {
            Set<Long> tops = new HashSet<>();
            for (JsonElement id : b.getAsJsonArray("CategoryIds")) {
                JsonObject c = categories.get(id.getAsLong());
                tops.add(c.has("ParentId") ? c.get("ParentId").getAsLong() : c.get("Id").getAsLong());
            }
            for (long top : tops) count.merge(top, 1, Integer::sum);
        }
        List<Long> order = new ArrayList<>(count.keySet());
        order.sort((x, y) -> count.get(y) - count.get(x));
        JsonArray a = new JsonArray();
        for (long id : order) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", id);
            o.add("Title", categories.get(id).get("Title"));
            JsonArray children = new JsonArray();
            for (JsonObject sub : categories.values()) {
                if (sub.has("ParentId") && sub.get("ParentId").getAsLong() == id) children.add(category(sub));
            }
            o.add("Childs", children);
            a.add(o);
        }
        return a;
    }

    private JsonArray bookCategories(JsonObject b) {
        JsonArray a = new JsonArray();
        for (JsonElement id : b.getAsJsonArray("CategoryIds")) a.add(category(categories.get(id.getAsLong())));
        return a;
    }

    private double averageRating(long bookId) {
        int n = 0;
        double sum = 0;
        for (Member m : membersById.values()) {
            Integer r = m.ratings.get(bookId);
            if (r != null) {
                n++;
                sum += r;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    private int ratingCount(long bookId) {
        int n = 0;
        for (Member m : membersById.values()) if (m.ratings.containsKey(bookId)) n++;
        return n;
    }

    private JsonObject bookOptions() {
        JsonObject o = new JsonObject();
        o.addProperty("IsRatable", true);
        o.addProperty("IsReviewable", true);
        o.addProperty("IsQuotable", true);
        o.addProperty("HidePublisherDetails", false);
        o.addProperty("HideAuthorDetails", false);
        return o;
    }

    private JsonObject publisher(JsonObject b) {
        JsonObject p = publishers.get(b.get("PublisherId").getAsLong());
        JsonObject o = new JsonObject();
        o.add("Id", p.get("Id"));
        o.add("Name", p.get("Name"));
        o.addProperty("IsStore", false);
        return o;
    }

    private String fileUrl(String name) {
        return baseUrl() + "files/" + name;
    }

    /** A book as the home lists show it (MainPageBookResponse). */
    private JsonObject mainPageBook(JsonObject b) {
        long bookId = b.get("BookId").getAsLong();
        JsonObject author = authors.get(b.getAsJsonArray("AuthorIds").get(0).getAsLong());
        JsonObject o = new JsonObject();
        o.addProperty("BookId", bookId);
        o.add("Title", b.get("Title"));
        o.addProperty("CoverImageUrl", fileUrl("cover-" + bookId + ".png"));
        o.addProperty("AverageRating", averageRating(bookId));
        o.add("DefaultAuthorID", author.get("Id"));
        o.add("DefaultAuthorName", author.get("Name"));
        o.add("Categories", bookCategories(b));
        o.add("BookOptions", bookOptions());
        JsonObject edition = new JsonObject();
        edition.add("EditionId", b.get("EditionId"));
        edition.add("PageCount", b.get("PageCount"));
        edition.add("Price", b.get("Price"));
        edition.add("IsPublicDomain", b.get("IsPublicDomain"));
        edition.addProperty("IsElectronicZip", !isAudio(b));
        edition.addProperty("IsAudioBook", isAudio(b));
        edition.add("PublishingYear", b.get("PublishingYear"));
        edition.add("Publisher", publisher(b));
        o.add("EditionInfo", edition);
        return o;
    }

    private static boolean isAudio(JsonObject b) {
        return b.has("IsAudioBook") && b.get("IsAudioBook").getAsBoolean();
    }

    private JsonObject booksList(JsonObject list, int pageIndex, int pageSize) {
        if (list == null) throw new Failure(404, 20, "No such list.");
        JsonArray ids = list.getAsJsonArray("BookIds");
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i >= 0 && i < ids.size() && i < pageIndex * pageSize; i++) page.add(mainPageBook(books.get(ids.get(i).getAsLong())));
        JsonObject o = new JsonObject();
        o.add("Id", list.get("Id"));
        o.add("Title", list.get("Title"));
        o.add("Description", list.get("Description"));
        o.add("Books", page);
        o.addProperty("TotalBooksCount", ids.size());
        o.addProperty("IsBeforeContinueReadingList", false);
        return o;
    }

    private JsonArray booksLists(int perList) {
        JsonArray a = new JsonArray();
        for (JsonObject list : lists.values()) a.add(booksList(list, 1, perList));
        return a;
    }

    private static JsonObject result(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("result", e);
        return o;
    }

    private JsonObject dailyPick() {
        JsonObject pick = seed.getAsJsonObject("dailyPick");
        JsonObject b = books.get(pick.get("bookId").getAsLong());
        JsonObject o = new JsonObject();
        o.add("bookId", b.get("BookId"));
        o.add("bookTitle", b.get("Title"));
        o.addProperty("coverPhoto", fileUrl("cover-" + b.get("BookId").getAsLong() + ".png"));
        o.add("description", b.get("Description"));
        o.add("title", pick.get("title"));
        return o;
    }

    private JsonObject topLevelCategories(int pageIndex, int pageSize) {
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject c : categories.values()) if (!c.has("ParentId")) top.add(c);
        JsonArray items = new JsonArray();
        // Content pages count from 1, as the app asks for them (SearchViewModel, SeeAllMainContentFragment).
        for (int i = (pageIndex - 1) * pageSize; i < top.size() && i < pageIndex * pageSize; i++) {
            JsonObject c = top.get(i);
            JsonObject o = new JsonObject();
            o.add("id", c.get("Id"));
            o.add("title", c.get("Title"));
            o.addProperty("fullImageUrl", baseUrl() + c.get("ImageUrl").getAsString());
            o.addProperty("thumbnailImageUrl", baseUrl() + c.get("ImageUrl").getAsString());
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("totalItems", top.size());
        return o;
    }

    /** Books whose title or description holds the term, filtered by author/publisher/category ids, paged. */
    private JsonObject searchBooks(Map<String, String> q) {
        String term = q.getOrDefault("term", "").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : books.values()) {
            String text = (b.get("Title").getAsString() + " " + b.get("Description").getAsString()).toLowerCase();
            if (!term.isEmpty() && !text.contains(term)) continue;
            if (!matchesAny(q.get("authorIds"), b.getAsJsonArray("AuthorIds"))) continue;
            if (!matchesAny(q.get("publisherIds"), single(b.get("PublisherId")))) continue;
            if (!matchesAny(q.get("categoryIds"), b.getAsJsonArray("CategoryIds"))) continue;
            found.add(b);
        }
        // The general configuration's sort types: 1 (newest) puts the latest published first; 0 (relevance) keeps the catalogue's order.
        if (intq(q, "sortOrder", 0) == 1) found.sort((x, y) -> y.get("PublishingYear").getAsInt() - x.get("PublishingYear").getAsInt());
        int pageSize = intq(q, "pageSize", 20);
        int pageIndex = intq(q, "pageIndex", 1);
        JsonArray items = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < found.size() && i < pageIndex * pageSize; i++) {
            JsonObject b = found.get(i);
            JsonObject o = new JsonObject();
            o.add("bookId", b.get("BookId"));
            o.add("editionId", b.get("EditionId"));
            o.add("title", b.get("Title"));
            o.addProperty("coverPhoto", fileUrl("cover-" + b.get("BookId").getAsLong() + ".png"));
            o.add("defaultAuhtorName", authors.get(b.getAsJsonArray("AuthorIds").get(0).getAsLong()).get("Name"));
            o.addProperty("averageRating", averageRating(b.get("BookId").getAsLong()));
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("totalItems", found.size());
        o.addProperty("totalPages", (found.size() + pageSize - 1) / pageSize);
        return o;
    }

    /** Authors or publishers whose name holds the term, with their books' count, paged from 1 (AuthorsPaged, PublishersPaged). */
    private JsonObject searchNamed(Map<Long, JsonObject> of, String idKey, String bookKey, String term, Map<String, String> q) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : of.values()) if (a.get("Name").getAsString().toLowerCase().contains(term.toLowerCase())) found.add(a);
        int pageSize = intq(q, "pageSize", 20);
        int pageIndex = intq(q, "pageIndex", 1);
        JsonArray items = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i < found.size() && i < pageIndex * pageSize; i++) {
            JsonObject a = found.get(i);
            long count = books.values().stream().filter(b -> matchesAny(a.get("Id").getAsString(), b.get(bookKey).isJsonArray() ? b.getAsJsonArray(bookKey) : single(b.get(bookKey)))).count();
            JsonObject o = new JsonObject();
            o.add(idKey, a.get("Id"));
            o.add("name", a.get("Name"));
            o.addProperty("booksCount", count);
            o.addProperty("averageRating", 0.0);
            items.add(o);
        }
        JsonObject o = new JsonObject();
        o.add("items", items);
        o.addProperty("totalItems", found.size());
        o.addProperty("totalPages", (found.size() + pageSize - 1) / pageSize);
        return o;
    }

    /** The book lists that hold the book, with their books (RecommendationListResponse). */
    private JsonArray recommendationLists(JsonObject b) {
        JsonArray a = new JsonArray();
        for (JsonObject list : lists.values()) {
            if (!list.getAsJsonArray("BookIds").contains(b.get("BookId"))) continue;
            JsonObject page = booksList(list, 1, 20);
            JsonObject o = new JsonObject();
            o.add("Title", page.get("Title"));
            o.addProperty("Type", 1);
            o.add("MainCategory", category(categories.get(b.getAsJsonArray("CategoryIds").get(0).getAsLong())));
            o.add("Books", page.get("Books"));
            a.add(o);
        }
        return a;
    }

    /** A member's first-page search is kept as the newest entry of the member's history (a repeated term moves up). */
    private void remember(Member m, String term, int pageIndex) {
        if (m == null || term == null || term.trim().isEmpty() || pageIndex != 1) return;
        m.searches.removeIf(e -> e.text.equalsIgnoreCase(term.trim()));
        Entry e = new Entry();
        e.id = ++nextId;
        e.memberId = m.id;
        e.text = term.trim();
        m.searches.add(0, e);
    }

    private JsonArray searchHistory(Member m, int count) {
        JsonArray a = new JsonArray();
        for (Entry e : m.searches.subList(0, Math.min(count, m.searches.size()))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", e.id);
            o.addProperty("searchTerm", e.text);
            a.add(o);
        }
        return a;
    }

    /** Titles of the books, authors and publishers whose name holds the keyword (SuggestListResponse). */
    private JsonObject suggestions(String keyword) {
        JsonArray a = new JsonArray();
        List<JsonObject> named = new ArrayList<>(books.values());
        named.addAll(authors.values());
        named.addAll(publishers.values());
        for (JsonObject x : named) {
            String title = (x.has("Title") ? x.get("Title") : x.get("Name")).getAsString();
            if (!keyword.isEmpty() && title.toLowerCase().contains(keyword.toLowerCase())) {
                JsonObject o = new JsonObject();
                o.addProperty("title", title);
                a.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.add("suggests", a);
        return o;
    }

    /**
     * The Limit books of the catalogue a member is likely to review, quote or list next: those on the member's lists
     * first; to review, none the member has reviewed.
     */
    private JsonArray probableBooks(Member m, JsonObject in, boolean toReview) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : books.values()) {
            long bookId = b.get("BookId").getAsLong();
            if (!toReview || reviews.stream().noneMatch(r -> r.bookId == bookId && r.memberId == m.id)) found.add(b);
        }
        found.sort(java.util.Comparator.comparing(b -> !m.readingList.containsKey(b.get("BookId").getAsLong())));
        JsonArray a = new JsonArray();
        for (int i = 0; i < found.size() && i < (in.has("Limit") ? in.get("Limit").getAsInt() : 10); i++) a.add(bookInfo(found.get(i), m, 0));
        return a;
    }

    /** The preset search (SearchBookRequest): keyword, category or sub-category and free books, twenty a page from 1. */
    private JsonObject presetSearch(JsonObject in, Member viewer) {
        String keyword = in.has("Keyword") && !in.get("Keyword").isJsonNull() ? in.get("Keyword").getAsString().toLowerCase() : "";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : books.values()) {
            String text = (b.get("Title").getAsString() + " " + b.get("Description").getAsString()).toLowerCase();
            if (!keyword.isEmpty() && !text.contains(keyword)) continue;
            boolean inCategories = true;
            for (String key : new String[]{"CategoryId", "SubCategoryId"}) {
                if (in.has(key) && !in.get(key).isJsonNull()) inCategories &= matchesAny(in.get(key).getAsString(), b.getAsJsonArray("CategoryIds"));
            }
            if (!inCategories) continue;
            if (in.has("Free") && in.get("Free").getAsBoolean() && b.get("Price").getAsDouble() > 0) continue;
            found.add(b);
        }
        int page = in.has("PageNumber") ? Math.max(1, in.get("PageNumber").getAsInt()) : 1;
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * 20; i < found.size() && i < page * 20; i++) items.add(bookInfo(found.get(i), viewer, 0));
        JsonObject o = new JsonObject();
        o.addProperty("BookCount", found.size());
        o.addProperty("PageCount", (found.size() + 19) / 20);
        o.add("Books", items);
        return o;
    }

    private static JsonArray single(JsonElement e) {
        JsonArray a = new JsonArray();
        a.add(e);
        return a;
    }

    /** True when no ids are asked for, or one of the asked ids is among the given ones. */
    private static boolean matchesAny(String asked, JsonArray ids) {
        if (asked == null || asked.isEmpty()) return true;
        for (String id : asked.split(",")) {
            for (JsonElement e : ids) if (e.getAsString().equals(id.trim())) return true;
        }
        return false;
    }

    private JsonObject commenter(Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", m.id);
        o.addProperty("Name", m.username);
        return o;
    }

    private JsonObject reviewJson(Review r, Member viewer) {
        Member m = membersById.get(r.memberId);
        JsonObject o = new JsonObject();
        o.addProperty("Id", r.id);
        o.addProperty("ReviewText", r.text);
        o.addProperty("ReviewDate", r.date);
        o.add("Reviewer", commenter(m));
        Integer rating = m.ratings.get(r.bookId);
        o.addProperty("ReviewerRating", rating == null ? 0.0 : rating.doubleValue());
        o.addProperty("LikeCount", r.likes.size());
        o.addProperty("MemberLikesReview", viewer != null && r.likes.contains(viewer.id));
        o.add("Comments", commentsJson(r));
        return o;
    }

    private static <T extends Entry> T entry(List<T> of, long id) {
        for (T e : of) if (e.id == id) return e;
        throw new Failure(404, 20, "No such item.");
    }

    private JsonArray commentsJson(Entry e) {
        JsonArray a = new JsonArray();
        for (Comment c : e.comments) a.add(commentJson(c));
        return a;
    }

    private JsonObject commentJson(Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", c.id);
        o.addProperty("CommentText", c.text);
        o.addProperty("CommentDate", c.date);
        o.add("Commenter", commenter(membersById.get(c.memberId)));
        return o;
    }

    private Created comment(Member m, Entry on, String text) {
        if (text.trim().isEmpty()) throw new Failure(400, 20, "The comment is empty.");
        Comment c = new Comment();
        c.id = ++nextId;
        c.memberId = m.id;
        c.text = text;
        on.comments.add(c);
        return new Created(commentJson(c));
    }

    /** A comment, of which the item's owner hears (template 10; Type 0 a post, 1 a review). */
    private Created notifyComment(Member m, Entry on, String text, int type) {
        Created c = comment(m, on, text);
        JsonObject params = new JsonObject();
        params.addProperty("PosterName", m.username);
        params.addProperty("ItemId", on.id);
        params.addProperty("Type", type);
        if (on.memberId != m.id) notify(membersById.get(on.memberId), 10, params);
        return c;
    }

    /**
     * Whether an entry was made before a page's point in time: a time to the second (yyyy-MM-ddTHH:mm:ss, UTC, the
     * app's "now") takes in that whole second; the entry date of the last post shown takes in only earlier posts.
     */
    private static boolean enteredBefore(String date, String before) {
        if (before.isEmpty()) return true;
        if (before.length() <= 19) return date.substring(0, 19).compareTo(before) <= 0;
        return Instant.parse(date).isBefore(Instant.parse(before));
    }

    /** Puts a notification of the template into the member's inbox, unread and unnoticed. */
    private void notify(Member to, int templateId, JsonObject params) {
        JsonObject n = new JsonObject();
        n.addProperty("Id", ++nextId);
        n.addProperty("TemplateId", templateId);
        n.add("Params", params);
        n.addProperty("EntryDate", date(Instant.now()));
        n.addProperty("IsNoticed", false);
        n.addProperty("IsRead", false);
        to.notifications.add(n);
    }

    /** A quote as the quote lists show it (TopQuote). */
    private JsonObject quoteJson(Quote x, Member viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", x.id);
        o.addProperty("QuoteText", x.text);
        o.add("CreatedBy", commenter(membersById.get(x.memberId)));
        o.addProperty("CreatedDate", x.date);
        o.add("BookInfo", mainPageBook(books.get(x.bookId)));
        o.addProperty("LikeCount", x.likes.size());
        o.addProperty("MemberLikesQuote", viewer != null && x.likes.contains(viewer.id));
        return o;
    }

    /** A member's status post as the feed shows it (SinglePostResponse, template 1). */
    private JsonObject postJson(Entry post, Member viewer) {
        Member m = membersById.get(post.memberId);
        JsonObject params = new JsonObject();
        params.addProperty("StatusText", post.text);
        JsonObject o = new JsonObject();
        o.addProperty("Id", post.id);
        o.addProperty("TemplateId", 1);
        o.add("Params", params);
        o.addProperty("EntryDate", post.date);
        o.addProperty("Name", m.username);
        o.addProperty("PublisherType", 1);
        o.addProperty("PublisherId", m.id);
        o.addProperty("RootEntityId", m.id);
        o.addProperty("LikeCount", post.likes.size());
        o.addProperty("CommentCount", post.comments.size());
        o.addProperty("MemberLikesPost", viewer != null && post.likes.contains(viewer.id));
        o.add("Comments", commentsJson(post));
        return o;
    }

    /** One category with its sub-categories (SingleCategoryResponse). */
    private JsonObject categoryDetails(long id) {
        JsonObject c = categories.get(id);
        if (c == null) throw new Failure(404, 20, "No such category.");
        JsonArray subs = new JsonArray();
        for (JsonObject sub : categories.values()) {
            if (!sub.has("ParentId") || sub.get("ParentId").getAsLong() != id) continue;
            JsonObject so = new JsonObject();
            so.add("id", sub.get("Id"));
            so.add("title", sub.get("Title"));
            subs.add(so);
        }
        JsonObject o = new JsonObject();
        o.add("id", c.get("Id"));
        o.add("title", c.get("Title"));
        o.add("subCategories", subs);
        return o;
    }

    /**
     * The campaign of the seed (hours of reading per donation, donations at most) filled by the hours all members
     * have read; a member who has read takes part.
     */
    private JsonObject donationCampaign(Member viewer) {
        JsonObject c = seed.getAsJsonObject("donationCampaign");
        long seconds = 0;
        for (Member m : membersById.values()) seconds += m.readSeconds;
        long hours = seconds / 3600;
        int perDonation = c.get("hoursPerDonation").getAsInt();
        int max = c.get("maxDonations").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("hoursPerDonation", perDonation);
        o.addProperty("maxDonations", max);
        o.addProperty("totalHoursReadPerUsers", hours);
        o.addProperty("isActive", true);
        o.addProperty("isCampaignDone", hours >= (long) perDonation * max);
        o.addProperty("isUserEnrolled", viewer != null && viewer.readSeconds > 0);
        return o;
    }

    /** Book details (BookInfoResponse); reviews, newest first, are paged ten at a time by pageNumber, from 1 as the app counts. */
    private JsonObject bookInfo(JsonObject b, Member viewer, int pageNumber) {
        long bookId = b.get("BookId").getAsLong();
        List<Review> bookReviews = new ArrayList<>();
        for (Review r : reviews) if (r.bookId == bookId) bookReviews.add(0, r);
        return bookInfo(b, viewer, pageNumber, bookReviews);
    }

    /** Book details with the page of pageNumber taken from the given reviews of the book, in their order. */
    private JsonObject bookInfo(JsonObject b, Member viewer, int pageNumber, List<Review> bookReviews) {
        long bookId = b.get("BookId").getAsLong();
        JsonObject o = mainPageBook(b);
        o.add("Description", b.get("Description"));
        o.addProperty("RatingCount", ratingCount(bookId));
        JsonArray authorList = new JsonArray();
        boolean first = true;
        for (JsonElement id : b.getAsJsonArray("AuthorIds")) {
            JsonObject a = authors.get(id.getAsLong());
            JsonObject ao = new JsonObject();
            ao.add("Id", a.get("Id"));
            ao.add("AuthorId", a.get("Id")); // as the probable items' authors (ProbableItemAuthor) name it
            ao.add("Name", a.get("Name"));
            ao.addProperty("IsMainAuthor", first);
            ao.addProperty("RoleId", 1);
            authorList.add(ao);
            first = false;
        }
        o.add("Authors", authorList);
        JsonObject edition = o.getAsJsonObject("EditionInfo").deepCopy();
        edition.addProperty("IsDefault", true);
        edition.addProperty("HasNoSample", !b.has("SampleFile") && !isAudio(b));
        edition.addProperty("Format", isAudio(b) ? "audio" : "text");
        JsonArray editions = new JsonArray();
        editions.add(edition);
        o.add("Editions", editions);
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (pageNumber - 1) * 10); i < bookReviews.size() && i < pageNumber * 10; i++) page.add(reviewJson(bookReviews.get(i), viewer));
        o.add("Reviews", page);
        int listed = 0, reading = 0, toRead = 0, read = 0;
        for (Member m : membersById.values()) {
            Integer type = m.readingList.get(bookId);
            if (type == null) continue;
            listed++;
            if (type % 3 == 1) reading++;
            if (type % 3 == 0) toRead++;
            if (type % 3 == 2) read++;
        }
        JsonObject aggregates = new JsonObject();
        aggregates.addProperty("ListCount", listed);
        aggregates.addProperty("ReadingCount", reading);
        aggregates.addProperty("PlanningToReadCount", toRead);
        aggregates.addProperty("AlreadyReadCount", read);
        aggregates.addProperty("RatingCount", ratingCount(bookId));
        aggregates.addProperty("ReviewCount", reviews.stream().filter(r -> r.bookId == bookId).count());
        aggregates.addProperty("QuoteCount", quotes.stream().filter(x -> x.bookId == bookId).count());
        // The book's most liked quote, the earliest of equals.
        quotes.stream().filter(x -> x.bookId == bookId).reduce((x, y) -> y.likes.size() > x.likes.size() ? y : x).ifPresent(x -> o.add("TopQuote", quoteJson(x, viewer)));
        aggregates.addProperty("FollowerCount", 0);
        o.add("Aggregates", aggregates);
        if (viewer != null) {
            Integer rating = viewer.ratings.get(bookId);
            o.addProperty("MemberRating", rating == null ? 0.0 : rating.doubleValue());
            Integer listType = viewer.readingList.get(bookId);
            o.addProperty(isAudio(b) ? "MemberAudioListing" : "MemberEbookListing", listType == null ? -1 : listType);
            o.addProperty("MemberListing", listType == null ? -1 : listType);
            o.addProperty("MemberFollowsBook", viewer.followedBooks.contains(bookId));
            o.addProperty("MemberProgress", viewer.pagesRead.getOrDefault(bookId, 0));
        }
        if (isAudio(b)) {
            double seconds = 0;
            for (JsonElement c : b.getAsJsonArray("Chapters")) seconds += c.getAsJsonObject().get("Duration").getAsDouble();
            o.addProperty("TotalAudioBookDurationInMinutes", (int) Math.round(seconds / 60));
        }
        return o;
    }

    private String addReview(Member m, JsonObject in) {
        long bookId = id(book(str(in, "BookId")), "BookId");
        String text = str(in, "ReviewText");
        if (text.trim().isEmpty()) throw new Failure(400, 20, "The review is empty.");
        for (Review r : reviews) {
            if (r.bookId == bookId && r.memberId == m.id) {
                r.text = text;
                return "";
            }
        }
        Review r = new Review();
        r.id = ++nextId;
        r.bookId = bookId;
        r.memberId = m.id;
        r.text = text;
        reviews.add(r);
        return "";
    }

    private JsonObject currentUserReview(Member m, JsonObject b) {
        long bookId = b.get("BookId").getAsLong();
        JsonObject o = new JsonObject();
        o.addProperty("Id", 0);
        o.addProperty("ReviewText", "");
        for (Review r : reviews) {
            if (r.bookId == bookId && r.memberId == m.id) {
                o.addProperty("Id", r.id);
                o.addProperty("ReviewText", r.text);
            }
        }
        Integer rating = m.ratings.get(bookId);
        if (rating != null) o.addProperty("rating", rating.doubleValue());
        return o;
    }

    private JsonObject readingList(Member m, int listType, int pageIndex, int pageSize, boolean audio) {
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : m.readingList.entrySet()) {
            JsonObject b = books.get(e.getKey());
            if (isAudio(b) != audio || e.getValue() != listType) continue;
            JsonObject author = authors.get(b.getAsJsonArray("AuthorIds").get(0).getAsLong());
            JsonObject o = new JsonObject();
            o.add("BookId", b.get("BookId"));
            o.add("EditionId", b.get("EditionId"));
            o.add("Title", b.get("Title"));
            o.addProperty("CoverImageUrl", fileUrl("cover-" + b.get("BookId").getAsLong() + ".png"));
            o.add("AuthorId", author.get("Id"));
            o.add("AuthorName", author.get("Name"));
            o.add("DefaultAuthorId", author.get("Id"));
            o.add("DefaultAuthorName", author.get("Name"));
            o.add("PublisherId", b.get("PublisherId"));
            o.add("PublisherName", publisher(b).get("Name"));
            o.add("Categories", bookCategories(b));
            o.add("PublishingYear", b.get("PublishingYear"));
            o.addProperty("IsPublished", true);
            o.add("PageCount", b.get("PageCount"));
            o.add("IsPublicDomain", b.get("IsPublicDomain"));
            o.add("Price", b.get("Price"));
            o.addProperty("IsElectronicZip", !audio);
            o.add("BookOptions", bookOptions());
            o.addProperty("AverageRating", String.valueOf(averageRating(b.get("BookId").getAsLong())));
            items.add(o);
        }
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i >= 0 && i < items.size() && i < pageIndex * pageSize; i++) page.add(items.get(i));
        JsonObject o = new JsonObject();
        o.add("Books", page);
        o.addProperty("MemberId", m.id);
        o.addProperty("PageIndex", pageIndex);
        o.addProperty("PageSize", pageSize);
        o.addProperty("TotalCount", items.size());
        return o;
    }

    /** The help article with this key, with its sub-articles, searched through the whole tree. */
    private static JsonObject article(JsonArray articles, String key) {
        for (JsonElement e : articles) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("key").getAsString().equals(key)) return a;
            JsonObject found = a.has("childs") ? article(a.getAsJsonArray("childs"), key) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** Cancels (6) or defers (stays 2) the member's running subscription; without one it is refused. */
    /** The retention offer's page: offerId free months (offerType a discount percentage, 0 for none) for a running subscription. */
    private static JsonObject offerPage(Member m, int months, int discount) {
        if (m.subscriptionStatus != 2) throw new Failure(400, 20, "There is no active subscription.");
        if (months < 1) throw new Failure(400, 20, "No such offer.");
        JsonObject page = new JsonObject();
        page.addProperty("Header", "Stay with us");
        page.addProperty("Title", discount > 0 ? months + " months at " + discount + "% off" : months + " free month" + (months > 1 ? "s" : ""));
        page.addProperty("Description", "Your next payment moves " + months * 30 + " days later.");
        page.addProperty("ActionButtonLabel", "Get the offer");
        JsonObject o = new JsonObject();
        o.add("RedemptionPage", page);
        return o;
    }

    /** Redeems the offer: the paid period of the running subscription runs offerId months longer. */
    private static JsonObject redeemOffer(Member m, int months, int discount) {
        offerPage(m, months, discount);
        m.expiryDate += months * 30L * 24 * 3600 * 1000;
        JsonObject o = new JsonObject();
        o.addProperty("Success", true);
        o.addProperty("Title", "Offer redeemed");
        o.addProperty("Description", "Your subscription now runs until " + Instant.ofEpochMilli(m.expiryDate) + ".");
        o.addProperty("BackButtonLabel", "Back");
        return o;
    }

    private static String changeSubscription(Member m, int status) {
        if (m.subscriptionStatus != 2) throw new Failure(400, 20, "There is no active subscription.");
        m.subscriptionStatus = status;
        return "";
    }

    /**
     * The plan's type in the app's period codes (monthly 0, annual 1, semi-annual 2, quarterly 3) from the product's
     * months, and the next payment's amount and currency from the price list, for a product on sale.
     */
    private JsonObject plan(JsonObject details) {
        String productId = details.get("productId").getAsString();
        for (JsonElement e : seed.getAsJsonObject("products").getAsJsonArray("nonTrialedProducts")) {
            if (!e.getAsJsonObject().get("productId").getAsString().equals(productId)) continue;
            int months = e.getAsJsonObject().get("productType").getAsInt();
            details.addProperty("subscriptionType", months == 12 ? 1 : months == 6 ? 2 : months == 3 ? 3 : 0);
        }
        for (JsonElement e : seed.getAsJsonArray("prices")) {
            JsonObject price = e.getAsJsonObject();
            if (!price.get("ProductId").getAsString().equals(productId) || details.get("nextPaymentDate").isJsonNull()) continue;
            details.addProperty("nextPaymentAmount", price.get("OriginalPrice").getAsFloat());
            details.addProperty("nextPaymentCurrency", price.get("Currency").getAsString());
        }
        return details;
    }

    /** The member's subscription as the manage screen reads it (no payment history is kept here). */
    private static JsonObject subscriptionDetails(Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("subscriptionStatus", m.subscriptionStatus);
        o.addProperty("subscriptionPlatformId", m.subscriptionPlatformId);
        o.addProperty("productId", m.productId);
        o.addProperty("expiryDate", m.expiryDate);
        o.addProperty("nextPaymentDate", m.subscriptionStatus == 2 && m.pauseDate == null ? m.expiryDate : null);
        o.addProperty("pauseDate", m.pauseDate);
        o.addProperty("unpauseDate", m.unpauseDate);
        o.add("metaData", m.card);
        o.add("payments", new JsonArray());
        if (m.pendingPayment != null) o.add("pendingPaymentDetails", m.pendingPayment);
        return o;
    }

    /** The price list of the member's country (the profile's), else the default list. */
    private JsonArray prices(Member m) {
        JsonElement countryId = m == null ? null : m.profileFields.get("CountryId");
        for (JsonElement c : seed.getAsJsonArray("countries")) {
            JsonObject country = c.getAsJsonObject();
            if (countryId == null || countryId.isJsonNull() || country.get("CountryId").getAsLong() != countryId.getAsLong()) continue;
            JsonElement own = seed.getAsJsonObject("pricesByCountry").get(country.get("Iso").getAsString());
            if (own != null) return own.getAsJsonArray();
        }
        return seed.getAsJsonArray("prices");
    }

    /** A voucher or wallet payment for the plan, in the member's currency, that waits two days unpaid. */
    private JsonObject pendingPayment(Member m, JsonObject in, int method) {
        for (JsonElement e : prices(m)) {
            JsonObject price = e.getAsJsonObject();
            if (!price.get("ProductId").getAsString().equals(str(in, "ProductId"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("ReferenceNumber", String.valueOf(7_000_000 + m.id));
            o.addProperty("ServiceCode", "788");
            o.add("Amount", price.get("OriginalPrice"));
            o.add("Currency", price.get("Currency"));
            o.addProperty("ExpireyDateMillis", System.currentTimeMillis() + 2L * 24 * 3600 * 1000);
            o.addProperty("PaymentMethod", method);
            o.addProperty("FreeTrialStarted", false);
            m.pendingPayment = o;
            return o;
        }
        throw new Failure(400, 20, "No such plan.");
    }

    /** The member's linked devices, the calling session's own marked, and the unlinks left this year. */
    private JsonObject registeredDevices(Member m, String token) {
        JsonArray a = new JsonArray();
        for (Device d : m.devices) {
            JsonObject o = new JsonObject();
            o.addProperty("Id", d.id);
            o.addProperty("DeviceId", "device-" + d.id);
            o.addProperty("DeviceName", d.name);
            o.addProperty("IsCurrentDevice", d.token.equals(token));
            o.addProperty("LinkDate", d.linkDate);
            o.addProperty("LinkDateEpoch", Instant.parse(d.linkDate).toEpochMilli());
            a.add(o);
        }
        int max = seed.get("maxUnlinkingPerYear").getAsInt();
        JsonObject o = new JsonObject();
        o.add("Devices", a);
        o.addProperty("MaxUnlinkingPerYear", max);
        o.addProperty("RemainingUnlinkinDevicesCountCurrentYear", max - m.unlinksThisYear);
        return o;
    }

    private JsonObject profile(Member m, Member viewer) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", m.id);
        o.addProperty("Username", m.username);
        o.addProperty("JoinDate", m.joinDate);
        o.addProperty("IsPushNotificationsEnabled", false);
        o.addProperty("FollowersCount", m.followers.size());
        o.addProperty("FollowingsCount", m.followedAuthors.size() + m.followedMembers.size());
        o.addProperty("MemberFollowingProfile", viewer != null && m.followers.contains(viewer.id));
        long reviewsCount = reviews.stream().filter(r -> r.memberId == m.id).count();
        o.addProperty("ReviewsCount", reviewsCount);
        o.addProperty("RatingsCount", m.ratings.size());
        o.addProperty("ReadingBookCount", m.readingList.values().stream().filter(t -> t % 3 == 1).count());
        o.addProperty("ToReadBookCount", m.readingList.values().stream().filter(t -> t % 3 == 0).count());
        o.addProperty("ReadBookCount", m.readingList.values().stream().filter(t -> t % 3 == 2).count());
        JsonArray readingNow = new JsonArray();
        m.readingList.forEach((bookId, type) -> {
            if (type % 3 != 1) return;
            JsonObject b = book(String.valueOf(bookId)), r = bookInfo(b, viewer, 1);
            // The share of the book read, a fraction (the row shows it as a whole percent).
            r.addProperty("ProgressPercentage", m.pagesRead.getOrDefault(bookId, 0) / (double) Math.max(1, b.get("PageCount").getAsInt()));
            readingNow.add(r);
        });
        o.add("ReadingBooks", readingNow);
        JsonArray latest = new JsonArray();
        for (int i = posts.size() - 1; i >= 0 && latest.size() < 2; i--) if (posts.get(i).memberId == m.id) latest.add(postJson(posts.get(i), viewer));
        o.add("Posts", latest);
        return o;
    }

    private Member memberById(long id) {
        Member m = membersById.get(id);
        if (m == null) throw new Failure(404, 20, "No such member.");
        return m;
    }

    /**
     * A member's followers (publisherType -1) or whom they follow: 0 members, 1 authors, 2 books; pages of ten
     * from PageNumber 1, under the member's own counts.
     */
    private JsonObject follows(Member m, int publisherType, int pageNumber) {
        List<JsonObject> items = new ArrayList<>();
        if (publisherType <= 0) {
            for (long id : publisherType < 0 ? m.followers : m.followedMembers) {
                Member f = membersById.get(id);
                JsonObject info = new JsonObject();
                info.addProperty("Id", f.id);
                info.addProperty("Username", f.username);
                JsonObject o = new JsonObject();
                o.addProperty("Type", 0);
                o.addProperty("FollowerCount", f.followers.size());
                o.addProperty("ReviewCount", reviews.stream().filter(r -> r.memberId == f.id).count());
                o.addProperty("RatingCount", f.ratings.size());
                o.add("MemberInfo", info);
                items.add(o);
            }
        } else if (publisherType == 1) {
            for (long id : m.followedAuthors.keySet()) items.add(authors.get(id));
        } else {
            for (long id : m.followedBooks) items.add(mainPageBook(books.get(id)));
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNumber - 1) * 10; i >= 0 && i < items.size() && i < pageNumber * 10; i++) page.add(items.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("Id", m.id);
        o.addProperty("Username", m.username);
        o.addProperty("FollowerCount", m.followers.size());
        o.addProperty("ReviewCount", reviews.stream().filter(r -> r.memberId == m.id).count());
        o.addProperty("RatingCount", m.ratings.size());
        o.addProperty("CurrentFilterTotalCount", items.size());
        o.add(publisherType < 0 ? "Followers" : "Following", page);
        return o;
    }

    /** The books (or audiobooks) of a member's read list (list type 2, an audiobook's 5), in the order added. */
    private List<JsonObject> readBooks(Member m, boolean audio) {
        List<JsonObject> read = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : m.readingList.entrySet()) {
            JsonObject b = books.get(e.getKey());
            if (e.getValue() % 3 == 2 && isAudio(b) == audio) read.add(b);
        }
        return read;
    }

    /**
     * A member's reading (or listening) totals: the read books, their authors, categories and pages, the time
     * read, the periods the details can be asked for (all state here is of this run, so every period holds the
     * same) and the yearly goal's progress.
     */
    private JsonObject stats(Member m, boolean audio) {
        List<JsonObject> read = readBooks(m, audio);
        Set<Long> authorIds = new HashSet<>();
        Set<Long> categoryIds = new HashSet<>();
        int pages = 0;
        for (JsonObject b : read) {
            for (JsonElement a : b.getAsJsonArray("AuthorIds")) authorIds.add(a.getAsLong());
            for (JsonElement c : b.getAsJsonArray("CategoryIds")) categoryIds.add(c.getAsLong());
            if (b.has("PageCount")) pages += b.get("PageCount").getAsInt();
        }
        JsonObject progress = new JsonObject();
        progress.addProperty("totalBooks", read.size());
        progress.addProperty("totalAuthors", authorIds.size());
        progress.addProperty("totalCategories", categoryIds.size());
        progress.addProperty("totalPages", pages);
        progress.addProperty("totalHours", m.readSeconds / 3600);
        progress.addProperty("totalMinutes", m.readSeconds / 60 % 60);
        JsonObject result = new JsonObject();
        result.addProperty("memberId", m.id);
        result.add(audio ? "listeningProgress" : "readingProgress", progress);
        result.add("readingProgressPeriods", seed.get("readingPeriods"));
        if (!audio) {
            JsonObject goal = new JsonObject();
            goal.addProperty("year", java.time.Year.now().getValue());
            goal.addProperty("totalReadBooks", read.size());
            if (m.yearlyTarget != null) {
                goal.addProperty("target", m.yearlyTarget);
                goal.addProperty("totalUnreadBooks", Math.max(0, m.yearlyTarget - read.size()));
                goal.addProperty("percentage", Math.min(100.0, read.size() * 100.0 / m.yearlyTarget));
            }
            result.add("targetsProgress", goal);
        }
        return result(result);
    }

    /**
     * One page (from pageIndex 1) of a member's read books, or the authors or categories of those books with how
     * many of them each has; for any period (see stats).
     */
    private JsonObject statsDetails(Member m, boolean audio, String kind, String period, int pageIndex, int pageSize) {
        boolean knownPeriod = false;
        for (JsonElement p : seed.getAsJsonArray("readingPeriods")) knownPeriod |= p.getAsJsonObject().get("key").getAsString().equals(period);
        if (!knownPeriod) throw new Failure(404, 20, "No such period.");
        Map<Long, JsonObject> items = new LinkedHashMap<>();
        for (JsonObject b : readBooks(m, audio)) {
            long bookId = b.get("BookId").getAsLong();
            switch (kind) {
                case "books": {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", bookId);
                    o.add("title", b.get("Title"));
                    o.addProperty("imageUrl", fileUrl("cover-" + bookId + ".png"));
                    o.addProperty("thumbnailImageUrl", fileUrl("cover-" + bookId + ".png"));
                    o.addProperty("percentage", 100);
                    items.put(bookId, o);
                    break;
                }
                case "authors":
                case "categories": {
                    boolean byAuthor = kind.equals("authors");
                    for (JsonElement id : b.getAsJsonArray(byAuthor ? "AuthorIds" : "CategoryIds")) {
                        JsonObject source = (byAuthor ? authors : categories).get(id.getAsLong());
                        JsonObject o = items.computeIfAbsent(id.getAsLong(), k -> {
                            JsonObject x = new JsonObject();
                            x.addProperty("id", k);
                            x.add("name", source.get(byAuthor ? "Name" : "Title"));
                            x.addProperty("totalBooks", 0);
                            return x;
                        });
                        o.addProperty("totalBooks", o.get("totalBooks").getAsInt() + 1);
                    }
                    break;
                }
                default:
                    throw new Failure(404, 20, "No such statistics kind.");
            }
        }
        List<JsonObject> all = new ArrayList<>(items.values());
        JsonArray page = new JsonArray();
        for (int i = (pageIndex - 1) * pageSize; i >= 0 && i < all.size() && i < pageIndex * pageSize; i++) page.add(all.get(i));
        JsonObject r = new JsonObject();
        r.add("items", page);
        r.addProperty("pageIndex", pageIndex);
        r.addProperty("pageSize", pageSize);
        r.addProperty("totalItems", all.size());
        r.addProperty("totalPages", Math.max(1, (all.size() + pageSize - 1) / pageSize));
        return result(r);
    }

    /** The account form: the member's email and name and the mail settings, each on until the member turns it off. */
    private JsonObject account(Member m) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", m.id);
        o.addProperty("Email", m.email);
        o.addProperty("Username", m.username);
        for (String key : new String[] {"MailOnComments", "MailOnFollow", "MailOnBoardPost", "MailOnPostShare", "MailOnReviewLike"}) {
            o.addProperty(key, !m.mailSettings.has(key) || m.mailSettings.get(key).getAsBoolean());
        }
        return o;
    }

    /** Saves the account form; a new password needs the current one, and a new email must be free. */
    private String editAccount(Member m, JsonObject in) {
        String username = str(in, "Username").trim();
        String email = str(in, "Email").trim().toLowerCase();
        if (username.isEmpty()) throw new Failure(400, 20, "Enter a name.");
        if (!email.contains("@")) throw new Failure(400, 20, "Enter a valid email.");
        Member other = membersByEmail.get(email);
        if (other != null && other != m) throw new Failure(400, 20, "This email is already registered.");
        String newPassword = str(in, "NewPassword");
        if (!newPassword.isEmpty()) {
            if (!str(in, "OldPassword").equals(m.password)) throw new Failure(400, 20, "The current password is not right.");
            if (newPassword.length() < 6) throw new Failure(400, 20, "The new password is too short.");
            m.password = newPassword;
        }
        membersByEmail.remove(m.email);
        m.email = email;
        m.username = username;
        membersByEmail.put(email, m);
        for (String key : new String[] {"MailOnComments", "MailOnFollow", "MailOnBoardPost", "MailOnPostShare", "MailOnReviewLike"}) {
            if (in.has(key) && !in.get(key).isJsonNull()) m.mailSettings.add(key, in.get(key));
        }
        return "";
    }

    private JsonObject profileForEdit(Member m) {
        JsonObject o = m.profileFields.deepCopy();
        o.addProperty("Username", m.username);
        o.addProperty("Email", m.email);
        if (o.has("CountryId")) {
            for (JsonElement c : seed.getAsJsonArray("countries")) {
                if (c.getAsJsonObject().get("CountryId").getAsLong() == o.get("CountryId").getAsLong()) o.add("CountryName", c.getAsJsonObject().get("Name"));
            }
        }
        o.add("Categories", new JsonArray());
        return o;
    }

    /** Saves the profile form: the name and email as the account does, the other fields as they come. */
    private String editProfile(Member m, JsonObject in) {
        String username = str(in, "Username").trim();
        if (username.isEmpty()) throw new Failure(400, 20, "Enter a name.");
        if (in.has("CountryId") && !in.get("CountryId").isJsonNull()) {
            long countryId = in.get("CountryId").getAsLong();
            boolean known = false;
            for (JsonElement c : seed.getAsJsonArray("countries")) known |= c.getAsJsonObject().get("CountryId").getAsLong() == countryId;
            if (!known) throw new Failure(400, 20, "No such country.");
        }
        m.username = username;
        for (String key : new String[] {"PhoneNumberCountryCode", "PhoneNumber", "BirthDate", "Gender", "CountryId", "Biography", "WebsiteUrl", "FacebookUrl", "TwitterUrl"}) {
            if (in.has(key)) m.profileFields.add(key, in.get(key));
        }
        return "";
    }

    /** The running contests (status 1), each with the viewer's part in it: joined, points and rank. */
    private JsonArray activeContests(Member viewer) {
        JsonArray a = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("contests")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (c.get("status").getAsInt() != 1) continue;
            c.remove("challenges");
            int id = c.get("id").getAsInt();
            Integer score = viewer == null ? null : viewer.contestScores.get(id);
            c.addProperty("isUserParticipated", score != null);
            c.addProperty("score", score == null ? 0 : score);
            c.addProperty("totalParticipations", participants(id).size());
            if (score != null) c.addProperty("rank", participants(id).indexOf(viewer) + 1);
            // The member's own invitation link to the contest.
            if (viewer != null) c.getAsJsonObject("referralChallenge").addProperty("referralURL", "https://www.bellador.com/contests/" + id + "/invite/" + viewer.id);
            a.add(c);
        }
        return a;
    }

    private static int achieved(Member m, int contestId, int challengeId) {
        int n = 0;
        for (JsonObject t : m.contestTransactions) {
            if (t.get("contestId").getAsInt() == contestId && t.get("challengeId").getAsInt() == challengeId) n++;
        }
        return n;
    }

    private JsonObject contest(int id) {
        for (JsonElement e : seed.getAsJsonArray("contests")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new Failure(404, 20, "No such contest.");
    }

    /** The members who joined a contest, highest score first (the earlier joiner first on a tie). */
    private List<Member> participants(int contestId) {
        List<Member> joined = new ArrayList<>();
        for (Member m : membersById.values()) if (m.contestScores.containsKey(contestId)) joined.add(m);
        joined.sort((x, y) -> y.contestScores.get(contestId) - x.contestScores.get(contestId));
        return joined;
    }

    private JsonObject leaderboard(Member viewer, JsonObject contest, int top) {
        int id = contest.get("id").getAsInt();
        List<Member> ranked = participants(id);
        JsonArray topRanks = new JsonArray();
        JsonObject current = null;
        for (int i = 0; i < ranked.size(); i++) {
            JsonObject r = new JsonObject();
            r.addProperty("memberId", ranked.get(i).id);
            r.addProperty("memberName", ranked.get(i).username);
            r.addProperty("rank", i + 1);
            r.addProperty("score", ranked.get(i).contestScores.get(id));
            if (i < top) topRanks.add(r);
            if (ranked.get(i) == viewer) current = r;
        }
        JsonObject o = new JsonObject();
        o.addProperty("title", contest.get("title").getAsString());
        o.addProperty("totalParticipants", ranked.size());
        o.add("topRanks", topRanks);
        o.add("stagedRanks", new JsonArray());
        o.add("currentUserRank", current);
        return o;
    }

    /** The active group of events; with details, its activity lists hold their activities in full. */
    private JsonObject groupedEvents(boolean details) {
        JsonObject o = seed.getAsJsonObject("groupedEvents").deepCopy();
        o.addProperty("isActive", true);
        JsonArray lists = o.remove("activityLists").getAsJsonArray();
        if (!details) return o;
        JsonArray filled = new JsonArray();
        for (JsonElement e : lists) {
            JsonObject list = e.getAsJsonObject().deepCopy();
            JsonArray activities = new JsonArray();
            for (JsonElement id : list.getAsJsonArray("activities")) activities.add(byId(seed.getAsJsonArray("activities"), id.getAsString(), "No such activity."));
            list.add("activities", activities);
            filled.add(list);
        }
        o.add("activityLists", filled);
        return o;
    }

    private static JsonObject byId(JsonArray records, String id, String missing) {
        for (JsonElement e : records) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new Failure(404, 20, missing);
    }

    /** The edition's file; a member's full edition makes the e-book theirs (GetMyBooksV3 lists it). */
    private JsonObject downloadUrl(Member m, JsonObject b, boolean sample) {
        if (!b.has("SampleFile")) throw new Failure(404, 20, "This edition has no file.");
        String name = b.get(sample || !b.has("File") ? "SampleFile" : "File").getAsString();
        if (m != null && name.equals(str(b, "File"))) {
            m.eBooks.put(b.get("BookId").getAsLong(), System.currentTimeMillis());
            m.removedEBooks.remove(b.get("BookId").getAsLong());
        }
        JsonObject o = new JsonObject();
        o.addProperty("Url", fileUrl(name));
        o.addProperty("FileSize", file(name).length);
        o.addProperty("Key", "");
        o.addProperty("IV", "");
        return o;
    }

    /**
     * The chapters for a listener: a guest or a sample request gets the first chapter, the later ones locked; a
     * member's full request makes the book theirs (GetMyAudioBooks lists it) and carries the progress the member last
     * reported on it.
     */
    private JsonObject listenerAudioBook(Member m, JsonObject b, boolean sample) {
        JsonObject o = audioBook(b, m == null || sample);
        if (m == null || sample) return o;
        long bookId = b.get("BookId").getAsLong();
        m.audioBooks.putIfAbsent(bookId, System.currentTimeMillis());
        JsonObject p = m.listeningProgress.get(bookId);
        if (p != null) o.add("Progress", audioProgress(p));
        return o;
    }

    /** A reported ListeningProgressRequestModel in the answer's form (AudioBookProgress). */
    private static JsonObject audioProgress(JsonObject p) {
        JsonObject o = new JsonObject();
        o.add("Percentage", p.get("percentage"));
        o.add("CurrentChapterId", p.get("currentChapterId"));
        o.add("CurrentChapterIndex", p.get("currentChapterIndex"));
        o.add("CurrentChapterPlaybackPosition", p.get("currentChapterPlaybackPosition"));
        o.add("CurrentBookPlaybackPosition", p.get("currentBookPlaybackPosition"));
        o.add("PlaybackSpeed", p.get("currentPlaybackSpeed"));
        return o;
    }

    /** The member's audiobooks (ListenedBookResponseModel) fetched or listened to after the given time, with their progress. */
    private JsonArray myAudioBooks(Member m, long after) {
        java.util.Set<Long> ids = new java.util.LinkedHashSet<>(m.audioBooks.keySet());
        ids.addAll(m.listeningProgress.keySet());
        JsonArray a = new JsonArray();
        for (long bookId : ids) {
            JsonObject b = books.get(bookId);
            JsonObject p = m.listeningProgress.get(bookId);
            long progressTime = p == null ? 0L : p.get("forcedEntryTimeMillis").getAsLong();
            Long fetched = m.audioBooks.get(bookId);
            if (Math.max(progressTime, fetched == null ? 0L : fetched) <= after) continue;
            JsonObject o = mainPageBook(b);
            o.addProperty("BookEditionId", b.get("EditionId").getAsLong());
            o.add("PublisherId", b.get("PublisherId"));
            o.add("PublisherName", publisher(b).get("Name"));
            o.addProperty("IsPublished", true);
            o.add("PublishingYear", b.get("PublishingYear"));
            o.addProperty("IsFree", b.get("Price").getAsDouble() == 0.0 && b.get("IsPublicDomain").getAsBoolean());
            if (fetched != null) o.addProperty("DownloadTimeMillis", fetched);
            if (p != null) {
                o.addProperty("ListeningPercentageLastUpdateTimeMillis", progressTime);
                o.add("Progress", audioProgress(p));
            }
            a.add(o);
        }
        return a;
    }

    /**
     * The member's e-books (DownloadedBook) fetched or removed after the given time: a removed one comes back as
     * IsDeleted, so the app drops its copy.
     */
    private JsonArray myBooks(Member m, long after) {
        JsonArray a = new JsonArray();
        for (Map.Entry<Long, Long> e : m.eBooks.entrySet()) {
            if (e.getValue() <= after) continue;
            JsonObject b = books.get(e.getKey());
            JsonObject o = mainPageBook(b);
            o.add("EditionId", b.get("EditionId"));
            o.add("PublisherId", b.get("PublisherId"));
            o.add("PublisherName", publisher(b).get("Name"));
            o.addProperty("IsPublished", true);
            o.addProperty("IsFree", b.get("Price").getAsDouble() == 0.0 && b.get("IsPublicDomain").getAsBoolean());
            o.addProperty("DownloadTimeMillis", e.getValue());
            Integer pages = m.pagesRead.get(e.getKey());
            if (pages != null) o.addProperty("ReadingPercentage", pages * 100 / Math.max(1, b.get("PageCount").getAsInt()));
            a.add(o);
        }
        for (Map.Entry<Long, Long> e : m.removedEBooks.entrySet()) {
            if (e.getValue() <= after) continue;
            JsonObject o = new JsonObject();
            o.addProperty("BookId", e.getKey());
            o.add("EditionId", books.get(e.getKey()).get("EditionId"));
            o.addProperty("IsDeleted", true);
            a.add(o);
        }
        return a;
    }

    /** Keeps a listening progress report (ListeningProgressRequestModel) unless one made later is already kept. */
    private JsonObject saveListeningProgress(Member m, JsonObject in) {
        // The first sync sends the edition's id in bookEditionId, the end of a listening session the book's own id.
        long id = in.get("bookEditionId").getAsLong();
        JsonObject b = books.containsKey(id) && isAudio(books.get(id)) ? books.get(id) : bookByEdition(id);
        int percentage = in.get("percentage").getAsInt();
        if (percentage < 0 || percentage > 100) throw new Failure(400, 20, "Percentage must be between 0 and 100.");
        long bookId = b.get("BookId").getAsLong();
        JsonObject kept = m.listeningProgress.get(bookId);
        if (kept == null || kept.get("forcedEntryTimeMillis").getAsLong() <= in.get("forcedEntryTimeMillis").getAsLong()) {
            m.listeningProgress.put(bookId, in);
        }
        return new JsonObject();
    }

    /** For tests: a member's latest listening progress on a book (its request), or null. */
    public synchronized JsonObject listeningProgress(String email, long bookId) {
        return membersByEmail.get(email).listeningProgress.get(bookId);
    }

    /** For tests: the reading sessions a member's app sent. */
    public synchronized List<JsonObject> readingSessions(String email) {
        return new ArrayList<>(membersByEmail.get(email).readingSessions);
    }

    /** For tests: the listening sessions a member's app sent. */
    public synchronized List<JsonObject> listeningSessions(String email) {
        return new ArrayList<>(membersByEmail.get(email).listeningSessions);
    }

    private JsonObject audioBook(JsonObject b, boolean sample) {
        if (!isAudio(b)) throw new Failure(404, 20, "This edition is not an audiobook.");
        JsonArray chapters = new JsonArray();
        for (JsonElement e : b.getAsJsonArray("Chapters")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            String file = c.remove("File").getAsString();
            // A sample is the first chapter; the later ones come locked, without their files.
            boolean locked = sample && chapters.size() > 0;
            if (!locked) c.addProperty("FileUrl", fileUrl(file));
            c.addProperty("IsLocked", locked);
            chapters.add(c);
        }
        JsonObject o = new JsonObject();
        o.add("Chapters", chapters);
        o.addProperty("IsSample", sample);
        return o;
    }

    /** An author with the counts of their books, and of the quotes, reviews and ratings members gave those books. */
    private JsonObject writer(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("Type", 1);
        java.util.Set<Long> own = new java.util.HashSet<>();
        for (JsonObject b : books.values()) {
            for (JsonElement id : b.getAsJsonArray("AuthorIds")) if (id.getAsLong() == a.get("Id").getAsLong()) own.add(b.get("BookId").getAsLong());
        }
        int ratings = 0;
        double sum = 0;
        for (Member m : membersById.values()) {
            for (Map.Entry<Long, Integer> r : m.ratings.entrySet()) {
                if (!own.contains(r.getKey())) continue;
                ratings++;
                sum += r.getValue();
            }
        }
        o.addProperty("BooksCount", own.size());
        o.addProperty("AverageRating", ratings == 0 ? 0.0 : sum / ratings);
        JsonObject aggregates = new JsonObject();
        aggregates.addProperty("QuoteCount", quotes.stream().filter(x -> own.contains(x.bookId)).count());
        aggregates.addProperty("ReviewCount", reviews.stream().filter(r -> own.contains(r.bookId)).count());
        aggregates.addProperty("RatingCount", ratings);
        o.add("Aggregates", aggregates);
        return o;
    }

    /** The quotes members took from an author's books, newest first, ten a page from page 1 (PaginatedAuthorQuotes). */
    private JsonObject authorQuotes(JsonObject a, int pageNumber, Member viewer) {
        List<Quote> found = new ArrayList<>();
        for (int i = quotes.size() - 1; i >= 0; i--) {
            for (JsonElement id : books.get(quotes.get(i).bookId).getAsJsonArray("AuthorIds")) if (id.equals(a.get("Id"))) found.add(quotes.get(i));
        }
        JsonArray page = new JsonArray();
        for (int i = (pageNumber - 1) * 10; i >= 0 && i < found.size() && i < pageNumber * 10; i++) page.add(quoteJson(found.get(i), viewer));
        JsonObject o = new JsonObject();
        o.addProperty("pagesCount", (found.size() + 9) / 10);
        o.add("quotes", page);
        return o;
    }

    /** A publisher's page (PublisherDetailsResponse): its counts, its most read and its latest books. */
    private JsonObject publisherDetails(long publisherId) {
        JsonObject p = publishers.get(publisherId);
        if (p == null) throw new Failure(404, 20, "No such publisher.");
        List<JsonObject> own = new ArrayList<>();
        for (JsonObject b : books.values()) if (b.get("PublisherId").getAsLong() == publisherId) own.add(b);
        JsonObject info = p.deepCopy();
        info.addProperty("BookCount", own.size());
        info.addProperty("AuthorCount", publisherWriters(publisherId).size());
        JsonArray mostRead = new JsonArray();
        JsonArray latest = new JsonArray();
        own.sort((x, y) -> ratingCount(y.get("BookId").getAsLong()) - ratingCount(x.get("BookId").getAsLong()));
        for (JsonObject b : own) mostRead.add(mainPageBook(b));
        own.sort((x, y) -> y.get("PublishingYear").getAsInt() - x.get("PublishingYear").getAsInt());
        for (JsonObject b : own) latest.add(mainPageBook(b));
        JsonObject o = new JsonObject();
        o.add("PublisherInfo", info);
        o.add("MostRead", mostRead);
        o.add("LastestBooks", latest);
        return o;
    }

    private List<JsonObject> publisherWriters(long publisherId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : books.values()) {
            if (b.get("PublisherId").getAsLong() != publisherId) continue;
            for (JsonElement id : b.getAsJsonArray("AuthorIds")) if (!found.contains(authors.get(id.getAsLong()))) found.add(authors.get(id.getAsLong()));
        }
        return found;
    }

    /** The authors of a publisher's books, ten a page from page 1 (PaginatedWriters). */
    private JsonObject publisherAuthors(long publisherId, int pageNumber) {
        if (!publishers.containsKey(publisherId)) throw new Failure(404, 20, "No such publisher.");
        List<JsonObject> found = publisherWriters(publisherId);
        JsonArray page = new JsonArray();
        for (int i = (pageNumber - 1) * 10; i >= 0 && i < found.size() && i < pageNumber * 10; i++) page.add(writer(found.get(i)));
        JsonObject o = new JsonObject();
        o.addProperty("pagesCount", (found.size() + 9) / 10);
        o.add("authors", page);
        return o;
    }

    /**
     * A stored file, or a generated placeholder of the right kind for covers and chapters. A stored
     * file given as an object of entry name -> text (an e-book) is served as a zip of those entries,
     * in that order.
     */
    private byte[] file(String name) {
        JsonObject files = seed.getAsJsonObject("files");
        if (files.has(name) && files.get(name).isJsonObject()) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(out)) {
                for (Map.Entry<String, JsonElement> e : files.getAsJsonObject(name).entrySet()) {
                    zip.putNextEntry(new java.util.zip.ZipEntry(e.getKey()));
                    zip.write(e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return out.toByteArray();
        }
        if (files.has(name)) return files.get(name).getAsString().getBytes(StandardCharsets.UTF_8);
        if (name.endsWith(".png")) return solidPng(name.hashCode());
        if (name.endsWith(".mp3")) return silentMp3();
        throw new Failure(404, 20, "No such file.");
    }

    /**
     * A short playable chapter: five seconds of silence as MPEG-1 Layer III frames (44.1 kHz mono, 128 kbit/s, 417
     * bytes each), whose zero side information decodes to silence.
     */
    private static byte[] silentMp3() {
        int frames = 192, size = 417;
        byte[] out = new byte[frames * size];
        for (int f = 0; f < frames; f++) {
            out[f * size] = (byte) 0xFF;
            out[f * size + 1] = (byte) 0xFB;
            out[f * size + 2] = (byte) 0x90;
            out[f * size + 3] = (byte) 0xC4;
        }
        return out;
    }

    /** A plain one-colour cover, its colour taken from the name so that covers tell apart. */
    private static byte[] solidPng(int seed) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(60, 90, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = java.awt.Color.HSBtoRGB((seed & 0xff) / 255f, 0.45f, 0.75f);
        for (int y = 0; y < 90; y++) for (int x = 0; x < 60; x++) image.setRGB(x, y, rgb);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ small JSON helpers

    private static long id(JsonElement e, String field) {
        return e.getAsJsonObject().get(field).getAsLong();
    }

    private static String str(JsonObject o, String... names) {
        for (String n : names) {
            JsonElement e = o.get(n);
            if (e != null && !e.isJsonNull()) return e.getAsString();
        }
        return "";
    }

    private static int intq(Map<String, String> q, String name, int fallback) {
        String v = q.get(name);
        return v == null || v.isEmpty() ? fallback : Integer.parseInt(v);
    }

    private static long longq(Map<String, String> q, String name) {
        String v = q.get(name);
        if (v == null || v.isEmpty()) throw new Failure(400, 20, "Missing " + name + ".");
        return Long.parseLong(v);
    }

    // ------------------------------------------------------------------ reader sync

    /** Member id -> book id -> {Percentage, Index, ForcedEntryTimeMillis} of the latest report. */
    private final Map<Long, Map<Long, JsonObject>> readingProgress = new LinkedHashMap<>();
    /** Member id -> preference key -> {Key, Value, ForcedEntryTimeMillis}, in the order first written. */
    private final Map<Long, Map<String, JsonObject>> preferences = new LinkedHashMap<>();

    /** For tests: a member's reading progress on a book (percent), or null when none was reported. */
    public synchronized Integer readingProgress(String email, long bookId) {
        JsonObject p = readingProgress.getOrDefault(membersByEmail.get(email).id, Map.of()).get(bookId);
        return p == null ? null : p.get("Percentage").getAsInt();
    }

    /** For tests: the books a member voted for (RegisterBookInterest), in the order voted. */
    public synchronized List<Long> votedBooks(String email) {
        return new ArrayList<>(membersByEmail.get(email).votedBooks);
    }

    /** For tests: the category ids a member liked (MemberLikedCategory), in the order sent. */
    public synchronized List<Long> likedCategories(String email) {
        return new ArrayList<>(membersByEmail.get(email).likedCategories);
    }

    /** Keeps a report unless one made later (a queued request sent late) is already kept. */
    private JsonObject saveProgress(Member m, long bookId, int percentage, Integer index, long time) {
        if (percentage < 0 || percentage > 100) throw new Failure(400, 20, "Percentage must be between 0 and 100.");
        Map<Long, JsonObject> books = readingProgress.computeIfAbsent(m.id, k -> new LinkedHashMap<>());
        JsonObject kept = books.get(bookId);
        if (kept == null || kept.get("ForcedEntryTimeMillis").getAsLong() <= time) {
            JsonObject p = new JsonObject();
            p.addProperty("Percentage", percentage);
            p.addProperty("Index", index);
            p.addProperty("ForcedEntryTimeMillis", time);
            books.put(bookId, p);
        }
        return new JsonObject();
    }

    private Map<String, JsonObject> preferencesOf(Member m) {
        return preferences.computeIfAbsent(m.id, k -> new LinkedHashMap<>());
    }

    /** Writes a preference unless the kept one was made later (the same edit sent twice, or out of order). */
    private JsonObject savePreference(Member m, JsonObject in) {
        String key = str(in, "Key");
        if (key.isEmpty()) throw new Failure(400, 20, "A preference key is required.");
        long time = in.has("ForcedEntryTimeMillis") ? in.get("ForcedEntryTimeMillis").getAsLong() : System.currentTimeMillis();
        JsonObject kept = preferencesOf(m).get(key);
        if (kept == null || kept.get("ForcedEntryTimeMillis").getAsLong() <= time) {
            JsonObject p = new JsonObject();
            p.addProperty("Key", key);
            p.addProperty("Value", str(in, "Value"));
            p.addProperty("ForcedEntryTimeMillis", time);
            preferencesOf(m).put(key, p);
        }
        return new JsonObject();
    }

    // ------------------------------------------------------------------ translation and dictionary (seed "glossary")

    /** A word as the glossary keeps it: lower case, without Arabic diacritics and tatweel. */
    private static String glossaryForm(String word) {
        return word.toLowerCase().replaceAll("[\\u064B-\\u0652\\u0640]", "");
    }

    /** The glossary entry holding word in any of its languages, or null. */
    private JsonObject glossaryEntry(String word, String language) {
        String form = glossaryForm(word);
        for (JsonElement e : seed.getAsJsonArray("glossary")) {
            for (Map.Entry<String, JsonElement> value : e.getAsJsonObject().entrySet()) {
                boolean asked = language == null ? !value.getKey().equals("meaning") : value.getKey().equals(language);
                if (asked && glossaryForm(value.getValue().getAsString()).equals(form)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Translates word by word through the glossary (an Arabic word also without its article "ال"); words it lacks stay
     * as they are. Answers as the translate host does: [[[translation, text, null, null, 1]], null, source language].
     */
    private JsonArray translate(String text, String sourceLanguage, String targetLanguage) {
        java.util.regex.Matcher words = java.util.regex.Pattern.compile("[\\p{L}\\p{M}]+").matcher(text);
        StringBuilder out = new StringBuilder();
        Map<String, Integer> found = new LinkedHashMap<>();
        int last = 0;
        while (words.find()) {
            out.append(text, last, words.start());
            String word = words.group();
            String source = sourceLanguage.equals("auto") ? null : sourceLanguage;
            JsonObject entry = glossaryEntry(word, source);
            if (entry == null && word.startsWith("ال")) entry = glossaryEntry(word.substring(2), source);
            if (entry != null && entry.has(targetLanguage)) {
                out.append(entry.get(targetLanguage).getAsString());
                for (Map.Entry<String, JsonElement> value : entry.entrySet()) {
                    String form = glossaryForm(value.getValue().getAsString());
                    if (form.equals(glossaryForm(word)) || ("ال" + form).equals(glossaryForm(word))) found.merge(value.getKey(), 1, Integer::sum);
                }
            } else {
                out.append(word);
            }
            last = words.end();
        }
        out.append(text.substring(last));
        String detected = sourceLanguage;
        if (detected.equals("auto")) {
            detected = text.matches("(?s).*[\\u0600-\\u06FF].*") ? "ar" : "en";
            int most = 0;
            for (Map.Entry<String, Integer> e : found.entrySet()) if (e.getValue() > most) { most = e.getValue(); detected = e.getKey(); }
        }
        JsonArray segment = new JsonArray();
        segment.add(out.toString());
        segment.add(text);
        segment.add(JsonNull.INSTANCE);
        segment.add(JsonNull.INSTANCE);
        segment.add(1);
        JsonArray segments = new JsonArray();
        segments.add(segment);
        JsonArray answer = new JsonArray();
        answer.add(segments);
        answer.add(JsonNull.INSTANCE);
        answer.add(detected);
        return answer;
    }

    /** The Arabic dictionary's word page: each meaning of the word as a list item, or 404 for a word it lacks. */
    private String dictionaryPage(String word) {
        JsonObject entry = glossaryEntry(word, "ar");
        if (entry == null || !entry.has("meaning")) throw new Failure(404, 20, "No such word.");
        return "<html><body><ul><li class=\"more\">" + entry.get("meaning").getAsString() + "</li></ul></body></html>";
    }

    /** The second dictionary's search results: the definition of each word beginning with the query, or its no-match line. */
    private String dictionaryResults(String query) {
        StringBuilder page = new StringBuilder("<html><body>");
        for (JsonElement e : seed.getAsJsonArray("glossary")) {
            JsonObject entry = e.getAsJsonObject();
            if (!query.isEmpty() && entry.has("meaning") && glossaryForm(entry.get("ar").getAsString()).startsWith(glossaryForm(query))) {
                page.append("<div class=\"termDefintion\">").append(entry.get("meaning").getAsString()).append("</div>");
            }
        }
        return page.append(page.indexOf("<div") < 0 ? "<p>لا توجد نتائج مطابقة</p>" : "").append("</body></html>").toString();
    }
}
