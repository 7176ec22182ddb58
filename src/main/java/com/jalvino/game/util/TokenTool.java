/*
 * Makes request tokens and encrypted request payloads. genToken returns a random digit string.
 * genEncryptedData serializes a string map into URL-encoded key=value pairs, encrypts them with
 * DESede under a key that Security.genCroptyKey builds from Constants.ecodeStr and the token, then
 * Base64-encodes the result.
 */
package com.jalvino.game.util;

import com.common.push.Log.AppLog;
import com.jalvino.game.common.context.AppContext;
import com.jalvino.game.common.security.Security;
import com.jalvino.game.common.types.Constants;
import com.jalvino.game.common.util.base64.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Random;

public class TokenTool {
    private static String TAG = TokenTool.class.getName();

    public static String genToken() {
        Random rand = new SecureRandom();
        // The length is 9 plus 0–9, so 9 to 18 digits. For example, nextInt(10) giving 3 yields 12
        // digits, possibly starting with 0.
        int length = 9 + rand.nextInt(10);
        StringBuilder strRandom = new StringBuilder();
        for (int i = 0; i < length; i++) {
            strRandom.append(rand.nextInt(10));
        }
        return strRandom.toString();
    }

    public static String genEncryptedData(Hashtable<String, String> arg, String token) {
        byte[] data = getData(arg);
        if (null != data) {
            return Base64.encodeBase64String(Security.encrypt(data, Security.genCroptyKey(Constants.ecodeStr, token),
                    "DESede"));
        }
        return null;
    }

    private static byte[] getData(Hashtable<String, String> arg) {
        String encode = "utf-8";
        StringBuffer temp = new StringBuffer();
        // Hashtable enumeration order is not defined, so {a:"x y", b:"1"} may give a=x+y&b=1 or
        // b=1&a=x+y.
        for (Enumeration<String> en = arg.keys(); en.hasMoreElements(); ) {
            String key = en.nextElement();
            if (null != key) {
                String value = arg.get(key);
                temp.append(key).append('=');
                try {
                    temp.append(URLEncoder.encode(value, encode));
                } catch (UnsupportedEncodingException e) {

                    temp.append("");
                }
                temp.append('&');
            }
        }
        // Drops the trailing '&'. An empty map leaves the buffer empty and yields zero bytes, not
        // null.
        if (temp.length() > 1)
            temp.deleteCharAt(temp.length() - 1);
        byte[] r = null;

        try {
            String t = temp.toString();
            // At log level 3 or higher the plaintext payload is printed to standard output before
            // encryption.
            if (AppContext.getInstance().getAppConfig().getLogLevel() >= 3) {
                System.out.println(t);
            }
            r = t.getBytes(encode);
        } catch (UnsupportedEncodingException e) {
            AppLog.debug(TAG, "encoding is unsupported. ", e);
        }
        return r;

    }

}
