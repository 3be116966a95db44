package com.obtenex.util;

/**
 * A GUID, kept as its 16 bytes in COM memory order: Data1, Data2 and Data3 little-endian, then
 * the eight bytes of Data4.
 */
public class Guid {
	private final byte[] bytes = new byte[16];

	/**
	 * @param data4 eight chars, each one byte of Data4.
	 */
	public Guid(int data1, short data2, short data3, char[] data4) {
		for (int i = 0; i < 4; i++) bytes[i] = (byte)(data1 >>> (8 * i));
		for (int i = 0; i < 2; i++) {
			bytes[4 + i] = (byte)(data2 >>> (8 * i));
			bytes[6 + i] = (byte)(data3 >>> (8 * i));
		}
		for (int i = 0; i < 8; i++) bytes[8 + i] = (byte)data4[i];
	}

	public Guid(byte[] b) {
		System.arraycopy(b, 0, bytes, 0, 16);
	}

	public byte[] getBytes() {
		return bytes.clone();
	}

	public String toString() {
		int[] order = {3, 2, 1, 0, -1, 5, 4, -1, 7, 6, -1, 8, 9, -1, 10, 11, 12, 13, 14, 15};
		StringBuilder sb = new StringBuilder("{");
		for (int i : order) sb.append(i < 0 ? "-" : String.format("%02X", bytes[i] & 0xFF));
		return sb.append('}').toString();
	}
}
