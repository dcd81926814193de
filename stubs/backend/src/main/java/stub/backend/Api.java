// Stand-in for the app's backend: every REST endpoint the app calls (paths as in backend-api.md,
// with the app's "//" collapsed), each computed from the request and the in-memory Store.
package stub.backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import stub.backend.Http.Fail;
import stub.backend.Http.Part;
import stub.backend.Http.Req;
import stub.backend.Http.Resp;
import stub.backend.Store.Conv;
import stub.backend.Store.Crush;
import stub.backend.Store.KReq;
import stub.backend.Store.Msg;
import stub.backend.Store.Sighting;
import stub.backend.Store.Swipe;
import stub.backend.Store.User;

final class Api implements Http.Handler {

    private interface H {
        JSONObject handle(Req r, User me) throws IOException;
    }

    private static final class Route {
        final boolean auth;
        final H h;

        Route(boolean auth, H h) {
            this.auth = auth;
            this.h = h;
        }
    }

    static final String ID_TOKEN_PREFIX = "stub-phone:";
    static final String GOOGLE_TOKEN_PREFIX = "stub-google:";
    static final String FACEBOOK_TOKEN_PREFIX = "stub-facebook:";

    private final Store st;
    private final Instagram insta;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> prefixes = new LinkedHashMap<>();
    private final Map<String, JSONObject> hits = new HashMap<>();

    Api(Store st) {
        this.st = st;
        this.insta = new Instagram(st.media);
        register();
    }

    private void on(String method, String path, H h) {
        routes.put(method + " " + path, new Route(true, h));
    }

    private void open(String method, String path, H h) {
        routes.put(method + " " + path, new Route(false, h));
    }

    private void prefix(String method, String path, H h) {
        prefixes.put(method + " " + path, new Route(true, h));
    }

