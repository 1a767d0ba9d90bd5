package com.brimero.brimero.http;

import android.content.Context;
import android.widget.Toast;

import com.brimero.brimero.R;
import com.brimero.brimero.http.resultmodel.ApiResult;
import com.brimero.brimero.ui.widget.pulltorefresh.PullToRefreshBase;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Receives one request's answer, decoded with Gson into T. All hooks run on the main thread in the
 * order onStart, then onSuccess or onFailure, then onFinish.
 * <p>
 * T is read from the subclass: its generic superclass when it names one, otherwise (raw
 * subclasses) the first parameter of its own two-argument method taking (SomeResult, Response),
 * otherwise ApiResult.
 * <p>
 * Base handling, which subclasses get by calling super: with a context, onSuccess toasts the
 * message of an ApiResult whose code isn't 200 and onFailure toasts a network error; with a
 * pull-to-refresh view, both end its refresh.
 */
public class ApiResponseHandler<T> {
    private static final Gson GSON = new Gson();

    final Context context;
    final PullToRefreshBase refreshView;

    public ApiResponseHandler() {
        this(null, null);
    }

    public ApiResponseHandler(Context context) {
        this(context, null);
    }

    public ApiResponseHandler(PullToRefreshBase refreshView) {
        this(null, refreshView);
    }

    public ApiResponseHandler(Context context, PullToRefreshBase refreshView) {
        this.context = context;
        this.refreshView = refreshView;
    }

    protected void onStart() {
    }

    protected void onSuccess(T result, Response response) {
        if (context != null && result instanceof ApiResult) {
            ApiResult apiResult = (ApiResult) result;
            if (apiResult.code != 200 && apiResult.message != null) {
                Toast.makeText(context, apiResult.message, Toast.LENGTH_SHORT).show();
            }
        }
        if (refreshView != null) {
            refreshView.onRefreshComplete();
        }
    }

    protected void onFailure(HttpException e, Response response) {
        if (context != null) {
            Toast.makeText(context, context.getString(R.string.connect_time_out), Toast.LENGTH_SHORT).show();
        }
        if (refreshView != null) {
            refreshView.onRefreshComplete();
        }
    }

    protected void onFinish() {
    }

    /** Decodes the body into T; called on the request thread. */
    Object decode(String body) throws HttpException {
        Object result;
        try {
            result = GSON.fromJson(body, resultType());
        } catch (JsonParseException e) {
            throw new HttpException("Unreadable answer: " + e.getMessage(), e);
        }
        if (result == null) {
            throw new HttpException("Empty answer", null);
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    void deliverSuccess(Object result, Response response) {
        try {
            onSuccess((T) result, response);
        } finally {
            onFinish();
        }
    }

    void deliverFailure(HttpException e, Response response) {
        try {
            onFailure(e, response);
        } finally {
            onFinish();
        }
    }

    Type resultType() {
        // 1. A subclass (or anonymous class) that names T.
        for (Class<?> c = getClass(); c != ApiResponseHandler.class; c = c.getSuperclass()) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType
                    && ((ParameterizedType) superType).getRawType() == ApiResponseHandler.class) {
                Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (arg instanceof Class || arg instanceof ParameterizedType) {
                    return arg;
                }
            }
        }
        // 2. A raw subclass: its own method that takes (SomeResult, Response).
        for (Class<?> c = getClass(); c != ApiResponseHandler.class; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                Class<?>[] types = m.getParameterTypes();
                if (types.length == 2 && types[1] == Response.class && !m.isSynthetic()
                        && !m.getName().equals("onSuccess") && !m.getName().equals("onFailure")
                        && types[0] != Object.class && types[0] != HttpException.class
                        && !types[0].isInterface() && !Modifier.isAbstract(types[0].getModifiers())) {
                    return types[0];
                }
            }
        }
        // 3. Nothing names it.
        return ApiResult.class;
    }
}
