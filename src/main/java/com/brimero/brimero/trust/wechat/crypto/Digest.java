package com.brimero.brimero.trust.wechat.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Digest of the WeChat pay sign string: the MD5 of the bytes as lower-case hex.
 */
public class Digest {

    public static String digest(byte[] buffer) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder hex = new StringBuilder(md5.length * 2);
            for (byte b : md5) {
                hex.append(Character.forDigit((b >> 4) & 0xf, 16));
                hex.append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
