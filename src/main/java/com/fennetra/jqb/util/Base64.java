/*
 * Standard Base64 encoder using the A–Z, a–z, 0–9, + and / alphabet with '=' padding; the static
 * block builds the encode table and a 128-entry reverse table that holds -1 for characters outside
 * the alphabet.
 */
package com.fennetra.jqb.util;

/**
 * base64编码
 * 
 */
public class Base64 {
	private static char encodeTable[] = new char[64];
	private static byte decodeTable[];
	static {
		int then;
		int pos = 0;
		for (then = 'A'; then <= 'Z'; then++)
			encodeTable[pos++] = (char) then;
		for (then = 'a'; then <= 'z'; then++)
			encodeTable[pos++] = (char) then;
		for (then = '0'; then <= '9'; then++)
			encodeTable[pos++] = (char) then;
		encodeTable[pos++] = '+';
		encodeTable[pos++] = '/';
		decodeTable = new byte[128];
		for (int i = 0; i < decodeTable.length; i++)
			decodeTable[i] = -1;
		for (int i = 0; i < 64; i++)
			decodeTable[encodeTable[i]] = (byte) i;
	}

	public static String encodeToString(String str) {
		return new String(encode(str.getBytes()));
	}

	public static char[] encode(byte bytes[]) {
		return encode(bytes, bytes.length);
	}

	public static char[] encode(byte bytes[], int len) {
		// Output length without the '=' padding
		int dataLength = (len * 4 + 2) / 3;
		// Each 3-byte group becomes 4 chars and missing bytes count as zero. For the single byte
		// 'M' (77): dataLength is 2, out has 4 slots, w=19 gives 'T', x=16 gives 'Q', so the
		// result is "TQ==".
		char out[] = new char[((len + 2) / 3) * 4];
		int off = 0;
		int outOff = 0;
		for (; off < len; outOff += 4) {
			int t = bytes[off++] & 0xff;
			int u = off >= len ? 0 : bytes[off++] & 0xff;
			int v = off >= len ? 0 : bytes[off++] & 0xff;
			int w = t >>> 2;
			int x = (t & 3) << 4 | u >>> 4;
			int y = (u & 0xf) << 2 | v >>> 6;
			int z = v & 0x3f;
			out[outOff] = encodeTable[w];
			out[outOff + 1] = encodeTable[x];
			out[outOff + 2] = outOff + 2 < dataLength ? encodeTable[y] : '=';
			out[outOff + 3] = outOff + 3 < dataLength ? encodeTable[z] : '=';
		}
		return out;
	}
}
