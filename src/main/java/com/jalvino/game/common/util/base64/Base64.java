package com.jalvino.game.common.util.base64;

public class Base64 {
    /**
     * Base64 of the bytes, on one line.
     */
    public static String encodeBase64String(byte[] binaryData) {
        return android.util.Base64.encodeToString(binaryData, android.util.Base64.NO_WRAP);
    }
}
