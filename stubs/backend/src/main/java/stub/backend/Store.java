// Stand-in for the app's backend: the in-memory state (users, swipes, matches, conversations,
// crush and RealLife requests, sightings, credits) and the rules the app relies on.
package stub.backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

final class Store {

    static final long MIN = 60_000L, HOUR = 60 * MIN, DAY = 24 * HOUR;

    /** Profile fields a user fills in; the same names are the Wish advanced filters. */
    static final String[] FILTER_FIELDS = {"educationLevel", "drinking", "smoking", "pets", "lookingFor", "kids",
            "politics", "exercise", "religion", "zodiacSign", "sexualOrientation", "relationship_status",
            "kids_status", "ethnicity", "country_grew_up_in"};
    static final String[] PROFILE_FIELDS = {"about_me", "education", "educationLevel", "institute", "job_title",
            "company_name", "height", "lives_in", "country_grew_up_in", "drinking", "smoking", "pets", "kids",
            "kids_status", "politics", "exercise", "religion", "zodiacSign", "sexualOrientation", "ethnicity",
            "relationship_status", "lookingFor", "body_type", "car_model"};

    // ------------------------------------------------------------------ model

    static final class User {
        final String id;
        final long num;
        final JSONObject p = new JSONObject();
        String phone = "", pwHash, fcmToken = "";
        boolean seed, deleted;
        double wallet;
        double expiringCoins; // promo coins that lapse at coinsExpireAt
        long coinsExpireAt;
        String day = "";
        int swipesToday, freeFetches, paidFetches, freeCrushLeft;
        int swipeBonus; // extra swipes for today's window; -1 = unlimited
        boolean online;
        long lastSeen;
        double lng, lat;
        long locAt;
        boolean hasLoc;
        final Set<Long> revealTo = new LinkedHashSet<>(), revealFrom = new LinkedHashSet<>();
        final Set<Long> blocked = new LinkedHashSet<>(), disclosed = new LinkedHashSet<>();
        final Set<String> acks = new HashSet<>(), promoUsed = new HashSet<>(), offers = new HashSet<>();
        final Map<String, JSONObject> opinions = new LinkedHashMap<>();
        final Map<Long, JSONArray> weMet = new HashMap<>();
        final Map<String, Paid> paid = new LinkedHashMap<>();
        boolean promoDone, profileSaved, selfieDone, greeted;
        int qjumpAvailable, qjumpPrevLikes;
        long qjumpStart, qjumpUntil, top10Until, singleModeUntil, createdAt, updatedAt;
        long historyMinutes;
        boolean historyAll;

        User(String id, long num) {
            this.id = id;
            this.num = num;
        }

        String s(String k) {
            return J.str(p, k);
        }

        boolean b(String k) {
            return J.bool(p, k, false);
        }
    }

    /** A bought, time-limited feature: renewed from the wallet on expiry when auto-renew is on. */
    static final class Paid {
        final String name;
        double charge;
        long minutes, until;
        boolean autoRenew;

        Paid(String name) {
            this.name = name;
        }
    }

    static final class Swipe {
        final String dir, source;
        final long time;

        Swipe(String dir, String source, long time) {
            this.dir = dir;
            this.source = source;
            this.time = time;
        }

        boolean right() {
            return dir.equals("right");
        }
    }

    static final class Msg {
        final JSONObject o;

        Msg(JSONObject o) {
            this.o = o;
        }

        long author() {
            return J.lng(o, "author", 0);
        }
    }

    static final class Conv {
        final String id;
        final long a, b;
        final String kind; // "match" or "kismet"
        final long createdAt;
        long updatedAt;
        boolean active = true;
        final List<Msg> msgs = new ArrayList<>();
        final Set<Long> hidden = new HashSet<>();
        final Map<Long, Integer> readUpTo = new HashMap<>();

        Conv(String id, long a, long b, String kind, long t) {
            this.id = id;
            this.a = a;
            this.b = b;
            this.kind = kind;
            this.createdAt = t;
            this.updatedAt = t;
        }

        long other(long me) {
            return me == a ? b : a;
        }

        boolean has(long u) {
            return u == a || u == b;
        }
    }

    static final class Crush {
        final String id;
        final long from, to, time;
        final String message;
        String status = "pending"; // pending, later, accepted, rejected

