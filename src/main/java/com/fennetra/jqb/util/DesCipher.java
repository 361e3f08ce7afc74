/*
 * Encrypts strings with DES in CBC mode and PKCS5 padding, emitting uppercase hex, and decrypts
 * that hex back. Both directions build the key from the key string's first eight bytes and share
 * one constant IV, so decrypt only reverses output of encrypt made with the same key. Any failure,
 * such as a key shorter than eight bytes, is printed and turned into null.
 */
package com.fennetra.jqb.util;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {
    public static String encrypt(String key, String parametersString) {
        if (parametersString == null) {
            return null;
        }
        try {
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keyFactory.generateSecret(dks);

            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec paramSpec = new IvParameterSpec("12345678".getBytes());

            cipher.init(Cipher.ENCRYPT_MODE, securekey, paramSpec);
            // Padding rounds the plaintext up to whole 8-byte blocks, so a 5-byte input gives 8
            // bytes, which is 16 hex characters.
            parametersString = toHex(cipher.doFinal(parametersString.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return parametersString;
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hexString = new StringBuilder();
        for (int i = 0; bytes != null && i < bytes.length; i++) {
            // Masking with 0xFF avoids sign extension; single digits get a leading zero, so 10
            // becomes "0A" and -1 becomes "FF".
            String string = Integer.toHexString(bytes[i] & 0xFF);
            if (string.length() == 1) {
                hexString.append('0');
            }
            hexString.append(string);
        }
        return hexString.toString().toUpperCase();
    }

    public static String decrypt(String key, String parametersString) {
        if (parametersString == null) {
            return null;
        }
        try {
            DESKeySpec dks = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey securekey = keyFactory.generateSecret(dks);

            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
            IvParameterSpec paramSpec = new IvParameterSpec("12345678".getBytes());

            cipher.init(Cipher.DECRYPT_MODE, securekey, paramSpec);
            parametersString = new String(cipher.doFinal(fromHex(parametersString.getBytes())));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return parametersString;
    }

    /**
     * Reads two characters per byte in either letter case; odd-length input throws, which decrypt
     * turns into null.
     */
    private static byte[] fromHex(byte[] hex) {
        if (hex.length % 2 != 0)
            throw new IllegalArgumentException();
        byte[] result = new byte[hex.length / 2];
        for (int i = 0; i < hex.length; i += 2) {
            String st = new String(hex, i, 2);
            result[i / 2] = (byte) Integer.parseInt(st, 16);
        }
        return result;
    }
}
