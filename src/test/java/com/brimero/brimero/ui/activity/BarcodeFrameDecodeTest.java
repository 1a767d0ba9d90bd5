package com.brimero.brimero.ui.activity;

import static org.junit.Assert.assertEquals;

import com.dtr.zbar.build.ZBarDecoder;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import org.junit.Test;

/**
 * The scan screen's decode step. BarcodeDecodeTask cannot be built yet (its owner
 * ScanCaptureActivity is missing), so this feeds the decoder what the task hands it: the camera's
 * landscape NV21 frame rotated to portrait, with width and height swapped, and the scan rectangle.
 */
public class BarcodeFrameDecodeTest {

    @Test
    public void anEan13InTheScanRectangleOfACameraFrameIsRead() {
        int camWidth = 640, camHeight = 480;
        BitMatrix code = new EAN13Writer().encode("4006381333931", BarcodeFormat.EAN_13, 380, 120);
        // The portrait picture the user sees: the code lies across, inside the scan rectangle.
        int width = camHeight, height = camWidth;
        byte[] portrait = new byte[width * height];
        java.util.Arrays.fill(portrait, (byte) 255);
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.get(x, y)) {
                    portrait[(260 + y) * width + 50 + x] = 0;
                }
            }
        }
        // The sensor delivers it turned a quarter (NV21: Y plane, then the chroma half).
        byte[] previewData = new byte[camWidth * camHeight * 3 / 2];
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                previewData[row + (camHeight - 1 - col) * camWidth] = portrait[row * width + col];
            }
        }
        // BarcodeDecodeTask's rotation, then its decodeCrop call.
        byte[] rotatedData = new byte[previewData.length];
        for (int y = 0; y < camHeight; y++) {
            for (int x = 0; x < camWidth; x++)
                rotatedData[x * camHeight + camHeight - y - 1] = previewData[x + y * camWidth];
        }
        ZBarDecoder decoder = new ZBarDecoder();
        assertEquals("4006381333931",
                decoder.decodeCrop(rotatedData, width, height, 20, 200, 440, 240));
        // A scan rectangle reaching past the frame edge is cut to the frame.
        assertEquals("4006381333931",
                decoder.decodeCrop(rotatedData, width, height, -30, 200, 600, 240));
    }
}
