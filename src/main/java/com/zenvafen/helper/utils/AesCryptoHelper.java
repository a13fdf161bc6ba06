package com.zenvafen.helper.utils;

/**
 * Encrypts and decrypts the credentials the app stores, with a key the caller names.
 */
public interface AesCryptoHelper {

    String encryptAES(String key, String plainText);

    /** Returns null when the text cannot be decrypted with the key. */
    String decryptAES(String key, String cipherText);
}
