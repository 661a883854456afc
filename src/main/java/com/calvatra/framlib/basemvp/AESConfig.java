/*
 * Encrypts request parameter text with AES in CBC mode under a fixed key and IV, and returns the
 * ciphertext as URL-safe Base64 text that can go into a query or form without further escaping.
 */
package com.calvatra.framlib.basemvp;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求参数的 AES 加密（AES/CBC/PKCS5Padding，结果为 URL 安全的 Base64）
 */
public class AESConfig {

    public static final String KEY = "nvmb2019member01";
    public static final String IV = "nvmb2019vector01";
    public static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static String getAESEncrypt(String value) {
        // A null input gives null rather than an exception.
        if (value == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The key and IV bytes are the UTF-8 bytes of the constant strings.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            byte[] encrypted = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));
            // URL_SAFE uses '-' and '_' in place of '+' and '/', and NO_WRAP keeps the result on
            // one line.
            return Base64.encodeToString(encrypted, Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (Exception e) {
            // Any cipher or padding failure becomes an unchecked exception, so callers need no try
            // block.
            throw new IllegalStateException(e);
        }
    }
}
