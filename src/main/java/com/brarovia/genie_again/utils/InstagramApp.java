package com.brarovia.genie_again.utils;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLEncoder;

import javax.net.ssl.HttpsURLConnection;

/**
 * Instagram login (OAuth authorization-code flow). authorize() shows Instagram's login page in a
 * dialog; when the page redirects to the callback URL, the code it carries is exchanged for an
 * access token, which is kept in an InstagramSession together with the Instagram user id. The
 * listener then hears onSuccess, or onFail with the reason.
 */
public class InstagramApp {

    public interface OAuthAuthenticationListener {
        void onSuccess();

        void onFail(String error);
    }

    private static final String AUTH_URL = "https://api.instagram.com/oauth/authorize/";
    private static final String TOKEN_URL = "https://api.instagram.com/oauth/access_token";

    /**
     * The redirect URI of the last InstagramApp made; web views compare loaded URLs against it.
     */
    public static String mCallbackUrl = "";

    private final Context context;
    private final String mClientId;
    private final String mClientSecret;
    private final InstagramSession mSession;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OAuthAuthenticationListener mListener;
    private Dialog mDialog;

    public InstagramApp(Context context, String clientId, String clientSecret, String callbackUrl) {
        this.context = context;
        mClientId = clientId;
        mClientSecret = clientSecret;
        mCallbackUrl = callbackUrl;
        mSession = new InstagramSession(context);
    }

    public void setListener(OAuthAuthenticationListener listener) {
        mListener = listener;
    }

    public String getAccessToken() {
        return mSession.getAccessToken();
    }

    public String getId() {
        return mSession.getId();
    }

    /**
     * Opens the login page. A non-empty state is sent along as the OAuth state parameter.
     */
    public void authorize(String state) {
        String url = AUTH_URL + "?app_id=" + mClientId
                + "&redirect_uri=" + mCallbackUrl
                + "&response_type=code&scope=user_profile,user_media";
        if (state != null && !state.isEmpty()) {
            url += "&state=" + state;
        }
        WebView webView = new WebView(context);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String loadingUrl) {
                if (!loadingUrl.startsWith(mCallbackUrl)) return false;
                mDialog.dismiss();
                String code = Uri.parse(loadingUrl).getQueryParameter("code");
                if (code == null) {
                    mListener.onFail("Instagram login was cancelled");
                } else {
                    getAccessToken(code);
                }
                return true;
            }
        });
        mDialog = new Dialog(context);
        mDialog.setContentView(webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mDialog.show();
        webView.loadUrl(url);
    }

    /**
     * Exchanges the authorization code for an access token on a worker thread and stores it.
     * The listener is called on the main thread.
     */
    public void getAccessToken(final String code) {
        new Thread(() -> {
            HttpsURLConnection connection = null;
            try {
                connection = (HttpsURLConnection) new URL(TOKEN_URL).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoInput(true);
                connection.setDoOutput(true);
                try (OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream())) {
                    writer.write("app_id=" + URLEncoder.encode(mClientId, "UTF-8")
                            + "&app_secret=" + URLEncoder.encode(mClientSecret, "UTF-8")
                            + "&grant_type=authorization_code"
                            + "&redirect_uri=" + URLEncoder.encode(mCallbackUrl, "UTF-8")
                            + "&code=" + URLEncoder.encode(code, "UTF-8"));
                    writer.flush();
                }
                JSONObject response = new JSONObject(readAll(connection.getInputStream()));
                mSession.storeAccessToken(response.getString("access_token"), response.getString("user_id"));
                mainHandler.post(() -> mListener.onSuccess());
            } catch (Exception e) {
                final String error = e.getMessage() == null ? "" : e.getMessage();
                mainHandler.post(() -> mListener.onFail(error));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
