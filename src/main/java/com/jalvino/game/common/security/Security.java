/*
 * Builds a 24-byte key by hashing two strings with SHA-256, and encrypts bytes with a named
 * cipher; checked crypto exceptions become IllegalStateException.
 */
package com.jalvino.game.common.security;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Security {
    /**
     * A 24-byte DESede key: the first 24 bytes of the SHA-256 digest of both strings.
     */
    public static byte[] genCroptyKey(String ecodeStr, String token) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The strings are joined and UTF-8 encoded. SHA-256 yields 32 bytes, and copyOf keeps
            // the first 24, the key length DESede needs.
            return Arrays.copyOf(digest.digest((ecodeStr + token).getBytes(StandardCharsets.UTF_8)), 24);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The same algorithm string names both the Cipher transformation and the key, so it must be a
     * bare name such as DESede; mode and padding are then the provider's defaults.
     */
    public static byte[] encrypt(byte[] data, byte[] key, String algorithm) {
        try {
            Cipher cipher = Cipher.getInstance(algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, algorithm));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
