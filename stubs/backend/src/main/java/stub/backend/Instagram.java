// Stand-in for the Instagram Basic Display API the app calls (OAuth authorize page, code-for-token
// exchange, GET me/media), served by the backend stand-in for the hosts api.instagram.com and
// graph.instagram.com. Each authorisation gets an account with a few generated pictures.
package stub.backend;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HexFormat;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import stub.backend.Http.Fail;
import stub.backend.Http.Req;
import stub.backend.Http.Resp;

final class Instagram {
    static final Set<String> HOSTS = Set.of("api.instagram.com", "graph.instagram.com");

    private final Media media;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<>();   // code -> account
    private final Map<String, String> tokens = new ConcurrentHashMap<>();  // token -> account

    Instagram(Media media) {
        this.media = media;
    }

    private String rnd() {
        byte[] b = new byte[12];
        random.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    Resp handle(Req r) {
        if (r.host.equals("api.instagram.com") && r.path.startsWith("/oauth/authorize")) {
            String redirect = r.params.getOrDefault("redirect_uri", "");
            if (redirect.isEmpty()) throw new Fail(400, "redirect_uri is required");
            String code = rnd();
            codes.put(code, String.valueOf(10_000_000 + random.nextInt(90_000_000)));
            String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code + "#_";
            String html = "<html><body><a href=\"" + location + "\">Continue</a></body></html>";
            Resp resp = new Resp(302, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            resp.headers.put("Location", location);
            return resp;
        }
        if (r.host.equals("api.instagram.com") && r.path.equals("/oauth/access_token") && r.method.equals("POST")) {
            String account = codes.remove(r.params.getOrDefault("code", ""));
            if (account == null) {
                return err(400, "OAuthException", "Invalid authorization code");
            }
            String token = "IG" + rnd();
            tokens.put(token, account);
            return Resp.json(J.of("access_token", token, "user_id", Long.parseLong(account)));
        }
        if (r.host.equals("graph.instagram.com") && r.path.equals("/me/media")) {
            String account = tokens.get(r.params.getOrDefault("access_token", ""));
            if (account == null) return err(400, "OAuthException", "Invalid OAuth access token.");
            JSONArray data = new JSONArray();
            for (int i = 0; i < 6; i++) {
                int rgb = (Integer.parseInt(account.substring(account.length() - 3)) * 2654435 + i * 0x3a5f17) & 0xffffff;
                String url = media.solid("insta-" + account + "-" + i + ".png", rgb, 320, 320);
                data.put(J.of("id", account + "0" + i, "media_type", "IMAGE", "media_url", url, "thumbnail_url", url,
                        "timestamp", J.iso(System.currentTimeMillis() - i * Store.DAY).replace("Z", "+0000"),
                        "username", "user" + account, "permalink", url, "caption", ""));
            }
            return Resp.json(J.of("data", data, "paging", new JSONObject()));
        }
        throw new Fail(404, "Not found");
    }

    private static Resp err(int status, String type, String message) {
        JSONObject o = J.of("error", J.of("message", message, "type", type, "code", 190), "message", message);
        return new Resp(status, "application/json", o.toString().getBytes(StandardCharsets.UTF_8));
    }
}
