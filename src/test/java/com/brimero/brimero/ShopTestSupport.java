package com.brimero.brimero;

import static org.junit.Assert.fail;

import com.brimero.shopserver.ShopServer;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

/** Starts the stand-in shop server once per JVM and waits for answers on the paused main looper. */
public class ShopTestSupport {
    private static ShopServer server;

    public static synchronized ShopServer server() {
        if (server == null) {
            server = ShopServer.start(0);
        }
        System.setProperty("shop.base.url", server.baseUrl());
        return server;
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
}
