// Stand-in for Fast Android Networking (com.amitshekhar.android:android-networking), which no registry here
// serves: a built request, its builders, and the code that runs it over OkHttp 3.
package com.androidnetworking.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.BitmapRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.OkHttpResponseAndJSONObjectRequestListener;
import com.androidnetworking.interfaces.UploadProgressListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * One HTTP request. getAsX() queues it on a background executor (HIGH before MEDIUM among waiting
 * requests); the answer or the ANError is posted to the main thread's looper.
 */
public class ANRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * Every request shares this one fixed client and its 60-second timeouts, and no setup step is
     * needed before the first request. The library instead must be started with
     * AndroidNetworking.initialize(context), where the app may also pass its own OkHttpClient, and
     * this stub accepts no client from the app.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private static final int THREADS = 4;
    private static final ThreadPoolExecutor EXECUTOR = new ThreadPoolExecutor(THREADS, THREADS,
            30, TimeUnit.SECONDS, new PriorityBlockingQueue<Runnable>(), r -> {
                Thread t = new Thread(r, "AndroidNetworking");
                t.setDaemon(true);
                return t;
            });

    static {
        EXECUTOR.allowCoreThreadTimeOut(true);
    }

    private static final AtomicLong SEQUENCE = new AtomicLong();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String method;
    private final String url;
    private final Map<String, String> headers;
    private final Object tag;
    private final Priority priority;
    private final JSONObject jsonBody;
    private final Map<String, String> bodyParameters;
    private final Map<String, String> multipartParameters;
    private final Map<String, List<File>> multipartFiles;
    private final boolean multipart;
    private final Bitmap.Config bitmapConfig;
    private final int bitmapMaxWidth;
    private final int bitmapMaxHeight;
    private UploadProgressListener uploadProgressListener;

    private ANRequest(Builder<?> b, boolean multipart) {
        this.method = b.method;
        this.url = b.url;
        this.headers = b.headers;
        this.tag = b.tag;
        this.priority = b.priority;
        this.jsonBody = b.jsonBody;
        this.bodyParameters = b.bodyParameters;
        this.multipartParameters = b.multipartParameters;
        this.multipartFiles = b.multipartFiles;
        this.multipart = multipart;
        this.bitmapConfig = b.bitmapConfig;
        this.bitmapMaxWidth = b.bitmapMaxWidth;
        this.bitmapMaxHeight = b.bitmapMaxHeight;
    }

    /** The listener is called on the main thread while the body is sent. */
    public ANRequest setUploadProgressListener(UploadProgressListener listener) {
        this.uploadProgressListener = listener;
        return this;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        enqueue(() -> {
            final Response response;
            final String body;
            try {
                response = CLIENT.newCall(toOkHttpRequest()).execute();
                body = readBody(response);
            } catch (IOException e) {
                deliverError(listener::onError, new ANError(e, ANError.CONNECTION_ERROR));
                return;
            }
            if (!response.isSuccessful()) {
                deliverError(listener::onError, new ANError(response, body));
                return;
            }
            try {
                final JSONObject json = new JSONObject(body);
                MAIN.post(() -> listener.onResponse(json));
            } catch (JSONException e) {
                deliverError(listener::onError, new ANError(e, ANError.PARSE_ERROR));
            }
        });
    }

    public void getAsOkHttpResponseAndJSONObject(final OkHttpResponseAndJSONObjectRequestListener listener) {
        enqueue(() -> {
            final Response response;
            final String body;
            try {
                response = CLIENT.newCall(toOkHttpRequest()).execute();
                body = readBody(response);
            } catch (IOException e) {
                deliverError(listener::onError, new ANError(e, ANError.CONNECTION_ERROR));
                return;
            }
            if (!response.isSuccessful()) {
                deliverError(listener::onError, new ANError(response, body));
                return;
            }
            try {
                final JSONObject json = new JSONObject(body);
                MAIN.post(() -> listener.onResponse(response, json));
            } catch (JSONException e) {
                deliverError(listener::onError, new ANError(e, ANError.PARSE_ERROR));
            }
        });
    }

    public void getAsBitmap(final BitmapRequestListener listener) {
        enqueue(() -> {
            final Response response;
            final byte[] bytes;
            try {
                response = CLIENT.newCall(toOkHttpRequest()).execute();
                ResponseBody rb = response.body();
                if (!response.isSuccessful()) {
                    String body = rb == null ? "" : rb.string();
                    deliverError(listener::onError, new ANError(response, body));
                    return;
                }
                bytes = rb == null ? new byte[0] : rb.bytes();
            } catch (IOException e) {
                deliverError(listener::onError, new ANError(e, ANError.CONNECTION_ERROR));
                return;
            }
            final Bitmap bitmap = decode(bytes);
            if (bitmap == null) {
                deliverError(listener::onError,
                        new ANError(new IOException("Could not decode the image from " + url), ANError.PARSE_ERROR));
            } else {
                MAIN.post(() -> listener.onResponse(bitmap));
            }
        });
    }

    private interface ErrorSink {
        void onError(ANError error);
    }

    private static void deliverError(final ErrorSink sink, final ANError error) {
        MAIN.post(() -> sink.onError(error));
    }

    private void enqueue(Runnable work) {
        EXECUTOR.execute(new Job(priority, SEQUENCE.incrementAndGet(), work));
    }

    /** Queued work: a higher priority first, then first come first served. */
    private static final class Job implements Runnable, Comparable<Job> {
        final Priority priority;
        final long sequence;
        final Runnable work;

        Job(Priority priority, long sequence, Runnable work) {
            this.priority = priority;
            this.sequence = sequence;
            this.work = work;
        }

        @Override
        public void run() {
            work.run();
        }

        @Override
        public int compareTo(Job other) {
            int byPriority = other.priority.ordinal() - priority.ordinal();
            return byPriority != 0 ? byPriority : Long.compare(sequence, other.sequence);
        }
    }

    private static String readBody(Response response) throws IOException {
        ResponseBody rb = response.body();
        return rb == null ? "" : rb.string();
    }

    private Bitmap decode(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (bitmapMaxWidth > 0 || bitmapMaxHeight > 0) {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            int sample = 1;
            while ((bitmapMaxWidth > 0 && options.outWidth / (sample * 2) >= bitmapMaxWidth)
                    || (bitmapMaxHeight > 0 && options.outHeight / (sample * 2) >= bitmapMaxHeight)) {
                sample *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        if (bitmapConfig != null) {
            options.inPreferredConfig = bitmapConfig;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        if (bitmap == null) {
            return null;
        }
        float scale = 1f;
        if (bitmapMaxWidth > 0 && bitmap.getWidth() > bitmapMaxWidth) {
            scale = Math.min(scale, (float) bitmapMaxWidth / bitmap.getWidth());
        }
        if (bitmapMaxHeight > 0 && bitmap.getHeight() > bitmapMaxHeight) {
            scale = Math.min(scale, (float) bitmapMaxHeight / bitmap.getHeight());
        }
        if (scale < 1f) {
            int w = Math.max(1, Math.round(bitmap.getWidth() * scale));
            int h = Math.max(1, Math.round(bitmap.getHeight() * scale));
            bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true);
        }
        return bitmap;
    }

    private Request toOkHttpRequest() {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        if (tag != null) {
            builder.tag(tag);
        }
        RequestBody body = requestBody();
        if (body != null && uploadProgressListener != null) {
            body = new ProgressRequestBody(body, uploadProgressListener);
        }
        builder.method(method, body);
        return builder.build();
    }

    private RequestBody requestBody() {
        if (multipart) {
            MultipartBody.Builder mb = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> p : multipartParameters.entrySet()) {
                mb.addFormDataPart(p.getKey(), p.getValue());
            }
            for (Map.Entry<String, List<File>> files : multipartFiles.entrySet()) {
                for (File file : files.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
                    mb.addFormDataPart(files.getKey(), file.getName(), RequestBody.create(mediaType, file));
                }
            }
            return mb.build();
        }
        if (jsonBody != null) {
            return RequestBody.create(JSON, jsonBody.toString());
        }
        if (!bodyParameters.isEmpty()) {
            FormBody.Builder fb = new FormBody.Builder();
            for (Map.Entry<String, String> p : bodyParameters.entrySet()) {
                fb.add(p.getKey(), p.getValue());
            }
            return fb.build();
        }
        switch (method) {
            case "POST":
            case "PUT":
            case "PATCH":
                return RequestBody.create(null, new byte[0]);
            default:
                return null;
        }
    }

    /** Counts the bytes written and reports them to the listener on the main thread. */
    private static final class ProgressRequestBody extends RequestBody {
        private final RequestBody delegate;
        private final UploadProgressListener listener;

        ProgressRequestBody(RequestBody delegate, UploadProgressListener listener) {
            this.delegate = delegate;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    final long now = written;
                    MAIN.post(() -> listener.onProgress(now, total));
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }

    /** What every builder shares: method, URL, headers, tag and priority. */
    public abstract static class Builder<T extends Builder<T>> {
        final String method;
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();
        Object tag;
        Priority priority = Priority.MEDIUM;
        JSONObject jsonBody;
        final Map<String, String> bodyParameters = new LinkedHashMap<>();
        final Map<String, String> multipartParameters = new LinkedHashMap<>();
        final Map<String, List<File>> multipartFiles = new LinkedHashMap<>();
        Bitmap.Config bitmapConfig;
        int bitmapMaxWidth;
        int bitmapMaxHeight;

        Builder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        @SuppressWarnings("unchecked")
        private T self() {
            return (T) this;
        }

        /** Sets a request header; a second value for the same name replaces the first. */
        public T addHeaders(String key, String value) {
            headers.put(key, value);
            return self();
        }

        public T setTag(Object tag) {
            // Here the tag is only attached to the OkHttp request, and nothing else reads it. The
            // library also keeps the tag on the request so that AndroidNetworking.cancel(tag) can
            // cancel waiting or running requests, and this stub has no such cancel.
            this.tag = tag;
            return self();
        }

        public T setPriority(Priority priority) {
            this.priority = priority;
            return self();
        }

        public abstract ANRequest build();
    }

    /** GET, optionally answered as a Bitmap scaled down to fit the given bounds. */
    public static class GetRequestBuilder extends Builder<GetRequestBuilder> {
        public GetRequestBuilder(String url) {
            super("GET", url);
        }

        public GetRequestBuilder setBitmapConfig(Bitmap.Config config) {
            this.bitmapConfig = config;
            return this;
        }

        public GetRequestBuilder setBitmapMaxWidth(int maxWidth) {
            this.bitmapMaxWidth = maxWidth;
            return this;
        }

        public GetRequestBuilder setBitmapMaxHeight(int maxHeight) {
            this.bitmapMaxHeight = maxHeight;
            return this;
        }

        @Override
        public ANRequest build() {
            return new ANRequest(this, false);
        }
    }

    /** POST, PUT, PATCH or DELETE with a JSON body or form body parameters. */
    public static class PostRequestBuilder extends Builder<PostRequestBuilder> {
        public PostRequestBuilder(String method, String url) {
            super(method, url);
        }

        /** Sent as application/json; it takes the place of any body parameters. */
        public PostRequestBuilder addJSONObjectBody(JSONObject jsonObject) {
            this.jsonBody = jsonObject;
            return this;
        }

        /** Sent as an application/x-www-form-urlencoded field. */
        public PostRequestBuilder addBodyParameter(String key, String value) {
            bodyParameters.put(key, value);
            return this;
        }

        @Override
        public ANRequest build() {
            return new ANRequest(this, false);
        }
    }

    /** POST as multipart/form-data: text parts and file parts. */
    public static class MultiPartBuilder extends Builder<MultiPartBuilder> {
        public MultiPartBuilder(String url) {
            super("POST", url);
        }

        public MultiPartBuilder addMultipartParameter(String key, String value) {
            multipartParameters.put(key, value);
            return this;
        }

        public MultiPartBuilder addMultipartFile(String key, File file) {
            List<File> files = multipartFiles.get(key);
            if (files == null) {
                files = new ArrayList<>();
                multipartFiles.put(key, files);
            }
            files.add(file);
            return this;
        }

        /** Each file becomes its own part under the same name. */
        public MultiPartBuilder addMultipartFileList(String key, List<File> files) {
            for (File file : files) {
                addMultipartFile(key, file);
            }
            return this;
        }

        @Override
        public ANRequest build() {
            return new ANRequest(this, true);
        }
    }
}
