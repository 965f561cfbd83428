/*
 * Hashes the url's UTF-8 bytes with MD5 and returns 32 lowercase hex digits.
 */
package com.velsavan.android.monet.core.key;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 缓存 id 为 url 的 MD5
 */
public class Md5KeyGenerator implements IKeyGenerator {
    @Override
    public String gen(String url) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8))) {
                // %02x pads to two digits and prints a negative byte as unsigned, so 0x0a gives 0a
                // and -1 gives ff.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
