package com.galbemex.shoppingguide.net;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Request values travel encoded (URL-safe Base64 of the UTF-8 text) and every request is signed:
 * a timestamp is added, then the MD5 of all parameters sorted by name, as name=value joined by '&'.
 */
public class RequestParamUtils {

    public static String encrypt(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    public static Map<String, Object> sign(Map<String, Object> params, Context context) {
        Map<String, Object> signed = new TreeMap<>(params);
        signed.put("timestamp", String.valueOf(System.currentTimeMillis()));
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, Object> entry : signed.entrySet()) {
            if (text.length() > 0) {
                text.append('&');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        signed.put("sign", md5(text.toString()));
        return signed;
    }

    /**
     * The signed parameters of a request for route r, with the given names and values encoded.
     */
    public static Map<String, Object> build(Context context, String route, String... namesAndValues) {
        Map<String, Object> params = new HashMap<>();
        params.put("r", encrypt(route));
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            params.put(namesAndValues[i], encrypt(namesAndValues[i + 1]));
        }
        return sign(params, context);
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
