/*
 * Sends form-encoded POSTs and query-string GETs and reports each outcome to an ApiResponseHandler
 * on the main thread. post and get both pass the URL through rewriteUrl and the params through
 * encodeParams, then call send. send posts onStart, then on a pool thread opens the connection,
 * reads the body, asks the handler to decode it, and posts deliverSuccess or deliverFailure. The
 * single instance keeps no state of its own; the executor and timeouts are static and
 * UploadRequest uses them too.
 */
package com.brimero.brimero.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;

/**
 * Sends the app's requests: a form POST (application/x-www-form-urlencoded, UTF-8) or a GET with
 * the params as query string. The request runs on a background thread; the handler's hooks run
 * on the main thread, onStart first and onFinish last.
 * <p>
 * When the system property shop.base.url is set, it replaces the scheme and host of every URL, so
 * all the hosts the code names reach that one server.
 */
public class HttpRequestManager {
    /**
     * rewriteUrl reads this property on every call, so a value set later applies to every request
     * sent after that.
     */
    static final String BASE_URL_PROPERTY = "shop.base.url";
    /**
     * Timeouts in milliseconds: 15 s to connect and 30 s between reads, for form requests and
     * uploads alike.
     */
    static final int CONNECT_TIMEOUT = 15000;
    static final int READ_TIMEOUT = 30000;

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static HttpRequestManager instance;

    /**
     * A cached pool reuses idle threads and starts a new one when all are busy, so a request never
     * waits for another request to end; daemon threads do not keep the VM from exiting.
     */
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "http");
        thread.setDaemon(true);
        return thread;
    });

    private HttpRequestManager() {
    }

    /**
     * context is not used; the first call creates the instance and every later call returns that
     * same one.
     */
    public static synchronized HttpRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new HttpRequestManager();
        }
        return instance;
    }

    public void post(String url, Map<String, String> params, ApiResponseHandler<?> handler) {
        send("POST", rewriteUrl(url), encodeParams(params), handler);
    }

    public void get(String url, Map<String, String> params, ApiResponseHandler<?> handler) {
        String query = encodeParams(params);
        url = rewriteUrl(url);
        if (query.length() > 0) {
            url += (url.indexOf('?') < 0 ? "?" : "&") + query;
        }
        send("GET", url, null, handler);
    }

    /** Replaces scheme and host with shop.base.url when that property is set. */
    public static String rewriteUrl(String url) {
        String base = System.getProperty(BASE_URL_PROPERTY);
        if (base == null || base.length() == 0) {
            return url;
        }
        return url.replaceFirst("^https?://[^/]+", Matcher.quoteReplacement(base));
    }

    /** Runs action on the main thread: at once when already there, otherwise posted. */
    static void runOnMainThread(Runnable action) {
        // On the main thread the action runs at once, before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.run();
        } else {
            new Handler(Looper.getMainLooper()).post(action);
        }
    }

    /**
     * A null stream, such as a missing error stream, yields "". The stream is always closed, even
     * when reading fails.
     */
    static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding the whole buffer at once keeps a multi-byte character that straddles two
            // 8192-byte reads intact.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    /**
     * Pairs come out in the map's iteration order, and a null map gives "".
     */
    private static String encodeParams(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (params == null) {
            return "";
        }
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                // A null value (e.g. no uuid when logged out) is sent empty.
                String value = entry.getValue() == null ? "" : entry.getValue();
                // URLEncoder writes a space as '+', as the form encoding expects.
                sb.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
        } catch (IOException e) {
            // UTF-8 is always supported by Java, so the checked exception is only rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    /**
     * A null body means no output is written, which is how GET is sent.
     */
    private void send(final String method, final String url, final String body,
                      final ApiResponseHandler<?> handler) {
        // onStart is queued on the main looper before the task starts, and both later posts go to
        // that same looper, so onStart runs before deliverSuccess or deliverFailure.
        runOnMainThread(handler::onStart);
        EXECUTOR.execute(() -> {
            Response response = null;
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(CONNECT_TIMEOUT);
                conn.setReadTimeout(READ_TIMEOUT);
                conn.setRequestMethod(method);
                if (body != null) {
                    byte[] bytes = body.getBytes("UTF-8");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded; charset=UTF-8");
                    // With a fixed length, Content-Length is set and the body is streamed instead
                    // of buffered.
                    conn.setFixedLengthStreamingMode(bytes.length);
                    OutputStream out = conn.getOutputStream();
                    out.write(bytes);
                    out.close();
                }
                // Blocks until the server sends its status line.
                int status = conn.getResponseCode();
                boolean ok = status >= 200 && status < 300;
                // Error bodies are read too, so onFailure gets the server's text. If an exception
                // is thrown before this line, response stays null.
                response = new Response(readAll(ok ? conn.getInputStream() : conn.getErrorStream()));
                conn.disconnect();
                if (!ok) {
                    // A non-2xx status is sent through the catch below, with response already set.
                    throw new HttpException("HTTP " + status + " from " + url, null);
                }
                // Gson runs here on the pool thread. A bad or empty answer throws an
                // HttpException, which reaches onFailure together with the response.
                final Object result = handler.decode(response.getString());
                final Response success = response;
                runOnMainThread(() -> handler.deliverSuccess(result, success));
            } catch (Exception e) {
                // Wraps timeouts, IO errors and other exceptions so that the handler only ever
                // sees an HttpException.
                final HttpException error = e instanceof HttpException ? (HttpException) e
                        : new HttpException(e.toString(), e);
                final Response failed = response;
                // failed is null when the request failed before any answer was read.
                runOnMainThread(() -> handler.deliverFailure(error, failed));
            }
        });
    }
}
