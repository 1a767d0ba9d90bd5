package com.brimero.brimero;

import static org.junit.Assert.fail;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.brimero.brimero.app.UserSession;
import com.brimero.brimero.http.HttpRequestManager;
import com.brimero.brimero.http.resultmodel.LoginResult;
import com.brimero.shopserver.Shop;
import com.brimero.shopserver.ShopServer;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the stand-in shop server once per JVM and waits for answers on the paused main looper.
 * Each test class holds a {@link Drain} rule, so that no answer of one test reaches the next one.
 */
public class ShopTestSupport {
    private static ShopServer server;

    public static synchronized ShopServer server() {
        if (server == null) {
            server = ShopServer.start(0);
        }
        System.setProperty("shop.base.url", server.baseUrl());
        return server;
    }

    /** UserSession is a process-wide singleton: a test that calls this starts from a new one. */
    public static void newSession() {
        try {
            Field instance = UserSession.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Logs the user in as LoginActivity leaves it: a session user holding the server's uuid. */
    public static void logIn(Shop shop, Shop.User user) {
        LoginResult.UserInfo info = new LoginResult.UserInfo();
        info.uuid = shop.openSession(user);
        UserSession.getInstance(RuntimeEnvironment.getApplication()).setUser(info);
    }

    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Drags a pull-to-refresh view up from its bottom edge, as a finger asks for the next page. */
    public static void pullUp(View view) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() - 5;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 60, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y - 120, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 120, 0));
    }

    /** After each test: lets the HTTP thread finish and delivers its answers inside that test. */
    public static final class Drain extends ExternalResource {
        @Override
        protected void after() {
            try {
                Field field = HttpRequestManager.class.getDeclaredField("EXECUTOR");
                field.setAccessible(true);
                ThreadPoolExecutor executor = (ThreadPoolExecutor) field.get(null);
                waitFor(() -> executor.getActiveCount() == 0);
                ShadowLooper.idleMainLooper();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
    }
}
