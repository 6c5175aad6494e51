/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, using a key and IV held
 * in the class, with the text taken as UTF-8 and the ciphertext as Base64 without line breaks.
 * decrypt undoes encrypt. A null input returns null, and each call builds a fresh Cipher.
 */
package com.norvirex.android.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The request fields the API takes encrypted (ids, numbers, e-mail addresses) and the ones it sends
 * back so: AES/CBC/PKCS5, Base64 without line breaks.
 */
public class AESUtils {

    /**
     * Each of these strings is 16 bytes in UTF-8, the AES-128 key size and the CBC IV size.
     */
    private static final byte[] KEY = "norvirex-api-key".getBytes(StandardCharsets.UTF_8);
    private static final byte[] IV = "norvirex-api-iv0".getBytes(StandardCharsets.UTF_8);

    private static Cipher cipher(int mode) throws Exception {
        // A Cipher holds state between init and doFinal, so one is made per call rather than
        // shared.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(KEY, "AES"), new IvParameterSpec(IV));
        return cipher;
    }

    public static String encrypt(String text) throws Exception {
        if (text == null) {
            return null;
        }
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String decrypt(String text) throws Exception {
        if (text == null) {
            return null;
        }
        // Input that is not valid Base64, or that does not decrypt to valid padding, throws, and
        // the exception goes to the caller through the throws clause.
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
        return new String(decrypted, StandardCharsets.UTF_8);
    }
}
