package com.obtenex.comjni;

/**
 * Holds one native address, and the natives that read and write native memory at int addresses.
 * A true byRef means the int at the address is a pointer, and the data is at that pointer.
 */
public class NativeMemory {
	static { Dll.start(); }

	int buffer;

	/**
	 * Address 0, for out parameters that a call fills.
	 */
	public NativeMemory() {}

	protected NativeMemory(int address) {
		buffer = address;
	}

	public int getBuffer() {
		return buffer;
	}

	public static native void jniSetInt(int address, int value) throws ComJniException;
	public static native int jniGetInt(int address) throws ComJniException;
	public static native void jniSetLong(int address, long value) throws ComJniException;
	public static native long jniGetLong(int address) throws ComJniException;
	public static native void jniSetShorts(int address, short[] value, boolean byRef) throws ComJniException;
	public static native void jniGetShorts(int address, short[] value, boolean byRef) throws ComJniException;
	public static native void jniSetBytes(int address, byte[] value, boolean byRef) throws ComJniException;
	public static native void jniGetBytes(int address, byte[] value, boolean byRef) throws ComJniException;

	/**
	 * Allocates a block holding the shorts and stores its pointer in the slot; with replace, the
	 * block the slot held is freed first.
	 */
	public static native void jniCoAllocShortsByRef(int slot, short[] value, boolean replace) throws ComJniException;

	/**
	 * Frees the blocks whose pointers stand in count consecutive slots and zeroes the slots.
	 */
	public static native void jniCoMemFreePtrs(int address, int count) throws ComJniException;

	/**
	 * Frees the slot's string and stores a new NUL-terminated copy of value (null stores 0);
	 * vt 31 is VT_LPWSTR.
	 */
	public static native void jniReplaceString(int slot, String value, short vt) throws ComJniException;

	/**
	 * Reads a NUL-terminated string; a zero string pointer gives null.
	 */
	public static native String jniGetString(int address, boolean byRef, short vt) throws ComJniException;
	public static native void jniMemCopy(int from, int to, int length) throws ComJniException;

	/**
	 * @return a new zeroed block of size bytes.
	 */
	static native int jniAlloc(int size);
	static native void jniFree(int address) throws ComJniException;
}
