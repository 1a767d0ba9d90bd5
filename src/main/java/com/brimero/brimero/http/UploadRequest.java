/*
 * Sends a hand-built multipart body on HttpRequestManager's pool and reports the result to a
 * TaskCallback. upload rewrites the URL, posts onStart, and runs send on a pool thread. send
 * writes one part per text field, then one per file streamed from disk, then the closing boundary,
 * and returns a 2xx answer as text. Any failure, including a non-2xx status, goes to onError, and
 * onFinish follows in either case.
 */
package com.brimero.brimero.http;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.UUID;

/**
 * A multipart/form-data POST of text fields and files (each file part named by its map key) on a
 * background thread. The answer is handed to the TaskCallback as raw text on the main thread. The
 * URL's scheme and host are rewritten as in HttpRequestManager.
 */
public class UploadRequest {

    /**
     * Holds no state; one instance can send any number of uploads.
     */
    public UploadRequest() {
    }

    /**
     * params or files may be null, and the matching part of the body is then left out.
     */
    public void upload(String url, final Map<String, String> params, final Map<String, File> files,
                       final TaskCallback callback) {
        // The URL is rewritten once, on the caller's thread.
        final String target = HttpRequestManager.rewriteUrl(url);
        HttpRequestManager.runOnMainThread(callback::onStart);
        HttpRequestManager.EXECUTOR.execute(() -> {
            try {
                final String body = send(target, params, files);
                HttpRequestManager.runOnMainThread(() -> {
                    try {
                        callback.onSuccess(body);
                    } finally {
                        callback.onFinish();
                    }
                });
            } catch (Exception e) {
                // The callback shows the message, so it must not be null.
                final Exception error = e.getMessage() != null ? e : new IOException(e.toString(), e);
                HttpRequestManager.runOnMainThread(() -> {
                    try {
                        callback.onError(error);
                    } finally {
                        callback.onFinish();
                    }
                });
            }
        });
    }

    private static String send(String url, Map<String, String> params, Map<String, File> files)
            throws IOException {
        // "----" plus the 32 hex digits of a random UUID makes it very unlikely that the boundary
        // appears inside a field or a file.
        String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(HttpRequestManager.CONNECT_TIMEOUT);
        conn.setReadTimeout(HttpRequestManager.READ_TIMEOUT);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        // Chunk size 0 picks the default size, so files stream out with no Content-Length and
        // without the whole body held in memory.
        conn.setChunkedStreamingMode(0);
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        OutputStream out = conn.getOutputStream();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field, as encodeParams does.
                String value = entry.getValue() == null ? "" : entry.getValue();
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\""
                        + entry.getKey() + "\"\r\n\r\n" + value + "\r\n");
            }
        }
        if (files != null) {
            for (Map.Entry<String, File> entry : files.entrySet()) {
                File file = entry.getValue();
                // Content type is guessed from the file extension, with application/octet-stream
                // as the fallback.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                write(out, "--" + boundary + "\r\nContent-Disposition: form-data; name=\""
                        + entry.getKey() + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                        + (type != null ? type : "application/octet-stream") + "\r\n\r\n");
                // A missing file throws here and ends up in upload's catch, which leads to
                // onError.
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                }
                // This CRLF ends the file data before the next boundary line.
                write(out, "\r\n");
            }
        }
        // The trailing "--" marks the last boundary and closes the body.
        write(out, "--" + boundary + "--\r\n");
        out.close();
        // Blocks until the server answers the body sent above.
        int status = conn.getResponseCode();
        if (status < 200 || status >= 300) {
            conn.disconnect();
            throw new IOException("HTTP " + status + " from " + url);
        }
        // Only the body of a 2xx answer is read; other statuses become an IOException that carries
        // only the status and the URL.
        String body = HttpRequestManager.readAll(conn.getInputStream());
        conn.disconnect();
        return body;
    }

    /**
     * Every boundary, header and text field is written as UTF-8.
     */
    private static void write(OutputStream out, String text) throws IOException {
        out.write(text.getBytes("UTF-8"));
    }
}
