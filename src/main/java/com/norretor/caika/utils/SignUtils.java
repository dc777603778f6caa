/*
 * Produces the signature for API requests from the parameters and timestamp as uppercase MD5 hex;
 * a missing algorithm or encoding becomes an IllegalStateException.
 */
package com.norretor.caika.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * 请求签名: 参数按key排序拼成 key=value&... 再拼上时间戳, 取MD5
 */
public class SignUtils {

    public static String getSign(Map<String, Object> params, String time) {
        StringBuilder sb = new StringBuilder();
        // TreeMap sorts keys in String order, so {b=2, a=1} becomes a=1&b=2& before the timestamp;
        // a null key throws here.
        for (Map.Entry<String, Object> entry : new TreeMap<>(params).entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
        }
        sb.append("timestamp=").append(time);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // %02X keeps leading zeros, so each of the 16 bytes gives two characters and the
                // result is 32 long.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
