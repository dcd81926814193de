// Stand-in for the app's backend: tests of the rules the app relies on (auth, matches, credits).
package stub.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class BackendRulesTest {
    static BackendServer server;
    static TestClient c;

    static final String LOOPBACK = java.net.InetAddress.getLoopbackAddress().getHostAddress();

    static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        server = BackendServer.start("rest=" + LOOPBACK + ":0", "socket=" + LOOPBACK + ":" + freePort());
        c = new TestClient(server.restPort());
    }

    @AfterClass
    public static void stop() {
        server.close();
    }

    @Test
    public void noTokenGets401WithMessage() throws Exception {
        TestClient.Res r = c.send("POST", "/v1//users/getDisclosed", null, new JSONObject());
        assertEquals(401, r.status);
        assertFalse(r.json.getString("message").isEmpty());
        r = c.send("POST", "/v1/users/getSettings", "Bearer not-a-token", new JSONObject());
        assertEquals(401, r.status);
        // The ID token must be the Firebase Auth stand-in's shape, for the number it claims.
        r = c.send("POST", "/v1/auth/phone_Login", "Bearer " + Api.ID_TOKEN_PREFIX + "+15550001111",
                J.of("phone", "+15550002222", "authType", "phone", "password", "x"));
        assertEquals(401, r.status);
        // Without one, the number check only says whether an SMS check is needed.
        r = c.send("POST", "/v1/auth/phone_Login", null, J.of("phone", "+15550001111", "authType", "phone"));
        assertEquals("01", r.json.getString("code"));
        assertFalse(r.json.has("token"));
    }

    @Test
    public void rightSwipeBothWaysMakesAMatch() throws Exception {
        JSONObject a = c.signUp("+15550000101", "Adam", "Male", "Female");
        JSONObject b = c.signUp("+15550000102", "Bea", "Female", "Male");
        JSONObject loc = J.of("location", new JSONArray().put(2.35).put(48.85), "gender", "Female", "id", a.getString("_id"));

        JSONObject sugg = c.post("/v1/users/wish/getSuggestions", a.getString("token"), loc);
        assertTrue(contains(sugg.getJSONArray("profiles"), b.getLong("userID")));
        c.post("/v1/swipe/sendSwipes", a.getString("token"), J.of("userID", a.getLong("userID"),
                "WishRightSwipeTo", new JSONArray().put(J.of("UserId", b.getString("userID"), "source", "WISH"))));
        assertEquals(0, c.post("/v1//automatic/message/friendsListV2", a.getString("token"), J.of("page", 1)).getJSONArray("users_N").length());

        // B is shown A with rightFrom, swipes right in the suggestions body, and both now have a new match.
        sugg = c.post("/v1/users/wish/getSuggestions", b.getString("token"), J.of("gender", "Male"));
        JSONObject cardA = find(sugg.getJSONArray("profiles"), a.getLong("userID"));
        assertTrue(cardA.getBoolean("rightFrom"));
        c.post("/v1/users/wish/getSuggestions", b.getString("token"), J.of("gender", "Male",
                "WishRightSwipeTo", new JSONArray().put(J.of("UserId", a.getString("userID"), "source", "WISH"))));
        JSONObject fa = c.post("/v1//automatic/message/friendsListV2", a.getString("token"), J.of("page", 1));
        JSONObject fb = c.post("/v1//automatic/message/friendsListV2", b.getString("token"), J.of("page", 1));
        assertEquals(1, fa.getJSONArray("users_N").length());
        assertEquals(fa.getJSONArray("users_N").getJSONObject(0).getString("conversationId"),
                fb.getJSONArray("users_N").getJSONObject(0).getString("conversationId"));

        // The first message moves the match to "their turn" for A and "your turn" for B.
        c.post("/v1/chat/getConversationID", a.getString("token"), J.of("recipient", b.getString("userID"),
                "default_chat_message", "Hi Bea", "default_chat_flag", false));
        fb = c.post("/v1//automatic/message/friendsListV2", b.getString("token"), J.of("page", 1));
        assertEquals(1, fb.getJSONArray("data").getJSONObject(1).getInt("count"));
        assertEquals("Hi Bea", fb.getJSONArray("data").getJSONObject(1).getJSONArray("data").getJSONObject(0)
                .getJSONArray("messages").getJSONObject(0).getString("body"));
    }

    @Test
    public void creditsAreSpentAndRunOut() throws Exception {
        JSONObject u = c.signUp("+15550000201", "Cem", "Male", "Female");
        String t = u.getString("token");
        JSONObject promo = c.post("/v1/promoCode/validate", t, J.of("promoCode", "WELCOME10"));
        assertTrue(promo.getBoolean("is_valid"));
        assertEquals("10", promo.getJSONObject("user").getString("wallet_balance"));

        // One free crush a day, then 5 coins each: 10 coins pay for two more, the fourth is refused.
        String[] seeds = {"100001", "100003", "100005", "100007"};
        int[] codes = new int[4];
        for (int i = 0; i < 4; i++) {
            codes[i] = c.post("/v1/chat/sendCrush", t, J.of("to", seeds[i], "default_crush_message", "Hi!", "default_crush_flag", false))
                    .getInt("status_code");
        }
        assertEquals(100, codes[0]);
        assertEquals(100, codes[2]);
        assertEquals(5, codes[3]);
        assertEquals("0", wallet(t));

        // A paid setting with an empty wallet is refused and stays off.
        JSONObject s = c.post("/v1/users/saveSettings", t, J.of("hazy_credit_value", "5", "hazypicture", true, "source", "kismet"));
        assertEquals(5, s.getInt("status_code"));
        assertFalse(c.post("/v1/users/getSettings", t, new JSONObject()).getJSONObject("user").getBoolean("hazypicture"));

        // A store purchase the app reports is recorded but pays nothing.
        JSONObject p = c.post("/v1/credits/purchase", t, J.of("purchasedCoins", 50, "receipt", "{}", "transactionId", "t1"));
        assertEquals("101", p.getString("statusCode"));
        assertEquals("0", wallet(t));
        assertFalse(c.post("/v1/subscription/purchaseAndroid", t, J.of("product_id", "premium_1m")).getBoolean("subscription"));
    }

    @Test
    public void wishSettingsFilterSuggestions() throws Exception {
        JSONObject u = c.signUp("+15550000301", "Dora", "Female", "Male");
        String t = u.getString("token");
        JSONArray all = c.post("/v1/users/wish/getSuggestions", t, new JSONObject()).getJSONArray("profiles");
        assertTrue(all.length() > 0);
        for (int i = 0; i < all.length(); i++) assertEquals("Male", all.getJSONObject(i).getString("gender"));
        c.post("/v1/users/saveSettings", t, J.of("agePreference", new JSONArray().put(32).put(40), "source", "wish"));
        JSONArray older = c.post("/v1/users/wish/getSuggestions", t, new JSONObject()).getJSONArray("profiles");
        for (int i = 0; i < older.length(); i++) assertTrue(older.getJSONObject(i).getInt("age") >= 32);
        assertTrue(older.length() < all.length());
    }

    @Test
    public void signUpFollowsTheAppsScreens() throws Exception {
        // The bearer token is just Api.ID_TOKEN_PREFIX followed by the phone number, and this
        // backend takes it as proof of that number, whereas Firebase Auth issues ID tokens as
        // signed JWTs that must be verified against its public keys.
        String t = c.send("POST", "/v1/auth/phone_Login", "Bearer " + Api.ID_TOKEN_PREFIX + "+15550000401",
                J.of("phone", "+15550000401", "password", "pw", "authType", "phone")).json.getJSONObject("token").getString("accessToken");
        assertEquals("110", code(t));
        c.post("/v1/promoCode/skip", t, new JSONObject());
        assertEquals("4", code(t));
        c.upload("/v1/proto/uploadProtoImage", t, Media.png(0x336699, 8, 8));
        assertEquals("6", code(t));
        assertEquals("180", c.upload("/v1/proto/selfie", t, Media.png(0x336699, 8, 8)).getString("registartionCode"));
        c.post("/v1/users/saveEmail", t, J.of("email", "fay@test.example"));
        assertEquals("18", code(t));
        c.post("/v1/users/saveConstantUserInfo", t, J.of("name", "Fay", "age", "28", "gender", "Female"));
        assertEquals("8", code(t));
        c.send("PATCH", "/v1/image/updateProfile", "Bearer " + t, new JSONObject());
        assertEquals("9", code(t));
    }

    @Test
    public void seedUsersLikeCrushAndRequestNewUsers() throws Exception {
        String t = c.signUp("+15550000501", "Gil", "Male", "Female").getString("token");
        assertEquals(2, c.post("/v1//automatic/message/friendsListV2", t, J.of("page", 1)).getInt("WishRightSwipeFromCount"));
        assertEquals("Clara", c.post("/v1/users/wish/getSuggestions", t, new JSONObject()).getJSONArray("profiles").getJSONObject(0).getString("name"));
        JSONArray crushes = c.post("/v1/users/wish/crushrequests", t, new JSONObject()).getJSONArray("profiles");
        assertEquals("Greta", crushes.getJSONObject(0).getString("name"));
        JSONArray requests = c.post("/v1/automatic/pendingRequests", t, J.of("page", 1)).getJSONArray("response");
        assertEquals("Eva", requests.getJSONObject(0).getJSONArray("user").getJSONObject(0).getString("name"));
        assertEquals(1, crushes.length());
        assertEquals(1, requests.length());
    }

    private static String code(String t) throws Exception {
        return c.post("/v1/users/getSettings", t, new JSONObject()).getJSONObject("user").getString("registrationCode");
    }

    private static String wallet(String t) throws Exception {
        return c.post("/v1/users/getSettings", t, new JSONObject()).getJSONObject("user").getString("wallet_balance");
    }

    static boolean contains(JSONArray cards, long userID) {
        return find(cards, userID) != null;
    }

    static JSONObject find(JSONArray cards, long userID) {
        for (int i = 0; i < cards.length(); i++) if (cards.getJSONObject(i).getLong("userID") == userID) return cards.getJSONObject(i);
        return null;
    }
}
