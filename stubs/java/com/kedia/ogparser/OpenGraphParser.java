// Stand-in for OpenGraphParser (com.github.Priyansh-Kedia:OpenGraphParser), which no registry here serves:
// fetches a page over OkHttp and reads its og: meta tags with jsoup.
package com.kedia.ogparser;

import android.os.Handler;
import android.os.Looper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * parse(url) answers from the cache when it holds the URL, else fetches the page in the background and
 * caches what it finds. showNullOnEmpty: a tag the page lacks gives null when true, "" when false.
 */
public class OpenGraphParser {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "OpenGraphParser");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OpenGraphCallback callback;
    private final boolean showNullOnEmpty;
    private final OpenGraphCacheProvider cacheProvider;

    public OpenGraphParser(OpenGraphCallback callback, boolean showNullOnEmpty, OpenGraphCacheProvider cacheProvider) {
        this.callback = callback;
        this.showNullOnEmpty = showNullOnEmpty;
        this.cacheProvider = cacheProvider;
    }

    public void parse(final String url) {
        final OpenGraphResult cached = cacheProvider == null ? null : cacheProvider.get(url);
        if (cached != null) {
            MAIN.post(() -> callback.onPostResponse(cached, url));
            return;
        }
        EXECUTOR.execute(() -> {
            final String html;
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    fail("HTTP " + response.code() + " for " + url);
                    return;
                }
                html = body.string();
            } catch (IOException | IllegalArgumentException e) {
                fail(String.valueOf(e.getMessage()));
                return;
            }
            Document document = Jsoup.parse(html, url);
            final OpenGraphResult result = new OpenGraphResult(og(document, "og:title"), og(document, "og:description"),
                    og(document, "og:url"), og(document, "og:image"), og(document, "og:site_name"), og(document, "og:type"));
            if (cacheProvider != null) {
                cacheProvider.put(url, result);
            }
            MAIN.post(() -> callback.onPostResponse(result, url));
        });
    }

    private void fail(final String error) {
        MAIN.post(() -> callback.onError(error));
    }

    private String og(Document document, String property) {
        Element meta = document.selectFirst("meta[property=" + property + "], meta[name=" + property + "]");
        String content = meta == null ? "" : meta.attr("content").trim();
        return content.isEmpty() && showNullOnEmpty ? null : content;
    }
}
