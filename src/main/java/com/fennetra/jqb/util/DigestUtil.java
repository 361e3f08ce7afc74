/*
 * Hashes a string with any MessageDigest algorithm and returns the digest as hex in the requested
 * letter case, with toBytes choosing the character encoding.
 */
package com.fennetra.jqb.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestUtil {
	public static String hashHex(String data, String encoding, String hashType, boolean isLowerCase) {
		char toDigits[] = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
		char toDigitsUpper[] = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
		char hexDigits[] = toDigits;
		if (!isLowerCase) {
			hexDigits = toDigitsUpper;
		}
		byte dataBytes[] = toBytes(data, encoding);
		String hash = "";
		byte digest[] = null;
		// An unknown algorithm name makes the method return an empty string.
		try {
			digest = MessageDigest.getInstance(hashType).digest(dataBytes);
		} catch (NoSuchAlgorithmException nsae) {
			return hash;
		}
		// Two hex characters per digest byte, high nibble first: 0xAB gives "ab" or "AB", and a
		// 16-byte MD5 digest gives 32 characters.
		char result[] = new char[digest.length << 1];
		int j = 0;
		for (int i = 0; i < digest.length; i++) {
			result[j++] = hexDigits[(digest[i] & 0xf0) >>> 4];
			result[j++] = hexDigits[digest[i] & 0xf];
		}

		hash = new String(result);
		return hash;
	}

	/**
	 * Null data is hashed as an empty string; a blank or unsupported encoding falls back to the
	 * platform default charset.
	 */
	public static byte[] toBytes(String data, String encoding) {
		if (data == null)
			data = "";
		if (StringUtil.isBlank(encoding)) {
			return data.getBytes();
		} else {
			try {
				return data.getBytes(encoding);
			} catch (UnsupportedEncodingException usee) {
				return data.getBytes();
			}
		}
	}
}
