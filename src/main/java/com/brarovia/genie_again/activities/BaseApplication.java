/*
 * Sets up app-wide services at startup: a Socket.IO client authenticated by a stored token, and
 * EmojiCompat backed by a downloadable emoji font. onCreate tries to build the socket first;
 * getmSocket tries again later if no token was stored then. Both paths read the token through the
 * shared PrefManager from getPrefInstance. A static flag records that a configuration change
 * happened.
 */
package com.brarovia.genie_again.activities;

import admin.com.genie_dating_app.R;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.core.provider.FontRequest;
import androidx.emoji.text.EmojiCompat;
import androidx.emoji.text.FontRequestEmojiCompatConfig;

import com.brarovia.genie_again.utils.PrefManager;
import com.github.nkzawa.emitter.Emitter;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;

import java.net.URISyntaxException;

public class BaseApplication extends Application {
    private final String TAG = "EmojiCompatApplication";
    /**
     * Set to true on any configuration change and never reset in this class; static so other code
     * can read it without the Application instance.
     */
    public static Boolean isConfigurationChanged = false;
    /**
     * Stays null until initializeSocket runs with a non-blank x-auth token.
     */
    public Socket mSocket = null;
    private final String SOCKET_URL = "https://sockets.app.example";

    public BaseApplication() {
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        isConfigurationChanged = true;
    }

    @Override
    public void onCreate() {
        getCodeCacheDir().setReadOnly();
        super.onCreate();
        initializeSocket(getBaseContext());
        FontRequest fontRequest = new FontRequest(
                "com.google.android.gms.fonts",/* authority */
                "com.google.android.gms",/* package name of the font provider */
                "emoji compat Font Query",/* query */
                R.array.com_google_android_gms_fonts_certs/* array of hashes of the signing certificates */
        );
        FontRequestEmojiCompatConfig config = new FontRequestEmojiCompatConfig(this, fontRequest);
        // Makes EmojiCompat draw every emoji with the downloaded font, not only those the system
        // font lacks.
        config.setReplaceAll(true);
        config.registerInitCallback(new EmojiCompat.InitCallback() {
            @Override
            public void onInitialized() {
                super.onInitialized();
            }

            @Override
            public void onFailed(Throwable throwable) {
                super.onFailed(throwable);
            }
        });
        // Font loading runs asynchronously, so emoji may show in the system font until the init
        // callback reports success.
        EmojiCompat.init(config);
    }

    public native String getNative1();

    public native String getNative2();

    static {
        // Runs once when the class loads, so the native methods can be called from any instance.
        System.loadLibrary("android");

    }

    public Socket getmSocket(Context context) {
        // Each call made while no socket exists re-reads the preference, so a token saved after
        // startup is picked up here.
        if (mSocket == null) {
            initializeSocket(context);
        }
        return mSocket;
    }

    public void initializeSocket(Context context) {
        try {
            // A stored "abc" gives "?token=abc"; a missing or whitespace-only token trims to
            // "?token=" and no socket is created.
            String token = "?token=" + (String) getPrefInstance(context).getPreference("x-auth", "");
            // Only create the socket once an auth token is stored
            if (!token.trim().equals("?token=")) {
                IO.Options opts = new IO.Options();
                opts.transports = new String[]{"websocket"};
                opts.reconnection = true;
                opts.reconnectionAttempts = 1000;
                // forceNew gives each call its own connection instead of reusing a cached one.
                opts.forceNew = true;
                mSocket = IO.socket(SOCKET_URL + token, opts);
                mSocket.on("reconnect", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                    }
                }).on("reconnect_attempt", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                    }
                }).on("connect_timeout", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                    }
                }).on("reconnect_failed", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                    }
                }).on("reconnect_error", new Emitter.Listener() {
                    @Override
                    public void call(Object... args) {
                    }
                });

                mSocket.connected();
            }
        } catch (URISyntaxException e) {
        }
    }

    private static PrefManager sInstance;
    /**
     * The Context from the first call is kept, and Contexts passed on later calls are ignored.
     */
    public static PrefManager getPrefInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PrefManager(context);
        }
        return sInstance;
    }
}
