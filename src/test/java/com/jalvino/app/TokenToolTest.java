/*
 * Checks that TokenTool tokens are 9 to 18 digits. It also checks that genEncryptedData gives
 * Base64 DESede ciphertext keyed by Security.genCroptyKey(Constants.ecodeStr, token), decrypting
 * it with a local helper.
 */
package com.jalvino.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.jalvino.game.common.security.Security;
import com.jalvino.game.common.types.Constants;
import com.jalvino.game.util.TokenTool;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.Base64;
import java.util.Hashtable;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class TokenToolTest extends GameTest {

    /**
     * Any cipher or key failure returns null, so a wrong token gives null or different text.
     */
    private static String decrypt(String data, String token) {
        try {
            Cipher cipher = Cipher.getInstance("DESede");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Security.genCroptyKey(Constants.ecodeStr, token), "DESede"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    @Test
    public void tokenIsNineToEighteenDigits() {
        // Fifty tokens are drawn because each is random.
        for (int i = 0; i < 50; i++) {
            String token = TokenTool.genToken();
            assertTrue(token, token.matches("[0-9]{9,18}"));
        }
    }

    @Test
    public void encryptedDataDecryptsWithTheSameTokenOnly() {
        Hashtable<String, String> arg = new Hashtable<String, String>();
        arg.put("user", "ann b");
        arg.put("sign", "a&b=c");
        String token = TokenTool.genToken();
        String data = TokenTool.genEncryptedData(arg, token);

        // The plaintext holds URL-encoded pairs joined by "&": "ann b" becomes "ann+b" and "a&b=c"
        // becomes "a%26b%3Dc". The pairs are compared as a set because Hashtable order is
        // unspecified.
        assertEquals(Set.of("user=ann+b", "sign=a%26b%3Dc"), Set.of(decrypt(data, token).split("&")));
        assertNotEquals(decrypt(data, token), decrypt(data, token + "1"));
    }
}
