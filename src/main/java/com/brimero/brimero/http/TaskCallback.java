package com.brimero.brimero.http;

/**
 * Hooks of an UploadRequest, all called on the main thread: onStart, then onSuccess with the raw
 * answer text or onError, then onFinish.
 */
public interface TaskCallback {
    void onStart();

    void onSuccess(String body);

    void onError(Exception e);

    void onFinish();
}
