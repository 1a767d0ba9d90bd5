/*
 * Feeds synthetic camera preview frames to the scan screen and watches its running flag, its
 * camera preview and the intents it starts. frame builds a greyscale NV21 image holding an EAN-13
 * barcode, rotated into the sensor's orientation. Each test offers that frame through the shadow
 * camera's preview callback until the screen stops scanning. An unknown code must beep and resume
 * the preview, a catalogue code must open its product and finish the screen, and a lookup that
 * cannot reach the server must also resume scanning.
 */
package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.brimero.brimero.ShopTestSupport;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.net.ServerSocket;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The scanner: camera frames go to the decode thread; a catalogue barcode opens its product. */
@RunWith(RobolectricTestRunner.class)
public class ScanCaptureActivityTest {
    @Rule
    public final ShopTestSupport.Drain drain = new ShopTestSupport.Drain();


    @Before
    public void setUp() {
        ShopTestSupport.server();
        // The beep lasts long enough to still be playing when the test looks, however slow the run.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /**
     * A 640x480 NV21 camera frame (the sensor lies a quarter turn from the upright picture) showing
     * the EAN-13 code in the middle of the upright picture.
     */
    private static byte[] frame(String ean13) {
        // The upright picture swaps the camera's sides: 480 wide and 640 high.
        int camWidth = 640, camHeight = 480, width = camHeight, height = camWidth;
        // A 300 by 120 barcode drawn from column 90 and row 260 sits centred: (480 − 300) / 2 = 90
        // and (640 − 120) / 2 = 260.
        BitMatrix code = new EAN13Writer().encode(ean13, BarcodeFormat.EAN_13, 300, 120);
        byte[] upright = new byte[width * height];
        // White background at luminance 255; each set barcode module becomes 0, black.
        Arrays.fill(upright, (byte) 255);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    upright[(260 + y) * width + 90 + x] = 0;
                }
            }
        }
        // NV21 holds a full luminance plane followed by a half-size chroma part: 640 × 480 × 3 / 2
        // = 460800 bytes, of which only the first 307200 are written and the chroma bytes stay
        // zero.
        byte[] data = new byte[camWidth * camHeight * 3 / 2];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Upright pixel (row, col) lands at camera column row and camera row 479 − col, a
                // quarter turn; the upright top-left pixel, for example, goes to camera row 479,
                // column 0.
                data[row + (camHeight - 1 - col) * camWidth] = upright[row * width + col];
            }
        }
        return data;
    }

    @Test
    public void anUnknownCodeResumesScanningAndACatalogueCodeOpensItsProduct() {
        ScanCaptureActivity activity = Robolectric.buildActivity(ScanCaptureActivity.class).setup().get();
        ShadowCamera camera = shadowOf(activity.camera);
        assertTrue(camera.isPreviewing());

        byte[] unknown = frame("4006381333931");
        // The frame is handed to the preview callback again each time the condition is checked,
        // until a decode stops the scan.
        ShopTestSupport.waitFor(() -> {
            camera.invokePreviewCallback(unknown);
            return !activity.running;
        });
        // The beep can still be checked as playing because setUp gives every media source a
        // 60-second length.
        assertTrue(shadowOf(activity.beepPlayer).isReallyPlaying());
        // After the unknown code the screen turns scanning back on and restarts the preview
        // without opening anything.
        ShopTestSupport.waitFor(() -> activity.running);
        assertTrue(camera.isPreviewing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Uses the catalogue barcode of product 2001, so the lookup finds a product.
        String bn = ShopTestSupport.server().shop().products.get("2001").bn;
        byte[] known = frame(bn);
        ShopTestSupport.waitFor(() -> {
            camera.invokePreviewCallback(known);
            return shadowOf(activity).peekNextStartedActivity() != null;
        });
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDescActvity.class.getName(), product.getComponent().getClassName());
        assertEquals("2001", product.getStringExtra("product_id"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aLookupThatCannotReachTheServerResumesScanning() throws Exception {
        String base = ShopTestSupport.server().baseUrl();
        // Port 0 lets the system pick a free port; the socket is closed before the screen is
        // built, so nothing listens there and the lookup cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("shop.base.url", "http://127.0.0.1:" + socket.getLocalPort());
        }
        try {
            ScanCaptureActivity activity = Robolectric.buildActivity(ScanCaptureActivity.class).setup().get();
            ShadowCamera camera = shadowOf(activity.camera);
            byte[] code = frame("4006381333931");
            ShopTestSupport.waitFor(() -> {
                camera.invokePreviewCallback(code);
                return !activity.running;
            });
            ShopTestSupport.waitFor(() -> activity.running);
            assertTrue(camera.isPreviewing());
        } finally {
            // The base URL is restored even when the test fails, so later tests reach the shop
            // server again.
            System.setProperty("shop.base.url", base);
        }
    }
}