    @Override
    public Resp handle(Req r) throws IOException {
        if (Instagram.HOSTS.contains(r.host)) return insta.handle(r);
        if (r.method.equals("GET") && r.path.startsWith("/media/")) {
            String name = r.path.substring(7);
            byte[] data = st.media.get(name);
            if (data == null) throw new Fail(404, "No such file");
            return new Resp(200, st.media.type(name), data);
        }
        if (r.path.startsWith("/popup/")) {
            // The page of an HTML popup (config.status htmlpopup), to which the app posts its form.
            return new Resp(200, "text/html; charset=utf-8", "<html><body><h2>Hello!</h2><p>News from the team.</p></body></html>".getBytes(StandardCharsets.UTF_8));
        }
        Route route = routes.get(r.method + " " + r.path);
        if (route == null) {
            for (Map.Entry<String, Route> e : prefixes.entrySet()) {
                if ((r.method + " " + r.path).startsWith(e.getKey())) {
                    route = e.getValue();
                    break;
                }
            }
        }
        if (route == null) {
            boolean known = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + r.path));
            throw new Fail(known ? 405 : 404, known ? "Method not allowed" : "Not found: " + r.path);
        }
        User me = null;
        if (route.auth) {
            me = st.byToken(r.bearer());
            if (me == null) throw new Fail(401, "Your session has expired. Please log in again.");
            String key = r.header("key");
            if (key != null && !key.isEmpty() && !key.equals(me.id)) throw new Fail(401, "Your session does not match this account. Please log in again.");
            if (me.p.optBoolean("is_banned", false)) throw new Fail(403, "Your account has been blocked.");
        } else {
            me = st.byToken(r.bearer());
        }
        JSONObject out;
        synchronized (st) {
            out = route.h.handle(r, me);
            if (me != null && !me.seed && !me.greeted && st.registered(me)) greet(me);
        }
        return Resp.json(out);
    }

    /**
     * Once a user has signed up, the seed users with a "greets" action who would see them in Wish (gender both ways,
     * their distance when both are placed) like them, send a crush or a RealLife request, through the same handlers.
     */
    private void greet(User me) throws IOException {
        me.greeted = true;
        for (User s : new ArrayList<>(st.byNum.values())) {
            String act = s.s("greets"), id = String.valueOf(me.num), text = s.s("greeting");
            if (!s.seed || act.isEmpty() || !Store.genderFits(s.s("showme"), me.s("gender")) || !Store.genderFits(me.s("showme"), s.s("gender"))) continue;
            double range = J.parseDouble(s.s("RangePreference"), 0);
            if (range > 0 && me.hasLoc && s.hasLoc && Store.distanceKm(s, me) > range) continue;
            st.refresh(s);
            Req q = new Req();
            q.json = act.equals("like") ? J.of("WishRightSwipeTo", new JSONArray().put(id))
                    : act.equals("crush") ? J.of("to", id, "default_crush_message", text) : J.of("receiverUserId", id, "message", text);
            routes.get(act.equals("like") ? "POST /v1/swipe/sendSwipes" : act.equals("crush") ? "POST /v1/chat/sendCrush" : "POST /v1/automatic/message").h.handle(q, s);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** show_picture: the picture of a social sign-in is offered as the first photo while the user has none. */
    private static boolean showPicture(User me) {
        JSONArray imgs = me.p.optJSONArray("images");
        return !me.s("picture").isEmpty() && (imgs == null || imgs.length() == 0);
    }

    private static JSONObject ok(String message) {
        return J.of("status_code", 100, "statusCode", "100", "message", message);
    }

    private User other(String id) {
        User u = st.byAnyId(id);
        if (u == null) throw new Fail(404, "User not found");
        return u;
    }

    private JSONObject meWithCredits(User me) {
        JSONObject o = st.me(me);
        o.put("credits", creditsObject());
        return o;
    }

    private JSONObject creditsObject() {
        JSONObject c = J.copy(st.credits());
        c.put("coins", st.config.getJSONArray("coin_packs"));
        c.put("subscriptions", st.config.getJSONObject("subscriptions"));
        return c;
    }

    private JSONObject tokenObj(String t) {
        return J.of("accessToken", t);
    }

    private JSONArray cards(User viewer, List<User> users) {
        JSONArray a = new JSONArray();
        for (User u : users) a.put(st.card(viewer, u));
        return a;
    }

    private static int page(Req r) {
        return (int) Math.max(1, J.lng(r.json, "page", 1));
    }

    /** The user's launch stage: blocked by the pre-registration popup (before launch), or due the post-launch update. */
    private JSONObject statusFields(User me) {
        JSONObject o = new JSONObject();
        o.put("popup_blocker", me.b("popup_blocker")).put("popup_blocker_type", me.p.optInt("popup_blocker_type", 1))
                .put("update_must_post_live", me.b("update_must_post_live"));
        if (me.b("popup_blocker")) {
            JSONObject pre = st.config.getJSONObject("prelaunch");
            o.put("popup_blocker_data", J.of("profile_completed_percentage", String.valueOf(st.completion(me)), "wallet_balance", J.money(me.wallet),
                    "personalPromoCode", "FRIEND" + me.num, "number_of_users_preregister", pre.optString("number_of_users_preregister"),
                    "topup_credits", pre.optString("topup_credits"), "default_free_credits_for_userpromo", pre.optString("default_free_credits_for_userpromo"),
                    "phone_added", !me.s("preregister_phone").isEmpty(), "offer10_status_redemeed", me.offers.contains("offer10")));
        }
        return o;
    }

    // ---------------------------------------------------------------- routes

    private void register() {
        // 1. auth / sign-up / login
        open("POST", "/v1/auth/getLoginKeys", (r, me) -> J.copy(st.config.getJSONObject("login_keys")));
        open("POST", "/v1/auth/LoginAuth", this::loginAuth);
        open("POST", "/v1/auth/phone_Login", this::phoneLogin);
        on("POST", "/v1/auth/logout", (r, me) -> {
            st.revokeToken(r.bearer());
            me.online = false;
            me.fcmToken = "";
            return ok("Logged out successfully");
        });
        on("POST", "/v1/auth/saveEmailPassword", (r, me) -> {
            String email = J.str(r.json, "email").trim(), pw = J.str(r.json, "password");
            if (!email.isEmpty()) me.p.put("email", email);
            if (!pw.isEmpty()) me.pwHash = Store.hash(pw);
            return ok("Saved").put("user", st.me(me));
        });
        open("POST", "/v1/verify/OtpVerify", (r, me) -> {
            User u = me != null ? me : st.byAnyId(J.str(r.json, "userID"));
            if (u != null && J.bool(r.json, "otp_verify", false)) u.p.put("otp_verified", true);
            return ok("OTP verified");
        });
        on("POST", "/v1/users/saveConstantUserInfo", this::saveConstantUserInfo);
        on("POST", "/v1/preregister/phone", (r, me) -> {
            me.p.put("preregister_phone", J.str(r.json, "phone"));
            return ok("Number saved").put("phone_added", true);
        });
        on("POST", "/v1/users/saveEmail", (r, me) -> {
            String email = J.str(r.json, "email").trim();
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return J.of("status_code", 101, "message", "Please enter a valid email address");
            me.p.put("email", email);
            return ok("Email saved").put("user", st.me(me));
        });
        on("POST", "/v1/users/DeleteUser", (r, me) -> {
            st.deleteUser(me);
            return ok("Your account has been deleted.");
        });

        // 2. profile and images
        prefix("GET", "/v1/users/", this::getUser);
        on("GET", "/v1/screen/getEditProfileData", (r, me) -> J.copy(st.config.getJSONObject("edit_profile_options")));
        on("PATCH", "/v1/image/updateProfile", this::updateProfile);
        on("POST", "/v1/proto/uploadProtoImage", (r, me) -> upload(r, me, true));
        on("POST", "/v1/proto/uploadImage", (r, me) -> upload(r, me, false));
        on("POST", "/v1/proto/selfie", this::selfie);
        on("POST", "/v1/proto/compareImages", (r, me) -> newHit(me, "S"));
        on("POST", "/v1/proto/approveprofileimageHIT", (r, me) -> newHit(me, "P"));
        on("POST", "/v1/image/mturkListAssignments", this::hitStatus);
        on("POST", "/v1/insta/update", this::instaUpdate);
        on("POST", "/v1/insta/imageExpired", (r, me) -> {
            User u = st.byAnyId(J.str(r.json, "userID"));
            if (u != null && "Connected".equals(u.s("instaStatus"))) u.p.put("instaStatus", "Expired");
            return ok("Noted");
        });

        // 3. wish deck, swipes, crush requests
        on("POST", "/v1/users/wish/getSuggestions", this::suggestions);
        on("POST", "/v1/swipe/sendSwipes", (r, me) -> {
            st.applySwipeLists(me, r.json);
            return ok("Swipes saved").put("swipes_finished_today", st.swipesFinished(me));
        });
        on("POST", "/v1/swipe/updateFetch", (r, me) -> {
            // Fetches are spent on the phone; the counts it reports can only go down.
            me.freeFetches = (int) Math.max(0, Math.min(me.freeFetches, J.lng(r.json, "free_wish_fetch", me.freeFetches)));
            me.paidFetches = (int) Math.max(0, Math.min(me.paidFetches, J.lng(r.json, "paid_wish_fetch", me.paidFetches)));
            return J.of("free_wish_fetch", me.freeFetches, "paid_wish_fetch", me.paidFetches, "status_code", 100);
        });
        on("POST", "/v1/swipe/deactivateSingleViewMode", (r, me) -> {
            me.singleModeUntil = st.now() + Store.DAY;
            return ok("Single view has been disabled for 24 hours because of too many random swipes");
        });
        on("POST", "/v1/swipe/compatibilityClick", (r, me) -> ok("Noted"));
        on("POST", "/v1/chat/sendCrush", this::sendCrush);
        on("POST", "/v1/users/wish/getcrusheswithpage", (r, me) -> crushList(me, page(r)));
        on("POST", "/v1/users/wish/crushrequests", (r, me) -> crushList(me, 0));
        on("POST", "/v1/users/decideLater", (r, me) -> {
            User u = st.byAnyId(J.str(r.json, "swipeID"));
            if (u != null) {
                Crush c = st.crushBetween(u.num, me.num);
                if (c != null && c.status.equals("pending")) c.status = "later";
            }
            return ok("Saved for later");
        });
        on("POST", "/v1/top10/get", this::top10);
        on("POST", "/v1/top10/purchase", (r, me) -> {
            double price = st.price("top10_credit_required");
            if (!st.spend(me, price)) return J.of("code", 5, "message", "You don't have enough coins", "wallet_balance", J.money(me.wallet));
            me.top10Until = st.nextDay();
            return J.of("code", 1, "message", "Purchased", "wallet_balance", J.money(me.wallet));
        });
        on("POST", "/v1/users/updateLocation", (r, me) -> {
            JSONArray l = J.arr(r.json, "location");
            if (l.length() == 2) st.setLocation(me, J.parseDouble(String.valueOf(l.get(0)), 0), J.parseDouble(String.valueOf(l.get(1)), 0));
            return ok("Location updated");
        });

        // 4. matches, likes, disclosures
        on("POST", "/v1/automatic/message/friendsListV2", (r, me) -> friends(me, page(r), null));
        on("POST", "/v1/automatic/unMatchUser", this::unmatch);
        on("POST", "/v1/automatic/matchKeysUpdate", (r, me) -> {
            User x = st.byAnyId(J.str(r.json, "receiverUserId"));
            User u = x != null && x != me ? x : other(J.str(r.json, "senderUserId"));
            Conv c = st.convBetween(me.num, u.num);
            if (c == null) throw new Fail(412, "You are not matched with this user");
            if (J.str(r.json, "key").equals("hidden")) {
                if (J.bool(r.json, "value", false)) c.hidden.add(me.num);
                else c.hidden.remove(me.num);
            }
            return ok(J.bool(r.json, "value", false) ? "Chat hidden" : "Chat unhidden");
        });
        on("POST", "/v1/users/getReceivedLikesV1", this::receivedLikes);
        on("POST", "/v1/users/getDisclosed", (r, me) -> disclosed(me, page(r)));
        on("POST", "/v1/automatic/message/getDisclosedLikes", (r, me) -> disclosed(me, 0));
        on("POST", "/v1/users/swipesCredits", this::freeDisclose);
        on("POST", "/v1/users/purchaseLikesV1", this::purchaseLikes);

        // 5. chat (REST part)
        on("POST", "/v1/chat/getConversationID", this::conversationId);
        on("POST", "/v1/chat/searchV2", (r, me) -> friends(me, 0, J.str(r.json, "searchText").trim().toLowerCase(Locale.ROOT)));

        on("POST", "/v1/chat/getChatInfo", (r, me) -> {
            User u = other(J.str(r.json, "recipient"));
            Conv c = st.convs.get(J.str(r.json, "conversationId"));
            if (c == null || !c.has(me.num)) c = st.convBetween(me.num, u.num);
            return J.of("user", st.card(me, u), "conversationId", c == null ? "" : c.id, "is_active", c != null && c.active,
                    "online_status", u.online, "status_code", 100);
        });

        // 6. RealLife requests and reveal
        on("POST", "/v1/users/kismetLive", this::kismetLive);
        on("POST", "/v1/users/updateHistoryLocation", (r, me) -> {
            User u = other(J.str(r.json, "friendId"));
            JSONArray l = J.arr(r.json, "location");
            double lng = l.length() == 2 ? J.parseDouble(String.valueOf(l.get(0)), 0) : me.lng;
            double lat = l.length() == 2 ? J.parseDouble(String.valueOf(l.get(1)), 0) : me.lat;
            st.recordSighting(me, u, lng, lat);
            return ok("Location saved");
        });
        on("POST", "/v1/users/updateHistoryTime", (r, me) -> {
            User u = other(J.str(r.json, "friendId"));
            st.recordSighting(me, u, Double.NaN, Double.NaN);
            return ok("Time saved");
        });
        on("POST", "/v1/automatic/message", this::kismetRequest);
        prefix("POST", "/v1/automatic/messageAction/", this::kismetAction);
        on("POST", "/v1/automatic/pendingRequests", (r, me) -> kismetList(r, me, false));
        on("POST", "/v1/automatic/sentRequests", (r, me) -> kismetList(r, me, true));
        prefix("POST", "/v1/users/reveal/", (r, me) -> reveal(r, me, true));
        prefix("POST", "/v1/users/unreveal/", (r, me) -> reveal(r, me, false));
        prefix("POST", "/v1/unreveal/", (r, me) -> reveal(r, me, false));
        on("POST", "/v1/users/viewhistorylocation", (r, me) -> {
            User u = other(J.str(r.json, "friendId"));
            Sighting s = st.sighting(me.num, u.num);
            if (s == null) return J.of("location", new JSONArray(), "first_seen", "", "last_seen", "", "status_code", 100);
            return J.of("location", new JSONArray().put(Double.toString(s.lng)).put(Double.toString(s.lat)),
                    "first_seen", J.iso(s.first), "last_seen", J.iso(s.last), "status_code", 100);
        });
        on("POST", "/v1/users/getHistoryImages", (r, me) -> {
            JSONArray a = new JSONArray();
            for (User u : historyUsers(me, null, "last_seen_time")) {
                JSONObject c = st.card(me, u);
                String img = c.getBoolean("pick_hazy_image") ? c.getJSONObject("hazy_image").optString("thumbnail")
                        : c.getJSONArray("images").length() > 0 ? c.getJSONArray("images").getJSONObject(0).optString("thumbnail") : "";
                a.put(J.of("image", img, "userID", u.num));
                if (a.length() >= 10) break;
            }
            return J.of("users", a);
        });

        // 7. history
        on("POST", "/v1/users/matchingUsersByIDs", this::history);
        on("POST", "/v1/users/getHistoryCount", (r, me) -> J.of("countarray", historyCounts(me, new JSONObject()), "status_code", 100));
        on("POST", "/v1/time/currentTime", (r, me) -> J.of("UTC_time", st.now(), "time", J.iso(st.now())));
        open("GET", "/v1/time/currentTime", (r, me) -> J.of("UTC_time", st.now()));
        on("POST", "/v1/swipe/allswipes", (r, me) -> {
            JSONArray from = new JSONArray(), users = new JSONArray();
            for (User u : st.likers(me)) {
                Swipe s = st.swipe(u.num, me.num);
                from.put(J.of("UserId", String.valueOf(u.num), "source", s.source, "notified", false,
                        "location", u.hasLoc ? Store.location(u.lng, u.lat) : Store.location(0, 0),
                        "accuracy_2", String.valueOf(st.accuracy(me, u)), "fromSingleView", false));
                users.put(st.card(me, u));
            }
            return J.of("RightSwipeFrom", from, "users", users, "status_code", 100);
        });
        on("POST", "/v1/users/purchaseHistory", this::purchaseHistory);

        // 8. credits, subscriptions, purchases, QJump
        on("POST", "/v1/credits/get", (r, me) -> J.of("credits", creditsObject(), "advanced_filters_credit", me.s("advanced_filters_credit")));
        on("POST", "/v1/credits/purchase", (r, me) -> recordPurchase(me, "coins", r.json));
        on("POST", "/v1/credits/purchaseBulk", (r, me) -> {
            JSONArray list = J.arr(r.json, "purchases");
            for (int i = 0; i < list.length(); i++) {
                Object o = list.get(i);
                recordPurchase(me, "coins", o instanceof JSONObject ? (JSONObject) o : J.of("receipt", String.valueOf(o)));
            }
            return J.of("statusCode", "101", "status_code", 101, "message", "Purchases could not be verified with the store",
                    "credits", J.money(me.wallet));
        });
        on("POST", "/v1/subscription/purchaseAndroid", (r, me) -> recordPurchase(me, "subscription", r.json)
                .put("subscription", false));
        on("POST", "/v1/qjump/settings", (r, me) -> qjumpSettings(me));
        on("POST", "/v1/qjump/purchase", this::qjumpPurchase);
        on("POST", "/v1/qjump/boost", (r, me) -> {
            if (me.qjumpUntil > st.now()) return qjumpSettings(me).put("status_code", 1).put("message", "QJump is already active");
            if (me.qjumpAvailable <= 0) return qjumpSettings(me).put("status_code", 5).put("message", "No QJump available, buy one first");
            me.qjumpAvailable--;
            me.qjumpStart = st.now();
            me.qjumpUntil = st.now() + st.limits().optLong("qjump_validity_seconds", 1800) * 1000;
            return qjumpSettings(me).put("status_code", 100).put("message", "QJump activated");
        });
        on("POST", "/v1/swipe/clearSwipes", (r, me) -> {
            JSONArray tiers = st.credits().optJSONArray("reset_dislikes");
            double price = tiers != null && tiers.length() > 0 ? J.parseDouble(tiers.getJSONObject(0).optString("credit_required"), 0) : 0;
            if (!st.spend(me, price)) return J.of("status_code", 5, "message", "You don't have enough coins", "credit_required", J.money(price));
            Map<Long, Swipe> mine = st.swipes.get(me.num);
            int n = 0;
            if (mine != null) {
                for (var it = mine.entrySet().iterator(); it.hasNext(); ) {
                    if (!it.next().getValue().right()) {
                        it.remove();
                        n++;
                    }
                }
            }
            return ok(n + " passed profiles will be shown again").put("wallet_balance", J.money(me.wallet));
        });

        // 9. promotions, promo codes, adverts
        on("POST", "/v1/promoCode/validate", this::promoValidate);
        on("POST", "/v1/promoCode/skip", (r, me) -> {
            me.promoDone = true;
            return ok("Skipped").put("show_picture", showPicture(me)).put("user", st.me(me));
        });
        on("POST", "/v1/offer/getAll", (r, me) -> {
            JSONArray offers = st.config.optJSONArray("offers");
            if (offers == null || offers.length() == 0) return J.of("status_code", 101, "message", "No offers right now");
            JSONArray list = new JSONArray();
            // Each offer page is posted who it is for; the partner's scan of it names them back (offer/scan).
            for (JSONObject o : J.objects(offers)) list.put(J.copy(o).put("data", J.of("userID", String.valueOf(me.num), "OfferID", o.getString("id"))));
            return J.of("status_code", 100, "message", list);
        });
        // A partner's scanner: the offer the user shows is used once; the app hears of it over the socket.
        open("POST", "/v1/offer/scan", (r, me) -> {
            User u = other(J.str(r.json, "userID"));
            String id = J.str(r.json, "OfferID");
            JSONObject offer = null;
            for (JSONObject o : J.objects(st.config.optJSONArray("offers"))) if (o.optString("id").equals(id)) offer = o;
            if (offer == null) return J.of("status_code", 101, "message", "Unknown offer");
            boolean fresh = u.acks.add("offerScan:" + id);
            JSONObject note = fresh ? J.of("message", "", "url", offer.getString("url") + "/success") : J.of("message", "This offer has already been used", "url", "");
            st.push.toUser(u.num, "offerScan", note);
            return ok(fresh ? "Offer accepted" : "Offer already used");
        });
        on("POST", "/v1/offer/redeem", this::offerRedeem);
        on("POST", "/v1/advert/get", (r, me) -> {
            // Adverts the user has already swiped are not shown again.
            JSONObject ads = J.copy(st.config.getJSONObject("adverts"));
            for (String mode : J.names(ads)) {
                JSONArray left = new JSONArray();
                for (JSONObject ad : J.objects(ads.getJSONObject(mode).optJSONArray("data"))) {
                    if (me.acks.contains("advert:" + ad.optString("advertID"))) continue;
                    // The card's picture and background: solid PNGs in the advert's colour.
                    int rgb = Integer.parseInt(ad.optString("colour", "8888cc").replace("#", ""), 16);
                    if (!ad.has("url")) ad.put("url", st.media.solid("advert-" + ad.getString("advertID") + ".png", rgb, 240, 320));
                    if (!ad.has("background")) ad.put("background", st.media.solid("advert-" + ad.getString("advertID") + "-bg.png", rgb, 24, 32));
                    left.put(ad);
                }
                ads.getJSONObject(mode).put("data", left);
            }
            return J.of("adverts", ads, "status_code", 100);
        });
        on("POST", "/v1/advert/swipe", (r, me) -> {
            // {"swipe_data":[{"action":"right","advertID":..},{"action":"left","advertID":..}]}
            for (JSONObject s : J.objects(J.arr(r.json, "swipe_data"))) {
                me.acks.add("advert:" + J.str(s, "advertID"));
                me.acks.add("advert:" + J.str(s, "advertID") + ":" + J.str(s, "action"));
            }
            return ok("Noted");
        });
        on("POST", "/v1/users/getAdvertData", (r, me) -> J.of("data", st.config.getJSONObject("adverts"), "status_code", 100));

        // 10. opinions
        on("POST", "/v1/opinion/getLatest", (r, me) -> {
            JSONArray latest = new JSONArray();
            for (JSONObject c : J.objects(st.config.getJSONArray("opinion_cards"))) {
                if (!me.opinions.containsKey(c.getString("opinionID"))) latest.put(opinionCard(c, null));
            }
            return J.of("cards", latest, "show_all_done", latest.length() == 0, "status_code", 100);
        });
        on("POST", "/v1/opinion/swipe", (r, me) -> {
            JSONArray list = J.arr(r.json, "opinions");
            for (int i = 0; i < list.length(); i++) {
                JSONObject o = list.getJSONObject(i);
                me.opinions.put(J.str(o, "opinionID"), J.of("right", J.str(o, "right"), "skip", J.bool(o, "skip", false), "time", st.now()));
            }
            boolean all = me.opinions.keySet().containsAll(opinionIds());
            return ok("Saved").put("show_all_done", all);
        });
        on("POST", "/v1/opinion/getMy", (r, me) -> {
            User u = st.byAnyId(J.str(r.json, "userID"));
            return J.of("opinions", st.myOpinions(u == null ? me : u), "status_code", 100);
        });
        on("POST", "/v1/opinion/getOpinionsWithPage", (r, me) -> {
            User u = st.byAnyId(J.str(r.json, "userID"));
            JSONArray all = st.myOpinions(u == null ? me : u);
            List<Object> l = J.values(all);
            return J.of("opinions", new JSONArray(Store.page(l, page(r), 10)), "status_code", 100);
        });
        on("POST", "/v1/opinion/getOpinionsForEditProfile", (r, me) -> {
            JSONArray a = new JSONArray();
            for (JSONObject o : J.objects(st.config.getJSONArray("opinion_cards"))) a.put(opinionCard(o, me));
            return J.of("cards", a, "status_code", 100);
        });

        // 11. we met
        on("POST", "/v1/alreadyMet/getOptions", (r, me) -> J.copy(st.config.getJSONObject("we_met")));
        on("POST", "/v1/alreadyMet/meet", (r, me) -> {
            User u = other(J.str(r.json, "targetID"));
            if (me.weMet.containsKey(u.num)) return J.of("status_code", 1, "message", "You've already filled this information");
            me.weMet.put(u.num, J.arr(r.json, "met"));
            return ok("Thanks for telling us");
        });

        // 12. settings
        on("POST", "/v1/users/getSettings", (r, me) -> settingsResponse(me, ""));
        on("POST", "/v1/users/saveSettings", this::saveSettings);
        on("POST", "/v1/users/getblockedusers", (r, me) -> {
            JSONArray a = new JSONArray();
            for (Long id : me.blocked) {
                User u = st.byNum.get(id);
                if (u != null && !u.deleted) {
                    JSONObject c = st.card(me, u);
                    c.put("userID", String.valueOf(u.num));
                    a.put(c);
                }
            }
            return J.of("users", a, "status_code", 100);
        });

        // 13. notifications and acknowledgements
        on("POST", "/v1/users/savePushToken", (r, me) -> {
            String t = r.param("firebase_token");
            if (t != null) me.fcmToken = t;
            return ok("Token saved");
        });
        on("POST", "/v1/notification/updateStatus", (r, me) -> {
            me.acks.add("notification:" + J.str(r.json, "notificationID"));
            return ok("Updated");
        });
        on("POST", "/v1/swipe/acknowledgeInfoMessage", (r, me) -> {
            me.acks.addAll(J.strings(J.arr(r.json, "messageIDs")));
            JSONObject out = ok("Acknowledged");
            for (String k : J.names(statusFields(me))) out.put(k, statusFields(me).get(k));
            return out;
        });

        // 14. misc
        on("POST", "/v1/swipe/allnewstatuses", this::allNewStatuses);
        on("POST", "/v1/video/getAll", (r, me) -> J.of("data", st.config.getJSONObject("videos"), "status_code", 100));
    }

    // ---------------------------------------------------------------- 1. auth

    private JSONObject loginAuth(Req r, User ignored) {
        String phone = Store.normPhone(J.str(r.json, "phone"));
        User u = st.byPhone.get(phone);
        if (u == null || u.deleted) throw new Fail(404, "No account found for this phone number");
        if (u.pwHash == null || !u.pwHash.equals(Store.hash(J.str(r.json, "password")))) {
            throw new Fail(401, "Incorrect phone or password...");
        }
        String t = st.issueToken(u);
        JSONObject user = st.me(u);
        for (String k : J.names(statusFields(u))) user.put(k, statusFields(u).get(k));
        return J.of("token", tokenObj(t), "user", user, "registrationCode", st.registrationCode(u), "UTC_time", st.now());
    }

    /**
     * Phone sign-in with the Firebase Auth stand-in's ID token ("stub-phone:+E164"), sent as the
     * Authorization header (with or without "Bearer ") or as a body field.
     */
    private JSONObject phoneLogin(Req r, User ignored) {
        String idToken = null;
        String a = r.header("authorization");
        if (a != null) {
            a = a.trim();
            if (a.regionMatches(true, 0, "Bearer", 0, 6)) a = a.substring(6).trim();
            if (a.startsWith(ID_TOKEN_PREFIX)) idToken = a;
        }
        for (String k : new String[]{"idToken", "id_token", "firebase_id_token", "token", "firebaseToken"}) {
            String v = J.str(r.json, k, null);
            if (idToken == null && v != null && v.startsWith(ID_TOKEN_PREFIX)) idToken = v;
        }
        String authType = J.str(r.json, "authType", "phone");
        if (authType.equals("google") || authType.equals("facebook")) return socialLogin(r, authType);
        if (!authType.equals("phone")) throw new Fail(401, "Sign-in with " + authType + " is not available, please use your phone number.");
        if (idToken == null) {
            // Number check before the SMS step: a new number (or one without a password yet) must
            // be verified by SMS ("code" "01"); a registered one goes on to its password.
            User u = st.byPhone.get(Store.normPhone(J.str(r.json, "phone")));
            if (u == null || u.deleted || u.pwHash == null) return J.of("code", "01", "message", "Verify your number to continue");
            return J.of("code", "02", "message", "Enter your password", "user", J.of("userID", u.num, "_id", u.id, "authType", "phone"),
                    "registrationCode", st.registrationCode(u));
        }
        // Unlike a real Firebase ID token, which is a JWT signed by Google, the token here is only
        // the prefix and a phone number, read with no signature check.
        String phone = Store.normPhone(idToken.substring(ID_TOKEN_PREFIX.length()));
        if (!phone.matches("\\+[1-9][0-9]{6,14}")) throw new Fail(401, "Phone verification is invalid.");
        String claimed = Store.normPhone(J.str(r.json, "phone"));
        if (!claimed.isEmpty() && !claimed.equals(phone)) throw new Fail(401, "This phone number was not verified.");
        User u = st.byPhone.get(phone);
        if (u == null || u.deleted) u = st.newUser(phone);
        String pw = J.str(r.json, "password");
        if (!pw.isEmpty()) u.pwHash = Store.hash(pw);
        return signedIn(r, u);
    }

    /** A sign-in's answer (phone, Google or Facebook): the device's FCM token kept, a new session, the user with its status. */
    private JSONObject signedIn(Req r, User u) {
        String dev = J.str(r.json, "firebase_token");
        if (!dev.isEmpty()) u.fcmToken = dev;
        String t = st.issueToken(u);
        String code = st.registrationCode(u);
        JSONObject user = st.me(u);
        for (String k : J.names(statusFields(u))) user.put(k, statusFields(u).get(k));
        JSONObject out = J.of("UTC_time", st.now(), "token", tokenObj(t), "user", user, "registrationCode", code);
        if (!code.equals("9")) out.put("message", "Please complete your registration");
        return out;
    }

    /**
     * Google or Facebook sign-in as the app sends it: gid and email (Google) or fid (Facebook) and, as access_token, the
     * token of the runner's stand-in for the account chooser ("stub-google:<gid>") or the Facebook app
     * ("stub-facebook:<fid>"). A new account starts the sign-up steps, a known one logs in; an unfinished sign-up
     * carries "message" in the user object too, where the app's Google and Facebook branch reads it.
     */
    private JSONObject socialLogin(Req r, String authType) {
        boolean google = authType.equals("google");
        String key = google ? "gid" : "fid";
        String id = J.str(r.json, key);
        String prefix = google ? GOOGLE_TOKEN_PREFIX : FACEBOOK_TOKEN_PREFIX;
        // Unlike a real Google or Facebook access token, which is opaque and issued by that
        // provider, the token here only has to equal the prefix plus the id sent in the same body.
        if (id.isEmpty() || !J.str(r.json, "access_token").equals(prefix + id)) throw new Fail(401, "Sign-in with " + authType + " is invalid.");
        User u = null;
        for (User x : st.byId.values()) if (!x.deleted && id.equals(x.s(key))) u = x;
        if (u == null) {
            u = st.newUser("");
            u.p.put("authType", authType).put(key, id).put("email", J.str(r.json, "email"));
        }
        JSONObject out = signedIn(r, u);
        if (out.has("message")) out.getJSONObject("user").put("message", out.getString("message"));
        return out;
    }

    private JSONObject saveConstantUserInfo(Req r, User me) {
        String name = J.str(r.json, "name").trim();
        String gender = J.str(r.json, "gender").trim();
        int age = (int) J.parseDouble(J.str(r.json, "age"), 0);
        if (name.isEmpty() || gender.isEmpty()) return J.of("status_code", 101, "message", "Name and gender are required");
        if (age > 0 && age < 18) return J.of("status_code", 101, "message", "Minimum age should be 18");
        me.p.put("name", name);
        String as = J.str(r.json, "display_name_as", "Full Name");
        me.p.put("display_name_as", as);
        me.p.put("display_name", as.equalsIgnoreCase("Full Name") ? name : name.split("\\s+")[0]);
        me.p.put("dob", J.str(r.json, "dob"));
        if (age > 0) {
            me.p.put("age", age);
            me.p.put("agePreference", new JSONArray().put(Math.max(18, age - 5)).put(age + 5));
        }
        me.p.put("gender", gender);
        String showme = J.str(r.json, "showme_default", gender.equalsIgnoreCase("Male") ? "Female" : "Male");
        me.p.put("showme_default", showme).put("showme", showme);
        me.updatedAt = st.now();
        return J.of("user", st.me(me), "minimum_image_message", st.limits().optString("minimum_image_message"),
                "edit_profile_checks", st.config.optJSONArray("edit_profile_checks") == null ? new JSONArray() : st.config.getJSONArray("edit_profile_checks"),
                "profile_completed_percentage", String.valueOf(st.completion(me)), "status_code", 100);
    }

    // ---------------------------------------------------------------- 2. profile

    private JSONObject getUser(Req r, User me) {
        String id = r.path.substring("/v1/users/".length());
        if (id.contains("/")) throw new Fail(404, "Not found");
        if (id.equals(me.id) || id.equals(String.valueOf(me.num))) return meWithCredits(me);
        User u = other(id);
        if (st.blockedEither(me, u)) throw new Fail(404, "User not found");
        return st.card(me, u);
    }

    private JSONObject updateProfile(Req r, User me) {
        JSONObject b = r.json;
        for (String k : Store.PROFILE_FIELDS) {
            if (!b.has(k)) continue;
            Object v = b.get(k);
            if (k.equals("height") && (v == JSONObject.NULL || String.valueOf(v).isEmpty())) {
                me.p.remove(k);
                continue;
            }
            if (v instanceof String && (k.equals("about_me") || k.equals("job_title") || k.equals("company_name"))) v = ((String) v).trim();
            me.p.put(k, v);
        }
        for (String k : new String[]{"display_name_as", "instaStatus", "user_type"}) if (b.has(k)) me.p.put(k, b.get(k));
        if (b.has("display_name_as")) {
            String name = me.s("name");
            me.p.put("display_name", me.s("display_name_as").equalsIgnoreCase("Full Name") || name.isEmpty() ? name : name.split("\\s+")[0]);
        }
        if (b.has("firebase_token")) me.fcmToken = J.str(b, "firebase_token");
        if (b.has("images")) {
            // The app sends the whole ordered list; keep the entries we stored, in that order.
            Map<String, JSONObject> known = new HashMap<>();
            JSONArray cur = me.p.optJSONArray("images");
            if (cur != null) for (int i = 0; i < cur.length(); i++) known.put(cur.getJSONObject(i).optString("url"), cur.getJSONObject(i));
            JSONArray next = new JSONArray();
            JSONArray sent = J.arr(b, "images");
            for (int i = 0; i < sent.length() && next.length() < 6; i++) {
                Object o = sent.get(i);
                String url = o instanceof JSONObject ? ((JSONObject) o).optString("url") : String.valueOf(o);
                JSONObject img = known.get(url);
                if (img != null) next.put(J.copy(img).put("tag", String.valueOf(next.length() + 1)));
            }
            if (next.length() > 0 || sent.length() == 0) {
                me.p.put("images", next);
                st.setHazy(me);
            }
        }
        me.profileSaved = true;
        me.updatedAt = st.now();
        return ok("Profile updated").put("user", st.me(me)).put("updateImageFlag", true);
    }

    private JSONObject upload(Req r, User me, boolean first) {
        List<Part> files = r.parts.get("file");
        if (files == null || files.isEmpty()) return J.of("rejectionCode", 1, "rejectionMessage", "No image received. Please try again.", "user", st.me(me));
        JSONArray imgs = me.p.optJSONArray("images");
        if (imgs == null) imgs = new JSONArray();
        String lastUrl = null;
        for (Part f : files) {
            if (Media.averageColour(f.data, -1) == -1) {
                return J.of("rejectionCode", 1, "rejectionMessage", "This file is not a readable photo. Please choose another picture.",
                        "user", st.me(me), "images", urls(me));
            }
            if (imgs.length() >= 6) {
                return J.of("rejectionCode", 1, "rejectionMessage", "You can upload at most 6 photos. Remove one first.",
                        "user", st.me(me), "images", urls(me));
            }
            String url = st.media.store("photo-" + me.num, f.data, f.contentType);
            JSONObject img = st.image(url, url, String.valueOf(imgs.length() + 1));
            imgs.put(img);
            lastUrl = url;
        }
        me.p.put("images", imgs);
        if (first || !me.p.has("manual_verify") || J.obj(me.p, "manual_verify").optString("url").isEmpty()) {
            me.p.put("manual_verify", J.of("url", lastUrl, "AI_status", "1", "mTurk_status", "1"));
        }
        st.setHazy(me);
        me.updatedAt = st.now();
        return J.of("rejectionCode", 0, "rejectionMessage", "", "user", st.me(me), "images", urls(me));
    }

    private static JSONArray urls(User me) {
        JSONArray out = new JSONArray();
        JSONArray imgs = me.p.optJSONArray("images");
        if (imgs != null) for (int i = 0; i < imgs.length(); i++) out.put(imgs.getJSONObject(i).optString("url"));
        return out;
    }

    private JSONObject selfie(Req r, User me) {
        List<Part> files = r.parts.get("file");
        if (files == null || files.isEmpty() || Media.averageColour(files.get(0).data, -1) == -1) {
            return J.of("rejectionCode", 1, "rejectionMessage", "The selfie could not be read. Please try again.",
                    "rejectionMessage2", "Take the selfie in good light.", "user", st.me(me));
        }
        String url = st.media.store("selfie-" + me.num, files.get(0).data, files.get(0).contentType);
        me.p.put("selfieImage", J.of("url", url));
        // The stand-in's AI check: too little light to see the hand pose; a manual review may be asked for.
        if (selfieLight(me) < 64) {
            me.selfieDone = false;
            return J.of("rejectionCode", 1, "rejectionMessage", "Selfie does not contain the required hand pose. Please take another one in good light.",
                    "manualVerify", true, "user", st.me(me));
        }
        me.selfieDone = true;
        return J.of("rejectionCode", 0, "rejectionMessage", "", "rejectionMessage2", "", "user", st.me(me), "registartionCode", st.registrationCode(me));
    }

    private JSONObject newHit(User me, String type) {
        String id = "HIT" + st.objectId();
        hits.put(id, J.of("user", me.num, "type", type, "time", st.now()));
        return J.of("data", J.of("HIT", J.of("HITId", id)), "status_code", 100);
    }

    /** Average brightness (0-255) of the user's stored selfie, -1 when there is none. */
    private int selfieLight(User me) {
        String url = J.obj(me.p, "selfieImage").optString("url"), prefix = st.media.base() + "/media/";
        byte[] data = url.startsWith(prefix) ? st.media.get(url.substring(prefix.length())) : null;
        int rgb = data == null ? -1 : Media.averageColour(data, -1);
        return rgb == -1 ? -1 : (((rgb >> 16) & 0xff) + ((rgb >> 8) & 0xff) + (rgb & 0xff)) / 3;
    }

    /** Manual review: a photo passes when the user has one stored; a selfie when a person can see something in it. */
    private JSONObject hitStatus(Req r, User me) {
        JSONObject hit = hits.get(J.str(r.json, "myhitid"));
        String status;
        if (hit == null || hit.getLong("user") != me.num) status = "Rejected";
        else if (hit.getString("type").equals("S")) {
            me.selfieDone = me.selfieDone || selfieLight(me) >= 16;
            status = me.selfieDone && urls(me).length() > 0 ? "Approved" : "Rejected";
        }
        else status = urls(me).length() > 0 ? "Approved" : "Rejected";
        JSONObject user = st.me(me).put("registartionCode", st.registrationCode(me));
        return J.of("data", J.of("status", status, "user", user), "user", user, "registartionCode", st.registrationCode(me), "status_code", 100);
    }

    private JSONObject instaUpdate(Req r, User me) {
        String status = J.str(r.json, "instaStatus", "Disconnected");
        me.p.put("instaStatus", status);
        if (status.equals("Connected")) {
            me.p.put("instaImages", J.arr(r.json, "instaImages"));
            me.p.put("instaUserId", J.str(r.json, "instaUserId"));
        } else {
            me.p.put("instaImages", new JSONArray());
        }
        return J.of("x-auth", r.bearer(), "user", st.me(me), "status_code", 100);
    }

    // ---------------------------------------------------------------- 3. wish

    private JSONObject suggestions(Req r, User me) {
        st.applySwipeLists(me, r.json);
        JSONArray loc = J.arr(r.json, "location");
        if (loc.length() == 2) st.setLocation(me, J.parseDouble(String.valueOf(loc.get(0)), 0), J.parseDouble(String.valueOf(loc.get(1)), 0));
        boolean finished = st.swipesFinished(me);
        int[] total = new int[1];
        List<User> list = st.suggestions(me, r.json, total);
        JSONArray profiles = finished ? new JSONArray() : cards(me, list);
        JSONArray from = new JSONArray();
        for (User u : st.likers(me)) from.put(J.of("UserId", String.valueOf(u.num))); // read by the app as SwipedItem
        JSONObject message = profiles.length() > 0 ? J.of("header", "", "body", "", "footer", "")
                : finished ? J.of("header", "Swipes finished", "body", "You have finished the swipes allowed for today.", "footer", "Buy more swipes to continue today.")
                : J.of("header", "No more profiles", "body", "Nobody new matches your Wish settings right now.", "footer", "Try a wider distance or age range.");
        return J.of("profiles", profiles, "usercount", String.valueOf(total[0]), "WishRightSwipeFrom", from,
                "fetchMoreData_data", false, "single_mode_deactive", me.singleModeUntil > st.now(),
                "swipes_finished_today", finished, "free_swipes_in_a_day_renew_time", J.iso(st.nextDay()),
                "message", message, "status_code", 100);
    }

    private JSONObject sendCrush(Req r, User me) {
        User to = other(J.str(r.json, "to"));
        if (to == me) return J.of("status_code", 1, "message", "You cannot send a crush request to yourself");
        String text = J.str(r.json, "default_crush_message").trim();
        if (J.bool(r.json, "default_crush_flag", false)) {
            me.p.put("default_crush_message", text).put("default_crush_flag", true);
        }
        JSONObject out = J.of("default_crush_flag", me.b("default_crush_flag"), "default_crush_message", me.s("default_crush_message"),
                "crush_request_allowed", 0, "subscription", false);
        if (st.crushBetween(me.num, to.num) != null) {
            return out.put("status_code", 1).put("message", "Crush request already sent")
                    .put("wallet_balance", J.money(me.wallet)).put("crush_request_allowed_without_subscription", me.freeCrushLeft);
        }
        if (text.isEmpty()) return out.put("status_code", 1).put("message", "Please enter message");
        double charged = 0;
        if (me.freeCrushLeft > 0) {
            me.freeCrushLeft--;
        } else {
            double price = st.price("crush_request_credit_required");
            if (!st.spend(me, price)) {
                return out.put("status_code", 5).put("message", "You don't have enough coins to send a crush request")
                        .put("wallet_balance", J.money(me.wallet)).put("crush_request_allowed_without_subscription", 0);
            }
            charged = price;
        }
        Crush c = new Crush(st.objectId(), me.num, to.num, text, st.now());
        st.crushes.add(c);
        Conv match = st.recordSwipe(me, to.num, "right", "CRUSH");
        st.push.toUser(to.num, "new-crush", J.of("userID", me.num, "message", text));
        return out.put("status_code", 100).put("message", match != null ? "It's a match!" : "Crush request sent")
                .put("wallet_balance", J.money(me.wallet)).put("credits_debited", J.money(charged))
                .put("crush_request_allowed_without_subscription", me.freeCrushLeft)
                .put("conversationId", match == null ? "" : match.id);
    }

    private JSONObject crushList(User me, int page) {
        List<Crush> list = new ArrayList<>();
        for (Crush c : st.crushes) {
            if (c.to != me.num || !(c.status.equals("pending") || c.status.equals("later"))) continue;
            User u = st.byNum.get(c.from);
            if (u == null || u.deleted || st.blockedEither(me, u)) continue;
            list.add(c);
        }
        list.sort(Comparator.comparingLong((Crush c) -> c.time).reversed());
        List<Crush> shown = page <= 0 ? list : Store.page(list, page, 20);
        JSONArray profiles = new JSONArray();
        for (Crush c : shown) {
            JSONObject card = st.card(me, st.byNum.get(c.from));
            card.put("message", c.message).put("crush_id", c.id).put("crush_status", c.status).put("crush_time", J.iso(c.time));
            profiles.put(card);
        }
        return J.of("profiles", profiles, "crush_count", String.valueOf(list.size()), "message_alert", "", "message_toast", "", "status_code", 100);
    }

    private JSONObject top10(Req r, User me) {
        st.refresh(me);
        // The top ten are picked within the user's Wish criteria: age range, and distance unless all countries are on.
        JSONArray age = me.p.optJSONArray("agePreference");
        int minAge = age != null && age.length() == 2 ? (int) J.parseDouble(String.valueOf(age.get(0)), 18) : 18;
        int maxAge = age != null && age.length() == 2 ? (int) J.parseDouble(String.valueOf(age.get(1)), 99) : 99;
        double range = J.bool(me.p, "country_filter", true) ? 0 : J.parseDouble(me.s("RangePreference"), 0);
        List<User> pool = new ArrayList<>();
        for (User u : st.byNum.values()) {
            if (u == me || u.deleted || !st.registered(u) || st.blockedEither(me, u) || u.b("hide_my_profile_in_wish")) continue;
            if (!Store.genderFits(me.s("showme"), u.s("gender")) || !Store.genderFits(u.s("showme"), me.s("gender"))) continue;
            int a = (int) J.parseDouble(u.s("age"), -1);
            if (a >= 0 && (a < minAge || a > maxAge)) continue;
            if (range > 0 && me.hasLoc && u.hasLoc && Store.distanceKm(me, u) > range) continue;
            pool.add(u);
        }
        List<User> sl = new ArrayList<>(pool);
        sl.sort(Comparator.comparingInt((User u) -> -st.matchPercentage(me, u)).thenComparingLong(u -> u.num));
        List<User> md = new ArrayList<>(pool);
        Map<Long, Integer> likes = new HashMap<>();
        for (Map<Long, Swipe> m : st.swipes.values()) for (Map.Entry<Long, Swipe> e : m.entrySet()) if (e.getValue().right()) likes.merge(e.getKey(), 1, Integer::sum);
        md.sort(Comparator.comparingInt((User u) -> -likes.getOrDefault(u.num, 0)).thenComparingLong(u -> u.num));
        boolean unlocked = me.top10Until > st.now();
        long renew = Math.max(0, st.nextDay() - st.now());
        boolean newUser = me.opinions.isEmpty();
        JSONObject slo = J.of("blur", !unlocked, "renew_SL", String.valueOf(renew), "profile_finished", st.completion(me) >= 70,
                "refresh", false, "new_user", newUser, "blur_alert", "Unlock your top ten to see them clearly",
                "message", "Your top ten by compatibility", "finalTop10", newUser ? new JSONArray() : cards(me, sl.subList(0, Math.min(10, sl.size()))));
        JSONObject mdo = J.of("renew_MD", String.valueOf(renew), "profile_finished", st.completion(me) >= 70, "refresh", false,
                "message", "The ten most liked profiles for you", "finalTop10", cards(me, md.subList(0, Math.min(10, md.size()))));
        JSONObject credits = J.of("credit_value", "1", "credit_required", st.credits().optString("top10_credit_required", "0"),
                "message", "Unlock your top ten for today", "showme", me.s("showme"), "footnote", "Renews every day", "video",
                st.config.getJSONObject("videos").optJSONArray("top10-credits") == null ? "" : st.config.getJSONObject("videos").getJSONArray("top10-credits").optString(0, ""));
        return J.of("SL", slo, "MD", mdo, "credits", credits, "status_code", 100);
    }

    // ---------------------------------------------------------------- 4. matches

    /** friendsListV2 / searchV2: sections 0 genie, 1 your turn, 2 their turn, 3 hidden; users_N = new matches. */
    private JSONObject friends(User me, int page, String search) {
        List<JSONObject> sect1 = new ArrayList<>(), sect2 = new ArrayList<>(), sect3 = new ArrayList<>(), fresh = new ArrayList<>();
        JSONArray names = new JSONArray();
        int newMatches = 0, myTurns = 0;
        for (Conv c : st.convsOf(me.num)) {
            if (!c.active) continue;
            User u = st.byNum.get(c.other(me.num));
            if (u == null || u.deleted || st.blockedEither(me, u)) continue;
            if (c.kind.equals("kismet") && !acceptedKismet(c)) continue;
            JSONObject row = st.card(me, u);
            String name = row.optString("display_name");
            names.put(name);
            if (search != null && !search.isEmpty()) {
                boolean hit = name.toLowerCase(Locale.ROOT).contains(search);
                for (Msg m : c.msgs) if (J.str(m.o, "body").toLowerCase(Locale.ROOT).contains(search)) hit = true;
                if (!hit) continue;
            }
            JSONArray msgs = new JSONArray();
            if (!c.msgs.isEmpty()) msgs.put(J.copy(c.msgs.get(c.msgs.size() - 1).o));
            row.put("conversationId", c.id).put("status", "active").put("is_active", true)
                    .put("source", c.kind.equals("kismet") ? "REAL_LIFE" : "WISH")
                    .put("messages", msgs).put("unread_count", st.unread(c, me.num))
                    .put("met", me.weMet.containsKey(u.num)).put("dummy_message", false)
                    .put("createdAt", J.iso(c.createdAt)).put("updatedAt", J.iso(c.updatedAt))
                    .put("last_chat_message_time", J.iso(c.updatedAt));
            if (c.msgs.isEmpty()) {
                row.put("type", "N");
                fresh.add(row);
                newMatches++;
                continue;
            }
            row.put("type", "O");
            if (c.hidden.contains(me.num)) sect3.add(row);
            else if (c.msgs.get(c.msgs.size() - 1).author() != me.num) {
                sect1.add(row);
                myTurns++;
            } else sect2.add(row);
        }
        int size = 20;
        JSONArray data = new JSONArray();
        data.put(section(new ArrayList<>(), page, size));
        data.put(section(sect1, page, size));
        data.put(section(sect2, page, size));
        data.put(section(sect3, page, size));
        List<User> likers = st.likers(me);
        JSONArray disclosedData = new JSONArray();
        int disclosedCount = 0;
        for (User u : likers) {
            if (me.disclosed.contains(u.num)) {
                disclosedData.put(st.card(me, u));
                disclosedCount++;
            }
        }
        String blurThumb = likers.isEmpty() ? "" : J.obj(likers.get(0).p, "hazy_image").optString("thumbnail");
        return J.of("data", data, "users_N", new JSONArray(page <= 1 ? fresh : List.of()),
                "wish_likes_last_user_blur_thumbnail", blurThumb,
                "WishRightSwipeFromCount", likers.size(), "WishDiscloseCount", disclosedCount,
                "wishrightswipedisclose_data", disclosedData, "wishrightswipedisclose", disclosedCount,
                "matches_from_genie", false, "display_names", names,
                "match_counts", J.of("new_matches", String.valueOf(newMatches), "my_turns", String.valueOf(myTurns),
                        "my_turns_new_matches", String.valueOf(newMatches + myTurns)),
                "users_O", new JSONArray(), "status_code", 100);
    }

    private boolean acceptedKismet(Conv c) {
        for (KReq k : st.kreqs) if (k.convId.equals(c.id)) return k.status.equals("Accept");
        return true;
    }

    private static JSONObject section(List<JSONObject> rows, int page, int size) {
        List<JSONObject> p = page <= 0 ? rows : Store.page(rows, page, size);
        return J.of("count", rows.size(), "data", new JSONArray(p));
    }

    private JSONObject unmatch(Req r, User me) {
        String a = J.str(r.json, "receiverUserId"), b = J.str(r.json, "senderUserId");
        User x = st.byAnyId(a), y = st.byAnyId(b);
        User u = x != null && x != me ? x : y;
        if (u == null || u == me) throw new Fail(404, "User not found");
        Conv c = st.convBetween(me.num, u.num);
        if (c != null) {
            c.active = false;
            JSONObject note = J.of("conversationId", c.id, "status", false, "is_active", false);
            st.push.toUser(u.num, "match-status", note);
        }
        me.blocked.add(u.num);
        if (!J.str(r.json, "reason").isEmpty()) {
            st.reports.add(J.of("by", me.num, "user", u.num, "reason", J.str(r.json, "reason"), "comments", J.str(r.json, "comments"), "time", st.now()));
        }
        return ok(J.str(r.json, "reason").isEmpty() ? "Unmatched successfully" : "User reported and blocked").put("recepientId", String.valueOf(u.num));
    }

    private JSONObject receivedLikes(Req r, User me) {
        List<User> likers = st.likers(me);
        List<User> hidden = new ArrayList<>();
        for (User u : likers) if (!me.disclosed.contains(u.num)) hidden.add(u);
        JSONArray users = new JSONArray();
        for (User u : Store.page(hidden, page(r), 20)) users.put(blurred(me, u));
        return J.of("status_code", 100, "likes_count", String.valueOf(hidden.size()), "user", users, "data", users,
                "count", String.valueOf(hidden.size()), "rl_purchase_popup", "1", "message_alert", "", "message_toast", "");
    }

    /** A not yet disclosed liker: only the hazy picture, no name. */
    private JSONObject blurred(User me, User u) {
        JSONObject c = st.card(me, u);
        JSONObject hazy = c.getJSONObject("hazy_image");
        JSONArray imgs = new JSONArray().put(st.image(hazy.optString("url"), hazy.optString("thumbnail"), "1"));
        c.put("images", imgs).put("name", "").put("display_name", "").put("pick_hazy_image", true).put("showing_hazy", true)
                .put("instaImages", new JSONArray()).put("about_me", "").put("opinions", new JSONArray());
        return c;
    }

    private JSONObject disclosed(User me, int page) {
        List<User> list = new ArrayList<>();
        for (User u : st.likers(me)) if (me.disclosed.contains(u.num)) list.add(u);
        JSONArray users = cards(me, page <= 0 ? list : Store.page(list, page, 20));
        int hiddenCount = st.likers(me).size() - list.size();
        return J.of("status_code", 100, "user", users, "data", users, "disclosed_count", String.valueOf(list.size()),
                "likes_count", String.valueOf(hiddenCount), "message_alert", "", "message_toast", "");
    }

    private JSONObject freeDisclose(Req r, User me) {
        int free = st.limits().optInt("free_disclosures", 0) - me.p.optInt("free_disclosures_used", 0);
        List<User> newly = new ArrayList<>();
        for (User u : st.likers(me)) {
            if (free <= 0) break;
            if (me.disclosed.add(u.num)) {
                newly.add(u);
                free--;
            }
        }
        if (newly.isEmpty()) return J.of("status_code", 5, "message", "No free disclosures left", "user", new JSONArray());
        me.p.put("free_disclosures_used", me.p.optInt("free_disclosures_used", 0) + newly.size());
        return J.of("status_code", 100, "user", cards(me, newly), "message", newly.size() + " likes disclosed");
    }

    private JSONObject purchaseLikes(Req r, User me) {
        List<User> hidden = new ArrayList<>();
        for (User u : st.likers(me)) if (!me.disclosed.contains(u.num)) hidden.add(u);
        String idToShow = J.str(r.json, "id_to_show");
        if (!idToShow.isEmpty()) {
            User first = st.byAnyId(idToShow);
            if (first != null && hidden.remove(first)) hidden.add(0, first);
        }
        String value = J.str(r.json, "value");
        boolean all = value.equalsIgnoreCase("All");
        int n = all ? hidden.size() : (int) Math.min(hidden.size(), Math.max(0, J.parseDouble(value, 0)));
        boolean kismet = J.str(r.json, "type").equals("kismet_disclose");
        double unit = st.price(kismet ? "kismet_disclose1_credit_required" : "wish_disclose1_credit_required");
        double cost = n * unit;
        if (all) cost = cost * (100 - J.parseDouble(st.limits().optString("received_likes_all_discount", "0"), 0)) / 100.0;
        cost = Math.round(cost * 100) / 100.0;
        if (n == 0) return J.of("status_code", 1, "message", "No likes to disclose", "purchase_count", "0", "user", new JSONArray(), "credits_needed", "0");
        if (!st.spend(me, cost)) {
            return J.of("status_code", 5, "message", "You don't have enough coins", "credits_needed", J.money(cost - me.wallet),
                    "purchase_count", "0", "user", new JSONArray(), "wallet_balance", J.money(me.wallet));
        }
        List<User> newly = new ArrayList<>(hidden.subList(0, n));
        for (User u : newly) me.disclosed.add(u.num);
        return J.of("status_code", 100, "message", n + " likes disclosed", "purchase_count", String.valueOf(n),
                "user", cards(me, newly), "credits_needed", "0", "wallet_balance", J.money(me.wallet),
                "likes_count", String.valueOf(hidden.size() - n));
    }

    // ---------------------------------------------------------------- 5. chat

    private JSONObject conversationId(Req r, User me) {
        User u = other(J.str(r.json, "recipient"));
        Conv c = st.convBetween(me.num, u.num);
        // A first message to someone who liked me or sent me a crush accepts them: the app's crush and
        // liked-me screens send it before their queued right swipe.
        Store.Swipe theirs = st.swipe(u.num, me.num);
        if ((c == null || !c.active) && theirs != null && theirs.right())
            c = st.recordSwipe(me, u.num, "right", st.crushBetween(u.num, me.num) != null ? "CRUSH" : "RECEIVED_LIKE");
        if (c == null || !c.active) throw new Fail(412, "You are not matched with this user");
        String text = J.str(r.json, "default_chat_message").trim();
        boolean saveDefault = J.bool(r.json, "default_chat_flag", false);
        if (saveDefault) me.p.put("default_chat_message", text).put("default_chat_flag", "true");
        else me.p.put("default_chat_flag", "false");
        Msg m = text.isEmpty() ? null : st.addMessage(c, me, text, null, "text");
        return J.of("conversationId", c.id, "default_chat_message", me.s("default_chat_message"),
                "default_chat_flag", me.s("default_chat_flag"), "messageId", m == null ? "" : J.str(m.o, "_id"), "status_code", 100);
    }

    // ---------------------------------------------------------------- 6. RealLife

    private JSONObject kismetRequest(Req r, User me) {
        User to = other(J.str(r.json, "receiverUserId"));
        if (to == me) throw new Fail(412, "You cannot send a request to yourself");
        Conv existing = st.convBetween(me.num, to.num);
        if (existing != null && existing.active && existing.kind.equals("match")) {
            return J.of("status", "already matched", "credits_debited", "0", "wallet_balance", J.money(me.wallet));
        }
        KReq prev = st.kreqBetween(me.num, to.num);
        if (prev != null && prev.status.equals("pending")) {
            return J.of("status", "failed: a request to this user is still pending", "credits_debited", "0", "wallet_balance", J.money(me.wallet));
        }
        String text = J.str(r.json, "message").trim();
        if (text.isEmpty()) return J.of("status", "failed: Please enter a message", "credits_debited", "0", "wallet_balance", J.money(me.wallet));
        boolean anon = J.bool(r.json, "anonymous", false);
        double cost = st.price("kismet_request_credit_required") + (anon ? st.price("anonymous_credit_required") : 0);
        if (!st.spend(me, cost)) {
            return J.of("status", "failed: insufficient coins, you need " + J.money(cost) + " coins", "credits_debited", "0",
                    "wallet_balance", J.money(me.wallet));
        }
        long delay = Math.max(0, J.lng(r.json, "delay", 0));
        Conv c = st.newConv(me.num, to.num, "kismet");
        c.active = true;
        st.addMessage(c, me, text, null, "text");
        Sighting s = st.sighting(me.num, to.num);
        KReq k = new KReq(st.objectId(), c.id, me.num, to.num, text, st.now(), st.now() + delay * Store.MIN, anon,
                s != null ? s.lng : me.lng, s != null ? s.lat : me.lat);
        st.kreqs.add(k);
        return J.of("status", "success", "credits_debited", J.money(cost), "wallet_balance", J.money(me.wallet),
                "conversationId", c.id, "requestId", k.id);
    }

    /** Profiles behind the ids the phone picked up over Bluetooth, with what keeps each one off screen. */
    private JSONObject kismetLive(Req r, User me) {
        JSONArray loc = J.arr(r.json, "location");
        if (loc.length() == 2) st.setLocation(me, J.parseDouble(String.valueOf(loc.get(0)), 0), J.parseDouble(String.valueOf(loc.get(1)), 0));
        JSONArray users = new JSONArray();
        for (String id : J.strings(J.arr(r.json, "ids"))) {
            User u = st.byAnyId(id);
            if (u == null || u == me || st.blockedEither(me, u) || !J.bool(u.p, "kismatconnection", true)) continue;
            JSONObject c = st.card(me, u);
            c.put("gender_restricted", !Store.genderFits(me.s("showme"), u.s("gender")));
            long delay = (long) J.parseDouble(u.s("allmatch_delay"), 0);
            Sighting s = st.sighting(me.num, u.num);
            boolean delayed = u.b("show_time_exist") && delay > 0 && me.s("gender").equalsIgnoreCase("Male")
                    && (s == null || st.now() - s.first < delay * Store.MIN);
            c.put("delay", delayed);
            users.put(c);
        }
        return J.of("users", users, "status_code", 100);
    }

    private JSONObject kismetAction(Req r, User me) {
        String id = r.path.substring("/v1/automatic/messageAction/".length());
        KReq k = null;
        for (KReq x : st.kreqs) if (x.id.equals(id) || x.convId.equals(id)) k = x;
        if (k == null) {
            User from = st.byAnyId(id);
            if (from != null) k = st.kreqBetween(from.num, me.num);
        }
        if (k == null || k.to != me.num) throw new Fail(404, "Request not found");
        String action = J.str(r.json, "action");
        if (!k.status.equals("pending")) return J.of("status_code", 1, "message", "This request was already answered", "conversationId", k.convId);
        if (action.equalsIgnoreCase("Accept")) {
            k.status = "Accept";
            Conv c = st.convs.get(k.convId);
            if (c != null) c.active = true;
            st.push.toUser(k.from, "request-accepted", J.of("conversationId", k.convId, "userID", me.num));
            return ok("Accepted Successfully").put("conversationId", k.convId);
        }
        if (action.equalsIgnoreCase("Reject")) {
            k.status = "Reject";
            Conv c = st.convs.get(k.convId);
            if (c != null) c.active = false;
            return ok("Request Rejected").put("conversationId", k.convId);
        }
        throw new Fail(412, "Unknown action");
    }

    private JSONObject kismetList(Req r, User me, boolean sent) {
        List<KReq> list = new ArrayList<>();
        for (KReq k : st.kreqs) {
            if (sent ? k.from != me.num : k.to != me.num) continue;
            if (!sent && (!k.status.equals("pending") || k.scheduled > st.now())) continue;
            if (sent && k.status.equals("Reject")) continue;
            User u = st.byNum.get(sent ? k.to : k.from);
            if (u == null || u.deleted || st.blockedEither(me, u)) continue;
            list.add(k);
        }
        list.sort(Comparator.comparingLong((KReq k) -> k.scheduled).reversed());
        int size = 10;
        List<KReq> shown;
        if (r.json.has("page")) shown = Store.page(list, page(r), size);
        else {
            int pages = (int) Math.max(1, J.lng(r.json, "page_refresh_count", 1));
            shown = list.subList(0, Math.min(list.size(), pages * size));
        }
        JSONArray out = new JSONArray();
        for (KReq k : shown) {
            User u = st.byNum.get(sent ? k.to : k.from);
            JSONObject card = st.card(me, u);
            JSONObject user = J.of("_id", u.id, "userID", u.num, "display_name", card.optString("display_name"), "name", card.optString("name"),
                    "images", card.getJSONArray("images"), "hazy_image", card.getJSONObject("hazy_image"),
                    "pick_hazy_image", card.getBoolean("pick_hazy_image") || (!sent && k.anonymous),
                    "showing_hazy", card.getBoolean("showing_hazy") || (!sent && k.anonymous),
                    "createdAt", J.iso(k.created), "updatedAt", J.iso(k.scheduled));
            if (!sent && k.anonymous) user.put("display_name", "Anonymous").put("name", "Anonymous");
            Conv c = st.convs.get(k.convId);
            out.put(J.of("_id", k.id, "conversationId", k.convId, "message", k.message, "scheduledTime", J.iso(k.scheduled),
                    "createdAt", J.iso(k.created), "anonymous", k.anonymous, "status", k.status,
                    "read_status", c != null && st.unread(c, me.num) == 0 ? "1" : "0",
                    "location", Store.location(k.lng, k.lat), "user", new JSONArray().put(user)));
        }
        return J.of("response", out, "status_code", 100);
    }

    private JSONObject reveal(Req r, User me, boolean reveal) {
        String pathId = r.path.substring(r.path.lastIndexOf('/') + 1);
        // The path names the caller (its _ID, or an id the server does not keep); another user's id is refused.
        User named = st.byAnyId(pathId);
        if (named != null && named != me) throw new Fail(403, "You can only change your own reveal settings");
        for (String id : J.strings(J.arr(r.json, "id"))) {
            User u = st.byAnyId(id);
            if (u == null || u == me) continue;
            if (reveal) {
                me.revealTo.add(u.num);
                u.revealFrom.add(me.num);
            } else {
                me.revealTo.remove(u.num);
                u.revealFrom.remove(me.num);
            }
        }
        return J.of("users", st.me(me), "status_code", 100, "message", reveal ? "Revealed" : "Unrevealed");
    }

    // ---------------------------------------------------------------- 7. history

    /** People I crossed within my history window, filtered by the history filter flags. */
    private List<User> historyUsers(User me, JSONObject filters, String sort) {
        long window = me.historyAll ? Long.MAX_VALUE : me.historyMinutes * Store.MIN;
        List<Object[]> l = new ArrayList<>();
        for (Sighting s : st.sightings.values()) {
            if (s.a != me.num && s.b != me.num) continue;
            if (st.now() - s.last > window) continue;
            User u = st.byNum.get(s.a == me.num ? s.b : s.a);
            if (u == null || u.deleted || st.blockedEither(me, u)) continue;
            if (filters != null && !historyFilter(me, u, filters)) continue;
            l.add(new Object[]{u, sort.equals("first_seen_time") ? s.first : s.last});
        }
        l.sort((x, y) -> Long.compare((Long) y[1], (Long) x[1]));
        List<User> out = new ArrayList<>();
        for (Object[] x : l) out.add((User) x[0]);
        return out;
    }

    private boolean historyFilter(User me, User u, JSONObject f) {
        KReq sent = st.kreqBetween(me.num, u.num), got = st.kreqBetween(u.num, me.num);
        Conv c = st.convBetween(me.num, u.num);
        Map<String, Boolean> in = new LinkedHashMap<>();
        in.put("req_received", got != null && !got.anonymous && got.status.equals("pending"));
        in.put("request_sent", sent != null && !sent.anonymous);
        in.put("anon_request_sent", sent != null && sent.anonymous);
        in.put("anon_req_received", got != null && got.anonymous && got.status.equals("pending"));
        in.put("matched", c != null && c.active && acceptedKismet(c));
        in.put("revealed", me.revealTo.contains(u.num) || me.revealFrom.contains(u.num));
        in.put("requestreceivedreject", got != null && got.status.equals("Reject"));
        for (Map.Entry<String, Boolean> e : in.entrySet()) if (e.getValue() && !J.bool(f, e.getKey(), true)) return false;
        return true;
    }

    private JSONArray historyCounts(User me, JSONObject filters) {
        JSONArray tiers = st.credits().optJSONArray("history");
        JSONArray out = new JSONArray();
        if (tiers == null) return out;
        for (int i = 0; i < tiers.length(); i++) {
            String v = tiers.getJSONObject(i).optString("credit_value");
            long window = v.equals("null") ? Long.MAX_VALUE : (long) J.parseDouble(v, 0) * Store.MIN;
            int n = 0;
            for (Sighting s : st.sightings.values()) if ((s.a == me.num || s.b == me.num) && st.now() - s.last <= window
                    && historyFilter(me, st.byNum.get(s.a == me.num ? s.b : s.a), filters)) n++;
            out.put(J.of("count", String.valueOf(n), "credit_value", v));
        }
        return out;
    }

    private JSONObject history(Req r, User me) {
        st.refresh(me);
        JSONObject filters = J.obj(r.json, "filters");
        String sort = J.str(r.json, "history_sort", "last_seen_time");
        List<User> all = historyUsers(me, filters, sort);
        JSONArray users = new JSONArray();
        for (User u : Store.page(all, page(r), 20)) {
            JSONObject c = st.card(me, u);
            Sighting s = st.sighting(me.num, u.num);
            // The app reads a history card's createdAt, updatedAt and location as where and when the two were first and last seen.
            c.put("createdAt", J.iso(s.first)).put("updatedAt", J.iso(s.last)).put("location", Store.location(s.lng, s.lat));
            users.put(c);
        }
        boolean older = false;
        long window = me.historyAll ? Long.MAX_VALUE : me.historyMinutes * Store.MIN;
        for (Sighting s : st.sightings.values()) if ((s.a == me.num || s.b == me.num) && st.now() - s.last > window) older = true;
        JSONArray from = new JSONArray();
        for (User u : st.likers(me)) from.put(J.of("UserId", String.valueOf(u.num))); // read by the app as SwipedItem
        return J.of("users", users, "history_credit", me.s("history_credit").isEmpty() ? "0" : me.s("history_credit"),
                "allow_history", me.b("historyschedule") && me.paid.containsKey("history") ? J.iso(me.paid.get("history").until) : me.historyAll ? "all" : String.valueOf(me.historyMinutes),
                "historyschedule", me.b("historyschedule"), "history_auto_renew", me.paid.containsKey("history") && me.paid.get("history").autoRenew,
                "wallet_balance", J.money(me.wallet), "countarray", historyCounts(me, filters),
                "history_purchased_time", me.historyAll ? "all" : String.valueOf(me.historyMinutes),
                "more_history_button", older, "RightSwipeFrom", from, "status_code", 100);
    }

    private JSONObject purchaseHistory(Req r, User me) {
        boolean all = J.bool(r.json, "history_all", false);
        String value = J.str(r.json, "credit_value");
        JSONArray tiers = st.credits().optJSONArray("history");
        JSONObject tier = null;
        for (int i = 0; tiers != null && i < tiers.length(); i++) {
            JSONObject t = tiers.getJSONObject(i);
            String v = t.optString("credit_value");
            if (all ? v.equals("null") : J.parseDouble(t.optString("credit_required"), -1) == J.parseDouble(value, -2)) tier = t;
        }
        if (tier == null) return J.of("status_code", 1, "status", "failed", "message", "Unknown history option");
        double price = J.parseDouble(tier.optString("credit_required"), 0);
        if (!st.spend(me, price)) return J.of("status_code", 5, "status", "failed", "message", "You don't have enough coins");
        String v = tier.optString("credit_value");
        long expiry = (long) J.parseDouble(tier.optString("credit_expiry", "1440"), 1440);
        if (v.equals("null")) me.historyAll = true;
        else me.historyMinutes = Math.max(me.historyMinutes, (long) J.parseDouble(v, 0));
        if (price > 0) st.buy(me, "history", price, expiry, J.bool(r.json, "history_auto_renew", false));
        me.p.put("historyschedule", price > 0).put("history_credit", J.money(price));
        return J.of("status_code", 100, "status", "Success", "message", "History unlocked", "user", st.me(me),
                "wallet_balance", J.money(me.wallet));
    }

    // ---------------------------------------------------------------- 8. purchases and QJump

    /** Store purchases are recorded, but only the store can say they are paid, and here it never does. */
    private JSONObject recordPurchase(User me, String kind, JSONObject body) {
        JSONObject rec = J.copy(body).put("kind", kind).put("user", me.num).put("time", J.iso(st.now())).put("verified", false);
        st.purchases.add(rec);
        return J.of("statusCode", "101", "status_code", 101, "message", "Purchase could not be verified with the store",
                "credits", J.money(me.wallet), "wallet_balance", J.money(me.wallet));
    }

    private JSONObject qjumpSettings(User me) {
        st.refresh(me);
        boolean active = me.qjumpUntil > st.now();
        long validity = st.limits().optLong("qjump_validity_seconds", 1800);
        JSONObject q = J.of("is_active", active, "is_purchased", me.qjumpAvailable > 0 || active,
                "likes_received_by_previous_qjump", me.qjumpPrevLikes,
                "likes_received_by_current_qjump", active ? st.likesSince(me, me.qjumpStart, st.now()) : 0,
                "validity_time_in_seconds", validity, "expire_in_date", active ? J.iso(me.qjumpUntil) : "",
                "expire_in", active ? (me.qjumpUntil - st.now()) / 1000 : 0, "available_qjump", me.qjumpAvailable);
        return J.of("qjump", q, "video", st.config.optJSONObject("qjump_video") == null ? new JSONObject() : st.config.getJSONObject("qjump_video"),
                "credits_values", st.config.getJSONArray("qjump_packs"),
                "purchase_options_qjump", J.of("pay_as_you_go_qjump", true, "subscriptions_qjump", false, "default_purchase_screen_qjump", "pay_as_you_go"),
                "status_code", 100);
    }

    private JSONObject qjumpPurchase(Req r, User me) {
        long qty = J.lng(r.json, "value", 0);
        JSONObject pack = null;
        for (JSONObject o : J.objects(st.config.getJSONArray("qjump_packs"))) if (o.optLong("quantity") == qty) pack = o;
        if (pack == null) return J.of("status_code", "1", "message", "Unknown QJump pack");
        if (!st.spend(me, J.parseDouble(pack.optString("coins"), 0))) return J.of("status_code", "5", "message", "You don't have enough coins");
        me.qjumpAvailable += (int) qty;
        return qjumpSettings(me).put("status_code", "100").put("message", "Purchased").put("user", st.me(me));
    }

    // ---------------------------------------------------------------- 9. promos

    private JSONObject promoValidate(Req r, User me) {
        String code = J.str(r.json, "promoCode").trim();
        JSONObject promo = null;
        for (JSONObject o : J.objects(st.config.getJSONArray("promo_codes"))) {
            if (o.getString("code").equalsIgnoreCase(code)) promo = o;
        }
        boolean showPicture = showPicture(me);
        if (promo == null) return J.of("is_valid", false, "message", "Invalid promo code", "show_picture", showPicture, "user", st.me(me));
        if (!me.promoUsed.add(promo.getString("code").toUpperCase(Locale.ROOT))) {
            return J.of("is_valid", false, "message", "You have already used this promo code", "show_picture", showPicture, "user", st.me(me));
        }
        me.wallet += promo.optDouble("coins", 0);
        if (promo.has("valid_days")) {
            me.expiringCoins += promo.optDouble("coins", 0);
            me.coinsExpireAt = st.now() + promo.getLong("valid_days") * Store.DAY;
        }
        me.paidFetches += promo.optInt("fetches", 0);
        me.promoDone = true;
        return J.of("is_valid", true, "message", promo.optString("message", "Promo code applied"), "show_picture", showPicture,
                "user", st.me(me), "wallet_balance", J.money(me.wallet));
    }

    private JSONObject offerRedeem(Req r, User me) {
        String id = J.str(r.json, "OfferID");
        JSONObject offer = null;
        JSONArray offers = st.config.optJSONArray("offers");
        for (int i = 0; offers != null && i < offers.length(); i++) if (offers.getJSONObject(i).optString("id").equals(id)) offer = offers.getJSONObject(i);
        if (offer == null) return J.of("status_code", 101, "message", "Unknown offer");
        if (st.completion(me) < offer.optInt("min_profile_percentage", 0)) {
            return J.of("status_code", 101, "message", "Please fill your profile at least " + offer.optInt("min_profile_percentage") + " percent to redeem the offer .");
        }
        boolean fresh = me.offers.add(id);
        return J.of("status_code", 100, "message", fresh ? "Offer ready to be scanned" : "Offer already redeemed",
                id + "_status_redemeed", !fresh, "userID", String.valueOf(me.num), "name", me.s("display_name"),
                "OfferID", id, "profile_completed_percentage", String.valueOf(st.completion(me)));
    }

    // ---------------------------------------------------------------- 10. opinions

    private JSONObject opinionCard(JSONObject card, User me) {
        JSONObject c = J.copy(card);
        c.put("_id", c.optString("_id", card.getString("opinionID")));
        JSONObject ans = me == null ? null : me.opinions.get(card.getString("opinionID"));
        for (String side : new String[]{"card1", "card2"}) {
            JSONObject s = c.getJSONObject(side);
            s.remove("colour");
            s.put("selected", ans != null && !J.bool(ans, "skip", false) && J.str(ans, "right").equals(s.optString("name")));
        }
        return c;
    }

    private Set<String> opinionIds() {
        Set<String> s = new java.util.HashSet<>();
        for (JSONObject o : J.objects(st.config.getJSONArray("opinion_cards"))) s.add(o.getString("opinionID"));
        return s;
    }

    // ---------------------------------------------------------------- 12. settings

    private JSONObject settingsResponse(User me, String message) {
        JSONObject user = meWithCredits(me);
        return J.of("status_code", 100, "statusCode", "100", "message", message, "user", user, "credits", creditsObject(),
                "data", J.of("coins", st.config.getJSONArray("coin_packs")), "coins", st.config.getJSONArray("coin_packs"),
                "message_advanced_filters", "");
    }

    private static final String[] PLAIN_SETTINGS = {"RangePreference", "agePreference", "country_filter", "advanced_filters_button",
            "image_quality", "kismet_age_filter", "auto_renew_push", "user_online_status", "proximity_request", "kismet_request",
            "kismet_request_accept", "chat_notify", "read_receipts", "chat_text", "kismatconnection", "enable_ethnic_filter",
            "advanced_filters_auto_renew", "hide_my_profile_in_wish_auto_renew", "max_swipes_auto_renew", "hazy_pic_auto_renew",
            "visibility_auto_renew", "all_gender_request_auto_renew", "auto_renew", "total_filters_used"};

    /**
     * Saves settings; a "*_credit*" value buys the paid option at that price (status_code 5 when
     * the wallet is short), switching a paid option on without paying leaves it off.
     */
    private JSONObject saveSettings(Req r, User me) {
        JSONObject b = r.json;
        st.refresh(me);
        // Price every purchase in the request first, so nothing is saved when the wallet is short.
        List<Runnable> buys = new ArrayList<>();
        double total = 0;
        String[][] tiered = {
                {"hazy_credit_value", "hazy", "credit_required", "hazy"},
                {"visibility_credit_value", "visibility", "visibility_credit_required", "visibility"},
                {"showme_credit_value", "all_gender_request", "credit_required", "showme"},
                {"hide_my_profile_in_wish_credit", "hide_my_profile_in_wish", "credit_required", "hide_wish"},
                {"max_swipes_in_a_day_credit", "max_swipes_in_a_day", "credit_required", "swipes"},
                {"advanced_filters_credit", "advanced_filters", "credit_required", "filters"},
                {"allmatch_delay", "allmatch_delay", me.s("gender").equalsIgnoreCase("Male") ? "credit_required_men" : "credit_required_women", "allmatch_delay"}};
        for (String[] t : tiered) {
            if (!b.has(t[0])) continue;
            double charge = J.parseDouble(J.str(b, t[0]), 0);
            if (charge <= 0) continue;
            // Ordinary saves send back what is already bought (the price, or for the delay its
            // minutes); that is not a new purchase.
            if (me.paid.containsKey(t[3]) && Math.abs(me.paid.get(t[3]).charge - charge) < 0.005) continue;
            if (t[3].equals("allmatch_delay") && me.paid.containsKey(t[3]) && J.parseDouble(me.s("allmatch_delay"), -1) == charge) continue;
            JSONObject tier = st.tier(t[1], t[2], charge);
            if (tier == null) continue; // not one of the prices on offer: nothing is bought
            total += charge;
            final String feature = t[3];
            buys.add(() -> applyPurchase(me, feature, tier, charge, b));
        }
        if (b.has("wish_fetch_credit_value")) {
            double charge = J.parseDouble(J.str(b, "wish_fetch_credit_value"), 0);
            if (charge > 0) {
                JSONObject c = st.credits();
                int qty = 0;
                for (int n : new int[]{1, 10, 50, 100}) {
                    if (Math.abs(J.parseDouble(c.optString("wish_fetch" + n + "_credit_required"), -1) - charge) < 0.005) {
                        qty = (int) J.parseDouble(c.optString("wish_fetch" + n + "_credit_value"), n);
                    }
                }
                if (qty > 0) {
                    total += charge;
                    final int q = qty;
                    buys.add(() -> me.paidFetches += q);
                }
            }
        }
        if (total > 0 && !st.spend(me, total)) {
            return J.of("status_code", 5, "message", "You don't have enough coins", "wallet_balance", J.money(me.wallet), "user", st.me(me));
        }
        for (Runnable x : buys) x.run();

        for (String k : PLAIN_SETTINGS) if (b.has(k)) me.p.put(k, b.get(k));
        if (b.has("advanced_filters")) me.p.put("advanced_filters", J.obj(b, "advanced_filters"));
        for (String k : Store.FILTER_FIELDS) {
            if (b.has(k) && !b.has("advanced_filters")) J.obj(me.p, "advanced_filters");
        }
        // Paid options can be switched off for free, but only switched on by buying them.
        if (b.has("hazypicture") && !J.bool(b, "hazypicture", false)) {
            me.paid.remove("hazy");
            me.p.put("hazypicture", false).put("hazy_schedule", false).put("hazy_credit", "0").put("hazy_schedule_time", "");
        }
        if (b.has("kismatvisibility") && J.bool(b, "kismatvisibility", true)) {
            me.paid.remove("visibility");
            me.p.put("kismatvisibility", true).put("visibility_schedule", false).put("visibility_credit", "0").put("visibility_schedule_time", "");
        }
        if (b.has("showme")) {
            String want = J.str(b, "showme");
            if (want.equalsIgnoreCase(me.s("showme_default"))) {
                me.paid.remove("showme");
                me.p.put("showme", want).put("all_gender_request_schedule", false).put("all_gender_credit", "0").put("all_gender_request_schedule_time", "");
            } else if (me.paid.containsKey("showme")) {
                me.p.put("showme", want);
            }
        }
        if (b.has("hide_my_profile_in_wish") && !J.bool(b, "hide_my_profile_in_wish", false)) {
            me.paid.remove("hide_wish");
            me.p.put("hide_my_profile_in_wish", false).put("hide_my_profile_in_wish_credit", "0");
        }
        if (b.has("advanced_filters_enable") && !J.bool(b, "advanced_filters_enable", false)) {
            me.paid.remove("filters");
            me.p.put("advanced_filters_enable", false).put("total_filters_available", "0").put("advanced_filters_credit", "0");
        }
        if (b.has("show_time_exist") && !J.bool(b, "show_time_exist", false)) {
            me.paid.remove("allmatch_delay");
            me.p.put("show_time_exist", false).put("allmatch_schedule", false).put("allmatch_delay", "0").put("allmatch_schedule_time", "");
        }
        for (String[] ar : new String[][]{{"hazy", "hazy_pic_auto_renew"}, {"visibility", "visibility_auto_renew"},
                {"showme", "all_gender_request_auto_renew"}, {"hide_wish", "hide_my_profile_in_wish_auto_renew"},
                {"swipes", "max_swipes_auto_renew"}, {"filters", "advanced_filters_auto_renew"}, {"allmatch_delay", "auto_renew"}}) {
            if (b.has(ar[1]) && me.paid.containsKey(ar[0])) me.paid.get(ar[0]).autoRenew = J.bool(b, ar[1], false);
        }
        // Using more advanced filters than were bought is refused.
        if (b.has("advanced_filters") && me.b("advanced_filters_enable")) {
            int used = 0;
            JSONObject f = me.p.getJSONObject("advanced_filters");
            for (String k : J.names(f)) if (J.arr(f, k).length() > 0) used++;
            if (used > (int) J.parseDouble(me.s("total_filters_available"), 0)) {
                return J.of("status_code", 1, "message", "You can use at most " + me.s("total_filters_available") + " advanced filters",
                        "user", st.me(me));
            }
        }
        me.updatedAt = st.now();
        JSONObject out = settingsResponse(me, total > 0 ? "Purchased successfully" : "Settings Updated Successfully...");
        out.put("wallet_balance", J.money(me.wallet));
        return out;
    }

    private void applyPurchase(User me, String feature, JSONObject tier, double charge, JSONObject b) {
        long minutes = (long) J.parseDouble(tier.optString("credit_expiry", tier.optString("credit_value", "1440")), 1440);
        String charged = J.money(charge);
        switch (feature) {
            case "hazy":
                minutes = (long) J.parseDouble(tier.optString("credit_value"), 1440);
                st.buy(me, feature, charge, minutes, J.bool(b, "hazy_pic_auto_renew", false));
                me.p.put("hazypicture", true).put("hazy_schedule", true).put("hazy_credit", charged).put("kismatconnection", true);
                break;
            case "visibility":
                minutes = (long) J.parseDouble(tier.optString("visibility_credit_value"), 1440);
                st.buy(me, feature, charge, minutes, J.bool(b, "visibility_auto_renew", false));
                me.p.put("kismatvisibility", false).put("visibility_schedule", true).put("visibility_credit", charged).put("kismatconnection", true);
                break;
            case "showme":
                minutes = (long) J.parseDouble(tier.optString("credit_value"), 1440);
                st.buy(me, feature, charge, minutes, J.bool(b, "all_gender_request_auto_renew", false));
                me.p.put("showme", J.str(b, "showme", "All")).put("all_gender_request_schedule", true).put("all_gender_credit", charged);
                break;
            case "hide_wish":
                st.buy(me, feature, charge, minutes, J.bool(b, "hide_my_profile_in_wish_auto_renew", false));
                me.p.put("hide_my_profile_in_wish", true).put("hide_my_profile_in_wish_credit", charged);
                break;
            case "swipes": {
                st.buy(me, feature, charge, minutes, J.bool(b, "max_swipes_auto_renew", false));
                String v = tier.optString("credit_value");
                me.swipeBonus = v.equalsIgnoreCase("null") || v.isEmpty() ? -1 : (int) J.parseDouble(v, 0);
                me.p.put("max_swipes_in_wish", true).put("buy_swipes", true).put("max_swipes_in_a_day_credit", charged);
                break;
            }
            case "filters":
                st.buy(me, feature, charge, minutes, J.bool(b, "advanced_filters_auto_renew", false));
                me.p.put("advanced_filters_enable", true).put("total_filters_available", tier.optString("credit_value"))
                        .put("advanced_filters_credit", charged);
                break;
            case "allmatch_delay":
                st.buy(me, feature, charge, minutes, J.bool(b, "auto_renew", false));
                me.p.put("show_time_exist", true).put("allmatch_schedule", true).put("allmatch_delay", tier.optString("credit_value"));
                break;
            default:
                break;
        }
    }

    // ---------------------------------------------------------------- 14. status

    private JSONObject allNewStatuses(Req r, User me) {
        st.refresh(me);
        JSONObject o = J.copy(st.config.getJSONObject("status"));
        JSONObject keys = st.config.getJSONObject("login_keys");
        for (String k : J.names(keys)) o.put(k, keys.get(k));
        for (String k : J.names(statusFields(me))) o.put(k, statusFields(me).get(k));
        JSONObject loc = J.obj(r.json, "coordinates");
        JSONArray coords = loc.optJSONArray("coordinates");
        if (coords != null && coords.length() == 2) st.setLocation(me, coords.optDouble(0, 0), coords.optDouble(1, 0));
        if (r.json.has("status")) me.online = J.bool(r.json, "status", me.online);
        o.put("UTC_time", st.now());
        o.put("subscriptions_status", J.of("subscription", false, "crush_request_allowed", 0, "crush_renew_time", "", "plan", "", "product_id", ""));
        boolean freeCrush = st.limits().optInt("free_crush_requests_per_day", 0) > 0;
        o.put("is_free_crush_on_without_subscription_count", freeCrush);
        o.put("crush_request_allowed_without_subscription", me.freeCrushLeft);
        int answered = me.opinions.size();
        o.put("my_opinions_filled", String.valueOf(answered));
        o.put("others_opinions_viewable", answered >= st.limits().optInt("opinions_to_view_others", 1));
        boolean pendingKismet = false;
        for (KReq k : st.kreqs) if (k.to == me.num && k.status.equals("pending") && k.scheduled <= st.now()) pendingKismet = true;
        int newMatches = 0, myTurns = 0, unread = 0;
        for (Conv c : st.convsOf(me.num)) {
            if (!c.active || (c.kind.equals("kismet") && !acceptedKismet(c))) continue;
            if (c.msgs.isEmpty()) newMatches++;
            else if (c.msgs.get(c.msgs.size() - 1).author() != me.num) myTurns++;
            unread += st.unread(c, me.num);
        }
        int likes = 0;
        for (User u : st.likers(me)) if (!me.disclosed.contains(u.num)) likes++;
        int crushCount = crushList(me, 0).getJSONArray("profiles").length();
        o.put("new_request", pendingKismet).put("new_match", newMatches > 0).put("new_messages", unread > 0)
                .put("new_wish_likes", likes > 0).put("likes_count", String.valueOf(likes))
                .put("received_like_blink_matches", likes > 0).put("received_like_blink_wish", likes > 0)
                .put("crush_request_count", String.valueOf(crushCount)).put("crush_blink", crushCount > 0)
                .put("match_counts", J.of("new_matches", newMatches, "my_turns", myTurns, "my_turns_new_matches", newMatches + myTurns))
                .put("swipes_finished_today", st.swipesFinished(me)).put("hazypicture", me.b("hazypicture"))
                .put("kismatvisibility", J.bool(me.p, "kismatvisibility", true)).put("single_mode_deactive", me.singleModeUntil > st.now())
                .put("free_wish_fetch", me.freeFetches).put("paid_wish_fetch", me.paidFetches)
                .put("wallet_balance", J.money(me.wallet)).put("instaNeedsConnect", "Expired".equals(me.s("instaStatus")))
                .put("is_banned", me.p.optBoolean("is_banned", false))
                .put("default_chat_message", me.s("default_chat_message")).put("default_chat_flag", me.s("default_chat_flag").isEmpty() ? "false" : me.s("default_chat_flag"))
                .put("purchaseOptions", J.of("pay_as_you_go", true, "subscriptions", st.config.getJSONObject("subscriptions").optBoolean("offered", false),
                        "default_purchase_screen", "pay_as_you_go"))
                .put("qjump", qjumpSettings(me).getJSONObject("qjump"));
        JSONObject ref = st.config.optJSONObject("referral");
        if (ref != null && ref.optBoolean("offered", false)) {
            o.put("friend_alert", J.of("after_swipe", String.valueOf(ref.optInt("after_swipe", 1)), "header", ref.optString("header"),
                    "body", "FRIEND" + me.num, "amount", J.money(ref.optDouble("reward_coins", 0)) + " coins"));
        }
        double expiring = Math.min(me.expiringCoins, me.wallet);
        if (expiring > 0) {
            String day = java.time.LocalDate.ofEpochDay(Math.floorDiv(me.coinsExpireAt, Store.DAY)).toString();
            o.put("coins_popup", J.of("show_popup", true, "after_swipes", String.valueOf(st.limits().optInt("coins_popup_after_swipes", 1)),
                    "message", J.money(expiring) + " of your coins expire on " + day + ". Use them before then!", "expiry", day, "show_expiry", true));
        }
        // Server-driven alerts the user has acknowledged are not sent again.
        for (String k : J.names(o)) if (me.acks.contains(k)) o.remove(k);
        return o;
    }
}