        Crush(String id, long from, long to, String message, long time) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.message = message;
            this.time = time;
        }
    }

    static final class KReq {
        final String id, convId, message;
        final long from, to, created, scheduled;
        final boolean anonymous;
        final double lng, lat;
        String status = "pending"; // pending, Accept, Reject

        KReq(String id, String convId, long from, long to, String message, long created, long scheduled,
             boolean anonymous, double lng, double lat) {
            this.id = id;
            this.convId = convId;
            this.from = from;
            this.to = to;
            this.message = message;
            this.created = created;
            this.scheduled = scheduled;
            this.anonymous = anonymous;
            this.lng = lng;
            this.lat = lat;
        }
    }

    static final class Sighting {
        final long a, b;
        long first, last;
        double lng, lat;

        Sighting(long a, long b, long t) {
            this.a = a;
            this.b = b;
            this.first = t;
            this.last = t;
        }
    }

    /** Pushes socket events to users (set by the chat server; a no-op before it starts). */
    interface Push {
        void toUser(long user, String event, JSONObject data);
    }

    // ------------------------------------------------------------------ state

    final JSONObject config;
    final Media media;
    volatile Push push = (u, e, d) -> { };
    private final SecureRandom random = new SecureRandom();
    private final AtomicLong objSeq = new AtomicLong();
    private long nextNum;

    final Map<String, User> byId = new LinkedHashMap<>();
    final Map<Long, User> byNum = new LinkedHashMap<>();
    final Map<String, User> byPhone = new HashMap<>();
    final Map<String, User> byToken = new HashMap<>();
    final Map<Long, Map<Long, Swipe>> swipes = new HashMap<>();
    final Map<String, Conv> convs = new LinkedHashMap<>();
    final List<Crush> crushes = new ArrayList<>();
    final List<KReq> kreqs = new ArrayList<>();
    final Map<String, Sighting> sightings = new LinkedHashMap<>();
    final List<JSONObject> purchases = new ArrayList<>();
    final List<JSONObject> reports = new ArrayList<>();

    Store(JSONObject seed, Media media) {
        this.config = seed.getJSONObject("config");
        this.media = media;
        this.nextNum = config.optLong("first_user_id", 100001);
        for (JSONObject card : J.objects(config.optJSONArray("opinion_cards"))) {
            for (String side : new String[]{"card1", "card2"}) {
                JSONObject c = card.getJSONObject(side);
                if (!c.has("url")) {
                    int rgb = Integer.parseInt(c.optString("colour", "8888cc").replace("#", ""), 16);
                    c.put("url", media.solid("opinion-" + card.getString("opinionID") + "-" + side + ".png", rgb, 96, 96));
                }
            }
        }
        JSONArray users = seed.optJSONArray("users");
        for (JSONObject o : J.objects(users)) seedUser(o);
    }

    long now() {
        return System.currentTimeMillis();
    }

    String objectId() {
        // A Mongo-style 24 hex digit id: seconds + counter + random.
        long t = now() / 1000;
        byte[] r = new byte[4];
        random.nextBytes(r);
        return String.format(Locale.ROOT, "%08x%08x%s", t & 0xffffffffL, objSeq.incrementAndGet() & 0xffffffffL,
                HexFormat.of().formatHex(r));
    }

    String newToken() {
        byte[] r = new byte[24];
        random.nextBytes(r);
        return "xa." + HexFormat.of().formatHex(r);
    }

    static String hash(String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(md.digest(("stub-backend:" + password).getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String normPhone(String phone) {
        return phone == null ? "" : phone.replaceAll("[\\s\\-()]", "");
    }

    JSONObject limits() {
        return config.getJSONObject("limits");
    }

    JSONObject credits() {
        return config.getJSONObject("credits");
    }

    // ------------------------------------------------------------------ users

    private void seedUser(JSONObject s) {
        User u = newUser(normPhone(s.optString("phone", "")));
        u.seed = true;
        JSONObject profile = s.getJSONObject("profile");
        for (String k : J.names(profile)) u.p.put(k, profile.get(k));
        if (!u.p.has("display_name")) u.p.put("display_name", u.s("name"));
        if (s.has("password")) u.pwHash = hash(s.getString("password"));
        if (s.has("email")) u.p.put("email", s.getString("email"));
        int colour = Integer.parseInt(s.optString("colour", "7f7fbf").replace("#", ""), 16);
        JSONArray imgs = new JSONArray();
        int n = s.optInt("photos", 2);
        for (int i = 0; i < n; i++) {
            int c = shade(colour, i);
            String url = media.solid("seed-" + u.num + "-" + i + ".png", c, 240, 320);
            String thumb = media.solid("seed-" + u.num + "-" + i + "-t.png", c, 60, 80);
            imgs.put(image(url, thumb, String.valueOf(i + 1)));
        }
        u.p.put("images", imgs);
        setHazy(u);
        if (s.has("location")) {
            JSONArray l = s.getJSONArray("location");
            setLocation(u, l.getDouble(0), l.getDouble(1));
        }
        JSONObject answers = s.optJSONObject("opinions");
        for (String k : J.names(answers)) u.opinions.put(k, J.of("right", answers.getString(k), "skip", false, "time", now()));
        u.promoDone = true;
        u.profileSaved = true;
        u.selfieDone = true;
        u.wallet = s.optDouble("wallet", 0);
    }

    private static int shade(int rgb, int i) {
        int r = (rgb >> 16) & 0xff, g = (rgb >> 8) & 0xff, b = rgb & 0xff;
        double f = 1.0 - 0.18 * i;
        return ((int) (r * f) << 16) | ((int) (g * f) << 8) | (int) (b * f);
    }

    JSONObject image(String url, String thumb, String tag) {
        return J.of("_id", objectId(), "url", url, "thumbnail", thumb, "size", "", "tag", tag,
                "AI_status", "1", "mTurk_status", "1", "boundingBox", new JSONArray());
    }

    void setHazy(User u) {
        JSONArray imgs = u.p.optJSONArray("images");
        String first = imgs != null && imgs.length() > 0 ? imgs.getJSONObject(0).optString("url") : null;
        String url = media.hazyOf(first, "hazy-" + u.num + ".png");
        u.p.put("hazy_image", J.of("url", url, "thumbnail", url));
    }

    synchronized User newUser(String phone) {
        long t = now();
        User u = new User(objectId(), nextNum++);
        u.phone = phone;
        u.createdAt = t;
        u.updatedAt = t;
        JSONObject defaults = config.getJSONObject("new_user");
        for (String k : J.names(defaults)) u.p.put(k, J.copy(J.of("v", defaults.get(k))).get("v"));
        u.p.put("_id", u.id);
        u.p.put("userID", u.num);
        u.p.put("phone", phone);
        u.p.put("authType", "phone");
        u.p.put("uuid_new", java.util.UUID.randomUUID().toString());
        u.wallet = limits().optDouble("signup_coins", 0);
        u.historyMinutes = limits().optLong("free_history_minutes", 0);
        byId.put(u.id, u);
        byNum.put(u.num, u);
        if (!phone.isEmpty()) byPhone.put(phone, u);
        refresh(u);
        return u;
    }

    synchronized User byAnyId(String id) {
        if (id == null || id.isEmpty()) return null;
        User u = byId.get(id);
        if (u == null) {
            try {
                u = byNum.get(Long.parseLong(id.trim()));
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return u == null || u.deleted ? null : u;
    }

    synchronized User byToken(String token) {
        User u = token == null ? null : byToken.get(token);
        if (u == null || u.deleted) return null;
        u.lastSeen = now();
        refresh(u);
        return u;
    }

    synchronized String issueToken(User u) {
        String t = newToken();
        byToken.put(t, u);
        return t;
    }

    synchronized void revokeToken(String token) {
        byToken.remove(token);
    }

    synchronized void deleteUser(User u) {
        u.deleted = true;
        byToken.values().removeIf(x -> x == u);
        byPhone.remove(u.phone);
        for (Conv c : convs.values()) if (c.has(u.num)) c.active = false;
    }

    /** Which sign-up screen a returning user resumes at (the app's registrationCode values). */
    String registrationCode(User u) {
        // The app's own order: promo code, first photo, selfie, email, name/age/gender, profile.
        if (!u.promoDone) return "110";
        if (u.p.optJSONArray("images") == null || u.p.getJSONArray("images").length() == 0) return "4";
        if (!u.selfieDone) return "6";
        // 180, not 160: after the selfie the app goes to the email step only on 180.
        if (u.s("email").isEmpty()) return "180";
        if (u.s("name").isEmpty() || u.s("gender").isEmpty()) return "18";
        if (!u.profileSaved) return "8";
        return "9";
    }

    boolean registered(User u) {
        return registrationCode(u).equals("9");
    }

    /** Daily counters, expired paid features and lapsed promo coins. */
    void refresh(User u) {
        String today = LocalDate.ofEpochDay(Math.floorDiv(now(), DAY)).toString();
        if (!today.equals(u.day)) {
            u.day = today;
            u.swipesToday = 0;
            u.freeFetches = limits().optInt("free_wish_fetch_per_day", 0);
            u.freeCrushLeft = limits().optInt("free_crush_requests_per_day", 0);
        }
        for (Iterator<Paid> it = u.paid.values().iterator(); it.hasNext(); ) {
            Paid f = it.next();
            if (f.until == 0 || now() < f.until) continue;
            if (f.autoRenew && f.charge > 0 && u.wallet >= f.charge) {
                u.wallet -= f.charge;
                f.until += Math.max(1, f.minutes) * MIN;
                scheduleFields(u, f);
            } else {
                it.remove();
                expire(u, f.name);
            }
        }
        if (u.coinsExpireAt != 0 && now() >= u.coinsExpireAt) {
            u.wallet -= Math.min(u.wallet, u.expiringCoins);
            u.expiringCoins = 0;
            u.coinsExpireAt = 0;
        }
        if (u.qjumpUntil != 0 && now() >= u.qjumpUntil) {
            u.qjumpPrevLikes = likesSince(u, u.qjumpStart, u.qjumpUntil);
            u.qjumpUntil = 0;
        }
    }

    private void expire(User u, String feature) {
        switch (feature) {
            case "hazy":
                u.p.put("hazypicture", false).put("hazy_schedule", false).put("hazy_credit", "0").put("hazy_schedule_time", "");
                break;
            case "visibility":
                u.p.put("kismatvisibility", true).put("visibility_schedule", false).put("visibility_credit", "0").put("visibility_schedule_time", "");
                break;
            case "showme":
                u.p.put("showme", u.s("showme_default")).put("all_gender_request_schedule", false).put("all_gender_credit", "0")
                        .put("all_gender_request_schedule_time", "");
                break;
            case "allmatch_delay":
                u.p.put("show_time_exist", false).put("allmatch_schedule", false).put("allmatch_delay", "0").put("allmatch_schedule_time", "");
                break;
            case "hide_wish":
                u.p.put("hide_my_profile_in_wish", false).put("hide_my_profile_in_wish_credit", "0");
                break;
            case "swipes":
                u.swipeBonus = 0;
                u.p.put("max_swipes_in_wish", false).put("buy_swipes", false).put("max_swipes_in_a_day_credit", "0");
                break;
            case "filters":
                u.p.put("advanced_filters_enable", false).put("total_filters_available", "0").put("advanced_filters_credit", "0");
                break;
            case "history":
                u.historyAll = false;
                u.historyMinutes = limits().optLong("free_history_minutes", 0);
                u.p.put("historyschedule", false).put("history_credit", "0");
                break;
            default:
                break;
        }
    }

    private void scheduleFields(User u, Paid f) {
        String t = J.iso(f.until);
        switch (f.name) {
            case "hazy":
                u.p.put("hazy_schedule_time", t);
                break;
            case "visibility":
                u.p.put("visibility_schedule_time", t);
                break;
            case "showme":
                u.p.put("all_gender_request_schedule_time", t);
                break;
            case "allmatch_delay":
                u.p.put("allmatch_schedule_time", t);
                break;
            default:
                break;
        }
    }

    // ------------------------------------------------------------------ locations and sightings

    synchronized void setLocation(User u, double lng, double lat) {
        if (lng == 0 && lat == 0) return;
        u.lng = lng;
        u.lat = lat;
        u.hasLoc = true;
        u.locAt = now();
        u.p.put("location", location(lng, lat));
        double radius = limits().optDouble("nearby_radius_m", 300);
        long window = limits().optLong("nearby_window_minutes", 30) * MIN;
        for (User v : byNum.values()) {
            if (v == u || v.deleted || !v.hasLoc) continue;
            if (!v.seed && now() - v.locAt > window) continue;
            if (!J.bool(v.p, "kismatconnection", true) || !J.bool(u.p, "kismatconnection", true)) continue;
            if (distanceKm(u, v) * 1000 > radius) continue;
            long a = Math.min(u.num, v.num), b = Math.max(u.num, v.num);
            Sighting s = sightings.computeIfAbsent(a + ":" + b, k -> new Sighting(a, b, now()));
            s.last = now();
            s.lng = (u.lng + v.lng) / 2;
            s.lat = (u.lat + v.lat) / 2;
        }
    }

    /** A Bluetooth encounter the phone reports (NaN keeps the last place). */
    synchronized void recordSighting(User me, User other, double lng, double lat) {
        long a = Math.min(me.num, other.num), b = Math.max(me.num, other.num);
        Sighting s = sightings.computeIfAbsent(a + ":" + b, k -> new Sighting(a, b, now()));
        s.last = now();
        if (!Double.isNaN(lng) && !(lng == 0 && lat == 0)) {
            s.lng = lng;
            s.lat = lat;
        }
    }

    static JSONObject location(double lng, double lat) {
        return J.of("type", "Point", "coordinates", new JSONArray().put(Double.toString(lng)).put(Double.toString(lat)));
    }

    static double distanceKm(User a, User b) {
        double r = 6371.0;
        double dLat = Math.toRadians(b.lat - a.lat), dLng = Math.toRadians(b.lng - a.lng);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.lat)) * Math.cos(Math.toRadians(b.lat)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    Sighting sighting(long x, long y) {
        return sightings.get(Math.min(x, y) + ":" + Math.max(x, y));
    }

    // ------------------------------------------------------------------ compatibility

    /** Share of the same answers on opinions and profile questions both users gave (smoothed). */
    int matchPercentage(User a, User b) {
        int same = 0, compared = 0;
        for (Map.Entry<String, JSONObject> e : a.opinions.entrySet()) {
            JSONObject other = b.opinions.get(e.getKey());
            if (other == null || J.bool(other, "skip", false) || J.bool(e.getValue(), "skip", false)) continue;
            compared++;
            if (J.str(other, "right").equals(J.str(e.getValue(), "right"))) same++;
        }
        for (String f : new String[]{"lookingFor", "drinking", "smoking", "kids", "politics", "exercise", "religion", "educationLevel"}) {
            String x = a.s(f), y = b.s(f);
            if (x.isEmpty() || y.isEmpty()) continue;
            compared++;
            if (x.equalsIgnoreCase(y)) same++;
        }
        return (int) Math.round(100.0 * (same + 1) / (compared + 2));
    }

    /** How much the score rests on: answers compared out of ten. */
    int accuracy(User a, User b) {
        int compared = 0;
        for (String k : a.opinions.keySet()) if (b.opinions.containsKey(k)) compared++;
        for (String f : new String[]{"lookingFor", "drinking", "smoking", "kids", "politics", "exercise", "religion", "educationLevel"}) {
            if (!a.s(f).isEmpty() && !b.s(f).isEmpty()) compared++;
        }
        return Math.min(100, compared * 10);
    }

    // ------------------------------------------------------------------ views

    /** The signed-in user's own record, as saveUserDataInSharedPref and the Gson UserModel read it. */
    synchronized JSONObject me(User u) {
        refresh(u);
        JSONObject o = J.copy(u.p);
        o.put("phone", u.phone);
        o.put("wallet_balance", J.money(u.wallet));
        o.put("free_wish_fetch", u.freeFetches);
        o.put("paid_wish_fetch", u.paidFetches);
        o.put("revealToUsersID", strIds(u.revealTo));
        o.put("revealFromUsersID", strIds(u.revealFrom));
        o.put("profile_completion_percentage", completion(u));
        o.put("profile_completed_percentage", completion(u));
        o.put("allow_history", u.b("historyschedule") && u.paid.containsKey("history") ? J.iso(u.paid.get("history").until) : u.historyAll ? "all" : String.valueOf(u.historyMinutes));
        o.put("registrationCode", registrationCode(u));
        o.put("opinions", myOpinions(u));
        o.put("createdAt", J.iso(u.createdAt));
        o.put("updatedAt", J.iso(u.updatedAt));
        o.put("is_active", true);
        if (!o.has("location")) o.put("location", J.of("type", "Point", "coordinates", new JSONArray()));
        for (Paid f : u.paid.values()) {
            if (f.name.equals("history")) o.put("history_auto_renew", f.autoRenew);
        }
        return o;
    }

    static JSONArray strIds(Set<Long> ids) {
        JSONArray a = new JSONArray();
        for (Long l : ids) a.put(String.valueOf(l));
        return a;
    }

    int completion(User u) {
        int filled = 0;
        for (String f : PROFILE_FIELDS) {
            Object v = u.p.opt(f);
            if (v instanceof JSONArray ? ((JSONArray) v).length() > 0 : v != null && !String.valueOf(v).isEmpty()) filled++;
        }
        int imgs = u.p.optJSONArray("images") == null ? 0 : Math.min(6, u.p.getJSONArray("images").length());
        return (int) Math.round(100.0 * (filled + imgs) / (PROFILE_FIELDS.length + 6));
    }

    boolean hazyFor(User owner, User viewer) {
        return owner.b("hazypicture") && !owner.revealTo.contains(viewer.num);
    }

    /** Another user as the viewer sees them (cards, lists, profile screens). */
    synchronized JSONObject card(User viewer, User u) {
        JSONObject o = new JSONObject();
        o.put("_id", u.id).put("userID", u.num);
        for (String k : new String[]{"name", "display_name", "display_name_as", "gender", "picture", "instaStatus", "gid"}) {
            o.put(k, u.p.opt(k) == null ? "" : u.p.get(k));
        }
        if (!u.s("age").isEmpty()) o.put("age", u.p.get("age"));
        for (String k : PROFILE_FIELDS) {
            Object v = u.p.opt(k);
            if (v == null) v = (k.equals("country_grew_up_in") || k.equals("sexualOrientation")) ? new JSONArray() : "";
            o.put(k, v);
        }
        o.put("images", u.p.optJSONArray("images") == null ? new JSONArray() : u.p.getJSONArray("images"));
        o.put("instaImages", u.p.optJSONArray("instaImages") == null ? new JSONArray() : u.p.getJSONArray("instaImages"));
        o.put("hazy_image", u.p.optJSONObject("hazy_image") == null ? J.of("url", "", "thumbnail", "") : u.p.getJSONObject("hazy_image"));
        boolean hazy = hazyFor(u, viewer);
        o.put("pick_hazy_image", hazy).put("showing_hazy", hazy).put("hazypicture", u.b("hazypicture"));
        o.put("location", u.hasLoc ? location(u.lng, u.lat) : location(0, 0));
        if (u.hasLoc) o.put("current_location", location(u.lng, u.lat)); // the app's distance text reads this one
        o.put("distance_away", u.hasLoc && viewer.hasLoc ? distanceText(distanceKm(viewer, u)) : "");
        o.put("matchPercentage", String.valueOf(matchPercentage(viewer, u)));
        int pct = matchPercentage(viewer, u);
        String bucket = pct < 25 ? "message_0_25" : pct < 50 ? "message_25_50" : pct < 75 ? "message_50_75" : pct <= 90 ? "message_75_90" : "message_above90";
        o.put("compatibilityMessage", J.copy(config.getJSONObject("status").getJSONObject("Compatibility").getJSONObject(bucket)));
        o.put("accuracy", String.valueOf(accuracy(viewer, u)));
        o.put("opinions", myOpinions(u));
        o.put("online_status", u.online);
        o.put("is_active", !u.deleted);
        o.put("createdAt", J.iso(u.createdAt)).put("updatedAt", J.iso(u.updatedAt));
        Swipe theirs = swipe(u.num, viewer.num), mine = swipe(viewer.num, u.num);
        o.put("rightFrom", theirs != null && theirs.right());
        o.put("rightswipe", mine != null && mine.right());
        o.put("leftswipe", mine != null && !mine.right());
        o.put("crush_sent", crushBetween(viewer.num, u.num) != null);
        Conv c = convBetween(viewer.num, u.num);
        // A RealLife request's conversation is a match only once the request is accepted.
        o.put("mymatches", c != null && c.active && (c.kind.equals("match") || kreqs.stream().anyMatch(k -> k.convId.equals(c.id) && k.status.equals("Accept"))));
        o.put("conversationId", c == null ? "" : c.id);
        KReq sent = kreqBetween(viewer.num, u.num), got = kreqBetween(u.num, viewer.num);
        o.put("requestsent", sent != null && !sent.anonymous);
        o.put("requestsentanony", sent != null && sent.anonymous);
        o.put("requestreceived", got != null && got.status.equals("pending") && !got.anonymous);
        o.put("requestreceivedanony", got != null && got.status.equals("pending") && got.anonymous);
        o.put("requestreceivedreject", got != null && got.status.equals("Reject"));
        o.put("requestreceivedId", got == null ? "" : got.id);
        o.put("requestreceivedanonyId", got != null && got.anonymous ? got.id : "");
        o.put("revealto", viewer.revealTo.contains(u.num));
        o.put("hazy_status_restricted", hazy);
        o.put("kismet_visibility_restricted", !J.bool(u.p, "kismatvisibility", true));
        Sighting s = sighting(viewer.num, u.num);
        o.put("first_seen", s == null ? "" : J.iso(s.first));
        o.put("last_seen", s == null ? "" : J.iso(s.last));
        // message: the text of the RealLife request between them, theirs unless it was accepted and mine is there too.
        KReq said = got != null && (sent == null || !got.status.equals("Accept")) ? got : sent;
        o.put("popup_message", "").put("message", said == null ? "" : said.message);
        o.put("fromGenie", false);
        return o;
    }

    static String distanceText(double km) {
        if (km < 1) return "Less than a km away";
        return Math.round(km) + " km away";
    }

    JSONArray myOpinions(User u) {
        JSONArray out = new JSONArray();
        JSONArray cards = config.optJSONArray("opinion_cards");
        if (cards == null) return out;
        for (JSONObject card : J.objects(cards)) {
            JSONObject ans = u.opinions.get(card.getString("opinionID"));
            if (ans == null || J.bool(ans, "skip", false)) continue;
            JSONObject c1 = card.getJSONObject("card1"), c2 = card.getJSONObject("card2");
            boolean first = J.str(ans, "right").equals(c1.optString("name"));
            JSONObject right = first ? c1 : c2, left = first ? c2 : c1;
            out.put(J.of("opinionID", card.getString("opinionID"),
                    "right", J.of("name", right.optString("name"), "url", right.optString("url"), "text", right.optString("text")),
                    "autoleft", J.of("name", left.optString("name"), "url", left.optString("url"), "text", left.optString("text")),
                    "active", true));
        }
        return out;
    }

    // ------------------------------------------------------------------ swipes and matches

    Swipe swipe(long from, long to) {
        Map<Long, Swipe> m = swipes.get(from);
        return m == null ? null : m.get(to);
    }

    Conv convBetween(long x, long y) {
        for (Conv c : convs.values()) if (c.has(x) && c.has(y) && c.kind.equals("match")) return c;
        for (Conv c : convs.values()) if (c.has(x) && c.has(y)) return c;
        return null;
    }

    Crush crushBetween(long from, long to) {
        for (Crush c : crushes) if (c.from == from && c.to == to) return c;
        return null;
    }

    KReq kreqBetween(long from, long to) {
        KReq last = null;
        for (KReq k : kreqs) if (k.from == from && k.to == to) last = k;
        return last;
    }

    boolean blockedEither(User a, User b) {
        return a.blocked.contains(b.num) || b.blocked.contains(a.num);
    }

    /** Records one swipe; a right swipe both ways makes a match (and answers a pending crush). */
    synchronized Conv recordSwipe(User me, long target, String dir, String source) {
        User t = byNum.get(target);
        if (t == null || t == me) return null;
        String src = source == null || source.isEmpty() ? "WISH" : source.toUpperCase(Locale.ROOT);
        Swipe old = swipe(me.num, target);
        swipes.computeIfAbsent(me.num, k -> new HashMap<>()).put(target, new Swipe(dir, src, now()));
        if (old == null && src.equals("WISH") && !dir.equals("lapse")) me.swipesToday++;
        Crush c = crushBetween(target, me.num);
        if (c != null && (c.status.equals("pending") || c.status.equals("later"))) {
            c.status = dir.equals("right") ? "accepted" : dir.equals("lapse") ? c.status : "rejected";
        }
        if (!dir.equals("right")) return null;
        // Seed users marked "likes_back" answer a right swipe from anyone their settings accept.
        if (t.seed && t.b("likes_back") && swipe(target, me.num) == null && genderFits(t.s("showme"), me.s("gender"))) {
            swipes.computeIfAbsent(target, k -> new HashMap<>()).put(me.num, new Swipe("right", "WISH", now()));
        }
        Swipe back = swipe(target, me.num);
        if (back == null || !back.right()) return null;
        Conv conv = convBetween(me.num, target);
        if (conv != null && conv.kind.equals("match")) return conv;
        if (blockedEither(me, t)) return null;
        conv = new Conv(objectId(), me.num, target, "match", now());
        convs.put(conv.id, conv);
        JSONObject note = J.of("conversationId", conv.id, "type", "N");
        push.toUser(me.num, "new-match", J.copy(note).put("userID", target));
        push.toUser(target, "new-match", J.copy(note).put("userID", me.num));
        return conv;
    }

    /** The swipe lists the app sends with getSuggestions and sendSwipes. */
    synchronized void applySwipeLists(User me, JSONObject body) {
        handleList(me, J.arr(body, "WishRightSwipeTo"), "right", "WISH");
        handleList(me, J.arr(body, "RightSwipeTo"), "right", "REAL_LIFE");
        handleList(me, J.arr(body, "WishLeftSwipeTo"), "left", "WISH");
        handleList(me, J.arr(body, "LeftSwipeTo"), "left", "REAL_LIFE");
        handleList(me, J.arr(body, "WishAutoLeftSwipeTo"), "auto_left", "WISH");
        handleList(me, J.arr(body, "WishLapsesTo"), "lapse", "WISH");
        Set<Long> blocked = new HashSet<>();
        for (String id : J.strings(J.arr(body, "blocked_ids"))) {
            User t = byAnyId(id);
            if (t != null) {
                blocked.add(t.num);
                me.blocked.add(t.num);
            }
        }
        for (String id : J.strings(J.arr(body, "unblocked_ids"))) {
            User t = byAnyId(id);
            if (t != null && !blocked.contains(t.num)) me.blocked.remove(t.num);
        }
    }

    private void handleList(User me, JSONArray items, String dir, String defSource) {
        for (int i = 0; i < items.length(); i++) {
            Object it = items.get(i);
            String id, source = defSource;
            if (it instanceof JSONObject) {
                JSONObject o = (JSONObject) it;
                id = J.str(o, "UserId", J.str(o, "userId", J.str(o, "userID")));
                source = J.str(o, "source", defSource);
            } else {
                id = String.valueOf(it);
            }
            User t = byAnyId(id);
            if (t != null) recordSwipe(me, t.num, dir, source);
        }
    }

    int swipeLimit(User u) {
        refresh(u);
        if (u.swipeBonus < 0) return Integer.MAX_VALUE;
        return limits().optInt("free_swipes_per_day", 50) + u.swipeBonus;
    }

    boolean swipesFinished(User u) {
        return u.swipesToday >= swipeLimit(u);
    }

    long nextDay() {
        return (Math.floorDiv(now(), DAY) + 1) * DAY;
    }

    /** Wish suggestions for me: my Wish settings decide who is shown. */
    synchronized List<User> suggestions(User me, JSONObject body, int[] total) {
        refresh(me);
        Set<String> have = new HashSet<>(J.strings(J.arr(body, "already_have")));
        String gender = J.str(body, "gender", "");
        if (gender.isEmpty()) gender = me.s("showme");
        JSONArray age = me.p.optJSONArray("agePreference");
        int minAge = age != null && age.length() == 2 ? (int) J.parseDouble(String.valueOf(age.get(0)), 18) : 18;
        int maxAge = age != null && age.length() == 2 ? (int) J.parseDouble(String.valueOf(age.get(1)), 99) : 99;
        double range = J.parseDouble(me.s("RangePreference"), 0);
        boolean advanced = me.b("advanced_filters_enable") && !J.bool(body, "disable_adv_filters", false);
        JSONObject filters = me.p.optJSONObject("advanced_filters");
        List<User> out = new ArrayList<>();
        for (User u : byNum.values()) {
            if (u == me || u.deleted || !registered(u)) continue;
            if (u.b("hide_my_profile_in_wish")) continue;
            if (have.contains(String.valueOf(u.num)) || have.contains(u.id)) continue;
            Swipe mine = swipe(me.num, u.num);
            if (mine != null && (!mine.dir.equals("lapse") || now() - mine.time < DAY)) continue;
            if (convBetween(me.num, u.num) != null || blockedEither(me, u)) continue;
            if (!genderFits(gender, u.s("gender")) || !genderFits(u.s("showme"), me.s("gender"))) continue;
            int a = (int) J.parseDouble(u.s("age"), -1);
            if (a >= 0 && (a < minAge || a > maxAge)) continue;
            if (range > 0 && me.hasLoc && u.hasLoc && distanceKm(me, u) > range) continue;
            if (advanced && filters != null && !passes(filters, u)) continue;
            out.add(u);
        }
        // Boosted (QJump) profiles and people who already liked me first, then the nearest.
        out.sort(Comparator.<User>comparingInt(u -> u.qjumpUntil > now() ? 0 : 1)
                .thenComparingInt(u -> {
                    Swipe s = swipe(u.num, me.num);
                    return s != null && s.right() ? 0 : 1;
                })
                .thenComparingDouble(u -> me.hasLoc && u.hasLoc ? distanceKm(me, u) : Double.MAX_VALUE)
                .thenComparingLong(u -> u.num));
        total[0] = out.size();
        int batch = limits().optInt("suggestions_batch", 10);
        return out.size() > batch ? new ArrayList<>(out.subList(0, batch)) : out;
    }

    static boolean genderFits(String wanted, String gender) {
        if (wanted == null || wanted.isEmpty() || wanted.equalsIgnoreCase("All") || wanted.equalsIgnoreCase("Everyone")) return true;
        return wanted.equalsIgnoreCase(gender);
    }

    static boolean passes(JSONObject filters, User u) {
        for (String f : J.names(filters)) {
            JSONArray wanted = J.arr(filters, f);
            List<String> w = J.keys(wanted);
            if (w.isEmpty() || w.stream().anyMatch(x -> x.equalsIgnoreCase("Doesn't matter") || x.equalsIgnoreCase("Any"))) continue;
            if (f.equals("height")) {
                double h = J.parseDouble(u.s("height"), -1);
                if (w.size() == 2 && h >= 0) {
                    double lo = J.parseDouble(w.get(0), 0), hi = J.parseDouble(w.get(1), Double.MAX_VALUE);
                    if (h < lo || h > hi) return false;
                }
                continue;
            }
            Object v = u.p.opt(f);
            List<String> have = v instanceof JSONArray ? J.keys((JSONArray) v) : v == null ? List.of() : List.of(String.valueOf(v));
            boolean ok = false;
            for (String x : have) for (String y : J.keys(wanted)) if (x.replace("+", "").equalsIgnoreCase(y.replace("+", ""))) ok = true;
            if (!ok) return false;
        }
        return true;
    }

    /** People who right-swiped me that I have not acted on, newest first. */
    synchronized List<User> likers(User me) {
        List<Object[]> l = new ArrayList<>();
        for (Map.Entry<Long, Map<Long, Swipe>> e : swipes.entrySet()) {
            Swipe s = e.getValue().get(me.num);
            if (s == null || !s.right()) continue;
            User u = byNum.get(e.getKey());
            if (u == null || u.deleted || blockedEither(me, u)) continue;
            if (swipe(me.num, u.num) != null && !swipe(me.num, u.num).dir.equals("lapse")) continue;
            if (convBetween(me.num, u.num) != null) continue;
            l.add(new Object[]{u, s.time});
        }
        l.sort((x, y) -> Long.compare((Long) y[1], (Long) x[1]));
        List<User> out = new ArrayList<>();
        for (Object[] x : l) out.add((User) x[0]);
        return out;
    }

    int likesSince(User me, long from, long to) {
        int n = 0;
        for (Map<Long, Swipe> m : swipes.values()) {
            Swipe s = m.get(me.num);
            if (s != null && s.right() && s.time >= from && s.time <= to) n++;
        }
        return n;
    }

    // ------------------------------------------------------------------ credits

    /** Spends coins; false (and nothing spent) when the wallet is short. */
    synchronized boolean spend(User u, double coins) {
        if (coins <= 0) return true;
        if (u.wallet + 1e-9 < coins) return false;
        u.wallet -= coins;
        return true;
    }

    /** The price tier of a credits list whose charge equals the amount the app sends. */
    JSONObject tier(String list, String chargeKey, double charge) {
        JSONArray a = credits().optJSONArray(list);
        if (a == null) return null;
        for (int i = 0; i < a.length(); i++) {
            JSONObject t = a.getJSONObject(i);
            if (Math.abs(J.parseDouble(t.optString(chargeKey), -1) - charge) < 0.005) return t;
        }
        return null;
    }

    double price(String key) {
        return J.parseDouble(credits().optString(key, "0"), 0);
    }

    Paid buy(User u, String name, double charge, long minutes, boolean autoRenew) {
        Paid f = u.paid.computeIfAbsent(name, Paid::new);
        f.charge = charge;
        f.minutes = minutes;
        f.autoRenew = autoRenew;
        f.until = Math.max(now(), f.until) + Math.max(1, minutes) * MIN;
        scheduleFields(u, f);
        return f;
    }

    // ------------------------------------------------------------------ conversations

    synchronized Conv newConv(long a, long b, String kind) {
        Conv c = new Conv(objectId(), a, b, kind, now());
        convs.put(c.id, c);
        return c;
    }

    /** Stores a chat message and pushes it to both sides ("new-message" is also the sender's ack). */
    synchronized Msg addMessage(Conv c, User from, String body, String messageId, String type) {
        if (messageId != null && !messageId.isEmpty()) {
            for (Msg m : c.msgs) {
                if (J.str(m.o, "_id").equals(messageId)) {
                    push.toUser(from.num, "new-message", J.copy(m.o));
                    return m;
                }
            }
        }
        long to = c.other(from.num);
        User recipient = byNum.get(to);
        long t = now();
        JSONObject o = J.of("_id", messageId == null || messageId.isEmpty() ? objectId() : messageId,
                "myID", c.msgs.size(), "body", body, "author", String.valueOf(from.num),
                "from", String.valueOf(from.num), "to", String.valueOf(to), "conversationId", c.id,
                "createdAt", J.iso(t), "updatedAt", J.iso(t),
                "status", recipient != null && recipient.online ? "1" : "0",
                "type", type == null || type.isEmpty() ? "text" : type);
        Msg m = new Msg(o);
        c.msgs.add(m);
        c.updatedAt = t;
        c.readUpTo.put(from.num, c.msgs.size() - 1);
        push.toUser(from.num, "new-message", J.copy(o));
        push.toUser(to, "new-message", J.copy(o));
        return m;
    }

    int unread(Conv c, long me) {
        int upTo = c.readUpTo.getOrDefault(me, -1), n = 0;
        for (int i = upTo + 1; i < c.msgs.size(); i++) if (c.msgs.get(i).author() != me) n++;
        return n;
    }

    /** Marks everything the other side sent as read; returns the last message id read, or null. */
    synchronized String markRead(Conv c, long me) {
        String last = null;
        for (Msg m : c.msgs) {
            if (m.author() != me) {
                m.o.put("status", "2");
                last = J.str(m.o, "_id");
            }
        }
        c.readUpTo.put(me, c.msgs.size() - 1);
        return last;
    }

    synchronized void markDelivered(Conv c, long me) {
        for (Msg m : c.msgs) if (m.author() != me && J.str(m.o, "status").equals("0")) m.o.put("status", "1");
    }

    synchronized List<Conv> convsOf(long u) {
        List<Conv> l = new ArrayList<>();
        for (Conv c : convs.values()) if (c.has(u)) l.add(c);
        l.sort(Comparator.comparingLong((Conv c) -> c.updatedAt).reversed());
        return l;
    }

    synchronized Set<Long> partners(long u) {
        Set<Long> s = new LinkedHashSet<>();
        for (Conv c : convs.values()) if (c.has(u) && c.active) s.add(c.other(u));
        return s;
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        if (from >= all.size()) return Collections.emptyList();
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
