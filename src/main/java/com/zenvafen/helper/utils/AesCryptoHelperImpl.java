/*
 * Encrypts strings with AES-256-CBC under a key made by hashing the caller's key string, and
 * reverses the process. encryptAES draws a fresh IV on each call, so the same text and key give a
 * different Base64 string every time. decryptAES splits the decoded bytes back into IV and cipher
 * text. It returns null rather than throwing when the input cannot be decoded or decrypted.
 */
package com.zenvafen.helper.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import timber.log.Timber;

/**
 * AES-256 in CBC mode with PKCS#5 padding. The AES key is the SHA-256 digest of the key string the
 * caller passes; the stored text is Base64 of a random 16-byte IV followed by the cipher text.
 */
public class AesCryptoHelperImpl implements AesCryptoHelper {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    @Override
    public String encryptAES(String key, String plainText) {
        try {
            byte[] iv = new byte[IV_LENGTH];
            // Example: 5 bytes of UTF-8 text pad to one 16-byte block, so stored holds 32 bytes
            // and the Base64 result is 44 characters.
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey(key), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // copyOf keeps the IV at the front and leaves room after it for the cipher text that
            // arraycopy copies in.
            byte[] stored = Arrays.copyOf(iv, IV_LENGTH + encrypted.length);
            System.arraycopy(encrypted, 0, stored, IV_LENGTH, encrypted.length);
            return Base64.encodeToString(stored, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String decryptAES(String key, String cipherText) {
        try {
            byte[] stored = Base64.decode(cipherText, Base64.NO_WRAP);
            // Sixteen bytes or fewer leave no cipher block after the IV.
            if (stored.length <= IV_LENGTH) return null;
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, secretKey(key), new IvParameterSpec(stored, 0, IV_LENGTH));
            byte[] plain = cipher.doFinal(stored, IV_LENGTH, stored.length - IV_LENGTH);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            Timber.w(e, "Could not decrypt the stored text");
            return null;
        }
    }

    private static SecretKeySpec secretKey(String key) throws GeneralSecurityException {
        // SHA-256 always yields 32 bytes, so a key string of any length gives an AES-256 key.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
        return new SecretKeySpec(digest, "AES");
    }
}
